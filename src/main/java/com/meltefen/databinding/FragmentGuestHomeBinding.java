/*
 * Turns an inflated guest home layout into one object that holds a typed reference to each view
 * the screen needs. Callers either hand `inflate` a `LayoutInflater` (and optionally a parent) or
 * hand `bind` an existing root view. Both paths end in `bind`, which looks up each view by its
 * resource ID, in a fixed order. It fails fast with a named ID if any one is absent. The binding
 * holds only final references, so it does nothing further once built, and `getRoot` hands back the
 * view tree for the fragment to display.
 */
package com.meltefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meltefen.R;
import com.meltefen.views.WrapContentViewPager;
import com.rd.PageIndicatorView;

/**
 * Built only through `inflate` or `bind`, because the constructor is private, so every instance
 * has passed the full set of lookups. The fields are non-null for as long as the instance exists.
 */
public final class FragmentGuestHomeBinding implements ViewBinding {
    /**
     * The top of the bound view tree, kept private so callers reach it through `getRoot`. It is
     * the same object as `llGuestLayout`, because `bind` stores one reference in both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bannerLoader;

    @NonNull
    public final WrapContentViewPager bannerPager;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView leftButton;

    /**
     * Not looked up by ID: `bind` assigns the root view itself here, so `llGuestLayout ==
     * getRoot()` always holds for this binding.
     */
    @NonNull
    public final LinearLayout llGuestLayout;

    @NonNull
    public final LinearLayout llNews;

    @NonNull
    public final LinearLayout loader;

    @NonNull
    public final TextView loginTextTitle;

    @NonNull
    public final PageIndicatorView pageIndicatorView;

    @NonNull
    public final ImageView qmsButton;

    @NonNull
    public final RelativeLayout quickSearchRl;

    @NonNull
    public final ImageView rightButton;

    @NonNull
    public final ImageView rightButton2;

    @NonNull
    public final RecyclerView rvGuestServices;

    @NonNull
    public final RecyclerView rvMostused;

    @NonNull
    public final RecyclerView rvNews;

    @NonNull
    public final ListView searchListView;

    @NonNull
    public final ImageView speakButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvGuestLabel;

    @NonNull
    public final TextView tvMoreBtnClick;

    @NonNull
    public final TextView tvMostUsedLbl;

    @NonNull
    public final TextView tvNoRecord;

