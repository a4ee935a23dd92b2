/*
 * Builds the customer dashboard. It shows a pager of account cards filled from a SOAP account-list
 * reply, a favorites strip read from the local database, a searchable menu, a tips carousel and a
 * slide-up banner that offers to resume a pending omni-channel form. SOAP calls go through
 * SOAPRequest with this fragment as the callback, and the shared apiRequest string, set just
 * before each call, decides which parser or error path handles the reply in onTaskComplete and
 * onTaskFailure. REST lookups go through RestResponseCommonViewModel, and their LiveData observers
 * route to the next screen. Parsed accounts land in parallel arrays indexed by pager position and
 * are also published through Common setters for other screens. Picking another business partner
 * saves it to preferences and then re-requests the account list, so the card refreshes through the
 * same parseXml path.
 */
package com.meltefen.fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.BpListDataModel;
import com.meltefen.RESTProject.DataModels.BpListModel;
import com.meltefen.RESTProject.DataModels.RestResponseModel;
import com.meltefen.RESTProject.MoveOut.MoveOutOmniChannelModel;
import com.meltefen.RESTProject.NLC.NLCOmniChannelData;
import com.meltefen.RESTProject.OWChange.OWCOmniChannelData;
import com.meltefen.RESTProject.RCC.RCCOmniChannelModel;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.RESTProject.ServiceActivation.OmniChannelReqResp;
import com.meltefen.activities.AddFriendActivity;
import com.meltefen.activities.AddLinkActivity;
import com.meltefen.activities.Bill.BillSummaryActivity;
import com.meltefen.activities.Bill.BrokenTransactionsActivity;
import com.meltefen.activities.Bill.DuplicateBillReqActivity;
import com.meltefen.activities.Bill.GreenBillActivity;
import com.meltefen.activities.Bill.MainBillPaymentActivity;
import com.meltefen.activities.Bill.MainFriendsPaymentActivity;
import com.meltefen.activities.Dashboard.AccountSummaryActivity;
import com.meltefen.activities.Dashboard.AccountsListActivity;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.FavoriteActivity;
import com.meltefen.activities.FilterActivity;
import com.meltefen.activities.FriendListActivity;
import com.meltefen.activities.LoginRegister.NewQuizActivity;
import com.meltefen.activities.LoginRegister.ProfileActivity;
import com.meltefen.activities.Services.ClearenceCertificateFollowupActivity;
import com.meltefen.activities.Services.ClearenceCertificateReqActivity;
import com.meltefen.activities.Services.NoLiabilityCertificateActivity;
import com.meltefen.activities.Services.PermDisconnectionMainActivity;
import com.meltefen.activities.Services.RateCategoryChangeActivity;
import com.meltefen.activities.Services.RefundRequestActivity;
import com.meltefen.activities.Services.ServiceActivationFollowupActivity;
import com.meltefen.activities.Services.ServiceActivationReqActivity;
import com.meltefen.activities.Services.ServiceCardMainActivity;
import com.meltefen.activities.YourVoice.ComplaintsHistoryActivity;
import com.meltefen.activities.YourVoice.ComplaintsReqActivity;
import com.meltefen.activities.YourVoice.EmergencyRequestActivity;
import com.meltefen.adapters.AccountPagerAdapter;
import com.meltefen.adapters.FavoritesDashboardAdapter;
import com.meltefen.adapters.InfinitePagerAdapter;
import com.meltefen.adapters.SearchListAdapter;
import com.meltefen.adapters.TipsPagerAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.AccountList;
import com.meltefen.api.model.DashBoardAccountList;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.fragments.Services.ServiceMainFragment;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.ServiceDisablePopup;
import com.meltefen.utils.Utils;
import com.meltefen.views.InfiniteViewPager;
import com.meltefen.views.WrapContentViewPager;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HomeFragment extends Fragment implements FavoritesDashboardAdapter.OnClickListener, TaskCompleted, ViewPager.OnPageChangeListener, AccountPagerAdapter.OnDataChangeListener, View.OnClickListener, SelectBPNumberFragment.BpListFragmentEvents {
    RecyclerView rv_favorites;
    /**
     * Backing list for favoritesAdapter; showFavorites clears and refills this same instance, so
     * the adapter never needs a new list.
     */
    List<Favorite> favorites;
    FavoritesDashboardAdapter favoritesAdapter;
    TextView paymentBtn, tv_accountNumber, tv_amountDue, tv_aed, tv_welcome, tv_OmniPendingPopup, tv_partnerNumber;
    WrapContentViewPager accountPager;
    AccountPagerAdapter accountPagerAdapter;
    /**
     * Refund arrays built by parseXml and published to Common. refundFullAccountList holds active
     * accounts whose outstanding amount is negative, and refundAccountList holds the subset whose
     * refund status is "3" or "0". refundCheckAmount and refundStatus are parallel to accounts.
     */
    String[] refundAccountList, refundStatus, refundCheckAmount, refundFullAccountList;
    /**
     * Parallel arrays filled by addAccountList in pager order, with active accounts before
     * moved-out ones; index i of each describes the card at pager position i. activeAccount lists
     * only the active account numbers, in reply order.
     */
    String[] accounts, amountDues, accountStatusList, accountsClassCode, activeAccount;
    /**
     * Pager position of the card on screen; addAccountList resets it to 0 and onPageSelected
     * updates it, and showAccountInfoPopup reads it to pick the entry in products.
     */
    int currentPage = 0;
    Timer timer;
    final long DELAY_MS = 1000,
            PERIOD_MS = 3000;
    InfiniteViewPager tipsPager;
    LinearLayout loaderLayout, ll_slideUp, ll_add_new_bb;
    ScrollView scrollView;
    PageIndicatorView pageIndicatorView;
    ImageView account_info_btn, mov_certificate_btn, edit_proffile_icon;
    ImageButton q_mark_btn;
    String lng;
    /**
     * products holds one entry per account, in pager order once addAccountList has sorted it;
     * activeProducts holds only the entries with status "1". Both stay null until the first
     * account list reply is parsed.
     */
    ArrayList<DashBoardAccountList> products = null;
    ArrayList<DashBoardAccountList> activeProducts = null;
    /**
     * Key naming the SOAP request in flight, compared by onTaskComplete and onTaskFailure to pick
     * a handler. A request started later replaces the key of one still pending, and an empty key
     * means the account list.
     */
    String apiRequest = "";
    TextView omni_yes, omni_no;
    TextView et_Search;
    SearchListAdapter listAdapter;
    ArrayList<String> searchArray;
    ListView searchListView;
    /**
     * Sum of the current outstanding amounts in the last account list reply, counted once per
     * account. It chooses the move-out certificate icon and the amount shown in the certificate
     * alert.
     */
    Double totalAccountAmount = 0.0;
    protected boolean mIsVisibleToUser;
    /**
     * Host activity cast in onCreateView; onClick uses its fragment manager and onItemSelected
     * writes to its tv_bpno view, so this fragment must be hosted by MainActivity.
     */
    MainActivity activity;
    OmniChannelReqResp omniResponse;
    MoveOutOmniChannelModel omniResponseMoveOut;
    NLCOmniChannelData NLCOmniChannelData;
    OWCOmniChannelData OWCOmniChannelData;
    RCCOmniChannelModel RCCOmniChannelData;
    /**
     * Last partner list that came back with result code "00"; the partner picker opens only when
     * it holds more than one entry.
     */
    BpListDataModel bpListDataModel;
    /**
     * Context kept from onAttach, used for preference reads, the connectivity check and drawables
     * in places that do not go through getActivity.
     */
    Context contexts;
    /**
     * True when the moved-out card on screen has nothing due, both on itself and across all
     * accounts; the certificate button then downloads the certificate instead of showing the
     * amount alert.
     */
    Boolean moveout_certificate_isDownload = false;
    /**
     * Created per view in onCreateView; every REST lookup and its LiveData observer go through
     * this instance.
     */
    RestResponseCommonViewModel viewModel;

    /**
     * Keeps the attaching context so that preference reads in getAccountList and the connectivity
     * check in callCCDownloadAPI have one.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the dashboard, wires every control and starts the account list request. The SOAP
     * reply arrives later in onTaskComplete, so the account card is filled only after parseXml has
     * run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.w("Home", "OnCreateView");
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Calling the factory's create directly builds a new view model on each view creation
        // instead of fetching one from a ViewModelStore, so this fragment's requests and observers
        // use an instance of their own.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(RestResponseCommonViewModel.class);
        // Resets the shared flag that form screens read for a resumed omni-channel draft; the
        // lookup methods set it to "Yes" only when they hand a draft over.
        Common.omniChannelYesNo = "No";
        accountPager = (WrapContentViewPager) view.findViewById(R.id.accountPager);
        rv_favorites = (RecyclerView) view.findViewById(R.id.rv_favorites);
        tv_partnerNumber = view.findViewById(R.id.tv_partnerNumber);

        tv_OmniPendingPopup = view.findViewById(R.id.tv_OmniPendingPopup);
        ll_slideUp = view.findViewById(R.id.ll_slideUp);
        // The resume banner starts hidden; onVisible shows it in onStart when Common records a
        // pending service.
        ll_slideUp.setVisibility(View.GONE);
        pageIndicatorView = (PageIndicatorView) view.findViewById(R.id.pageIndicatorView);
        loaderLayout = (LinearLayout) view.findViewById(R.id.loader);
        scrollView = (ScrollView) view.findViewById(R.id.sv_scroll);
        account_info_btn = view.findViewById(R.id.iv_account_info);
        mov_certificate_btn = view.findViewById(R.id.iv_mov_certificate_btn);
        q_mark_btn = view.findViewById(R.id.q_mark_btn);
        // The certificate button is shown only for moved-out cards; addAccountList and
        // onPageSelected set its visibility and icon.
        mov_certificate_btn.setVisibility(View.GONE);
        mov_certificate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag set by addAccountList or onPageSelected decides the action: request the
                // certificate download when nothing is owed, otherwise show the alert with the
                // amount still due.
                if (moveout_certificate_isDownload) {
                    callCCDownloadAPI();
                } else
                    showClearenceCertificateAlertPopup();
            }
        });
        // INVISIBLE keeps the icon's space in the layout; addAccountList makes it visible once at
        // least one account is parsed.
        account_info_btn.setVisibility(View.INVISIBLE);
        account_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAccountInfoPopup();
            }
        });
        paymentBtn = (TextView) view.findViewById(R.id.dashboard_pay_btn);
        tv_accountNumber = (TextView) view.findViewById(R.id.tv_accountNumber);
        tv_amountDue = (TextView) view.findViewById(R.id.tv_amountDue);
        tv_aed = (TextView) view.findViewById(R.id.tv_aed);
        favorites = new ArrayList<>();
        // Language code read once per view; onVisible compares it with "en" to pick the banner
        // text, so a language change reaches the banner only after the view is recreated.
        lng = Common.getDataFromPref(Common.languageIdentifier, getActivity());
        // For Arabic the pager and its indicator are flipped so that swiping and the dots run
        // right to left.
        if (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("ar")) {
            accountPager.setRotationY(180);
            pageIndicatorView.setRotation(180);
        }
        favoritesAdapter = new FavoritesDashboardAdapter(getActivity(), favorites);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_favorites.setLayoutManager(linearLayoutManager);
        rv_favorites.setAdapter(favoritesAdapter);
        rv_favorites.setFocusable(false);
        favoritesAdapter.setOnClickListener(this);
        // The name key follows the language: CUSTNAME1 for "en", CUSTNAME2 otherwise. A null name
        // or the literal "nil" shows the partner number alone; any other name shows "number -
        // name".
        String customerName = Common.getDataFromPref(Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en") ? Common.CUSTNAME1 : Common.CUSTNAME2, getActivity());
        if (customerName == null || customerName.equals("nil")) {
            tv_partnerNumber.setText(Common.getPartnerNumber());
        } else
            tv_partnerNumber.setText(Common.getPartnerNumber() + " - " + customerName);
        RelativeLayout ll_select_bp = view.findViewById(R.id.ll_select_bp);
        ll_select_bp.setOnClickListener(this);
        // The account list request starts before the tips pager and the page listener are wired;
        // its reply comes back through onTaskComplete.
        getAccountList();
        tipsPager = (InfiniteViewPager) view.findViewById(R.id.tipsPager);
        setupTipsPager();
        // onPageSelected keeps the header text, the pay button and the certificate button in step
        // with the visible card.
        accountPager.addOnPageChangeListener(this);
        paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against taps before any account is parsed. The pager's current item can
                // index accounts because the adapter was built from that same array.
                if (accounts != null && accounts.length > 0)
                    onPayNowClicked(accounts[accountPager.getCurrentItem()]);
            }
        });
        ColorMatrix matrix = new ColorMatrix();
        switch (Common.getDataFromPref(Common.themeIdentifier, contexts)) {
            case "gray":
            case "black":
                matrix.setSaturation(0); //0 means grayscale
                break;
            case "green":
                matrix.setSaturation(1);

                ColorMatrixColorFilter cf = new ColorMatrixColorFilter(matrix);
                break;
            default:
                matrix.setSaturation(1);
                break;
        }
        // The result list stays hidden until the search field holds text.
        searchListView = (ListView) view.findViewById(R.id.searchListView);
        searchListView.setVisibility(View.GONE);
        et_Search = (TextView) view.findViewById(R.id.et_search);
        // Labels that search can match; the click handler below compares the picked label with the
        // same string resources, so a label added here needs a matching branch there.
        searchArray = new ArrayList<String>();
        searchArray.add(getString(R.string.VIEW_BILL));
        searchArray.add(getString(R.string.GUESTMENU1_HEAD));
        searchArray.add(getString(R.string.MAINMENU2));
        searchArray.add(getString(R.string.MAINMENU8));
        searchArray.add(getString(R.string.GUESTMENU8));
        searchArray.add(getString(R.string.MAINMENU20));
        searchArray.add(getString(R.string.GUESTMENU7));
        searchArray.add(getString(R.string.SERVICE_TYPE));
        searchArray.add(getString(R.string.OTHER_SERVICES_FOLLOWUP));
        searchArray.add(getString(R.string.contact_us));
        searchArray.add(getString(R.string.SETTINGS));
        searchArray.add(getString(R.string.CALL_FEWA));
        searchArray.add(getString(R.string.FEWA_OFFICES));
        listAdapter = new SearchListAdapter(getActivity(), R.layout.searchlistitem_layout, searchArray);
        searchListView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the list and filters the adapter; clearing the field
                // hides the list without resetting the filter.
                if(s.length() >0) {
                    searchListView.setVisibility(View.VISIBLE);
                    listAdapter.getFilter().filter(s.toString());
                    listAdapter.notifyDataSetChanged();
                }else{
                    searchListView.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchListView.setTextFilterEnabled(true);
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label at the clicked position in searchArray picks the destination. Bill and
                // suggestion entries first check the module status list from Common and fall back
                // to the service-disabled popup.
                String str = searchArray.get(position);
                if (str.equals(getString(R.string.VIEW_BILL)) || str.equals(getString(R.string.GUESTMENU1_HEAD)) || str.equals(getString(R.string.MAINMENU2))) {
                    if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Guest_Bill_Inquery)) {
                        Intent billCardActivity = new Intent(getActivity(), MainBillPaymentActivity.class);
                        startActivity(billCardActivity);
                    } else {
                        showServiceModulePopup();
                    }
                } else if (str.equals(getString(R.string.MAINMENU8))) {
                    Intent accountSummary = new Intent(getActivity(), AccountSummaryActivity.class);
                    startActivity(accountSummary);
                } else if (str.equals(getString(R.string.GUESTMENU8))) {
                    // Fragment destinations replace the dashboard through showFragment; activity
                    // destinations open on top of it.
                    showFragment(new YourVoiceMainFragment());
                } else if (str.equals(getString(R.string.MAINMENU20))) {
                    if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Suggestion)) {
                        showFragment(new YourVoiceMainFragment());
                    } else {
                        showServiceModulePopup();
                    }
                } else if (str.equals(getString(R.string.GUESTMENU7))) {
                    showFragment(new YourVoiceMainFragment());
                } else if (str.equals(getString(R.string.SERVICE_TYPE)) || str.equals(getString(R.string.OTHER_SERVICES_FOLLOWUP))) {
                    showFragment(new ServiceMainFragment());
                } else if (str.equals(getString(R.string.contact_us))) {
                    showFragment(new ContactPageFragment());
                } else if (str.equals(getString(R.string.SETTINGS))) {
                    showFragment(new SettingsFragment());
                } else if (str.equals(getString(R.string.CALL_FEWA)) || str.equals(getString(R.string.FEWA_OFFICES))) {
                    showFragment(new FindLocationFragment());
                }
            }
        });

        // The yes and no buttons belong to the resume banner; onClick handles both.
        omni_yes = view.findViewById(R.id.omni_yes);
        omni_no = view.findViewById(R.id.omni_no);
        omni_yes.setOnClickListener(this);
        omni_no.setOnClickListener(this);

        ll_add_new_bb = view.findViewById(R.id.ll_add_new_bb);
        ll_add_new_bb.setOnClickListener(this);
        q_mark_btn.setOnClickListener(this);

        return view;
    }

    /**
     * Routes clicks from the controls that registered this fragment as their listener; an
     * unmatched id does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_add_new_bb) {
            startActivity(new Intent(getActivity(), AddLinkActivity.class));
        } else if (id == R.id.ll_select_bp) {
            // The picker opens only when there is more than one partner. With zero or one entry,
            // or before getBpNumbers has stored a reply, the tap is ignored.
            if(bpListDataModel !=null && bpListDataModel.getDATA() !=null && bpListDataModel.getDATA().size()>1) {
                Bundle arg = new Bundle();
                // The whole list model travels as a Serializable argument; the dialog reports a
                // choice back through onItemSelected, using the listener set just below.
                arg.putSerializable("list", bpListDataModel);
                FragmentManager fm = activity.getSupportFragmentManager();
                SelectBPNumberFragment dialogFragment = new SelectBPNumberFragment();
                dialogFragment.setDialogFragmentEvents(this);
                dialogFragment.setArguments(arg);
                dialogFragment.show(fm, "sam");
            }
        } else if (id == R.id.q_mark_btn) {
            String url = getResources().getString(R.string.VIDEO_Y_LINK);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } else if (id == R.id.omni_yes) {
            // The pending service ID recorded in Common selects which omni-channel lookup runs,
            // and each lookup sends that same ID on as its MODULEID. An ID outside these four does
            // nothing.
            switch (Common.OmniServIDIdentifier) {
                case "28": getOmniChannelDataMoveIn("28"); break;
                case "24": getOmniChannelDataMoveOut("24"); break;
                case "17": getOmniChannelNLC("17"); break;
                case "13": getOmniChannelRCC("13"); break;
            }
        } else if (id == R.id.omni_no) {
            // Declining clears the pending ID, so onVisible keeps the banner hidden on later
            // starts.
            Common.OmniServIDIdentifier = "";
            ll_slideUp.setVisibility(View.GONE);
        }
    }

    /**
     * The replacement goes into the dashboard's tab_container, in place of this fragment, without a
     * back stack entry, so Back does not return to the home.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.tab_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * onStart runs after onCreateView, so lng and the banner views are already set when onVisible
     * reads them.
     */
    @Override
    public void onStart() {
        super.onStart();
        onVisible();
    }

    /**
     * Shows the resume banner only when Common holds both a pending service ID and an English
     * service name; if either is empty the banner is hidden. The Arabic name is used for any
     * language other than "en".
     */
    public void onVisible() {
        String servID = Common.OmniServIDIdentifier;
        String servNameEn = Common.OmniServNameEnIdentifier;
        String servNameAr = Common.OmniServNameArIDentifier;
        final Animation animSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_in);
        if (servID.length() > 0) {
            if (!TextUtils.isEmpty(servNameEn)) {
                ll_slideUp.setVisibility(View.VISIBLE);
                String pending_Omni_des = "";
                if (lng.equals("en"))
                    pending_Omni_des = servNameEn;
                else
                    pending_Omni_des = servNameAr;

                // The chosen name fills the placeholder of the OMNI_YESNO format string, and then
                // the banner slides in.
                tv_OmniPendingPopup.setText(getResources().getString(R.string.OMNI_YESNO, pending_Omni_des));
                ll_slideUp.startAnimation(animSlideUp);

            } else
                ll_slideUp.setVisibility(View.GONE);
        } else
            ll_slideUp.setVisibility(View.GONE);

    }

    public void showInnovationPopup() {
        startActivity(new Intent(getActivity(), NewQuizActivity.class));
    }

    /**
     * Receives the account of the visible card. When the button is labelled as a refund, the
     * refund request opens only if no account has a positive amount. Otherwise the account is
     * stored for the payment screens and the bill payment lookup starts.
     */
    public void onPayNowClicked(String accountNumber) {
        if (paymentBtn.getText().toString().equals(getString(R.string.REFUND))) {
            boolean isSomeOutstandingPresent = false;
            // The amounts are Common's per-account values, which addAccountList sets from each
            // card's DueAmounts. Example: {"0.00", "-12.50", "40"} stops at "40" and shows the
            // refund-not-allowed alert, while {"0", "-5"} opens the refund request.
            for (int i = 0; i < Common.getTotalAmountofEachAccounts().length; i++) {
                if (Double.valueOf(Common.getTotalAmountofEachAccounts()[i]) > 0) {
                    isSomeOutstandingPresent = true;
                    break;
                }
            }
            if (isSomeOutstandingPresent) {
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.REFUND_REQUEST_NOT), getActivity());
            } else {
                Intent intentOut = new Intent(getActivity(), RefundRequestActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out);
                intentOut.putExtra("isClose", true);
                startActivity(intentOut, options.toBundle());
            }
        } else {
            // The account is stored before the lookup so that screens opened later can read which
            // one was chosen; "10" is the module ID sent for this lookup.
            Common.selectedAccountForPayment = accountNumber;
            getOmniChannelBillPayment("10");
        }
    }

    /**
     * Sends the module ID, the customer ID and a language flag ("1" for English, "2" otherwise),
     * each passed through Utils.encryptToAESString, then routes on the reply. Result code "00"
     * opens the service card screen for a result, and any other code opens the permanent
     * disconnection screen.
     */
    public void getOmniChannelBillPayment(String MODULEID) {
        JSONObject jsonObject = new JSONObject();
        String userID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        String lang = (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) ? "1" : "2";
        try {
            jsonObject.put("MODULEID", Utils.encryptToAESString(MODULEID));
            jsonObject.put("CUSTID", Utils.encryptToAESString(userID));
            jsonObject.put("LANG", Utils.encryptToAESString(lang));
        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }
        viewModel.doGetOmniChannelData(jsonObject.toString());
        // The observer is bound to this fragment's lifecycle and reacts to each value the LiveData
        // delivers; a null value is ignored.
        viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
            if (applicationDataModel != null) {
                if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                    Common.omniChannelYesNo = "No";
                    goToServiceCardActivity(MODULEID, applicationDataModel);
                } else {
                    Intent permDisconnectionIntent = new Intent(getActivity(), PermDisconnectionMainActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
                    permDisconnectionIntent.putExtra("isClose", true);
                    startActivity(permDisconnectionIntent, options.toBundle());
                }
            }

        });
    }

    /**
     * Publishes the reply and module ID both in Common and as extras, then launches through
     * serviceCardActivityResult, so a RESULT_OK return continues into the payment status check.
     */
    public void goToServiceCardActivity(String moduleID, RestResponseModel applicationDataModel) {
        Intent intent = new Intent(getActivity(), ServiceCardMainActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
        intent.putExtra("isClose", true);
        Common.serviceCardModel = applicationDataModel;
        Common.serviceCardServiceID = moduleID;
        intent.putExtra("applicationModel", applicationDataModel);
        intent.putExtra("moduleID", moduleID);
        serviceCardActivityResult.launch(intent, options);
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. On RESULT_OK it sets apiRequest to "onPayNowClicked" and sends the
     * service validation request, whose reply runs parsePaymentStatusXml and then the dashboard
     * branch of goToBillPayment. Any other result code does nothing.
     */
    ActivityResultLauncher<Intent> serviceCardActivityResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (result) -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The progress dialog opens before the connectivity check and is dismissed
                    // either there or in onTaskComplete.
                    ProgressManager.showProgress(getActivity());
                    apiRequest = "onPayNowClicked";

                    boolean isInternet = true;
                    if (!Utils.checkConnection(getActivity())) {
                        isInternet = false;
                        ProgressManager.dismissProgress();
                        Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
                    }
                    if (isInternet) {
                        Common.isFromSAP = false;
                        String tokenID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
                        // The body carries service ID "1" and the stored security token between
                        // the common header and footer strings from Utils; the same envelope is
                        // built in paymentCheckAction.
                        String soapString = Utils.commonSoapHeaderForColdFusionSecure +
                                "<mob:ServiceReqValid>" +
                                "<mob:valServID>" + Utils.encryptToAESString("1") + "</mob:valServID>" +
                                "<mob:valSecToken>" + tokenID + "</mob:valSecToken>" +
                                "</mob:ServiceReqValid>" + Utils.commonSoapEndForColdFusion;
                        new SOAPRequest(HomeFragment.this, Utils.getServiceAvailableSoapAction, soapString, (Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.transactionReqMethod), getActivity()).execute();
                    }

                }
            });


    /**
     * Builds the alert for a moved-out card that still has money due, using the total across
     * accounts when it is positive and otherwise the amount text shown on the card. Example: a
     * total of 123.456 prints as "123.46" after the R.string.aed label.
     */
    public void showClearenceCertificateAlertPopup() {
        // totalAccountAmount  -- fetched from all accounts
        String totalAmt = String.format("%.2f", totalAccountAmount);
        String amountSelected;
        if (totalAccountAmount > 0) {
            amountSelected = getString(R.string.aed) + " " + totalAmt;
        } else {
            amountSelected = getString(R.string.aed) + " " + tv_amountDue.getText();
        }
        String ccDownloadConfirm = getString(R.string.CCDOWNLOADMSG) + " " + amountSelected;

        Utils.alertShow(getString(R.string.ALERT), ccDownloadConfirm, getActivity());
    }

    /**
     * Requests the move-out certificate for the account shown in tv_accountNumber. apiRequest is
     * set first, so the reply reaches parseCCCertificateDownloadXml and a fault reaches the
     * certificate branch of onTaskFailure.
     */
    public void callCCDownloadAPI() {
        apiRequest = "callCCDownloadAPI";
        boolean isInternet = true;
        if (!Utils.checkConnection(contexts)) {
            isInternet = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }
        if (isInternet) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            String tokenID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String accountNum = (String) tv_accountNumber.getText();
            // The displayed account number is passed through Utils.encryptToAESString, and the
            // request goes to the loginReqMethod endpoint rather than the transaction endpoint.
            String soapString = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:CreateMoveOutCertificate>" +
                    "<mob:AccountNumber>" + Utils.encryptToAESString(accountNum) + "</mob:AccountNumber>" +
                    "<mob:valSecToken>" + tokenID + "</mob:valSecToken>" +
                    "</mob:CreateMoveOutCertificate>" + Utils.commonSoapEndForColdFusion;
            new SOAPRequest(HomeFragment.this, Utils.clearenceCertificateDownloadSoapAction, soapString, (Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod), getActivity()).execute();
        }
    }

    /**
     * Shows a non-cancelable dialog, closed only by its close icon, with the details of the
     * products entry at currentPage. That index matches the pager because addAccountList replaces
     * products with the same sorted list the accounts array is built from.
     */
    public void showAccountInfoPopup() {
        if (products.size() == 0)
            return;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
        alertDialogBuilder.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.popup_account_info, null);
        alertDialogBuilder.setView(dialogView);
        final AlertDialog alert = alertDialogBuilder.create();
        Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.show();
        ((TextView) dialogView.findViewById(R.id.tv_title)).setText(getString(R.string.ACCOUNT_INFO));
        ImageView close = dialogView.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });
        LinearLayout moveOutDateLayout = (LinearLayout) dialogView.findViewById(R.id.ll_moveout_date);
        TextView accountStatusText = (TextView) dialogView.findViewById(R.id.tv_accountStatus);
        TextView accountText = (TextView) dialogView.findViewById(R.id.tv_accountNumber);
        TextView premiseNumberText = (TextView) dialogView.findViewById(R.id.tv_premiseNumber);
        TextView addressText = (TextView) dialogView.findViewById(R.id.tv_address);
        TextView moveOutDateText = (TextView) dialogView.findViewById(R.id.tv_moveout_date);
        TextView accountTypeText = (TextView) dialogView.findViewById(R.id.tv_account_class);
        View moveOutDateView = dialogView.findViewById(R.id.view_address_sp);

        String lng = Common.getDataFromPref(Common.languageIdentifier, getActivity());
        if (products.size() > 0) {
            // Status "1" shows the active label in olive and hides the move-out date row; any
            // other status shows the move-out label in red together with the move-out date.
            accountStatusText.setText(getString(products.get(currentPage).AccountStatus.equals("1") ? R.string.active : R.string.MOVE_OUT_INFO));
            accountText.setText(products.get(currentPage).ContractAccount);
            premiseNumberText.setText(products.get(currentPage).PremiseID);
            addressText.setText(products.get(currentPage).Address);
            accountTypeText.setText(lng.equals("en") ? products.get(currentPage).AccountClassEN : products.get(currentPage).AccountClassAR);

            if (products.get(currentPage).AccountStatus.equals("1")) {
                accountStatusText.setTextColor(getContext().getResources().getColor(R.color.olive_drab));
                moveOutDateLayout.setVisibility(View.GONE);
                moveOutDateView.setVisibility(View.GONE);
            } else {
                accountStatusText.setTextColor(Color.RED);
                moveOutDateLayout.setVisibility(View.VISIBLE);
                moveOutDateView.setVisibility(View.VISIBLE);
                moveOutDateText.setText(products.get(currentPage).MoveOutDate);
            }
        }

    }

    /**
     * Shared fallback whenever a status check or module list reports a service as unavailable.
     */
    public void showServiceModulePopup() {
        LayoutInflater li = getLayoutInflater();
        ServiceDisablePopup.showServiceModulePopup(getContext(), li);

    }

    /**
     * Maps a favorite tile ID to its screen. The cases that must first ask the server (2, 3 and 16
     * to 19) start a SOAP check and leave the intent null, as do the gated cases when they show
     * the popup instead. Only a non-null intent is started below, always with isClose set to true.
     */
    @Override
    public void onItemClick(long id) {
        Intent mainDashboard = null;
        switch ((int) id) {
            case 1:
                mainDashboard = new Intent(getActivity(), ProfileActivity.class);
                break;
            case 2:
                // The key passed here becomes apiRequest, so the reply picks the plain or the
                // friends bill payment screen in goToBillPayment.
                paymentCheckAction("BillPayNowClicked");
                break;
            case 3:
                paymentCheckAction("FriendsBillPayClicked");
                break;
            case 4:
                mainDashboard = new Intent(getActivity(), AccountsListActivity.class);
                break;

            case 5:
                mainDashboard = new Intent(getActivity(), AccountSummaryActivity.class);
                mainDashboard.putExtra("isGuest", false);
                break;

            case 6:
                mainDashboard = new Intent(getActivity(), FilterActivity.class);
                mainDashboard.putExtra("comingFrom", "account_statement");
                mainDashboard.putExtra("isClose", false);
                break;
            case 7:
                mainDashboard = new Intent(getActivity(), FilterActivity.class);
                mainDashboard.putExtra("comingFrom", "consumption_history");
                mainDashboard.putExtra("isClose", false);
                break;
            case 8:
                mainDashboard = new Intent(getActivity(), BillSummaryActivity.class);
                mainDashboard.putExtra("isGuest", false);
                break;
            case 9:
                mainDashboard = new Intent(getActivity(), FilterActivity.class);
                mainDashboard.putExtra("comingFrom", "payment_history");
                mainDashboard.putExtra("isClose", false);
                break;
            case 10:
                mainDashboard = new Intent(getActivity(), BrokenTransactionsActivity.class);
                break;
            case 11:
                mainDashboard = new Intent(getActivity(), GreenBillActivity.class);
                break;
            case 12:
                mainDashboard = new Intent(getActivity(), DuplicateBillReqActivity.class);
                break;
            case 13:
                Common.isFromFriendListPage = false;
                mainDashboard = new Intent(getActivity(), AddFriendActivity.class);
                break;
            case 14:
                mainDashboard = new Intent(getActivity(), FriendListActivity.class);
                break;
            case 15:
                mainDashboard = new Intent(getActivity(), FilterActivity.class);
                mainDashboard.putExtra("comingFrom", "friends_history");
                mainDashboard.putExtra("isClose", false);
                break;

            // The request key and the service code sent to the server are the same string; goToSA
            // later switches on the key.
            case 16:
                String Code = "MOT";
                serviceActCheckAction("MOT", Code);
                break;

            case 17:
                Code = "FMO";
                serviceActCheckAction("FMO", Code);
                break;

            case 18:
                Code = "SAV";
                serviceActCheckAction("SAV", Code);
                break;
            case 19:
                Code = "FSA";
                serviceActCheckAction("FSA", Code);
                break;
            case 20:
                // Cases 20 and 22 open their request screens only when the module status list
                // contains the suggestion module code.
                if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Suggestion)) {
                    Common.isFromGuestPage = false;
                    mainDashboard = new Intent(getActivity(), EmergencyRequestActivity.class);
                } else {
                    showServiceModulePopup();
                }
                break;
            case 21:
                mainDashboard = new Intent(getActivity(), EmergencyFaultHistoryActivity.class);
                break;
            case 22:
                if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Suggestion)) {
                    mainDashboard = new Intent(getActivity(), ComplaintsReqActivity.class);
                } else {
                    showServiceModulePopup();
                }
                break;
            case 23:
                mainDashboard = new Intent(getActivity(), ComplaintsHistoryActivity.class);
                break;
            case 24:
                // Favorites editing needs at least one active account, read from what
                // addActiveAccountList published to Common.
                if (Common.getAccounts() == null || Common.getAccounts().length == 0) {
                    Utils.alertShow(getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_TITLE), getString(R.string.NO_ACTIVE_ACCOUNTS_FOUND_MESSAGE), getActivity());
                    return;
                }
                mainDashboard = new Intent(getActivity(), FavoriteActivity.class);
                break;

        }
        if (mainDashboard != null) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out);
            mainDashboard.putExtra("isClose", true);
            startActivity(mainDashboard, options.toBundle());
        }
    }

    /**
     * InfinitePagerAdapter wraps the tips adapter. The side padding combined with clipToPadding
     * off lets neighbouring tips show at the edges, separated by the page margin, and one page on
     * each side is kept alive.
     */
    private void setupTipsPager() {
        InfinitePagerAdapter tipsPagerAdapter = new InfinitePagerAdapter(new TipsPagerAdapter(getContext()));
        tipsPager.setAdapter(tipsPagerAdapter);
        tipsPager.setClipToPadding(false);
        tipsPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.margin_large));
        int padding = (int) getResources().getDimension(R.dimen.margin_xxx_large);
        tipsPager.setPadding(padding, 0, padding, 0);
        tipsPager.setOffscreenPageLimit(1);
        tipsPager.setCurrentItem(2);
    }

    /**
     * Favorites and the partner list are refreshed on every resume, so changes made on other
     * screens show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        showFavorites();
        getBpNumbers();
    }

    /**
     * Asks for the partner numbers linked to the customer ID. A reply with code "00" replaces
     * bpListDataModel; any other reply, or a null value, only hides the resume banner and keeps
     * the previous list.
     */
    void getBpNumbers() {
        JSONObject jsonObject = new JSONObject();
        String userID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        boolean isEnglish = (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en"));
        try {
            jsonObject.put("CUSTID", Utils.encryptToAESString(userID));
        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }
        viewModel.doBpListDeatils(jsonObject.toString());

        viewModel.getBpListLiveData().observe(this, bpListLiveDataModel -> {
            if (bpListLiveDataModel != null) {
                if (bpListLiveDataModel.getRESCODE() != null && bpListLiveDataModel.getRESCODE().equals("00")) {
                    try {
                        System.out.println("JSON Object: " + bpListLiveDataModel.getDATA());
                        bpListDataModel = bpListLiveDataModel;
                    } catch (Exception e) {
                        ll_slideUp.setVisibility(View.GONE);
                    }
                } else {
                    ll_slideUp.setVisibility(View.GONE);
                }
            } else
                ll_slideUp.setVisibility(View.GONE);
        });
    }

    /**
     * Sends the customer ID with the partner number currently saved in preferences. onItemSelected
     * saves the new number before calling here, so that is the number sent. Only a null or
     * non-"00" reply has a visible effect, which is to hide the banner.
     */
    void setBpNumber() {
        JSONObject jsonObject = new JSONObject();
        String userID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        String customerBPIdentifier = Common.getDataFromPref(Common.customerBPIdentifier, getActivity());
        boolean isEnglish = (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en"));
        try {
            jsonObject.put("CUSTID", Utils.encryptToAESString(userID));
            jsonObject.put("CUSTBPNO", Utils.encryptToAESString(customerBPIdentifier));
        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }
        viewModel.doChangeBPRequest(jsonObject.toString());

        viewModel.getBpSetLiveData().observe(this, bpListLiveDataModel -> {
            if (bpListLiveDataModel != null) {
                if (bpListLiveDataModel.getRESCODE() != null && bpListLiveDataModel.getRESCODE().equals("00")) {
                    try {
                        System.out.println("JSON Object: " + bpListLiveDataModel.getRESCODE());

                    } catch (Exception e) {
                        ll_slideUp.setVisibility(View.GONE);
                    }
                } else {
                    ll_slideUp.setVisibility(View.GONE);
                }
            } else
                ll_slideUp.setVisibility(View.GONE);
        });
    }

    /**
     * Rebuilds the favorites strip from the database: the profile tile with ID 1 goes first and
     * the ID 24 tile goes last, around the stored selections. When the innovation preference
     * equals "1", the quiz screen opens each time this runs, including on every resume.
     */
    private void showFavorites() {
        favorites.clear();
        favorites.addAll(AppDatabase.getInstance(getActivity()).favoriteDao().loadSelectedFavorites());
        favorites.add(0, new Favorite(1, "MAINMENU1", "SUBMENU1", "menu_icon1", true));
        favorites.add(new Favorite(24, "MAINMENU24", "SUBMENU24", "menu_icon24", true));
        favoritesAdapter.notifyDataSetChanged();
        if (Common.getDataFromPref(Common.innovationIdentifier, getContext()).equals("1")) {
            showInnovationPopup();
        }
    }

    /**
     * Cancels timer if one was created.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(timer != null)
            timer.cancel();
    }

    /**
     * Requests the account list for the partner number held in preferences. isFromSAP is set to
     * true here, while the other requests in this class set it to false. apiRequest is cleared,
     * so the reply reaches parseXml through the final branch of onTaskComplete.
     */
    private void getAccountList() {
        String partnerNumber = Common.getDataFromPref(Common.customerBPIdentifier, contexts);
        Common.isFromSAP = true;
        apiRequest = "";
        // The partner number goes into the BusinessPartner element as read from preferences,
        // without the encryption the other requests apply to their fields.
        String soapString = Utils.getSAPSOAPXMLHeader("\"http://utility.example/CS/GetAccountList\"", "xmlns:get")
                + "<get:GetAccountListRequest>"
                + "<BusinessPartner>" + partnerNumber + "</BusinessPartner>"
                + "</get:GetAccountListRequest>" + Utils.commonSAPSoapEnd;
        // Endpoint = base URL from preferences + Utils.SAPCommonURL + the account list action
        // name; the SOAP action header is the common one from Utils.
        String requestURLL = Common.getDataFromPref(Common.sapBaseUrlIdentifier, contexts) + Utils.SAPCommonURL;
        new SOAPRequest(HomeFragment.this, Utils.commonSAPSoapActionName, soapString, (requestURLL + Utils.getSAPAccountListSoapActionName), getActivity()).execute();
    }

    /**
     * Dispatches each SOAP reply by apiRequest. The three payment keys go to
     * parsePaymentStatusXml, the four service codes to parseSAStatusXml and the certificate key to
     * parseCCCertificateDownloadXml. Any other value, including the empty key from getAccountList,
     * hides the loader and goes to parseXml.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {

        if (apiRequest.equals("onPayNowClicked")) {
            ProgressManager.dismissProgress();
            parsePaymentStatusXml(result);
        } else if (apiRequest.equals("BillPayNowClicked")) {
            ProgressManager.dismissProgress();
            parsePaymentStatusXml(result);
        } else if (apiRequest.equals("FriendsBillPayClicked")) {
            ProgressManager.dismissProgress();
            parsePaymentStatusXml(result);
        } else if (apiRequest.equals("SAV")) {
            ProgressManager.dismissProgress();
            parseSAStatusXml(result);
        } else if (apiRequest.equals("MOT")) {
            ProgressManager.dismissProgress();
            parseSAStatusXml(result);
        }
        else if (apiRequest.equals("FSA")) {
            ProgressManager.dismissProgress();
            parseSAStatusXml(result);
        } else if (apiRequest.equals("FMO")) {
            ProgressManager.dismissProgress();
            parseSAStatusXml(result);
        }
        else if (apiRequest.equals("callCCDownloadAPI")) {
            ProgressManager.dismissProgress();
            parseCCCertificateDownloadXml(result);
        } else {
            loaderLayout.setVisibility(View.GONE);
            parseXml(result);
        }
    }

    /**
     * Failures share the key. Payment checks show the service-disabled popup. The certificate
     * request shows the server's fault text for fault code "13" and a general error for any other
     * code. Any other key, including the account list, shows the general error, and the loader is
     * hidden in every case.
     */
    @Override
    public void onTaskFailure(String faultcode, String faultstring) {
        loaderLayout.setVisibility(View.GONE);
        if (apiRequest.equals("onPayNowClicked") || apiRequest.equals("BillPayNowClicked") || apiRequest.equals("FriendsBillPayClicked")) {
            showServiceModulePopup();
        } else if (apiRequest.equals("callCCDownloadAPI")) {
            if (faultcode.equals("13"))
                Utils.alertShow(getString(R.string.ALERT), faultstring, getActivity());
            else
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        } else
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
    }

    /**
     * Deserialises the account list with Simple XML and turns each account into at most one entry,
     * taken from the first contract whose status is "1" (active) or "2" (moved out). Contracts
     * with other statuses are skipped. An exception in one contract is logged and the next
     * contract is tried; a failure reading the whole reply leaves the lists empty, so the card
     * shows no accounts.
     */
    public void parseXml(String result) throws XmlPullParserException, IOException {
        // The lists and the total start fresh on each reply, so a new partner's accounts do not
        // add to the previous partner's.
        products = new ArrayList<DashBoardAccountList>();
        activeProducts = new ArrayList<DashBoardAccountList>();
        totalAccountAmount = 0.0;
        List<String> refundAccounts = new ArrayList<String>();
        List<String> fullRefundAccounts = new ArrayList<String>();
        Serializer serializer = new Persister();
        try {
            AccountList accountList = serializer.read(AccountList.class, result);
            List<AccountList.Body.GetAccountListResponse.AccountInfo> accountInfo = accountList.getBody().getGetAccountListResponse().getAccountInfo();
            for (int i = 0; i < accountInfo.size(); i++) {
                AccountList.Body.GetAccountListResponse.AccountInfo account = accountInfo.get(i);
                int size = account.getContractInfo().size();
                for (int j = 0; j < size; j++) {
                    try {
                        DashBoardAccountList items = new DashBoardAccountList();
                        String accountStatus = account.getContractInfo().get(j).getAccountStatus();
                        double currentOutstandingAmount = Double.parseDouble(account.getCurrentOutstandingAmount());
                        // The outstanding amount is counted once per account, at its first
                        // contract, whatever that contract's status. Example: accounts owing
                        // 120.50 and -30.00 give a total of 90.50.
                        if (j == 0)
                            totalAccountAmount = totalAccountAmount + currentOutstandingAmount;
                        if(accountStatus.equals("1")) {
                            items.RefundStatus = account.getRefundStatus();
                            items.ContractAccount = account.getContractAccount();
                            items.AccountClassEN = account.getAccountClassEN();
                            items.AccountClassAR = account.getAccountClassAR();
                            items.GreenBillStatus = account.getGreenBillStatus();
                            items.AccountStatus = accountStatus;
                            items.CurrentOutstandingAmount = account.getCurrentOutstandingAmount();
                            items.MoveOutDate = account.getMoveOutDate();
                            items.PremiseID = account.getPremiseID();
                            items.AccountClassCode = account.getAccountClassCode();
                            items.Address = account.getAddress();
                            items.DueAmounts = account.getDueAmount();
                            // A negative outstanding amount on an active account marks a refund
                            // candidate. Example: an active account at -45.00 joins
                            // fullRefundAccounts, and it also joins refundAccounts when its refund
                            // status is "3" or "0".
                            if(Double.valueOf(account.getCurrentOutstandingAmount()) < 0) {
                                if(account.getRefundStatus().equals("3") || account.getRefundStatus().equals("0"))
                                    refundAccounts.add(account.getContractAccount());
                                fullRefundAccounts.add(account.getContractAccount());
                            }
                            activeProducts.add(items);
                            products.add(items);
                            // break ends the contract loop, which is what keeps each account to a
                            // single entry.
                            break;
                        }
                        else if(accountStatus.equals("2")) {
                            DashBoardAccountList items1 = new DashBoardAccountList();
                            items1.RefundStatus = account.getRefundStatus();
                            items1.ContractAccount = account.getContractAccount();
                            items1.AccountClassEN = account.getAccountClassEN();
                            items1.AccountClassAR = account.getAccountClassAR();
                            items1.GreenBillStatus = account.getGreenBillStatus();
                            items1.AccountStatus = accountStatus;
                            items1.CurrentOutstandingAmount = account.getCurrentOutstandingAmount();
                            items1.MoveOutDate = account.getMoveOutDate();
                            items1.PremiseID = account.getPremiseID();
                            items1.Address = account.getAddress();
                            items1.AccountClassCode = account.getAccountClassCode();
                            items1.DueAmounts = account.getDueAmount();
                            products.add(items1);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The refund lists are copied into arrays and published to Common even when empty,
        // replacing any earlier partner's lists.
        refundFullAccountList = new String[fullRefundAccounts.size()];
        for (int i = 0; i < fullRefundAccounts.size(); i++) {
            refundFullAccountList[i] = fullRefundAccounts.get(i);
        }
        Common.setFullRefundAccounts(refundFullAccountList);

        refundAccountList = new String[refundAccounts.size()];
        for (int i = 0; i < refundAccounts.size(); i++) {
            refundAccountList[i] = refundAccounts.get(i);
        }
        Common.setRefundAccounts(refundAccountList);

        // addAccountList runs first; both methods read the lists built above.
        addAccountList();
        addActiveAccountList();
    }

    /**
     * Publishes the contract account numbers of the active entries, in reply order, through
     * Common.setAccounts; onItemClick case 24 refuses to open favorites when this array is empty.
     */
    public void addActiveAccountList() {
        activeAccount = new String[activeProducts.size()];
        for (int i = 0; i < activeProducts.size(); i++) {
            DashBoardAccountList items = activeProducts.get(i);
            activeAccount[i] = items.ContractAccount;
        }
        Common.setAccounts(activeAccount);
    }

    /**
     * Sorts entries so that active cards come before moved-out ones, keeping reply order within
     * each group. It then fills the parallel arrays, publishes them to Common, rebuilds the pager
     * adapter and sets up the first card. Example: entries A(2), B(1), C(1) become B, C, A, so
     * accounts = {B, C, A} and the header shows B.
     */
    public void addAccountList() {
        refundCheckAmount = new String[products.size()];
        accounts = new String[products.size()];
        amountDues = new String[products.size()];
        accountStatusList = new String[products.size()];
        accountsClassCode = new String[products.size()];
        refundStatus = new String[products.size()];
        // active accounts first, then moved-out accounts
        ArrayList<DashBoardAccountList> sortedArray = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            DashBoardAccountList items = products.get(i);
            if (items.AccountStatus.equals("1")) {
                sortedArray.add(items);
            }
        }
        for (int i = 0; i < products.size(); i++) {
            DashBoardAccountList items = products.get(i);
            if (items.AccountStatus.equals("2")) {
                sortedArray.add(items);
            }
        }
        products.clear();
        products = sortedArray;
        for (int i = 0; i < products.size(); i++) {
            DashBoardAccountList items = products.get(i);
            amountDues[i] = items.CurrentOutstandingAmount;
            refundCheckAmount[i] = items.DueAmounts;
            accounts[i] = items.ContractAccount;
            accountStatusList[i] = items.AccountStatus;
            accountsClassCode[i] = items.AccountClassCode;
            refundStatus[i] = items.RefundStatus;
        }
        Common.setActiveAccounts(accounts);
        Common.setTotalAmountofEachAccounts(refundCheckAmount);
        // currentPage returns to 0 along with the new adapter, so the info popup reads the first
        // card until the user swipes.
        currentPage = 0;
        try {
            // A new adapter is built from the accounts array on each reply, which is why pager
            // position i maps to accounts[i].
            accountPagerAdapter = new AccountPagerAdapter(this, getChildFragmentManager(), accounts);
            accountPager.setAdapter(accountPagerAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The indicator count follows the number of cards, including zero.
        pageIndicatorView.setCount(accounts.length);
        if (accounts.length > 0) {
            account_info_btn.setVisibility(View.VISIBLE);
            tv_accountNumber.setText(accounts[0]);
            tv_amountDue.setText(Utils.currenyFormat(amountDues[0]));
            tv_accountNumber.setTextColor(getResources().getColor(R.color.olive_drab));
            Double dueamount = Double.valueOf(amountDues[0]);
            mov_certificate_btn.setVisibility(View.GONE);
            // A moved-out first card shows the certificate button in red. It gets the download
            // icon when both the total and this card's amount are at or below zero (e.g. total
            // 0.00 and amount -5.00), and the alert icon otherwise (e.g. a total of 12.00).
            if (accountStatusList[0].equals("2")) {
                tv_accountNumber.setTextColor(getResources().getColor(R.color.red));
                mov_certificate_btn.setVisibility(View.VISIBLE);
                if (totalAccountAmount <= 0 && dueamount <= 0) {
                    moveout_certificate_isDownload = true;
                    mov_certificate_btn.setImageDrawable(contexts.getDrawable(R.drawable.cc_download));
                } else {
                    moveout_certificate_isDownload = false;
                    mov_certificate_btn.setImageDrawable(contexts.getDrawable(R.drawable.cc_alert));
                }
            }

            // The pay button is hidden for a moved-out card with nothing due, shown but disabled
            // for an active card with nothing due, and enabled whenever the amount is positive.
            // Example: 0.00 on status "1" gives a disabled button, and 0.01 gives an enabled one.
            paymentBtn.setText(R.string.pay_now);
            if (dueamount <= 0 && accountStatusList[0].equals("2")) {
                paymentBtn.setVisibility(View.GONE);
            } else if (dueamount <= 0 && accountStatusList[0].equals("1")) {
                paymentBtn.setVisibility(View.VISIBLE);
                paymentBtn.setEnabled(false);
            } else {
                paymentBtn.setVisibility(View.VISIBLE);
                paymentBtn.setEnabled(true);
            }
        } else {
            // A partner with no accounts: the card keeps nothing of the previous partner's.
            account_info_btn.setVisibility(View.INVISIBLE);
            mov_certificate_btn.setVisibility(View.GONE);
            paymentBtn.setVisibility(View.GONE);
            tv_accountNumber.setText("");
            tv_amountDue.setText("");
        }
    }

    /**
     * Called when the user settles on another card. accounts, amountDues and accountStatusList
     * share the pager index, so position reads the card just selected. currentPage is updated, and
     * the header, amount and certificate button follow the same rules as addAccountList.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        tv_accountNumber.setText(accounts[position]);
        tv_amountDue.setText(Utils.currenyFormat(amountDues[position]));
        Double dueamount = Double.valueOf(amountDues[position]);
        paymentBtn.setText(R.string.pay_now);
        tv_accountNumber.setTextColor(getResources().getColor(R.color.olive_drab));
        mov_certificate_btn.setVisibility(View.GONE);
        if (accountStatusList[position].equals("2")) {
            tv_accountNumber.setTextColor(getResources().getColor(R.color.red));
            mov_certificate_btn.setVisibility(View.VISIBLE);
            if (totalAccountAmount <= 0 && dueamount <= 0) {
                moveout_certificate_isDownload = true;
                mov_certificate_btn.setImageDrawable(contexts.getDrawable(R.drawable.cc_download));
            } else {
                moveout_certificate_isDownload = false;
                mov_certificate_btn.setImageDrawable(contexts.getDrawable(R.drawable.cc_alert));
            }
        }

        // A moved-out card with nothing due hides the pay button, and a positive amount shows and
        // enables it.
        if (dueamount <= 0 && accountStatusList[position].equals("2")) {
            paymentBtn.setVisibility(View.GONE);
        } else if (dueamount <= 0 && accountStatusList[0].equals("1")) {
            paymentBtn.setVisibility(View.VISIBLE);
            paymentBtn.setEnabled(false);
        } else {
            paymentBtn.setVisibility(View.VISIBLE);
            paymentBtn.setEnabled(true);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onTokenRequestComplete(Boolean result) {
    }

    /**
     * Starts the service validation request under the given key; the reply goes through
     * parsePaymentStatusXml, and goToBillPayment then picks the screen from the same key. Without
     * a connection, the progress dialog is dismissed and an alert is shown instead.
     */
    public void paymentCheckAction(String checkStatus) {
        ProgressManager.showProgress(getActivity());
        apiRequest = checkStatus;
        boolean isInternet = true;
        if (!Utils.checkConnection(getActivity())) {
            isInternet = false;
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }
        if (isInternet) {
            Common.isFromSAP = false;
            String tokenID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String soapString = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:ServiceReqValid>" +
                    "<mob:valServID>" + Utils.encryptToAESString("1") + "</mob:valServID>" +
                    "<mob:valSecToken>" + tokenID + "</mob:valSecToken>" +
                    "</mob:ServiceReqValid>" + Utils.commonSoapEndForColdFusion;
            new SOAPRequest(HomeFragment.this, Utils.getServiceAvailableSoapAction, soapString, (Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.transactionReqMethod), getActivity()).execute();
        }
    }

    /**
     * Walks the reply with a pull parser, remembering the last text node. At the end of a
     * PaymentModStatus element that text is decrypted and saved to preferences. The next screen
     * depends on Common.getPaymentServiceStat containing the bill payment module code, not on the
     * value decoded here.
     */
    public void parsePaymentStatusXml(String result) {
        try {
            String statusCode = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(result));
            int event = parser.getEventType();
            String text = "";
            // Example: for <PaymentModStatus>abc</PaymentModStatus>, the TEXT event stores abc and
            // the END_TAG event then decrypts it.
            while (event != XmlPullParser.END_DOCUMENT) {
                String tag_name = parser.getName();
                switch (event) {
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tag_name.equals("PaymentModStatus")) {
                            statusCode = Utils.decryptFromAESString(text);
                            Common.saveDataToPref("BillPaymentStatusCheckIdentifier", statusCode, getContext());
                        }
                        break;
                    default:
                        break;
                }
                event = parser.next();
            }
            if (Common.getPaymentServiceStat(getContext()).contains(Common.mc_BillPayment)) {
                goToBillPayment();
            } else {
                showServiceModulePopup();
            }

        } catch (XmlPullParserException | IOException e) {
            // A malformed reply is only logged, so no screen opens; onTaskComplete has already
            // dismissed the progress dialog.
            e.printStackTrace();
        }
    }

    /**
     * Opens the payment screen that matches apiRequest, clearing the shared payment state first.
     * Only the dashboard pay path sets paymentGTResult to "dash", and the friends path clears the
     * friend payment state instead of commonBillPayment. Any other key opens nothing.
     */
    void goToBillPayment() {
        switch (apiRequest) {
            case "onPayNowClicked":
                ProgressManager.dismissProgress();
                Common.CommonPayments = null;
                Common.commonBillPayment = null;
                Common.paymentGTResult = "dash";
                Intent mainDashboard = new Intent(getActivity(), MainBillPaymentActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out);
                mainDashboard.putExtra("isClose", true);
                startActivity(mainDashboard, options.toBundle());
                break;
            case "BillPayNowClicked":
                Common.CommonPayments = null;
                Common.commonBillPayment = null;
                Common.paymentGTResult = null;
                Intent billCardActivity = new Intent(getActivity(), MainBillPaymentActivity.class);
                ActivityOptions bcOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out);
                billCardActivity.putExtra("isClose", true);
                startActivity(billCardActivity, bcOptions.toBundle());
                break;
            case "FriendsBillPayClicked":
                Common.CommonPayments = null;
                Common.commonFriendBillPayment = null;
                Common.paymentGTResult = null;
                Intent friendsBillCardActivity = new Intent(getActivity(), MainFriendsPaymentActivity.class);
                ActivityOptions fbcOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out);
                friendsBillCardActivity.putExtra("isClose", true);
                startActivity(friendsBillCardActivity, fbcOptions.toBundle());
                break;
        }
    }

    /**
     * Asks whether a service is available, sending Code in the body. checkStatus becomes
     * apiRequest, so the reply reaches parseSAStatusXml and then goToSA.
     */
    public void serviceActCheckAction(String checkStatus, String Code) {
        ProgressManager.showProgress(getActivity());
        apiRequest = checkStatus;
        boolean isInternet = true;
        if (!Utils.checkConnection(getActivity())) {
            isInternet = false;
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }
        if (isInternet) {
            Common.isFromSAP = false;
            String tokenID = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            // Same envelope shape as paymentCheckAction, but with the service code in valServCode
            // and sent to the loginReqMethod endpoint.
            String soapString = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:ServiceStatReq>" +
                    "<mob:valServCode>" + Utils.encryptToAESString(Code) + "</mob:valServCode>" +
                    "<mob:valSecToken>" + tokenID + "</mob:valSecToken>" +
                    "</mob:ServiceStatReq>" + Utils.commonSoapEndForColdFusion;
            new SOAPRequest(HomeFragment.this, Utils.getServiceActivationAvailableSoapAction, soapString, (Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.loginReqMethod), getActivity()).execute();
        }
    }

    /**
     * The status defaults to "1", so a reply without a SrvStatus element counts as available. All
     * whitespace is removed from the decrypted value before the comparison: " 1\n" becomes "1" and
     * opens the screen, and anything else shows the disabled popup.
     */
    public void parseSAStatusXml(String result) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(result));
            int event = parser.getEventType();
            String text = "", statusCode = "1";
            while (event != XmlPullParser.END_DOCUMENT) {
                String tag_name = parser.getName();
                switch (event) {
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tag_name.equals("SrvStatus")) {
                            statusCode = Utils.decryptFromAESString(text).replaceAll("\\s+","");
                        }
                        break;
                    default:
                        break;
                }
                event = parser.next();
            }
            if (statusCode.equals("1")) {
                goToSA();
            } else {
                showServiceModulePopup();
            }

        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads SuccessCode and DownloadPath the same way. The code defaults to "99", so a reply
     * without SuccessCode shows the general error. On "00" the path is handed to ACTION_VIEW,
     * leaving it to another app to open.
     */
    public void parseCCCertificateDownloadXml(String result) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(result));
            int event = parser.getEventType();
            String text = "", statusCode = "99", downloadPath = "";
            while (event != XmlPullParser.END_DOCUMENT) {
                String tag_name = parser.getName();
                switch (event) {
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tag_name.equals("SuccessCode")) {
                            statusCode = Utils.decryptFromAESString(text);
                        }
                        if (tag_name.equals("DownloadPath")) {
                            downloadPath = Utils.decryptFromAESString(text);
                        }
                        break;
                    default:
                        break;
                }
                event = parser.next();
            }
            if (statusCode.equals("00")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadPath)));
            } else {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the request or follow-up screen for the service code kept in apiRequest; only the MOT
     * path clears paymentGTResult first, and any other key opens nothing.
     */
    public void goToSA() {
        switch (apiRequest) {
            case "MOT":
                Common.paymentGTResult = null;
                Intent clearanceIntent = new Intent(getActivity(), ClearenceCertificateReqActivity.class);
                ActivityOptions itbcOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out);
                clearanceIntent.putExtra("isClose", true);
                startActivity(clearanceIntent, itbcOptions.toBundle());
                break;
            case "SAV":
                Intent actIntent = new Intent(getActivity(), ServiceActivationReqActivity.class);
                ActivityOptions savOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out);
                actIntent.putExtra("isClose", true);
                startActivity(actIntent, savOptions.toBundle());
                break;
            case "FSA":
                Intent fsaIntent = new Intent(getActivity(), ServiceActivationFollowupActivity.class);
                ActivityOptions fsaOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out);
                fsaIntent.putExtra("isClose", true);
                startActivity(fsaIntent, fsaOptions.toBundle());
                break;

            case "FMO":
                Intent fmoIntent = new Intent(getActivity(), ClearenceCertificateFollowupActivity.class);
                ActivityOptions fmoOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out);
                fmoIntent.putExtra("isClose", true);
                startActivity(fmoIntent, fmoOptions.toBundle());
                break;
        }
    }

    /**
     * Fetches a saved no-liability certificate draft. With code "00" and OMNIDATA "00", the
     * FORMDATA JSON is mapped into NLCOmniChannelData, and a non-empty identification number or
     * existing-customer flag leads to an offer to continue. Without such data the service card
     * screen opens. Any other result code, a null value or a parsing exception opens the
     * certificate screen directly.
     */
    public void getOmniChannelNLC(String MODULEID) {
        JSONObject jsonObject = new JSONObject();
        String userID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        String lang = (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) ? "1" : "2";
        try {
            jsonObject.put("MODULEID", Utils.encryptToAESString(MODULEID));
            jsonObject.put("CUSTID", Utils.encryptToAESString(userID));
            jsonObject.put("LANG", Utils.encryptToAESString(lang));
        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }
        viewModel.doGetOmniChannelData(jsonObject.toString());

        // Like the other omni-channel lookups, this observer is tied to the fragment's lifecycle.
        viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
            if (applicationDataModel != null) {
                if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                    try {
                        if (applicationDataModel.getOMNIDATA().equals("00")) {
                            Gson gson = new Gson();
                            // FORMDATA is parsed into a JSONObject and serialised again before
                            // Gson reads it, so text that is not a JSON object throws here and
                            // takes the catch branch.
                            JSONObject json = new JSONObject(applicationDataModel.getFORMDATA());
                            NLCOmniChannelData = gson.fromJson(json.toString(), NLCOmniChannelData.class);
                            if (NLCOmniChannelData.getCustIdentificationNum().length() > 0 || NLCOmniChannelData.getExistingCustomerFlag().length() > 0) {
                                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
                                builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
                                builder.setHeaderView(R.layout.dialog_header_layout);
                                builder.setTitle(getString(R.string.ALERT));
                                builder.setMessage("Incomplete form filling is pending on your account would you like to continue?");
                                builder.setCancelable(false);
                                builder.addButton(getString(R.string.YES), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Yes hands the draft to the certificate screen through
                                        // Common with the flag "Yes"; whichFragment becomes "2"
                                        // when the draft's step is "2" and stays "1" otherwise.
                                        Common.omniChannelYesNo = "Yes";
                                        Common.NLCOmniChannelData = NLCOmniChannelData;
                                        Common.whichFragment = "1";
                                        Intent nlcIntent = new Intent(getActivity(), NoLiabilityCertificateActivity.class);
                                        if (NLCOmniChannelData.getStep().equals("2")) {
                                            Common.whichFragment = "2";

                                        }
                                        ActivityOptions nlcOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
                                        nlcIntent.putExtra("isClose", true);
                                        startActivity(nlcIntent, nlcOptions.toBundle());
                                        dialog.dismiss();

                                    }
                                });
                                builder.addButton(getString(R.string.NO), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // No clears the draft from Common, sets omniChannelYesNo
                                        // to "No" and whichFragment to "1", and then opens the
                                        // same screen.
                                        Common.omniChannelYesNo = "No";
                                        Common.NLCOmniChannelData = null;
                                        Common.whichFragment = "1";
                                        Intent nlcIntent = new Intent(getActivity(), NoLiabilityCertificateActivity.class);
                                        ActivityOptions nlcOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
                                        nlcIntent.putExtra("isClose", true);
                                        startActivity(nlcIntent, nlcOptions.toBundle());
                                        dialog.dismiss();

                                    }
                                });
                                builder.show();
                            } else {

                                Intent serviceCardIntent = new Intent(getActivity(), ServiceCardMainActivity.class);
                                ActivityOptions nlcOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
                                serviceCardIntent.putExtra("isClose", true);
                                Common.serviceCardModel = applicationDataModel;
                                serviceCardIntent.putExtra("applicationModel", applicationDataModel);
                                startActivity(serviceCardIntent, nlcOptions.toBundle());
                            }
                        } else {

                            Intent serviceCardIntent = new Intent(getActivity(), ServiceCardMainActivity.class);
                            ActivityOptions nlcOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
                            Common.serviceCardModel = applicationDataModel;
                            serviceCardIntent.putExtra("applicationModel", applicationDataModel);
                            startActivity(serviceCardIntent, nlcOptions.toBundle());
                        }
                    } catch (Exception e) {

                        Intent nlcIntent = new Intent(getActivity(), NoLiabilityCertificateActivity.class);
                        ActivityOptions nlcOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
                        nlcIntent.putExtra("isClose", true);
                        startActivity(nlcIntent, nlcOptions.toBundle());
                    }
                } else {
                    Intent nlcIntent = new Intent(getActivity(), NoLiabilityCertificateActivity.class);
                    ActivityOptions nlcOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
                    nlcIntent.putExtra("isClose", true);
                    startActivity(nlcIntent, nlcOptions.toBundle());
                }
            } else {
                Intent nlcIntent = new Intent(getActivity(), NoLiabilityCertificateActivity.class);
                ActivityOptions nlcOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
                nlcIntent.putExtra("isClose", true);
                startActivity(nlcIntent, nlcOptions.toBundle());
            }

        });
    }

    /**
     * Looks up a saved rate category change draft. A non-empty premise ID hands the draft to
     * RateCategoryChangeActivity through Common with the flag "Yes". An empty one clears the draft
     * and hides the banner, as do an error code, a null value or a parsing exception.
     */
    public void getOmniChannelRCC(String MODULEID) {
        JSONObject jsonObject = new JSONObject();
        String userID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        String lang = (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) ? "1" : "2";
        try {
            jsonObject.put("MODULEID", Utils.encryptToAESString(MODULEID));
            jsonObject.put("CUSTID", Utils.encryptToAESString(userID));
            jsonObject.put("LANG", Utils.encryptToAESString(lang));
        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }
        viewModel.doGetOmniChannelData(jsonObject.toString());

        viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
            if (applicationDataModel != null) {
                if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                    try{
                        System.out.println("JSON Object: " + applicationDataModel.getFORMDATA());
                        Gson gson = new Gson();
                        JSONObject json = new JSONObject(applicationDataModel.getFORMDATA());
                        RCCOmniChannelData = gson.fromJson(json.toString(), RCCOmniChannelModel.class);
                        if (RCCOmniChannelData.getPremiseId().length() > 0) {
                            Common.omniChannelYesNo = "Yes";
                            Common.RCCOmniChannelData = RCCOmniChannelData;
                            Intent rccIntent = new Intent(getActivity(), RateCategoryChangeActivity.class);
                            ActivityOptions rccOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
                            startActivity(rccIntent, rccOptions.toBundle());
                        } else {
                            Common.omniChannelYesNo = "No";
                            Common.RCCOmniChannelData = null;
                            ll_slideUp.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        ll_slideUp.setVisibility(View.GONE);
                    }

                } else {
                    ll_slideUp.setVisibility(View.GONE);
                }
            } else {
                ll_slideUp.setVisibility(View.GONE);
            }

        });
    }

    /**
     * A non-empty customer account number in the draft opens the clearance certificate request,
     * with the draft in Common; an empty one changes nothing. Error codes, null values and parsing
     * exceptions hide the banner.
     */
    public void getOmniChannelDataMoveOut(String MODULEID) {
        JSONObject jsonObject = new JSONObject();
        String userID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        String lang = (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) ? "1" : "2";
        try {
            jsonObject.put("MODULEID", Utils.encryptToAESString(MODULEID));
            jsonObject.put("CUSTID", Utils.encryptToAESString(userID));
            jsonObject.put("LANG", Utils.encryptToAESString(lang));
        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }
        viewModel.doGetOmniChannelData(jsonObject.toString());

        viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
            if (applicationDataModel != null) {
                if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                    try{
                        System.out.println("JSON Object: " + applicationDataModel.getFORMDATA());
                        Gson gson = new Gson();
                        JSONObject json = new JSONObject(applicationDataModel.getFORMDATA());
                        omniResponseMoveOut = gson.fromJson(json.toString(), MoveOutOmniChannelModel.class);
                        if (omniResponseMoveOut.getValCustAccNo().length() > 0) {
                            Common.omniChannelYesNo = "Yes";
                            Common.paymentGTResult = null;
                            Common.moveOutOmniData = omniResponseMoveOut;
                            Intent clearanceIntent = new Intent(getActivity(), ClearenceCertificateReqActivity.class);
                            ActivityOptions itbcOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
                            startActivity(clearanceIntent, itbcOptions.toBundle());
                        }
                    } catch (Exception e) {
                        ll_slideUp.setVisibility(View.GONE);
                    }
                } else {
                    ll_slideUp.setVisibility(View.GONE);
                }
            } else {
                ll_slideUp.setVisibility(View.GONE);
            }

        });
    }

    /**
     * A non-empty premise number hands the draft to the service activation request through Common,
     * with whichFragment "2" when the draft's step is "2" and "1" otherwise. An empty premise
     * number or any failure hides the banner.
     */
    public void getOmniChannelDataMoveIn(String MODULEID) {
        JSONObject jsonObject = new JSONObject();
        String userID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        String lang = (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) ? "1" : "2";
        try {
            jsonObject.put("MODULEID", Utils.encryptToAESString(MODULEID));
            jsonObject.put("CUSTID", Utils.encryptToAESString(userID));
            jsonObject.put("LANG", Utils.encryptToAESString(lang));
        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }
        viewModel.doGetOmniChannelData(jsonObject.toString());

        viewModel.getOmnichannelLiveData().observe(this, applicationDataModel -> {
            if (applicationDataModel != null) {
                if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                    try{
                        System.out.println("JSON Object: " + applicationDataModel.getFORMDATA());
                        Gson gson = new Gson();
                        JSONObject json = new JSONObject(applicationDataModel.getFORMDATA());
                        omniResponse = gson.fromJson(json.toString(), OmniChannelReqResp.class);
                        if (omniResponse.getPremiseNumber().length() > 0) {
                            Common.serviceActivationOmniData = omniResponse;
                            Common.omniChannelYesNo = "Yes";
                            Common.whichFragment = "1";
                            Intent actServiceActivity = new Intent(getActivity(), ServiceActivationReqActivity.class);
                            if(omniResponse.getStep().equals("2")) {
                                Common.whichFragment = "2";

                            }
                            ActivityOptions itbcOptions = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.right_left_in, R.anim.right_left_out);
                            startActivity(actServiceActivity, itbcOptions.toBundle());
                        } else {
                            ll_slideUp.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        ll_slideUp.setVisibility(View.GONE);
                    }
                } else {
                    ll_slideUp.setVisibility(View.GONE);
                }
            } else {
                ll_slideUp.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Called by the partner picker. The new number is shown, written to the host activity's label,
     * saved to preferences and set in Common before setBpNumber and getAccountList run, because
     * both read it from preferences; the account card then refreshes through parseXml.
     */
    @Override
    public void onItemSelected(BpListModel model) {

        String name = Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")?model.getCUSTNAME1():model.getCUSTNAME2();
        tv_partnerNumber.setText(model.getCUSTBPNO() + "  -  " + name);
        activity.tv_bpno.setText(model.getCUSTBPNO());
        Common.saveDataToPref(Common.customerBPIdentifier, model.getCUSTBPNO(), getActivity());
        Common.setPartnerNumber(model.getCUSTBPNO());
        setBpNumber();
        getAccountList();
    }

    @Override
    public void onDataChanged(int position, String amountDue) {
    }
}
