/*
 * Shows a contact page with one tab per contact entry, parsed from SOAP XML. For the selected
 * entry it shows a map marker, the address, working hours, phone, fax and mail fields, and it
 * offers buttons that start calls, email, navigation, external links or a chat screen.
 * onCreateView wires the views, starts the MapView and fills the tabs from a bundled asset so
 * something shows at once; onResume then asks the web service for the list, and onTaskComplete
 * caches the reply and rebuilds the tabs from it. Selecting a tab passes the ContactInfo stored as
 * that tab's tag to updateDisplay, which also tags the call, mail and address views so their click
 * handlers act on the same entry. The map marker is drawn only once gMap is set, and onMapReady
 * redraws the selected entry, so whichever comes second, tab selection or map readiness, produces
 * the marker.
 */
package com.meltefen.fragments;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.ChatBotActivity;
import com.meltefen.adapters.MarkerInfoWindowAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.ContactList;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.LocationNaviHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Acts as the click listener for every clickable view, routing on view id in onClick. It is also
 * the map callback registered with getMapAsync and the TaskCompleted receiver that SOAPRequest
 * reports back to.
 */
public class ContactPageFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback, TaskCompleted {
    View view;
    MapView mapView;
    CardView cv_call, cv_fax, cv_mail;
    TextView tv_address, tv_time, tv_contact_elec, tv_contact_water, tv_phone, tv_email, tv_fax;
    RelativeLayout rl_addressContainer, rl_electricityContainer, rl_waterContainer;
    ImageView ivFacebookBtn, ivTwitterBtn, ivInstagramBtn, ivYoutube, whats_app_image, messenger_image;

    /**
     * Set in updateTabs from the current locale. It picks the En or Ar fields for tab labels,
     * address, hours and the call dialog name, and it only changes when updateTabs runs again.
     */
    boolean isEnglish;
    /**
     * Stays null until onMapReady runs; while it is null, updateDisplay fills the text fields but
     * skips all map drawing.
     */
    GoogleMap gMap = null;
    /**
     * Key of the nested bundle holding the MapView's own state, written in onSaveInstanceState and
     * read back in onCreateView.
     */
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";