    /**
     * Typed as plain `View`, so any widget carrying this ID passes the lookup. Code that needs a
     * specific subclass must cast it itself.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final WebView webView;

    private FragmentGuestHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerLoader,
                                     @NonNull WrapContentViewPager bannerPager, @NonNull EditText etSearch,
                                     @NonNull ImageView ivHeader, @NonNull ImageView leftButton,
                                     @NonNull LinearLayout llGuestLayout, @NonNull LinearLayout llNews,
                                     @NonNull LinearLayout loader, @NonNull TextView loginTextTitle,
                                     @NonNull PageIndicatorView pageIndicatorView, @NonNull ImageView qmsButton,
                                     @NonNull RelativeLayout quickSearchRl, @NonNull ImageView rightButton,
                                     @NonNull ImageView rightButton2, @NonNull RecyclerView rvGuestServices,
                                     @NonNull RecyclerView rvMostused, @NonNull RecyclerView rvNews,
                                     @NonNull ListView searchListView, @NonNull ImageView speakButton,
                                     @NonNull Toolbar toolbar, @NonNull TextView tvGuestLabel,
                                     @NonNull TextView tvMoreBtnClick, @NonNull TextView tvMostUsedLbl,
                                     @NonNull TextView tvNoRecord, @NonNull View view1, @NonNull View view2,
                                     @NonNull WebView webView) {
        this.rootView = rootView;
        this.bannerLoader = bannerLoader;
        this.bannerPager = bannerPager;
        this.etSearch = etSearch;
        this.ivHeader = ivHeader;
        this.leftButton = leftButton;
        this.llGuestLayout = llGuestLayout;
        this.llNews = llNews;
        this.loader = loader;
        this.loginTextTitle = loginTextTitle;
        this.pageIndicatorView = pageIndicatorView;
        this.qmsButton = qmsButton;
        this.quickSearchRl = quickSearchRl;
        this.rightButton = rightButton;
        this.rightButton2 = rightButton2;
        this.rvGuestServices = rvGuestServices;
        this.rvMostused = rvMostused;
        this.rvNews = rvNews;
        this.searchListView = searchListView;
        this.speakButton = speakButton;
        this.toolbar = toolbar;
        this.tvGuestLabel = tvGuestLabel;
        this.tvMoreBtnClick = tvMoreBtnClick;
        this.tvMostUsedLbl = tvMostUsedLbl;
        this.tvNoRecord = tvNoRecord;
        this.view1 = view1;
        this.view2 = view2;
        this.webView = webView;
    }

    /**
     * Returns the root that `bind` received, narrowed to `LinearLayout`. Fragments typically
     * return this from `onCreateView`.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. The root then gets no layout
     * params from a parent until something adds it to one.
     */
    @NonNull
    public static FragmentGuestHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When `attachToParent` is true, `parent` must not be null, because it is dereferenced to add
     * the root. With a null parent and `false`, this behaves like the one-argument form.
     */
    @NonNull
    public static FragmentGuestHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates with `attachToRoot` false even when attaching. Passing `parent` still lets
        // `LayoutInflater` build layout params suited to that parent, and `inflate` then returns
        // the layout's own root rather than the parent, which is what `bind` needs.
        View root = inflater.inflate(R.layout.fragment_guest_home, parent, false);
        // Adds the root by hand only after inflation, so the root view stored in the binding is
        // the layout's top view in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        // Routes freshly inflated views through the same checks as views bound elsewhere, so a
        // layout file missing an expected ID fails here immediately.
        return bind(root);
    }

    /**
     * Expects `rootView` to be the top of a `fragment_guest_home` tree. `findViewById` searches
     * the view and all its descendants, so a bigger tree that merely contains these IDs would also
     * match. Returns a binding or throws; it never returns null.
     */
    @NonNull
    public static FragmentGuestHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every path inside this labelled block either returns a binding or breaks out. Reaching
        // the code after it therefore means a lookup found nothing, and `id` still names that
        // lookup.
        missingId: {
            // `id` is set before each lookup so the failure message can name the exact view. For
            // example, if `bannerLoader` is found but `bannerPager` is not, `id` is
            // `R.id.bannerPager` when the break runs.
            id = R.id.bannerLoader;
            // `findViewById` is generic, so the result is cast to the local's type. A view with
            // the right ID but the wrong class throws `ClassCastException` here instead of taking
            // the missing-ID path.
            LinearLayout bannerLoader = rootView.findViewById(id);
            if (bannerLoader == null) {
                // Stops at the first missing view. Later lookups are skipped, so only one absent
                // ID is reported per failure even if several are missing.
                break missingId;
            }

            id = R.id.bannerPager;
            WrapContentViewPager bannerPager = rootView.findViewById(id);
            if (bannerPager == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = rootView.findViewById(id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.left_button;
            ImageView leftButton = rootView.findViewById(id);
            if (leftButton == null) {
                break missingId;
            }

            // This cast runs before the `ll_news` lookup. A root that is not a `LinearLayout`
            // therefore fails here with `ClassCastException`, after only five lookups.
            LinearLayout llGuestLayout = (LinearLayout) rootView;

            id = R.id.ll_news;
            LinearLayout llNews = rootView.findViewById(id);
            if (llNews == null) {
                break missingId;
            }

            id = R.id.loader;
            LinearLayout loader = rootView.findViewById(id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.login_text_title;
            TextView loginTextTitle = rootView.findViewById(id);
            if (loginTextTitle == null) {
                break missingId;
            }

            id = R.id.pageIndicatorView;
            PageIndicatorView pageIndicatorView = rootView.findViewById(id);
            if (pageIndicatorView == null) {
                break missingId;
            }

            id = R.id.qms_button;
            ImageView qmsButton = rootView.findViewById(id);
            if (qmsButton == null) {
                break missingId;
            }

            id = R.id.quick_search_rl;
            RelativeLayout quickSearchRl = rootView.findViewById(id);
            if (quickSearchRl == null) {
                break missingId;
            }

            id = R.id.right_button;
            ImageView rightButton = rootView.findViewById(id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.right_button2;
            ImageView rightButton2 = rootView.findViewById(id);
            if (rightButton2 == null) {
                break missingId;
            }

            id = R.id.rv_guestServices;
            RecyclerView rvGuestServices = rootView.findViewById(id);
            if (rvGuestServices == null) {
                break missingId;
            }

            id = R.id.rv_mostused;
            RecyclerView rvMostused = rootView.findViewById(id);
            if (rvMostused == null) {
                break missingId;
            }

            id = R.id.rv_news;
            RecyclerView rvNews = rootView.findViewById(id);
            if (rvNews == null) {
                break missingId;
            }

            id = R.id.searchListView;
            ListView searchListView = rootView.findViewById(id);
            if (searchListView == null) {
                break missingId;
            }

            id = R.id.speak_button;
            ImageView speakButton = rootView.findViewById(id);
            if (speakButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_guest_label;
            TextView tvGuestLabel = rootView.findViewById(id);
            if (tvGuestLabel == null) {
                break missingId;
            }

            id = R.id.tv_more_btn_click;
            TextView tvMoreBtnClick = rootView.findViewById(id);
            if (tvMoreBtnClick == null) {
                break missingId;
            }

            id = R.id.tv_most_used_lbl;
            TextView tvMostUsedLbl = rootView.findViewById(id);
            if (tvMostUsedLbl == null) {
                break missingId;
            }

            id = R.id.tv_no_record;
            TextView tvNoRecord = rootView.findViewById(id);
            if (tvNoRecord == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all 26 lookups succeeded. Passes the root twice, as `rootView` and
            // as `llGuestLayout`, so both fields point to one view.
            return new FragmentGuestHomeBinding((LinearLayout) rootView, bannerLoader, bannerPager, etSearch,
                    ivHeader, leftButton, llGuestLayout, llNews, loader, loginTextTitle, pageIndicatorView, qmsButton,
                    quickSearchRl, rightButton, rightButton2, rvGuestServices, rvMostused, rvNews, searchListView,
                    speakButton, toolbar, tvGuestLabel, tvMoreBtnClick, tvMostUsedLbl, tvNoRecord, view1, view2,
                    webView);
        }
        // Turns the numeric ID into its full resource name in `package:id/entry` form, so the
        // error names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws `NullPointerException` rather than returning null, so callers never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
