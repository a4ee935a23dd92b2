/*
 * Builds the guest home screen: two three-column grids of guest services, a searchable list of
 * menu labels that can be read aloud, an auto-rotating banner pager and a horizontal news strip.
 * Each onResume clears the search and starts a chain of SOAP calls that report back to
 * onTaskComplete or onTaskFailure. Tokens come first, then onTokenRequestComplete checks a version
 * value and shows an update dialog, shows a maintenance page or loads banners; the banner reply in
 * turn requests news. The shared apiReq field records which request is outstanding and is how the
 * callbacks tell replies apart, so the requests run one after another. Grid taps, search picks and
 * banner or news taps open an activity, a fragment or an external viewer, and some guest services
 * are gated by module codes from Common.
 */
package com.meltefen.fragments;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.GetTokenDataModel;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.activities.Bill.BillSummaryActivity;
import com.meltefen.activities.Dashboard.AccountSummaryActivity;
import com.meltefen.activities.DirectDebitActivity;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.activities.LoginRegister.RegisterActivity;
import com.meltefen.activities.NewsDetailsActivity;
import com.meltefen.activities.TrackRequestActivity;
import com.meltefen.activities.YourVoice.EmergencyRequestActivity;
import com.meltefen.activities.YourVoice.EnquiryRequestActivity;
import com.meltefen.adapters.BannerAdapter;
import com.meltefen.adapters.GuestAdapter;
import com.meltefen.adapters.GuestAdapterMostUsed;
import com.meltefen.adapters.NewsAdapter;
import com.meltefen.adapters.SearchListAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.Banners;
import com.meltefen.api.model.NewsList;
import com.meltefen.api.model.Tokens;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.ServiceDisablePopup;
import com.meltefen.utils.Utils;
import com.meltefen.views.WrapContentViewPager;
import com.rd.PageIndicatorView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Acts as the listener for both service grids, the news adapter, its own clickable views and the
 * SOAP task callbacks; the ids the grids pass to onItemClick are the Favorite ids built in
 * showFavorites.
 */
public class GuestHomeFragment extends Fragment implements GuestAdapter.OnClickListener, TaskCompleted, NewsAdapter.OnClickListener, View.OnClickListener, GuestAdapterMostUsed.OnClickListener {
    RecyclerView rv_guestServices, rv_mostused;
    NewsAdapter newsAdapter;
    SearchListAdapter listAdapter;// used for search the content
    ArrayList<String> searchArray;// used for adding search content
    ListView searchListView;//Listview to display search result
    TextView et_Search;//Editable searchbox
    TextView tv_no_record;//shows empty data if valid result not presented
    /**
     * Name of the request in flight ("getTokens", "getBanners" or "getNews"). It is set at the
     * start of each request method and read in onTaskComplete and onTaskFailure, so a newer
     * request overwrites it and decides how any reply that arrives afterwards is parsed.
     */
    String apiReq;
    RecyclerView rv_news;
    List<Favorite> favorites;
    GuestAdapter adapter;
    RestResponseCommonViewModel viewModel;
    GetTokenDataModel viewModelTokenResponse;
    List<Favorite> mostUsedList;
    GuestAdapterMostUsed mostUsedadapter;
    LinearLayout loaderLayout, bannerLoaderLayout;
    BannerAdapter bannerAdapter;
    TextView tvMore;
    WrapContentViewPager bannerPager;
    PageIndicatorView pageIndicatorView;