    /**
     * Replaced on each successful parse in updateTabs. Its index order matches tab positions,
     * which onMapReady relies on when it looks up the selected entry by position.
     */
    List<ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo> contacts;
    TabLayout tabLayout;
    ImageView chat_Button;
    /**
     * Context kept from onAttach, used for the CALL_PHONE permission check inside the dialog
     * button callbacks.
     */
    Context contexts;

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        contexts = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contact_page, container, false);
        cv_call = (CardView) view.findViewById(R.id.cv_call);
        cv_fax = (CardView) view.findViewById(R.id.cv_fax);
        cv_mail = (CardView) view.findViewById(R.id.cv_mail);

        ivFacebookBtn = (ImageView) view.findViewById(R.id.iv_facebook_btn);
        ivTwitterBtn = (ImageView) view.findViewById(R.id.iv_twitter_btn);
        ivInstagramBtn = (ImageView) view.findViewById(R.id.iv_instagram_btn);
        ivYoutube = (ImageView)view.findViewById(R.id.iv_youtube_btn);

        whats_app_image = (ImageView)view.findViewById(R.id.whats_app_image);
        messenger_image = (ImageView)view.findViewById(R.id.messenger_image);
        chat_Button = (ImageView)view.findViewById(R.id.ic_chat);

        tv_contact_elec = (TextView) view.findViewById(R.id.tv_contact_elec);
        tv_contact_water = (TextView) view.findViewById(R.id.tv_contact_water);

        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_email = (TextView) view.findViewById(R.id.tv_mail);
        tv_fax = (TextView) view.findViewById(R.id.tv_fax);

        tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_time = (TextView) view.findViewById(R.id.tv_time);

        rl_addressContainer = (RelativeLayout) view.findViewById(R.id.rl_addressContainer);
        rl_electricityContainer = (RelativeLayout) view.findViewById(R.id.rl_electricityContainer);
        rl_waterContainer = (RelativeLayout) view.findViewById(R.id.rl_waterContainer);

        tabLayout=(TabLayout) view.findViewById(R.id.tab_layout);

        // All of these go through the single onClick switch below, keyed by view id.
        cv_call.setOnClickListener(this);
        cv_fax.setOnClickListener(this);
        cv_mail.setOnClickListener(this);
        rl_addressContainer.setOnClickListener(this);
        rl_electricityContainer.setOnClickListener(this);
        rl_waterContainer.setOnClickListener(this);
        ivFacebookBtn.setOnClickListener(this);
        ivTwitterBtn.setOnClickListener(this);
        ivInstagramBtn.setOnClickListener(this);
        ivYoutube.setOnClickListener(this);
        whats_app_image.setOnClickListener(this);
        messenger_image.setOnClickListener(this);
        chat_Button.setOnClickListener(this);

        TextView title_name = (TextView) view.findViewById(R.id.title_text);
        title_name.setText(R.string.contact_us);

        mapView = (MapView) view.findViewById(R.id.map_view);
        Bundle mapViewBundle = null;
        // On first creation there is no saved state, so the MapView gets a null bundle; after
        // recreation it gets the bundle stored under MAPVIEW_BUNDLE_KEY.
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }
        // MapView must receive onCreate before getMapAsync; the map arrives later through
        // onMapReady.
        mapView.onCreate(mapViewBundle);
        mapView.getMapAsync(this);

        // The "no" marker makes updateTabs parse the bundled asset, so tabs exist before the
        // network reply arrives.
        updateTabs("no");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Fits three square cards across the screen with four large margins: one on each side and
        // two between cards. Example: width 1080 px and margin 16 px gives (1080 - 64) / 3 =
        // 338.67, which is truncated to 338.
        int imageWidth = (int) ((displayMetrics.widthPixels - (getResources().getDimension(R.dimen.margin_large) * 4)) / 3);
        int imageHeight = imageWidth;
        RelativeLayout.LayoutParams layoutP = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        // The cast requires each card's parent to be a RelativeLayout; width and height are
        // overwritten in place and then reapplied.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) cv_call.getLayoutParams();
        params1.width = imageWidth;
        params1.height = imageHeight;
        cv_call.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) cv_fax.getLayoutParams();
        params2.width = imageWidth;
        params2.height = imageHeight;
        cv_fax.setLayoutParams(params2);

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) cv_mail.getLayoutParams();
        params3.width = imageWidth;
        params3.height = imageHeight;
        cv_mail.setLayoutParams(params3);

        Utils.FROM_MENU_DRAWER = "No";

        // A logged-out user sees the left logo and no left button; a logged-in user sees the
        // button and no logo.
        if (!Common.isLogin) {
            ImageView leftButton = (ImageView) view.findViewById(R.id.left_button);
            leftButton.setVisibility(View.GONE);
        } else {
            ImageView leftLogo = (ImageView) view.findViewById(R.id.left_logo);
            leftLogo.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Rebuilds the tabs from contact XML: the asset when given "no", otherwise the given string.
     * Any exception from parsing or the getter chain is printed, and the tabs stay as they were.
     */
    private void updateTabs(String contactxml){
        String contactXML = contactxml.equals("no") ? readFromAsset() : contactxml;
        Serializer serializer = new Persister();
        try{
            ContactList contactList = serializer.read(ContactList.class,contactXML);
            // Each level of this chain must be present in the XML; if one is missing, the
            // exception lands in the catch below and the tabs are left unchanged.
            contacts = contactList.getBody().getGetContactListResponse().getGetContactListResult().getContactLists().getContactInfo();
            isEnglish = LocaleHelper.getLanguage(getContext()).equals("en");
            for(int i = 0 ; i < contacts.size();i++){
                // Existing tabs are reused, and a tab is added only when position i does not exist
                // yet.
                if(tabLayout.getTabAt(i) == null) {
                    tabLayout.addTab(tabLayout.newTab());
                }

                // Clears the old custom view before a freshly inflated label is set, so a reused
                // tab does not keep the previous one.
                tabLayout.getTabAt(i).setCustomView(null);
                TextView tabChild = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.tab_contact,null);
                tabChild.setText(isEnglish?contacts.get(i).getNameEn():contacts.get(i).getNameAr());
                tabLayout.getTabAt(i).setCustomView(tabChild);
                // The tab's tag carries its whole ContactInfo. The selection listener and the
                // electricity and water clicks read the entry from here, not from the contacts
                // list.
                tabLayout.getTabAt(i).setTag(contacts.get(i));
            }
            // Trims trailing tabs when the new list is shorter. Example: with 5 existing tabs and
            // 3 contacts, indices 4 and then 3 are removed.
            while(tabLayout.getTabCount() > contacts.size()){
                tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
            }

            // select the default tab once the tabs have been laid out
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Selects the fourth tab only when at least four tabs exist. The post runs
                    // after the listener below is registered, so this selection reaches
                    // updateDisplay.
                    if(tabLayout.getTabAt(3) != null) {
                        tabLayout.getTabAt(3).select();
                    }
                }
            }, 100);

            // Clearing first keeps repeated calls, first from the asset and then from the network
            // reply, from stacking listeners that would each call updateDisplay.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Normal text is black and selected text is white; this is reapplied on every
                    // selection.
                    tabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.black),
                            ContextCompat.getColor(getActivity(), R.color.white));
                    ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo info = (ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo)tab.getTag();
                    updateDisplay(info);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            tabLayout.refreshDrawableState();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Without a connection it only shows an alert and keeps the current tabs. Otherwise it shows
     * progress and sends the request asynchronously; the reply comes back through onTaskComplete,
     * onTaskFailure or onTokenRequestComplete, and each of them dismisses the progress.
     */
    private void getContact(){
        if (!Utils.checkConnection(getActivity())) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        } else {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            String stringURL = Utils.newsWebAPIURL + "newsservice.asmx";
            // The request body is the GetContactList element wrapped between the shared SOAP
            // header and end strings from Utils.
            StringBuilder soapHeader = new StringBuilder();
            soapHeader.append(Utils.commonSoapHeaderForYourVoice);
            soapHeader.append("<tem:GetContactList>");
            soapHeader.append("<tem:client>YOUR_CLIENT_ID</tem:client>");
            soapHeader.append("<tem:authKey>YOUR_AUTH_KEY</tem:authKey>");
            soapHeader.append("</tem:GetContactList>");
            soapHeader.append(Utils.commonSoapEndForYourVoice);
            String soapAction = Utils.getContactSoapAction;
            SOAPRequest soapRequest = new SOAPRequest(this,
                    soapAction, soapHeader.toString(), stringURL, getActivity());
            soapRequest.execute();
        }
    }

    /**
     * Fills every text field for one entry, tags the action views with it and, once the map
     * exists, moves the single marker and the camera to its coordinates.
     */
    private void updateDisplay(ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo info){

        String worktimeEn = info.getWorkingTimeEn();
        String worktimeAr = info.getWorkingTimeAr();
        // Turns the colon character reference back into ':' and removes non-breaking-space
        // references before HTML parsing. Example: "8&#58;00&#160;AM" becomes "8:00AM".
        if(worktimeEn != null) {
            worktimeEn = worktimeEn.replace("&#58;", ":").replace("&#160;","");
        }
        if(worktimeAr != null) {
            worktimeAr = worktimeAr.replace("&#58;", ":").replace("&#160;","");
        }
        // A null working time becomes empty text rather than being passed to Html.fromHtml.
        Spanned htmlTimeEn = Html.fromHtml(worktimeEn != null ? worktimeEn : "");
        Spanned htmlTimeAr = Html.fromHtml(worktimeAr != null ? worktimeAr : "");

        tv_address.setText(isEnglish?info.getAddressEn():info.getAddressAr());
        tv_time.setText(isEnglish?htmlTimeEn:htmlTimeAr);
        // Each label goes on its own line above the value.
        tv_phone.setText(getString(R.string.PHONE) + "\n" + info.getMobile());
        tv_fax.setText(getString(R.string.FAX) + "\n" + info.getFax());
        tv_email.setText(getString(R.string.MAIL) + "\n" + info.getEmail());
        tv_contact_elec.setText(info.getElectricity());
        tv_contact_water.setText(info.getWater());
        // These tags are what the call, mail and address click handlers read back.
        cv_call.setTag(info);
        cv_mail.setTag(info);
        rl_addressContainer.setTag(info);
        if(gMap != null) {
            // Clearing first leaves only the selected entry's marker on the map.
            gMap.clear();
            MarkerInfoWindowAdapter markerInfoWindowAdapter = new MarkerInfoWindowAdapter(getActivity());
            gMap.setInfoWindowAdapter(markerInfoWindowAdapter);
            // Latitude and longitude must be numeric strings; Double.parseDouble throws on null or
            // non-numeric text.
            double latitude = Double.parseDouble(info.getLatitude());
            double longitude = Double.parseDouble(info.getLongitude());
            gMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_map2)));
            // Centres the camera on the marker at zoom level 14 with no animation.
            gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_call:
                // Reads the entry that updateDisplay stored on the call card.
                ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo info = (ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo)view.getTag();
                String mobile = info.getMobile();
                callToCustomerService(mobile, (isEnglish ? info.getNameEn() : info.getNameAr()));
                break;
            case R.id.cv_fax:
                break;
            case R.id.cv_mail:
                sendEmail(view.getTag());
                break;
            // Each social and messaging button opens a fixed external address through openLink.
            case R.id.iv_facebook_btn:
                openLink("http://www.facebook.com/ExampleUtility");
                break;
            case R.id.iv_twitter_btn:
                openLink("https://www.twitter.com/ExampleUtility");
                break;
            case R.id.iv_instagram_btn:
                openLink("http://www.instagram.com/exampleutilityofficial");
                break;
            case R.id.iv_youtube_btn:
                openLink("https://m.youtube.com/channel/UC0000000000000000000000");
                break;
            case R.id.whats_app_image:
                openLink("https://wa.me/9710000000?text=hi");
                break;
            case R.id.messenger_image:
                openLink("https://www.facebook.com/messages/t/exampleutility");
                break;
            case R.id.rl_addressContainer:
                goToDirection(view.getTag());
                break;
            case R.id.ic_chat:
                goToChatBot();
                break;
            case R.id.rl_electricityContainer:
                // The emergency rows read the entry from the selected tab's tag rather than from a
                // view tag.
                ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo infos = (ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo)tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
                callToEmergency(infos.getElectricity(), getString(R.string.electricity));
                break;
            case R.id.rl_waterContainer:
                ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo infos1 = (ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo)tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getTag();
                callToEmergency(infos1.getWater(), getString(R.string.water));
                break;
        }
    }

    /**
     * Starts the chat screen with custom enter and exit animations passed as activity options.
     */
    private void goToChatBot(){
        Intent intent = new Intent(getActivity(), ChatBotActivity.class);
        startActivity(intent,
                ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out).toBundle());
    }

    /**
     * Shows a non-cancelable confirm dialog. Tapping Call starts the call directly with
     * ACTION_CALL. If CALL_PHONE is not granted yet, it requests the permission with request code
     * 1 and returns without calling, so the user has to tap again after granting.
     */
    public void callToCustomerService(final String phone, String name) {

        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setTitle(getString(R.string.CALL_TITLE));
        // Example: name "Head Office" and phone "600" give the prompt text followed by " @ Head
        // Office (600)".
        builder.setMessage(getString(R.string.DO_YOU_WANT_CALL) + " @ " +name + " (" + phone + ")");
        builder.addButton(getString(R.string.CALL), Color.parseColor("#FFFFFF")
                , Color.parseColor("#EA4762")
                , CFAlertDialog.CFAlertActionStyle.POSITIVE
                , CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        // Permission is checked when the button is tapped, not when the dialog
                        // opens.
                        if (ActivityCompat.checkSelfPermission(contexts,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{
                                            Manifest.permission.CALL_PHONE
                                    }, 1);
                            return;
                        }
                        startActivity(intent);
                    }
                });
        builder.addButton(getString(R.string.CANCEL), -1, -1
                , CFAlertDialog.CFAlertActionStyle.DEFAULT
                , CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Same flow as callToCustomerService, with the emergency title. The name passed in is the
     * localized service label, not the contact's name.
     */
    public void callToEmergency(final String phone, String name) {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setTitle(getString(R.string.EMERGENCY_CONT));
        builder.setMessage(getString(R.string.DO_YOU_WANT_CALL) + " @ " +name + " (" + phone + ")");
        builder.addButton(getString(R.string.CALL), Color.parseColor("#FFFFFF")
                , Color.parseColor("#EA4762")
                , CFAlertDialog.CFAlertActionStyle.POSITIVE
                , CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        if (ActivityCompat.checkSelfPermission(contexts,
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{
                                            Manifest.permission.CALL_PHONE
                                    }, 1);
                            return;
                        }
                        startActivity(intent);
                    }
                });
        builder.addButton(getString(R.string.CANCEL), -1, -1
                , CFAlertDialog.CFAlertActionStyle.DEFAULT
                , CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * The info argument must be a ContactInfo; it comes from the mail card's tag. The
     * message/rfc822 type limits the chooser to email apps, and the single address goes in the
     * EXTRA_EMAIL array.
     */
    public void sendEmail(Object info) {
        ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo contactInfo = (ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo)info;
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{contactInfo.getEmail()});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Enquiry - From Example Utility Mobile App");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, "Send Email"));
    }

    /**
     * Hands the tagged entry to LocationNaviHelper, which opens navigation for it.
     */
    public void goToDirection(Object info) {
        ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo contactInfo = (ContactList.Body.GetContactListResponse.GetContactListResult.ContactLists.ContactInfo)info;
        LocationNaviHelper.openNavigation(getActivity(), contactInfo);
    }

    /**
     * Opens any URL with ACTION_VIEW. It is used for every social and messaging link.
     */
    public void openLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Reads the bundled contact_us.xml line by line. readLine drops line endings, so the lines are
     * joined with no newline between them.
     */
    private String readFromAsset(){
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try{
             reader = new BufferedReader(new InputStreamReader(getActivity().getAssets().open("contact_us.xml")));
             String line;
             while((line = reader.readLine()) != null){
                 builder.append(line);
             }

        }catch(IOException e){
            // whatever was read so far is returned
        }finally{
            // The reader is closed in every case, and a failure while closing is ignored.
            if(reader != null){
                try {
                    reader.close();
                } catch (IOException ie) {
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored first, so the updateDisplay call below and later tab selections can
        // draw on it.
        gMap = googleMap;
        gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // A tab may have been selected before the map existed, in which case updateDisplay skipped
        // the marker. The selected position indexes contacts because tab order matches list order.
        if(tabLayout.getSelectedTabPosition() >= 0) {
            updateDisplay(contacts.get(tabLayout.getSelectedTabPosition()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to MapView, then requests a fresh list. Every return to this
        // fragment therefore sends a new network request.
        mapView.onResume();
        getContact();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Reuses the nested bundle if one is already there, otherwise creates it, so MapView
        // writes its state under the same key that onCreateView reads.
        Bundle mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
        }

        mapView.onSaveInstanceState(mapViewBundle);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // MapView has no lifecycle of its own, so low-memory and destroy events are forwarded to
        // it.
        mapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onTaskComplete(String mResponse) throws IOException, XmlPullParserException {
        // Progress is dismissed before any check, so it closes even for an empty reply.
        ProgressManager.dismissProgress();
        // A null or empty reply leaves the tabs that were loaded from the asset.
        if (mResponse != null && !mResponse.isEmpty()) {
            // Stores the raw XML under the "contact" preference key before rebuilding the tabs
            // from it.
            Common.saveDataToPref("contact", mResponse, getContext());
            updateTabs(mResponse);
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean tokenSuccess) {
        // Only closes the progress indicator; the tabs stay as they are.
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTaskFailure(String errorResp, String errorTye) {
        // On failure the tabs keep whatever was last parsed, from the asset or an earlier reply.
        ProgressManager.dismissProgress();
    }
}
