/*
 * Gives the signed-in home screen a single object with typed, non-null references to each view in
 * its layout. Callers either hand `inflate` a `LayoutInflater` (with or without a parent) or pass
 * an existing view tree to `bind`. Both paths converge on `bind`, which walks a fixed list of
 * resource IDs, looks each one up under the root, and stops with an exception naming the first
 * that is absent. Only when every lookup succeeds does it build the immutable binding, whose
 * `getRoot` gives the fragment the tree to show.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.views.InfiniteViewPager;
import com.meltefen.views.WrapContentViewPager;
import com.rd.PageIndicatorView;

/**
 * Instances exist only after all lookups in `bind` succeeded, since the constructor is private.
 * Holding one means every field below refers to a real view in the bound tree.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The tree's top view, reachable through `getRoot`. Unlike the guest binding, no public field
     * aliases it, so each public field here is a descendant found by ID.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout accountLl;

    @NonNull
    public final WrapContentViewPager accountPager;

    @NonNull
    public final LinearLayout btnPay;

    @NonNull
    public final TextView dashboardPayBtn;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivAccountInfo;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivMovCertificateBtn;

    @NonNull
    public final ImageView leftButton;

    @NonNull
    public final LinearLayout llAddNewBb;

    @NonNull
    public final RelativeLayout llSelectBp;

    @NonNull
    public final LinearLayout llSlideUp;

    @NonNull
    public final LinearLayout loader;

    @NonNull
    public final TextView omniNo;

    @NonNull
    public final TextView omniYes;

    @NonNull
    public final PageIndicatorView pageIndicatorView;

    /**
     * Its declared type is `AppCompatImageButton`, which is narrower than the `ImageView` used for
     * the other icons. A layout that declares this ID as a plain `ImageButton` or `ImageView`
     * fails the cast in `bind`.
     */
    @NonNull
    public final AppCompatImageButton qMarkBtn;

    @NonNull
    public final ImageView rightButton;

    @NonNull
    public final RecyclerView rvFavorites;

    @NonNull
    public final ImageView searchButton;

    @NonNull
    public final ListView searchListView;

    /**
     * Looked up under the root like the rest, so it may sit anywhere in the tree. Its own children
     * are still reachable through the root, which is why the lookups after it can find views
     * nested inside it.
     */
    @NonNull
    public final ScrollView svScroll;

    /**
     * Uses a different pager class from `accountPager`. Code driving the two must use each class's
     * own API.
     */
    @NonNull
    public final InfiniteViewPager tipsPager;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAccountNumber;

    @NonNull
    public final TextView tvAddNewBp;

    @NonNull
    public final TextView tvAed;

    @NonNull
    public final TextView tvAmountDue;

    @NonNull
    public final TextView tvBp;

    @NonNull
    public final TextView tvOmniPendingPopup;

    @NonNull
    public final TextView tvPartnerNumber;

    @NonNull
    public final TextView tvWelcome;

    /**
     * Stores the references `bind` already checked and does no validation of its own. Adding a
     * view means changing this signature, the field list and the lookup sequence in `bind`
     * together.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountLl,
                                @NonNull WrapContentViewPager accountPager, @NonNull LinearLayout btnPay,
                                @NonNull TextView dashboardPayBtn, @NonNull EditText etSearch,
                                @NonNull ImageView ivAccountInfo, @NonNull ImageView ivIcon,
                                @NonNull ImageView ivMovCertificateBtn, @NonNull ImageView leftButton,
                                @NonNull LinearLayout llAddNewBb, @NonNull RelativeLayout llSelectBp,
                                @NonNull LinearLayout llSlideUp, @NonNull LinearLayout loader,
                                @NonNull TextView omniNo, @NonNull TextView omniYes,
                                @NonNull PageIndicatorView pageIndicatorView,
                                @NonNull AppCompatImageButton qMarkBtn, @NonNull ImageView rightButton,
                                @NonNull RecyclerView rvFavorites, @NonNull ImageView searchButton,
                                @NonNull ListView searchListView, @NonNull ScrollView svScroll,
                                @NonNull InfiniteViewPager tipsPager, @NonNull Toolbar toolbar,
                                @NonNull TextView tvAccountNumber, @NonNull TextView tvAddNewBp,
                                @NonNull TextView tvAed, @NonNull TextView tvAmountDue,
                                @NonNull TextView tvBp, @NonNull TextView tvOmniPendingPopup,
                                @NonNull TextView tvPartnerNumber, @NonNull TextView tvWelcome) {
        this.rootView = rootView;
        this.accountLl = accountLl;
        this.accountPager = accountPager;
        this.btnPay = btnPay;
        this.dashboardPayBtn = dashboardPayBtn;
        this.etSearch = etSearch;
        this.ivAccountInfo = ivAccountInfo;
        this.ivIcon = ivIcon;
        this.ivMovCertificateBtn = ivMovCertificateBtn;
        this.leftButton = leftButton;
        this.llAddNewBb = llAddNewBb;
        this.llSelectBp = llSelectBp;
        this.llSlideUp = llSlideUp;
        this.loader = loader;
        this.omniNo = omniNo;
        this.omniYes = omniYes;
        this.pageIndicatorView = pageIndicatorView;
        this.qMarkBtn = qMarkBtn;
        this.rightButton = rightButton;
        this.rvFavorites = rvFavorites;
        this.searchButton = searchButton;
        this.searchListView = searchListView;
        this.svScroll = svScroll;
        this.tipsPager = tipsPager;
        this.toolbar = toolbar;
        this.tvAccountNumber = tvAccountNumber;
        this.tvAddNewBp = tvAddNewBp;
        this.tvAed = tvAed;
        this.tvAmountDue = tvAmountDue;
        this.tvBp = tvBp;
        this.tvOmniPendingPopup = tvOmniPendingPopup;
        this.tvPartnerNumber = tvPartnerNumber;
        this.tvWelcome = tvWelcome;
    }

    /**
     * Returns the `rootView` that `bind` received, already cast to `LinearLayout` there, so no
     * check is needed here.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and no attachment, so the root
     * has no parent-derived layout params yet.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true `attachToParent` requires a non-null `parent`, because the parent is dereferenced to
     * add the root. A false value with any parent only affects the layout params the inflater
     * builds.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing `false` here keeps the layout's own root as the return value. If `true` were
        // passed, the inflater would return `parent`, and `bind` would search from the wrong view.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Attaches only after inflation, so both attached and detached calls hand `bind` the same
        // root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated views pass through the same lookup chain as views bound elsewhere. A layout
        // missing an ID therefore fails at inflation time rather than on first use.
        return bind(root);
    }

    /**
     * Returns a complete binding or throws; it never yields null. `findViewById` searches
     * `rootView` and all descendants and returns the first match for each ID, so duplicate IDs in
     * the tree bind to whichever view it finds first.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Leaving this block by `break` is the only way to reach the error code below. `id` keeps
        // the value of the lookup that failed, because each `id =` assignment comes just before
        // its lookup.
        missingId: {
            // Lookups run in a fixed order and each overwrites `id`. For example, if `account_ll`
            // and `accountPager` are found but `btn_pay` is missing, the break leaves `id` equal
            // to `R.id.btn_pay`.
            id = R.id.account_ll;
            // The generic `findViewById` result is cast to the local's type. A view with the
            // matching ID but another class throws `ClassCastException` on this line, not the
            // missing-ID exception.
            LinearLayout accountLl = rootView.findViewById(id);
            if (accountLl == null) {
                // The first null ends the search at once. Views later in the list are never
                // checked, so only one missing ID is reported even when several are absent.
                break missingId;
            }

            id = R.id.accountPager;
            WrapContentViewPager accountPager = rootView.findViewById(id);
            if (accountPager == null) {
                break missingId;
            }

            id = R.id.btn_pay;
            LinearLayout btnPay = rootView.findViewById(id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.dashboard_pay_btn;
            TextView dashboardPayBtn = rootView.findViewById(id);
            if (dashboardPayBtn == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_account_info;
            ImageView ivAccountInfo = rootView.findViewById(id);
            if (ivAccountInfo == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_mov_certificate_btn;
            ImageView ivMovCertificateBtn = rootView.findViewById(id);
            if (ivMovCertificateBtn == null) {
                break missingId;
            }

            id = R.id.left_button;
            ImageView leftButton = rootView.findViewById(id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.ll_add_new_bb;
            LinearLayout llAddNewBb = rootView.findViewById(id);
            if (llAddNewBb == null) {
                break missingId;
            }

            id = R.id.ll_select_bp;
            RelativeLayout llSelectBp = rootView.findViewById(id);
            if (llSelectBp == null) {
                break missingId;
            }

            id = R.id.ll_slideUp;
            LinearLayout llSlideUp = rootView.findViewById(id);
            if (llSlideUp == null) {
                break missingId;
            }

            id = R.id.loader;
            LinearLayout loader = rootView.findViewById(id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.omni_no;
            TextView omniNo = rootView.findViewById(id);
            if (omniNo == null) {
                break missingId;
            }

            id = R.id.omni_yes;
            TextView omniYes = rootView.findViewById(id);
            if (omniYes == null) {
                break missingId;
            }

            id = R.id.pageIndicatorView;
            PageIndicatorView pageIndicatorView = rootView.findViewById(id);
            if (pageIndicatorView == null) {
                break missingId;
            }

            id = R.id.q_mark_btn;
            // This cast fails with `ClassCastException` if the layout's `q_mark_btn` is not an
            // `AppCompatImageButton` or a subclass of it.
            AppCompatImageButton qMarkBtn = rootView.findViewById(id);
            if (qMarkBtn == null) {
                break missingId;
            }

            id = R.id.right_button;
            ImageView rightButton = rootView.findViewById(id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.rv_favorites;
            RecyclerView rvFavorites = rootView.findViewById(id);
            if (rvFavorites == null) {
                break missingId;
            }

            id = R.id.search_button;
            ImageView searchButton = rootView.findViewById(id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.searchListView;
            ListView searchListView = rootView.findViewById(id);
            if (searchListView == null) {
                break missingId;
            }

            id = R.id.sv_scroll;
            ScrollView svScroll = rootView.findViewById(id);
            if (svScroll == null) {
                break missingId;
            }

            id = R.id.tipsPager;
            InfiniteViewPager tipsPager = rootView.findViewById(id);
            if (tipsPager == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_accountNumber;
            TextView tvAccountNumber = rootView.findViewById(id);
            if (tvAccountNumber == null) {
                break missingId;
            }

            id = R.id.tv_add_new_bp;
            TextView tvAddNewBp = rootView.findViewById(id);
            if (tvAddNewBp == null) {
                break missingId;
            }

            id = R.id.tv_aed;
            TextView tvAed = rootView.findViewById(id);
            if (tvAed == null) {
                break missingId;
            }

            id = R.id.tv_amountDue;
            TextView tvAmountDue = rootView.findViewById(id);
            if (tvAmountDue == null) {
                break missingId;
            }

            id = R.id.tv_bp;
            TextView tvBp = rootView.findViewById(id);
            if (tvBp == null) {
                break missingId;
            }

            id = R.id.tv_OmniPendingPopup;
            TextView tvOmniPendingPopup = rootView.findViewById(id);
            if (tvOmniPendingPopup == null) {
                break missingId;
            }

            id = R.id.tv_partnerNumber;
            TextView tvPartnerNumber = rootView.findViewById(id);
            if (tvPartnerNumber == null) {
                break missingId;
            }

            id = R.id.tv_welcome;
            TextView tvWelcome = rootView.findViewById(id);
            if (tvWelcome == null) {
                break missingId;
            }

            // Reached only after all 32 lookups returned views. The root is cast to `LinearLayout`
            // only here, so a root of another type passes every lookup and then fails on this
            // cast.
            return new FragmentHomeBinding((LinearLayout) rootView, accountLl, accountPager, btnPay,
                    dashboardPayBtn, etSearch, ivAccountInfo, ivIcon, ivMovCertificateBtn, leftButton, llAddNewBb,
                    llSelectBp, llSlideUp, loader, omniNo, omniYes, pageIndicatorView, qMarkBtn, rightButton,
                    rvFavorites, searchButton, searchListView, svScroll, tipsPager, toolbar, tvAccountNumber,
                    tvAddNewBp, tvAed, tvAmountDue, tvBp, tvOmniPendingPopup, tvPartnerNumber, tvWelcome);
        }
        // Converts the failing numeric ID into its full `package:id/entry` resource name, so the
        // log points at the layout entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view as a `NullPointerException` with the resource name appended. No
        // partial binding ever escapes this method.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