    /**
     * Builder and dialog start as an empty placeholder created in onCreateView;
     * maintananceScreenInfo replaces both with the maintenance popup.
     */
    AlertDialog.Builder builder;
    AlertDialog closedialog;
    private TextToSpeech mTTS;
    /**
     * Index of the next banner page the auto-rotation shows; it is wrapped back to 0 once it
     * reaches the adapter's count.
     */
    int currentPage = 0;
    /**
     * Background timer created in onCreateView and cancelled in onDestroyView; it only posts to
     * the main-thread handler, which does the paging.
     */
    Timer timer;
    /**
     * First banner advance comes after 1000 ms, then one every 4000 ms.
     */
    final long DELAY_MS = 1000;
    final long PERIOD_MS = 4000;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_home, container, false);
        // Gives closedialog a value so onResume can dismiss it before any maintenance popup has
        // been built.
        builder = new AlertDialog.Builder(getContext());
        closedialog = builder.create();
        rv_guestServices = view.findViewById(R.id.rv_guestServices);
        rv_mostused = view.findViewById(R.id.rv_mostused);
        ImageView right_button2 = view.findViewById(R.id.right_button2);
        ImageView speakButton = view.findViewById(R.id.speak_button);
        TextView loginText = view.findViewById(R.id.login_text_title);
        loginText.setOnClickListener(this);
        right_button2.setOnClickListener(this);
        speakButton.setOnClickListener(this);
        favorites = new ArrayList<>();
        mostUsedList = new ArrayList<>();
        // Built with AndroidViewModelFactory.create directly, which constructs a new instance each
        // time the view is created instead of one retained by a ViewModelProvider.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                .create(RestResponseCommonViewModel.class);
        adapter = new GuestAdapter(getContext(), favorites);
        mostUsedadapter = new GuestAdapterMostUsed(getContext(), mostUsedList);
        // Both grids use three columns, so the six services fill two rows and the three most-used
        // items fill one row.
        rv_guestServices.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_guestServices.setAdapter(adapter);
        adapter.setOnClickListener(this);
        rv_mostused.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_mostused.setAdapter(mostUsedadapter);
        mostUsedadapter.setOnClickListener(this);
        rv_news = view.findViewById(R.id.rv_news);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rv_news.setLayoutManager(manager);
        loaderLayout = view.findViewById(R.id.loader);
        loaderLayout.setVisibility(View.GONE);

        bannerLoaderLayout = view.findViewById(R.id.bannerLoader);
        tvMore = view.findViewById(R.id.tv_more_btn_click);
        tvMore.setOnClickListener(this);

        searchListView = (ListView) view.findViewById(R.id.searchListView);//Listview to display search result
        searchListView.setVisibility(View.GONE);
        et_Search = (TextView) view.findViewById(R.id.et_search);//Editable searchbox
        tv_no_record = (TextView) view.findViewById(R.id.tv_no_record); //shows empty data if valid result not presented
        tv_no_record.setVisibility(View.GONE);//to hide 'no record found'
        // The order of these labels matters for speak, which reads them in this sequence, and for
        // the position lookup in the item click listener below.
        searchArray = new ArrayList<>();
        searchArray.add(getString(R.string.login));//adding login
        searchArray.add(getString(R.string.register));//adding register
        searchArray.add(getString(R.string.SEARCH));//adding search
        searchArray.add(getString(R.string.guest_services));//adding guest services
        searchArray.add(getString(R.string.VIEW_BILL)); //adding view bill
        searchArray.add(getString(R.string.GUESTMENU1_HEAD));//adding current bill
        searchArray.add(getString(R.string.MAINMENU2));//adding bill summary
        searchArray.add(getString(R.string.MAINMENU8));//adding payment(bill summary)
        searchArray.add(getString(R.string.GUESTMENU8));//adding enquiry
        searchArray.add(getString(R.string.MAINMENU20));//adding emmergency service
        searchArray.add(getString(R.string.GUESTMENU7));//adding alerts(track flow)
        searchArray.add(getString(R.string.GUESTMENU2_HEAD));//adding alerts(direct debit)
        searchArray.add("News");//adding news
        searchArray.add(getString(R.string.contact_us));//adding contactus
        searchArray.add(getString(R.string.SETTINGS));//adding settings
        searchArray.add(getString(R.string.CALL_FEWA));
        searchArray.add(getString(R.string.FEWA_OFFICES));
        searchArray.add("SOS");
        listAdapter = new SearchListAdapter(getActivity(), R.layout.searchlistitem_layout, searchArray);//searchListAdapter class
        searchListView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        // Filters on each keystroke; an empty box hides both the result list and the empty-result
        // text instead of running the filter.
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {

                    searchListView.setVisibility(View.VISIBLE);
                    // Filtering runs asynchronously, so the result arrives in onFilterComplete
                    // after the user may have kept typing or cleared the box.
                    listAdapter.getFilter().filter(s.toString(), new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // Drops a late result if the box was emptied meanwhile, so it cannot
                            // re-show the list or the empty-result text after the else branch
                            // below hid them.
                            if (et_Search.length() == 0) {
                                return;
                            }
                            // count is the number of labels that matched; zero swaps the list for
                            // the 'no record found' text.
                            if (count == 0) {
                                tv_no_record.setVisibility(View.VISIBLE);
                                searchListView.setVisibility(View.GONE);
                            } else {
                                tv_no_record.setVisibility(View.GONE);
                                searchListView.setVisibility(View.VISIBLE);
                            }
                            listAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    tv_no_record.setVisibility(View.GONE);
                    searchListView.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

        });

        // The engine initialises asynchronously; English is set only once init reports SUCCESS,
        // and speak may be called before that happens.
        mTTS = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTTS.setLanguage(Locale.ENGLISH);
                }
            }
        });

        searchListView.setTextFilterEnabled(true);
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The label is read from searchArray at the clicked position and compared with the
                // localized resource strings; labels with no branch below, such as search, guest
                // services, news or SOS, do nothing when tapped.
                String selected = searchArray.get(position);
                if (selected.equals(getString(R.string.login))) {       //clicking on search popup's login

                    Intent loginIntent = new Intent(getActivity(), LoginOldActivity.class);
                    startActivity(loginIntent);
                } else if (selected.equals(getString(R.string.register))) {    //clicking on search popup's registration

                    Intent registerIntent = new Intent(getActivity(), RegisterActivity.class);
                    startActivity(registerIntent);
                } else if (selected.equals(getString(R.string.VIEW_BILL)) || selected.equals(getString(R.string.GUESTMENU1_HEAD)) || selected.equals(getString(R.string.MAINMENU2))) {
                    if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Guest_Bill_Inquery)) {
                        Intent intent = new Intent(getActivity(), AccountSummaryActivity.class);
                        intent.putExtra("isGuest", true);
                        startActivity(intent);
                    } else {
                        showServiceModulePopup();
                    }

                } else if (selected.equals(getString(R.string.MAINMENU8))) {
                    Intent intent = new Intent(getActivity(), BillSummaryActivity.class);
                    intent.putExtra("isGuest", true);
                    startActivity(intent);
                } else if (selected.equals(getString(R.string.GUESTMENU8))) {
                    Intent intent = new Intent(getContext(), EnquiryRequestActivity.class);
                    intent.putExtra("isGuest", true);
                    startActivity(intent);
                } else if (selected.equals(getString(R.string.MAINMENU20))) {
                    // Emergency service is gated on the suggestion module code.
                    if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Suggestion)) {
                        Intent intent = new Intent(getActivity(), EmergencyRequestActivity.class);
                        intent.putExtra("isGuest", true);
                        startActivity(intent);
                    } else {
                        showServiceModulePopup();
                    }
                } else if (selected.equals(getString(R.string.GUESTMENU7))) {
                    Intent intent = new Intent(getActivity(), TrackRequestActivity.class);
                    intent.putExtra("isGuest", true);
                    startActivity(intent);
                } else if (selected.equals(getString(R.string.GUESTMENU2_HEAD))) {
                    Intent intent = new Intent(getActivity(), DirectDebitActivity.class);
                    intent.putExtra("isGuest", true);
                    startActivity(intent);
                } else if (selected.equals(getString(R.string.contact_us))) {
                    // Contact, settings and the call and office labels swap fragments inside the
                    // host's tab container instead of starting an activity.
                    showFragment(new ContactPageFragment());
                } else if (selected.equals(getString(R.string.SETTINGS))) {
                    showFragment(new SettingsFragment());
                } else if (selected.equals(getString(R.string.CALL_FEWA)) || selected.equals(getString(R.string.FEWA_OFFICES))) {
                    showFragment(new FindLocationFragment());
                }
            }

        });


        bannerPager = view.findViewById(R.id.bannerPager);

        pageIndicatorView = view.findViewById(R.id.pageIndicatorView);

        // For Arabic the pager is mirrored around its vertical axis and the indicator turned by
        // 180 degrees, so paging and dots run right to left.
        if(Common.getDataFromPref(Common.languageIdentifier, getContext()).equals("ar")){
            bannerPager.setRotationY(180);
            pageIndicatorView.setRotation(180);
        }
        // Starts with a null banner list and a single indicator dot until the banner reply
        // replaces the adapter in onTaskComplete.
        bannerAdapter = new BannerAdapter(getContext(), null);
        bannerPager.setAdapter(bannerAdapter);
        pageIndicatorView.setCount(1);

        // Created on the main thread here, so Update runs on the UI thread even though the Timer
        // fires on its own thread.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            @Override
            public void run() {

                // Wraps before paging: with three banners the pages shown are 0, 1 and 2, then
                // currentPage is 3, is reset to 0 and page 0 is shown again. The post-increment
                // below leaves currentPage holding the next page to show.
                if(currentPage>=bannerAdapter.getCount()) {
                    currentPage = 0;
                }
                bannerPager.setCurrentItem(currentPage++, true);
            }
        };

        timer = new Timer(); // This will create a new Thread
        // Timer tasks run off the UI thread, so the task only posts Update to the handler instead
        // of touching the pager itself.
        timer .schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);

        // Fills the grid lists locally; no network call is needed for them.
        showFavorites();

        return view;
    }


    /**
     * Replaces whatever is in the tab container with the given fragment; the transaction is not
     * added to the back stack, so Back does not undo it.
     */
    private void showFragment(Fragment fragmentName) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.tab_container, fragmentName);
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes a maintenance popup left from an earlier visit before the token chain runs again
        // and decides anew whether to show it.
        closedialog.dismiss();
        // Clearing the text triggers the watcher's empty branch, which hides the search results.
        et_Search.setText("");

        // Starts the tokens, version check, banners and news chain on every resume.
        getTokens();

    }

    @Override
    public void onDestroyView() {
        // Releases the timer and speech engine created in onCreateView; both are recreated with
        // the next view.
        timer.cancel();
        mTTS.shutdown();
        super.onDestroyView();
    }

    private void speak() {
        // Reads every search label, not only the filtered ones, as one utterance separated by
        // spaces.
        String text = String.join(" ", searchArray);

        mTTS.setPitch(1);
        // A rate of 0.6 is slower than the normal 1.0; QUEUE_FLUSH drops anything still being
        // spoken.
        mTTS.setSpeechRate(0.6f);

        mTTS.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    private void getTokens() {

        // Set before the connectivity check, so apiReq names this request even when nothing is
        // sent.
        apiReq = "getTokens";

        // When offline, an alert is shown and nothing is sent, so no callback arrives and the
        // chain stops here until the next resume.
        if (!Utils.checkConnection(getContext())) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        } else {

            Common.isFromSAP = false;
            String gcmStr = Common.getDataFromPref(Common.gcmIdentifier, getContext());

            // Each value in the TOKENRequest body passes through Utils.encryptToAESString before
            // it goes into the envelope; the push-notification id comes from preferences.
            String tokenSoapReq = Utils.commonSoapHeaderForColdFusion +
                    "<mob:TOKENRequest>" +
                    "<mob:valUserName>" + Utils.encryptToAESString(Utils.TOKEN_REQ_USERNAME) + "</mob:valUserName>" +
                    "<mob:valPassword>" + Utils.encryptToAESString(Utils.TOKEN_REQ_PASSWORD) + "</mob:valPassword>" +
                    "<mob:valDevUniqID>" + Utils.encryptToAESString(Utils.getDeviceID(getActivity())) + "</mob:valDevUniqID>" +
                    "<mob:valDevName>" + Utils.encryptToAESString(Utils.getDeviceName()) + "</mob:valDevName>" +
                    "<mob:valDevPushNotif>" + Utils.encryptToAESString(gcmStr) + "</mob:valDevPushNotif>" +
                    "</mob:TOKENRequest>" +
                    Utils.commonSoapEndForColdFusion;

            // The reply goes to onTaskComplete or onTaskFailure on this fragment, which is passed
            // as the TaskCompleted listener.
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.tokenReqSoapAction,
                    tokenSoapReq, Utils.TOKEN_REQUEST_URL + Utils.tokenReqMethod, getActivity());
            soapRequest.execute();

        }
    }


    private void getNews() {

        apiReq = "getNews";

        if (!Utils.checkConnection(getContext())) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        } else {
            Common.isFromSAP = false;
            String urlString = Utils.newsWebAPIURL + "newsservice.asmx";
            String langStr = "";
            // Any language preference other than "en" requests Arabic news.
            if (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) {
                langStr = "En";
            } else {
                langStr = "Ar";
            }

            String getNewsListSoapReq = Utils.commonSoapHeaderForYourVoice +
                    "<tem:GetNews>" +
                    "<tem:language>" + langStr + "</tem:language>" +
                    "<tem:client>Fewamobile</tem:client>" +
                    "<tem:authKey>YOUR_AUTH_KEY</tem:authKey>" +
                    "</tem:GetNews>" +
                    Utils.commonSoapEndForYourVoice;

            SOAPRequest soapRequest = new SOAPRequest(this, Utils.getNewsListSoapAction,
                    getNewsListSoapReq, urlString, getActivity());
            soapRequest.execute();
        }
    }


    private void getBanners() {

        apiReq = "getBanners";

        // Shown before the connectivity check and hidden only in onTaskComplete's banner branch,
        // so it stays visible when offline.
        bannerLoaderLayout.setVisibility(View.VISIBLE);

        if (!Utils.checkConnection(getContext())) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        } else {

            Common.isFromSAP = false;
            String urlString = Utils.newsWebAPIURL + "newsservice.asmx";

            String getBannerSoapReq = Utils.commonSoapHeaderForYourVoice +
                    "<tem:GetHomeBanners>" +
                    "<tem:client>Fewamobile</tem:client>" +
                    "<tem:authKey>YOUR_AUTH_KEY</tem:authKey>" +
                    "</tem:GetHomeBanners>" +
                    Utils.commonSoapEndForYourVoice;
            SOAPRequest soapRequest = new SOAPRequest(this, Utils.getBannerSoapAction,
                    getBannerSoapReq, urlString, getActivity());
            soapRequest.execute();

        }
    }


    /**
     * Clears both lists first so a repeated call does not duplicate entries; the numeric ids 1 to
     * 6 are the ids onItemClick switches on.
     */
    private void showFavorites() {
        favorites.clear();
        mostUsedList.clear();
        favorites.add(new Favorite(1, "GUESTMENU1", "GUESTSUBMENU1", "view_bill", true));
        favorites.add(new Favorite(2, "GUESTMENU2", "GUESTSUBMENU2", "ic_guest_bill_summary", true));
        favorites.add(new Favorite(3, "GUESTMENU3", "GUESTSUBMENU3", "ic_direct_debit", true));
        favorites.add(new Favorite(4, "GUESTMENU4", "GUESTSUBMENU4", "ic_guest_enquire", true));
        favorites.add(new Favorite(5, "GUESTMENU5", "GUESTSUBMENU5", "ic_guest_emergency", true));
        favorites.add(new Favorite(6, "GUESTMENU6", "GUESTSUBMENU6", "ic_guest_track", true));

        // The most-used grid repeats the first three services with the same ids, so its taps
        // follow the same routes as the main grid.
        mostUsedList.add(new Favorite(1, "GUESTMENU1", "GUESTSUBMENU1", "view_bill", true));
        mostUsedList.add(new Favorite(2, "GUESTMENU2", "GUESTSUBMENU2", "ic_guest_bill_summary", true));
        mostUsedList.add(new Favorite(3, "GUESTMENU3", "GUESTSUBMENU3", "ic_direct_debit", true));
        adapter.notifyDataSetChanged();
        mostUsedadapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        // Login title and right_button2 both open login; the more button opens the news page in
        // the current language in an external viewer.
        switch (v.getId()) {
            case R.id.login_text_title:

                goToLogin();

                break;
            case R.id.right_button2:

                goToLogin();

                break;

            case R.id.speak_button:
                speak();
                break;

            case R.id.tv_more_btn_click: {

                if ("en".equals(Common.getDataFromPref(Common.languageIdentifier, getActivity()))) {
                    goToFewaWebsite("http://utility.example/en/MediaCenter/Pages/News.aspx");
                } else {
                    goToFewaWebsite("http://utility.example/ar/MediaCenter/Pages/News.aspx");
                }
                break;
            }
            default:
                break;
        }
    }

    public void goToLogin() {
        Intent intent = new Intent(getActivity(), LoginOldActivity.class);
        // Login slides up from the bottom while this screen fades out.
        ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out);
        startActivity(intent, options.toBundle());

    }

    private void goToFewaWebsite(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void onItemClick(long id) {
        Intent intent = null;
        // A gated case whose module code is missing shows the service-disabled popup and leaves
        // intent null, so nothing is started; an id outside 1 to 6 also leaves it null.
        switch ((int) id) {

            case 1:
                if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Guest_Bill_Inquery)) {
                    intent = new Intent(getContext(), AccountSummaryActivity.class);
                    intent.putExtra("isGuest", true);
                } else {
                    showServiceModulePopup();
                }
                break;

            case 2:
                intent = new Intent(getContext(), BillSummaryActivity.class);
                intent.putExtra("isGuest", true);
                break;

            case 3:
                // Direct debit in the grid is gated on its own guest module code.
                if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Direct_Debit_Guest)) {
                    intent = new Intent(getContext(), DirectDebitActivity.class);
                    intent.putExtra("isGuest", true);
                } else {
                    showServiceModulePopup();
                }

                break;

            case 4:
                intent = new Intent(getContext(), EnquiryRequestActivity.class);
                intent.putExtra("isGuest", true);
                break;

            case 5:
                if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Suggestion)) {
                    intent = new Intent(getContext(), EmergencyRequestActivity.class);
                    intent.putExtra("isGuest", true);
                } else {
                    showServiceModulePopup();
                }
                break;

            case 6:
                intent = new Intent(getContext(), TrackRequestActivity.class);
                intent.putExtra("isGuest", true);

                break;
        }
        if (intent != null) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(getContext(), R.anim.right_left_in, R.anim.right_left_out);
            startActivity(intent, options.toBundle());

        }
    }

    @Override
    public void onTaskComplete(String data) throws IOException, XmlPullParserException {

        if (apiReq.equals("getBanners")) {
            Serializer serializer = new Persister();
            try {
                // Simple XML maps the SOAP envelope onto Banners; a missing element anywhere along
                // the getter chain throws and lands in the catch, which leaves the previous
                // adapter in place.
                Banners banners = serializer.read(Banners.class, data);

                bannerAdapter = new BannerAdapter(getContext(), banners.getBody().getGetHomeBannersResponse().getGetHomeBannersResult().getHomeBanners().getHomebannerModel());
                // The new adapter replaces the pager's, and the indicator count is set to the
                // banner list size so the dots match the pages the timer cycles through.
                bannerPager.setAdapter(bannerAdapter);
                pageIndicatorView.setCount(banners.getBody().getGetHomeBannersResponse().getGetHomeBannersResult().getHomeBanners().getHomebannerModel().size());

                bannerAdapter.setOnItemClickListener(new BannerAdapter.onItemClickListener() {
                    @Override
                    public void onBannerClick(String redirectUrl) {
                        Intent intentUrl = new Intent(Intent.ACTION_VIEW);
                        intentUrl.setData(Uri.parse(redirectUrl));
                        startActivity(intentUrl);

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the try, so a malformed banner reply still hides the loader and continues
            // the chain with news.
            bannerLoaderLayout.setVisibility(View.GONE);
            getNews();
        } else if (apiReq.equals("getNews")) {
            loaderLayout.setVisibility(View.GONE);
            Serializer serializer = new Persister();
            try {
                NewsList newsList = serializer.read(NewsList.class, data);

                // Same getter chain as the banners; on a parse failure the news strip keeps its
                // previous adapter or stays empty.
                newsAdapter = new NewsAdapter(getContext(), newsList.getBody().getGetNewsResponse().getGetNewsResult().getNews().getNewsModel());
                rv_news.setAdapter(newsAdapter);
                newsAdapter.setOnClickListener(this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Tokens parses the reply, with this fragment passed in as the listener.
            Tokens tokens = new Tokens();
            tokens.parseTokeXml(this, data, getActivity());
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {
        ProgressManager.dismissProgress();
        // Both values come from the same preference key, so the two branches below compare the
        // same number and differ only in the store link the update button opens.
        String appVersionPref = Common.getDataFromPref("appVersionCheckIdentifier", getContext()) ;
        String huaweiVersionPref = Common.getDataFromPref("appVersionCheckIdentifier", getContext()) ;

        double appVersion = Double.valueOf(appVersionPref.equals("nil") ?"0":appVersionPref);
        double huaweiAppVersion = Double.valueOf(huaweiVersionPref.equals("nil")?"0":huaweiVersionPref);

        // Huawei devices get the AppGallery link; all others get the Play Store listing.
        if(Utils.isHuaweiDevice()) {
            if (huaweiAppVersion > 20) {

                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
                builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
                builder.setCornerRadius(50);
                // Not cancelable, so Back or an outside tap cannot close it; the only way out is
                // the button, which dismisses the dialog and opens the store.
                builder.setCancelable(false);
                builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
                builder.setTitle("Update Required");
                builder.setMessage("The app is outdated.Please,update it to the latest version.");
                builder.addButton("Update", Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();


                            Intent intent = new Intent(Intent.ACTION_VIEW);
                        if(Utils.isHuaweiDevice()){
                            intent.setData(Uri.parse("https://appgallery5.huawei.com/#/app/YOUR_APP_ID"));}

                        startActivity(intent);

                    }
                });
                builder.show();
            } else if (huaweiAppVersion == 0) {
                maintananceScreenInfo();
            } else {
                getBanners();
            }
        }
        else{
        if (appVersion > 20) {

            CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
            builder.setCornerRadius(50);
            builder.setCancelable(false);
            builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
            builder.setTitle("Update Required");
            builder.setMessage("The app is outdated.Please,update it to the latest version.");
            builder.addButton("Update", Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();



                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.meltefen.eService"));


                    startActivity(intent);

                }
            });
            builder.show();
        } else if (appVersion == 0) {
            maintananceScreenInfo();
        } else {
            getBanners();
        }
    }}

    @Override
    public void onTaskFailure(String failure, String message) {
        // Dismisses progress for every failure, but only a failed token request has a follow-up:
        // code "03" opens the maintenance page, and any other code still loads banners. Failed
        // banner or news requests end the chain with no further call.
        ProgressManager.dismissProgress();
        if (apiReq.equals("getTokens")) {
            if (failure.equals("03")) {
                maintananceScreenInfo();
            } else {
                getBanners();
            }
        }
    }


    @Override
    public void onNewsItemClick(String newsId) {
        // The news id is passed as the "NewsID" extra for the details screen.
        Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
        intent.putExtra("NewsID", newsId);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out);
        startActivity(intent, options.toBundle());
    }


    /**
     * Builds a non-cancelable dialog hosting a WebView that loads a localized error page from the
     * server; closedialog is reassigned so onResume can dismiss it on the next visit.
     */
    public void maintananceScreenInfo(){
        builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);

        View viewLayout = getLayoutInflater().inflate(R.layout.popup_window, null);
        builder.setView(viewLayout);

        closedialog = builder.create();
        // A fully transparent ColorDrawable, so only the popup_window layout is visible around
        // the page.
        Objects.requireNonNull(closedialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String lang = Common.getDataFromPref(Common.languageIdentifier, getActivity());
        String htmlPath = null;
        // Falls back to a default folder when none is set, and writes it back to Common so later
        // uses see the same value.
        if( Common.folderPathName==null){
            Common.folderPathName="ITCSSAP/MOBSRV";}

        // Any language other than "en" gets the Arabic error page.
        if ("en".equals(lang)) {
            htmlPath = "https://app.utility.example/" + Common.folderPathName + "/About-html/error-en.html";
        } else {
            htmlPath = "https://app.utility.example/"+ Common.folderPathName+"/About-html/error-ar.html";
        }

        WebView webView = (WebView) viewLayout.findViewById(R.id.info_webview);
        // Passing true also clears the cache files on disk, so the page is fetched again rather
        // than served from an older copy.
        webView.clearCache(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());



        //load html content to web view
        if (Common.isNetworkAvailable(getActivity())) {
            ProgressManager.showProgress(getActivity());
            webView.loadUrl(htmlPath);
        }

        // Replaces the plain client set above. Returning true from both shouldOverrideUrlLoading
        // overloads keeps the WebView from following links away from the error page, and the
        // finish and error callbacks dismiss the progress indicator.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String
                    url) {
                Log.i("loading", "" + url);
                return true;
            }

            public void onPageStarted(WebView view, String
                    url, Bitmap favicon) {
                Log.i("started", "" + url);
            }

            public void onPageFinished(WebView view, String url) {
                Log.i("finished", "" + url);
                ProgressManager.dismissProgress();
            }

            public void onReceivedError(WebView view, int
                    errorCode, String description, String failingUrl) {
                ProgressManager.dismissProgress();
            }

            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // The newer error callback forwards to the older overload, which already dismisses
                // progress, and then dismisses it again itself.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                        request.getUrl().toString());

                ProgressManager.dismissProgress();
            }

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });


        builder.setView(webView);
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        closedialog.show();

    }

    public void showServiceModulePopup() {
        LayoutInflater inflater = getLayoutInflater();

        // Delegates to ServiceDisablePopup, passing this fragment's inflater.
        ServiceDisablePopup.showServiceModulePopup(getContext(), inflater);
    }
}
