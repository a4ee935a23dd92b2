/*
 * Runs the first step of service activation. The user picks how the premise is identified, a
 * purpose of use and an ID type from list popups, enters the premise and ID numbers, and submits
 * them for account validation. onCreateView seeds the form from preferences, from the partner
 * number on Common and, when omni-channel is "Yes", from the draft in
 * Common.serviceActivationOmniData. The popups and the ID text watcher keep the selection flags
 * and code fields in step, and submitRequest checks them, encrypts the values and, on success,
 * tells the host activity through its listener to move on. setOmniChannelData, reached through
 * serviceActivtionStep1SaveClicked, saves the form as a draft and carries over the draft's other
 * values.
 */
package com.meltefen.fragments.Services;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.AccountValidateGetModel;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.RESTProject.ServiceActivation.AccountValidateViewModel;
import com.meltefen.RESTProject.ServiceActivation.OmniChannelReqResp;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.EventlistenerServiceActivation;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class ServiceActivationStep1Fragment extends Fragment implements View.OnClickListener, TaskCompleted {

    /**
     * Set in onAttach only when the context is an Activity. onCreateView uses it at once to set
     * the soft input mode, so the fragment has to be attached to an activity by then.
     */
    Activity activity;
    /**
     * Names and codes are parallel arrays: the name at index i in a popup maps to the code at the
     * same index, so the second premise name gives code "2".
     */
    String[] premiseIdentificationNameList;
    String[] premiseIdentificationIDList;
    String[] purposeOfUseNameList;
    String[] purposeOfUseIDList;
    /**
     * Filled only when a purpose of use is picked. While it is null, the ID type popup does not
     * open.
     */
    String idTypeNameList[];
    String idTypeIDList[];
    /**
     * ID type code, where "0" means none is chosen. Code "1" turns on the Emirates ID prefix, dash
     * formatting and 18-character check, and "3" is the only code offered when the purpose is not
     * "1".
     */
    String idType;
    /**
     * Value checked and sent by submitRequest. Without a partner number it is re-read from the
     * field; with one it keeps the preference value loaded in onCreateView. For type "1",
     * submitRequest replaces it with its dash-free form.
     */
    String idNumber = "";
    /**
     * Stays empty unless Common.getPartnerNumber() returns something other than "0". It is sent as
     * BPNO only in that case.
     */
    String businessPartnerNumber = "";
    String premiseIdentificationId;
    String puposeOfUseId;
    /**
     * Selection flags read by submitRequest. Each one is set when its popup choice is made, when a
     * partner number fixes it, or when a draft supplies a non-empty value.
     */
    Boolean isPremiseIdentificationId;
    Boolean isPuposeOfUseId;
    Boolean isIdType;
    /**
     * Text length at the end of the previous watcher call. A dash is appended only while the text
     * grows, not when a deletion lands on the same length.
     */
    int lastTextLength = 0;
    ImageView iv_info;
    EditText partnerNumber, etPremiseNumber, etIdNumber;
    /**
     * Taken from Common.serviceActivationOmniData in createOmniJSONModel when the draft already
     * has a premise number. Its values are copied into the saved model.
     */
    OmniChannelReqResp omniStep2Data;
    /**
     * Stays null unless the host activity implements EventlistenerServiceActivation.
     * accountValidateSuccess calls it to move the flow on.
     */
    private EventlistenerServiceActivation listener;
    Context contexts;
    TextView tvPremiseIdentification, tvPurposeOfuse, tvIdType;

    AccountValidateViewModel viewModel;
    RestResponseCommonViewModel viewModelOmni;
    /**
     * Built from a successful validation response and handed to accountValidateSuccess.
     */
    AccountValidateGetModel accountSAgetDataModel;


    @Override
    public void onAttach(Context context) {
        // The context is kept for dialogs and preference reads, and the activity and listener are
        // taken from it.
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof EventlistenerServiceActivation) {
                listener = (EventlistenerServiceActivation) activity;
            }
        }
    }

    public ServiceActivationStep1Fragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments. All starting state comes from Common and preferences when the view is
     * created.
     */
    public static ServiceActivationStep1Fragment newInstance() {
        return new ServiceActivationStep1Fragment();
    }

    /**
     * Seeds the form in three stages: defaults, then the partner-number case, then a saved draft
     * when omni-channel is on. Only after all three is the ID field given its prefix, input type
     * and watcher, so a restored value is not overwritten.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_activation_step1, container, false);

        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Calling the factory's create directly builds new view model instances each time the view
        // is created, instead of fetching them from a ViewModelProvider.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(AccountValidateViewModel.class);
        viewModelOmni = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(RestResponseCommonViewModel.class);

        // Defaults are no codes chosen and all flags false, so submitRequest rejects the form
        // until each choice is made or restored below.
        premiseIdentificationId = "0";
        puposeOfUseId = "0";
        idType = "0";
        isPremiseIdentificationId = false;
        isPuposeOfUseId = false;
        isIdType = false;

        // The names come from string resources and follow the app language, while the codes "1"
        // and "2" are fixed.
        premiseIdentificationNameList = new String[]{getString(R.string.PREMISE_ID), getString(R.string.OLD_FEWA_NUMBER)};
        premiseIdentificationIDList = new String[]{"1", "2"};

        purposeOfUseNameList = new String[]{getString(R.string.RESIDENTIAL), getString(R.string.OTHER)};
        purposeOfUseIDList = new String[]{"1", "2"};

        iv_info = (ImageView) view.findViewById(R.id.iv_info);
        iv_info.setOnClickListener(this);

        final RelativeLayout purposeUse = (RelativeLayout) view.findViewById(R.id.relativeLayoutPurposeUse);
        final RelativeLayout idTypeRL = (RelativeLayout) view.findViewById(R.id.ralativeLayoutIdType);

        partnerNumber = (EditText) view.findViewById(R.id.et_businesspt_number);
        etPremiseNumber = (EditText) view.findViewById(R.id.et_premise_number);
        etIdNumber = (EditText) view.findViewById(R.id.et_id_number);

        tvPremiseIdentification = (TextView) view.findViewById(R.id.tv_premise_identification);
        tvPurposeOfuse = (TextView) view.findViewById(R.id.tv_purpose_of_use);
        tvIdType = (TextView) view.findViewById(R.id.tv_id_type);
        tvPremiseIdentification.setOnClickListener(this);
        tvPurposeOfuse.setOnClickListener(this);
        tvIdType.setOnClickListener(this);

        // Both number fields stay disabled until a premise identification or ID type is picked, or
        // a draft enables them.
        etIdNumber.setEnabled(false);
        etPremiseNumber.setEnabled(false);

        // Stored ID type code. The partner branch uses it, and unless a draft replaces it, so do
        // the formatting setup and the watcher below.
        idType = Common.getDataFromPref("custETYPEIdentifier", contexts);

        // A partner number of "0" means there is none. The account box is hidden and the user
        // picks every option by hand.
        if (Common.getPartnerNumber().equals("0")) {
            view.findViewById(R.id.ll_accountNumberBox).setVisibility(View.GONE);
            partnerNumber.setText("");
            businessPartnerNumber = "";
        } else {
            businessPartnerNumber = Common.getPartnerNumber();
            partnerNumber.setText(Common.getPartnerNumber());
            partnerNumber.setVisibility(View.VISIBLE);
            // With a partner number the purpose follows the stored ID type: type "3" gives Other
            // and code "2", and any other type gives Residential and code "1". Both selector rows
            // are then hidden and counted as chosen.
            tvPurposeOfuse.setText(idType.equals("3") ? getString(R.string.OTHER) : getString(R.string.RESIDENTIAL));
            purposeUse.setVisibility(View.GONE);
            isPuposeOfUseId = true;
            puposeOfUseId = idType.equals("3") ? "2" : "1";
            idTypeRL.setVisibility(View.GONE);
            isIdType = true;
            // There is no default case. For a code other than "1", "2" or "3", the ID type label
            // and Common.saStep1EmiratesNameType keep their previous values.
            switch (idType) {
                case "1":
                    tvIdType.setText(getString(R.string.EMIRATES_ID));
                    Common.saStep1EmiratesNameType = getString(R.string.EMIRATES_ID);
                    break;
                case "2":
                    tvIdType.setText(getString(R.string.PASSPORT));
                    Common.saStep1EmiratesNameType = getString(R.string.PASSPORT);
                    break;
                case "3":
                    tvIdType.setText(getString(R.string.TRADE_LICENSE));
                    Common.saStep1EmiratesNameType = getString(R.string.TRADE_LICENSE);
                    break;
            }
            // The field and its label are hidden, and submitRequest does not re-read it when a
            // partner number exists. The stored value in idNumber is what gets checked there.
            etIdNumber.setVisibility(View.GONE);
            view.findViewById(R.id.tv_id_number_label).setVisibility(View.GONE);
            idNumber = Common.getDataFromPref("custEIDIdentifier", contexts);
            etIdNumber.setText(idNumber);
        }
        // A draft is restored only when omni-channel is "Yes" and the draft holds a non-empty
        // premise number. When omni-channel is not "Yes", the premise selector shows the prompt
        // text instead.
        if (Common.omniChannelYesNo.equals("Yes")) {

            if (Common.serviceActivationOmniData != null) {
                if (Common.serviceActivationOmniData.getPremiseNumber().length() > 0) {
                    etIdNumber.setEnabled(true);
                    etPremiseNumber.setEnabled(true);

                    tvPremiseIdentification.setText(Common.serviceActivationOmniData.getSelectPremiseValue());
                    // Matches the draft's display text against the current names to recover the
                    // code. If no name matches, premiseIdentificationId stays "0", while the flag
                    // below can still become true.
                    for (int i = 0; i < premiseIdentificationNameList.length; i++) {
                        if (premiseIdentificationNameList[i].equals(Common.serviceActivationOmniData.getSelectPremiseValue())) {
                            premiseIdentificationId = premiseIdentificationIDList[i];
                            Common.saStep1PremiseID = premiseIdentificationId;
                        }
                    }
                    isPremiseIdentificationId = Common.serviceActivationOmniData.getSelectPremiseValue().length()>0;
                    etPremiseNumber.setText(Common.serviceActivationOmniData.getPremiseNumber());
                    // The draft's ID type replaces the preference value even when there is a
                    // partner number, so the formatting and watcher below follow the draft.
                    idType = Common.serviceActivationOmniData.getIdType();

                    // Purpose, ID number and ID type are restored from the draft only without a
                    // partner number. With one, the values set in the partner branch stay.
                    if (Common.getPartnerNumber().equals("0")) {
                        tvPurposeOfuse.setText(idType.equals("3") ? getString(R.string.OTHER) : getString(R.string.RESIDENTIAL));

                        isPuposeOfUseId = Common.serviceActivationOmniData.getPurposeOfUse().length()>0;
                        puposeOfUseId = Common.serviceActivationOmniData.getPurposeOfUse();
                        // A draft keeps an Emirates ID without its dashes; they are put back.
                        String draftIdNumber = Common.serviceActivationOmniData.getIdNumber();
                        // For example, "123456789012345" splits into 3+4+7+1 digits and becomes
                        // "123-4567-8901234-5". A value that is not exactly 15 digits is left
                        // unchanged.
                        etIdNumber.setText(idType.equals("1") ? draftIdNumber.replaceFirst("^(\\d{3})(\\d{4})(\\d{7})(\\d)$", "$1-$2-$3-$4") : draftIdNumber);
                        tvIdType.setText(Common.serviceActivationOmniData.getIdTypeValue());
                        isIdType = Common.serviceActivationOmniData.getIdType().length()>0;
                    }
                }
            }
        } else {
            tvPremiseIdentification.setText(getString(R.string.PLEASE_SELECT));
            etPremiseNumber.setText("");
        }


        // This runs after every branch; an ID number restored above is kept, otherwise the field
        // gets the prefix. An empty field or Emirates ID type is numeric with the Emirates ID
        // limit: "784-XXXX-XXXXXXX-X" is 3+1+4+1+7+1+1 = 18 characters.
        boolean noIdNumber = etIdNumber.length() == 0;
        if (noIdNumber) {
            etIdNumber.setText("784-");
            // The cursor goes after the four-character prefix so typing continues from there.
            etIdNumber.setSelection(4);
        }
        // A restored ID of another type keeps whatever input type and filters the field already
        // has. The 30-character text limit is applied only when an ID type is picked in the popup.
        if (noIdNumber || idType.equals("1")) {
            etIdNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            etIdNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        }
        // Keeps the Emirates ID in the form 784-XXXX-XXXXXXX-X while typing
        etIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Formatting runs only for type "1". idType is read on each call, so a popup
                // choice changes the behaviour at once.
                if (idType.equals("1")) {
                    // Both branches do the same thing: any one-character delete or insert that
                    // starts inside the first four characters restores "784-". For example, a
                    // backspace on the dash of "784-" arrives with start 3 and before 1.
                    if (start < 4 && before == 1) {
                        etIdNumber.setText("784-");
                        etIdNumber.setSelection(4);
                    } else if (start < 4 && before == 0) {
                        etIdNumber.setText("784-");
                        etIdNumber.setSelection(4);
                    }
                    // Read after any reset above, so it holds the field's text as it stands now,
                    // which may differ from s.
                    String idNum = etIdNumber.getText().toString();
                    // Adds dashes as groups fill up. Typing the fourth digit after the prefix
                    // makes "784-1234" (length 8), which becomes "784-1234-" with the cursor at 9.
                    // The seventh digit of the next group brings the length to 16, and its dash
                    // brings it to 17.
                    if (s.length() == 3 || s.length() == 8 || s.length() == 16) {

                        if (s.length() > lastTextLength) {
                            int pos = s.length() + 1;
                            etIdNumber.setText(String.format("%s-", idNum));
                            etIdNumber.setSelection(pos);
                        }
                    } else if (s.length() == 9 && before == 0) {
                        if (idNum.indexOf("-", 4) < 0) {
                            StringBuilder builder = new StringBuilder(idNum);
                            builder.insert(8, "-");
                            int pos = s.length() + 1;
                            etIdNumber.setText(builder);
                            etIdNumber.setSelection(pos);
                        }
                    } else if (s.length() == 17 && before == 0) {
                        if (idNum.indexOf("-", 9) < 0) {
                            StringBuilder builder = new StringBuilder(idNum);
                            builder.insert(16, "-");
                            int pos = s.length() + 1;
                            etIdNumber.setText(builder);
                            etIdNumber.setSelection(pos);
                        }
                    }
                    // Records the length for the next call's grows-or-shrinks test.
                    lastTextLength = idNum.length();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The submit button is the only path to validation; all checks happen inside
                // submitRequest.
                submitRequest();
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        // Routes the info icon and the three selector labels. Each selector opens showPopup with a
        // key that its item handler switches on.
        switch (v.getId()) {
            case R.id.iv_info:
                serviceActivationInfo();
                break;
            case R.id.tv_premise_identification:
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.PREMISE_IDENTIFICATION), "PremiseIdentification");

                break;
            case R.id.tv_purpose_of_use:
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.PURPOSE_USE), "purposeOfUse");
                break;
            case R.id.tv_id_type:
                showPopup(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.ID_TYPE), "idType");
                break;
        }
    }

    /**
     * Shows a help page in a WebView inside an alert. The path depends on Common.folderPathName
     * and on the stored language: "en" gives the ServiceActEn page and any other value gives the
     * ServiceActAr page.
     */
    public void serviceActivationInfo() {
        String url = "en".equals(Common.getDataFromPref(Common.languageIdentifier, contexts)) ? "https://portal.example/" + Common.folderPathName + "/ServiceActivation/ServiceActEn.html" : "https://portal.example/" + Common.folderPathName + "/ServiceActivation/ServiceActAr.html";

        AlertDialog.Builder alert = new AlertDialog.Builder(contexts);
        alert.setTitle(getString(R.string.MAINMENU18));
        WebView wv = new WebView(contexts);
        // Clearing the cache makes the page load fresh each time the dialog opens.
        wv.clearCache(true);

        WebSettings webSettings = wv.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        // The progress indicator and the page load happen only with a network. Without one, the
        // dialog opens over an empty WebView.
        if (Common.isNetworkAvailable(getActivity())) {
            ProgressManager.showProgress(getActivity());
            wv.loadUrl(url);
        }

        // This client replaces the plain one set above. It dismisses the progress indicator when
        // the page finishes or fails.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("loading", "" + url);
                // Returning true stops the WebView from following links, so the dialog stays on
                // the help page.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i("started", "" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("finished", "" + url);
                ProgressManager.dismissProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ProgressManager.dismissProgress();
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
                ProgressManager.dismissProgress();
            }

            @SuppressLint("NewApi")
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Same as the older overload: link navigation is refused on newer SDKs too.
                return true;
            }
        });

        alert.setView(wv);
        alert.setNegativeButton(getString(R.string.CLOSE), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.dismiss();
                // Closing also dismisses the progress indicator, which covers a page that was
                // still loading.
                ProgressManager.dismissProgress();
            }
        });

        alert.show();


    }

    /**
     * Opens a non-cancelable list dialog for one of three keys, so it closes only through the
     * close icon or a choice. The chosen position indexes the code array that matches the key.
     */
    public void showPopup(String headline, final String selectionID) {
        String list[] = null;
        switch (selectionID) {
            case "PremiseIdentification":
                list = premiseIdentificationNameList;
                break;
            case "purposeOfUse":
                list = purposeOfUseNameList;
                break;
            case "idType":
                list = idTypeNameList;
                // Until a purpose of use is picked, idTypeNameList is null, so this popup returns
                // without opening.
                if (list == null) return;
                break;

        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(contexts);
        alertDialogBuilder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        alertDialogBuilder.setView(view);

        final AlertDialog alert = alertDialogBuilder.create();
        ListView listItems = view.findViewById(R.id.lv_list);
        // requireActivity throws if the fragment is no longer attached when the popup is built.
        listItems.setAdapter(new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, list));
        listItems.setDividerHeight(1);
        alert.show();

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(headline);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });

        // A final copy so the item listener can read the list that was shown.
        final String finalItems[] = list;
        listItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                switch (selectionID) {
                    // A new premise identification enables the premise field and clears it, so a
                    // number typed for the other kind is not kept.
                    case "PremiseIdentification":
                        etPremiseNumber.setError(null);
                        etPremiseNumber.setEnabled(true);
                        tvPremiseIdentification.setText(finalItems[position]);
                        isPremiseIdentificationId = true;
                        tvPremiseIdentification.setError(null);
                        premiseIdentificationId = premiseIdentificationIDList[position];
                        Common.saStep1PremiseID = premiseIdentificationId;
                        etPremiseNumber.setText("");
                        break;
                    // Changing the purpose resets the ID type to "0" and clears and disables the
                    // ID number, because the ID types offered depend on the purpose. The ID field
                    // stays disabled until an ID type is picked.
                    case "purposeOfUse":
                        etIdNumber.setError(null);
                        etIdNumber.setEnabled(false);
                        tvPurposeOfuse.setText(finalItems[position]);
                        puposeOfUseId = purposeOfUseIDList[position];
                        isPuposeOfUseId = true;
                        tvPurposeOfuse.setError(null);
                        tvIdType.setError(null);
                        idType = "0";
                        isIdType = false;
                        tvIdType.setText(getString(R.string.PLEASE_SELECT));
                        etIdNumber.setText("");

                        // Purpose "1" offers Emirates ID ("1") and Passport ("2"). Any other
                        // purpose offers only Trade License ("3").
                        if(puposeOfUseId.equals("1")){
                            idTypeNameList = new String[]{getString(R.string.EMIRATES_ID),getString(R.string.PASSPORT)};
                            idTypeIDList = new String[]{"1", "2"};
                        }else{
                            idTypeNameList = new String[]{getString(R.string.TRADE_LICENSE)};
                            idTypeIDList = new String[]{"3"};
                        }
                        break;
                    // Picking an ID type clears the field and sets a 30-character text limit. Type
                    // "1" instead gets the "784-" prefix, the number keypad and the 18-character
                    // limit. For example, Passport at position 1 of the Residential list gives
                    // idType "2".
                    case "idType":
                        etIdNumber.setEnabled(true);
                        tvIdType.setText(finalItems[position]);
                        tvIdType.setError(null);
                        etIdNumber.setError(null);
                        idType = idTypeIDList[position];
                        isIdType = true;
                        int maxLength = 30;
                        etIdNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                        // Common.saStep1EmiratesID is also what createOmniJSONModel reads to
                        // decide whether to strip dashes.
                        Common.saStep1EmiratesID = idType;
                        // idType is already updated at this point, so the watcher handles these
                        // text changes under the new type.
                        etIdNumber.setText("");
                        if (idType.equals("1")) {
                            etIdNumber.setText("784-");
                            etIdNumber.setSelection(4);
                            maxLength = 18;
                            etIdNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        }
                        etIdNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                        break;

                }

                // The dialog closes after every choice, whichever key it was opened for.
                alert.cancel();
            }
        });
    }

    /**
     * Validates the form, then sends the encrypted request and observes the answer. Every check
     * runs and sets cancel, so all invalid fields are marked in one pass; a missing connection
     * also blocks sending.
     */
    public void submitRequest() {
        Common.isFromSAStep1 = true;

        Common.dismissKeyboard(activity);

        String premiseNumber = etPremiseNumber.getText().toString();
        // With a partner number the ID field is hidden and idNumber keeps the preference value.
        // Otherwise the field's text is used.
        if (Common.getPartnerNumber().equals("0")) {
            idNumber = etIdNumber.getText().toString();
            Common.saStep1EmiratesNameType = tvIdType.getText().toString();
        }

        String premiseMessage = getString(R.string.PLEASE_ENTER_PREMISE);
        String idTypeMessage = getString(R.string.PLEASE_CHOOSE_ID_TYPE);
        String idNumberMessage = getString(R.string.ENTER_ID_NUMBER);
        String emiratesIdMessage = getString(R.string.PLEASE_ENTER_EMIRATES_ID);
        String purposeOfUseMessage = getString(R.string.PLEASE_PURPOSE_USE);

        boolean cancel = false;

        // The premise checks are nested. An empty premise number, or one shorter than 10
        // characters, skips the ID number check, so only one of these alerts shows.
        if (TextUtils.isEmpty(premiseNumber)) {
            etPremiseNumber.setError(premiseMessage);
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
            cancel = true;
        } else {
            if (premiseNumber.length() < 10) {
                etPremiseNumber.setError(premiseMessage);
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.PRMEISE_NUM_VALIDATION), activity);
                cancel = true;
            } else {
                if (TextUtils.isEmpty(idNumber)) {
                    etIdNumber.setError(idNumberMessage);
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                    cancel = true;
                }
            }
        }

        if (!isPremiseIdentificationId) {
            tvPremiseIdentification.setError(getString(R.string.PLEASE_PREMISE_IDENTIFICATION));
            cancel = true;
        }

        if (!isPuposeOfUseId) {
            tvPurposeOfuse.setError(purposeOfUseMessage);
            cancel = true;

        }

        if (!isIdType) {
            tvIdType.setError(idTypeMessage);
            cancel = true;
        } else {
            // The 18-character Emirates ID check applies only without a partner number. For
            // example, "784-1234-123" (12 characters) is rejected there, while a stored ID with a
            // partner number passes whatever its length.
            if(idType.equals("1") && idNumber.length()!=18) {
                if (Common.getPartnerNumber().equals("0")) {
                    etIdNumber.setError(emiratesIdMessage);
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.REQUIRED_EMPTY), activity);
                    cancel = true;
                }
            }
        }



        if (!Utils.checkConnection(contexts)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            cancel = true;
        }

        // Nothing is sent unless every check above passed.
        if (!cancel) {
            JSONObject jsonObject = new JSONObject();
            try {
                ProgressManager.showProgress(contexts);

                // Values go to Common first. saStep1EmiratesNumber is set before the dashes are
                // removed, so it keeps the formatted form.
                Common.saStep1EmiratesID = idType;
                Common.saStep1EmiratesNumber = idNumber;
                Common.saStep1PurposeOfUSeID = puposeOfUseId;
                Common.saPermiseNUmber = premiseNumber;

                String rawSAidNumber = idNumber;
                // For type "1" the dashes are removed: "784-1234-1234567-1" becomes
                // "784123412345671". idNumber itself is replaced as well as the local copy.
                if (idType.equals("1")) {
                    idNumber = idNumber.replace("-", "");
                    rawSAidNumber = idNumber.replace("-", "");
                }
                // Common.saStep1IdType follows the purpose, not the ID type: "2" for purpose "2"
                // and "1" for anything else.
                if (puposeOfUseId.equals("2")) {
                    Common.saStep1IdType = "2";
                } else {
                    Common.saStep1IdType = "1";
                }

                // Without a partner number, the premise, ID number, purpose and ID type are each
                // encrypted and BPNO is empty. With one, only the premise and partner number are
                // encrypted and the other three fields are empty strings.
                if (Common.getPartnerNumber().equals("0")) {
                    jsonObject.put("PremiseNo", Utils.encryptToAESString(premiseNumber));
                    jsonObject.put("BPNO", "");
                    jsonObject.put("IDNO", Utils.encryptToAESString(rawSAidNumber));
                    jsonObject.put("PremType", Utils.encryptToAESString(puposeOfUseId));
                    jsonObject.put("IDTYPE", Utils.encryptToAESString(idType));
                } else {
                    jsonObject.put("PremiseNo", Utils.encryptToAESString(premiseNumber));
                    jsonObject.put("BPNO", Utils.encryptToAESString(businessPartnerNumber));
                    jsonObject.put("IDNO", "");
                    jsonObject.put("PremType", "");
                    jsonObject.put("IDTYPE", "");
                    Common.saStep1EmiratesNameType = getString(R.string.EMIRATES_ID);
                }

            } catch (Exception ex) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
            viewModel.doGetSAApplicationView(jsonObject.toString());
            // The observer uses this fragment as lifecycle owner and reacts to each value the live
            // data delivers.
            viewModel.getGeSAApplicationLiveData().observe(this, applicationDataModel -> {
                if (applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    // "00" and "01" both count as success. The response fields are copied into a
                    // new AccountValidateGetModel.
                    if (applicationDataModel.getRESCODE().equals("00") || applicationDataModel.getRESCODE().equals("01"))
                    {
                        accountSAgetDataModel = new AccountValidateGetModel();
                        accountSAgetDataModel.setARFirstName(applicationDataModel.getARFirstName());
                        accountSAgetDataModel.setARLastName(applicationDataModel.getARLastName());
                        accountSAgetDataModel.setARFullName(applicationDataModel.getARFullName());
                        accountSAgetDataModel.setENFirstName(applicationDataModel.getENFirstName());
                        accountSAgetDataModel.setENLastName(applicationDataModel.getENLastName());
                        accountSAgetDataModel.setDOB(applicationDataModel.getDOB());
                        accountSAgetDataModel.setGender(applicationDataModel.getGender());
                        accountSAgetDataModel.setIDType(applicationDataModel.getIDType());
                        accountSAgetDataModel.setIDNumber(applicationDataModel.getIDNumber());
                        accountSAgetDataModel.setNationality(applicationDataModel.getNationality());
                        accountSAgetDataModel.setTitle(applicationDataModel.getTitle());
                        accountSAgetDataModel.setPrefLang(applicationDataModel.getPrefLang());
                        accountSAgetDataModel.setPOBox(applicationDataModel.getPOBox());
                        accountValidateSuccess(accountSAgetDataModel);
                    }
                    else {
                        // Codes "02" to "12" each map to their own message. Any other code shows
                        // the server's RESMSG under the general error title.
                        switch (applicationDataModel.getRESCODE()) {
                            case "02": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_02), getActivity()); break;
                            case "03": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_03), getActivity()); break;
                            case "04": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_04), getActivity()); break;
                            case "05": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_05), getActivity()); break;
                            case "06": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_06), getActivity()); break;
                            case "07": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_07), getActivity()); break;
                            case "08": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_08), getActivity()); break;
                            case "09": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_09), getActivity()); break;
                            case "10": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_10), getActivity()); break;
                            case "11": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_11), getActivity()); break;
                            case "12": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_12), getActivity()); break;
                            default: Utils.alertShow(getString(R.string.GENERAL_ERROR), applicationDataModel.getRESMSG(), getActivity()); break;
                        }
                    }
                } else {
                    // A null response also dismisses progress and shows the general error.
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                }
            });

        }
    }

    /**
     * Stores the validation result in Utils.SAaccountValidationResponse and shows a non-cancelable
     * success dialog whose only button moves the flow on.
     */
    public void accountValidateSuccess(AccountValidateGetModel model) {
        Utils.SAaccountValidationResponse = model;
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getActivity());
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50.0f);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_success_alert);
        builder.setTitle(getString(R.string.PREMISE_IDENTIFICATION_SUCCESS_TITLE));
        builder.setMessage(getString(R.string.PREMISE_IDENTIFICATION_SUCCESS));
        builder.setCancelable(false);
        builder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> {
            dialog.dismiss();
            // Before the listener is called, omni-channel is set to "No", so a recreated step 1
            // skips the draft restore in onCreateView. Common.whichFragment becomes "2".
            Common.omniChannelYesNo = "No";
            Common.whichFragment = "2";
            listener.saSubmitButtonClicked();
        });
        builder.show();

    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {

    }

    @Override
    public void onTokenRequestComplete(Boolean isSuccess) {

    }

    @Override
    public void onTaskFailure(String errorResponse, String errorMessage) {
        // The same code-to-message table as submitRequest. The fallback here shows the general
        // message rather than a server text.
        switch (errorResponse) {
            case "02": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_02), getActivity()); break;
            case "03": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_03), getActivity()); break;
            case "04": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_04), getActivity()); break;
            case "05": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_05), getActivity()); break;
            case "06": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_06), getActivity()); break;
            case "07": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_07), getActivity()); break;
            case "08": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_08), getActivity()); break;
            case "09": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_09), getActivity()); break;
            case "10": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_10), getActivity()); break;
            case "11": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_11), getActivity()); break;
            case "12": Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_12), getActivity()); break;
            default: Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity()); break;
        }
    }

    public void serviceActivtionStep1SaveClicked() {
        // Saving the draft goes entirely through setOmniChannelData.
        setOmniChannelData();
    }

    /**
     * Builds the step 1 draft as a JSON string, or returns the literal "error" when building
     * throws, which setOmniChannelData checks for. Both branches write the same keys and differ
     * only in where the other steps' keys come from.
     */
    String createOmniJSONModel() {
        // With no draft, or one without a premise number, only the step 1 fields, email, BPNO and
        // file data are filled; all other keys are empty strings.
        if (Common.serviceActivationOmniData == null || Common.serviceActivationOmniData.getPremiseNumber().length()==0) {
            try {

                if (Common.getPartnerNumber().equals("0")) {
                    idNumber = etIdNumber.getText().toString();
                }
                Common.saStep1PurposeOfUSeID = puposeOfUseId;
                Common.saStep1EmiratesNumber = idNumber;


                String idNumberOmni = Common.saStep1EmiratesNumber;
                // Dashes are stripped when Common.saStep1EmiratesID is "1", a value set by the ID
                // type popup or submitRequest rather than taken from idType. The length test skips
                // empty and one-character values.
                if (Common.saStep1EmiratesID.equals("1") && idNumber.length() > 1) {
                    idNumberOmni = idNumberOmni.replace("-", "");
                }
                String email = Common.getDataFromPref(Common.customerEmailIdentifier, activity);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("subCategoryID", "");
                jSONObject.put("subCategoryValue", "");
                jSONObject.put("selectPremiseId", premiseIdentificationId);
                jSONObject.put("selectPremiseValue", tvPremiseIdentification.getText().toString());
                jSONObject.put("premiseNumber", etPremiseNumber.getText().toString());
                jSONObject.put("selectPremiseType", Common.saStep1PurposeOfUSeID);
                jSONObject.put("purposeOfUse", Common.saStep1PurposeOfUSeID);
                // Here purpose "1" gives Residential and every other purpose gives Other.
                jSONObject.put("purposeOfUseValue", "1".equals(puposeOfUseId) ? getString(R.string.RESIDENTIAL) : getString(R.string.OTHER));
                jSONObject.put("idTypeID", Common.saStep1EmiratesID);
                jSONObject.put("idTypeValue", "");
                jSONObject.put("idNumber", idNumberOmni);
                jSONObject.put("customerTypeID", "");
                jSONObject.put("customerTypeValue", "");
                jSONObject.put("categoryID", "");
                jSONObject.put("categoryValue", "");
                jSONObject.put("nationalityID", "");
                jSONObject.put("nationalityValue", "");
                jSONObject.put("titleID", "");
                jSONObject.put("titleValue", "");
                jSONObject.put("firstNameEn", "");
                jSONObject.put("lastNameEn", "");
                jSONObject.put("firstNameAr", "");
                jSONObject.put("lastNameAr", "");
                jSONObject.put("fullNameAr", "");
                jSONObject.put("preferLangValue", "");
                jSONObject.put("preferLangID", "");
                jSONObject.put("gender", "");
                jSONObject.put("genderID", "");
                jSONObject.put("dob", "");
                jSONObject.put("emiratesStateID", "");
                jSONObject.put("emiratesStateValue", "");
                jSONObject.put("cityID", "");
                jSONObject.put("cityValue", "");
                jSONObject.put("streetName", "");
                jSONObject.put("buildingName", "");
                jSONObject.put("flatNumber", "");
                jSONObject.put("poBoxNumber", "");
                jSONObject.put("poBoxCityID", "");
                jSONObject.put("poBoxCityValue", "");
                jSONObject.put("email", email);
                // BPNO is Common.getPartnerNumber() as returned, so "0" is saved when there is no
                // partner number.
                jSONObject.put("BPNO", Common.getPartnerNumber());
                jSONObject.put("step", "1");

                // The file list and data come from Common when non-empty and are saved as empty
                // strings otherwise.
                jSONObject.put("fileList", Common.fileListOmni.length() > 0 ? Common.fileListOmni : "");
                jSONObject.put("fileData", Common.fileDataOmni.length() > 0 ? Common.fileDataOmni : "");

                return jSONObject.toString();
            } catch (Exception ex) {
                return "error";
            }
        }
        else{

            // A draft with a premise number exists. The step 1 keys come from the form and every
            // other key is copied from it, so saving here does not blank those values.
            omniStep2Data = Common.serviceActivationOmniData;

            try {
                Common.saStep1PurposeOfUSeID = puposeOfUseId;
                if (Common.getPartnerNumber().equals("0")) {
                    idNumber =  etIdNumber.getText().toString();
                }
                Common.saStep1EmiratesNumber = idNumber ;

                String idNumberOmni = Common.saStep1EmiratesNumber;
                if (Common.saStep1EmiratesID.equals("1") && idNumber.length() > 1) {
                    idNumberOmni = idNumberOmni.replace("-", "");
                }
                String email = Common.getDataFromPref(Common.customerEmailIdentifier, activity);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("subCategoryID", omniStep2Data.getSubCategory());
                jSONObject.put("subCategoryValue", omniStep2Data.getSubCategoryValue());
                jSONObject.put("selectPremiseId", premiseIdentificationId);
                jSONObject.put("selectPremiseValue", tvPremiseIdentification.getText().toString());
                jSONObject.put("premiseNumber", etPremiseNumber.getText().toString());
                jSONObject.put("selectPremiseType", Common.saStep1PurposeOfUSeID);
                jSONObject.put("purposeOfUse", Common.saStep1PurposeOfUSeID);
                jSONObject.put("purposeOfUseValue", "1".equals(puposeOfUseId) ? getString(R.string.RESIDENTIAL) : getString(R.string.OTHER));
                jSONObject.put("idTypeID", Common.saStep1EmiratesID);
                jSONObject.put("idTypeValue", omniStep2Data.getIdTypeValue());
                jSONObject.put("idNumber", idNumberOmni);

                jSONObject.put("customerTypeID", omniStep2Data.getCustomerType());
                jSONObject.put("customerTypeValue", omniStep2Data.getCustomerTypeValue());
                jSONObject.put("categoryID", omniStep2Data.getCategory());
                jSONObject.put("categoryValue", omniStep2Data.getCategoryValue());
                jSONObject.put("nationalityID", omniStep2Data.getNationalityID());
                jSONObject.put("nationalityValue", omniStep2Data.getNationalityValue());
                jSONObject.put("titleID", omniStep2Data.getTitleID());
                jSONObject.put("titleValue", omniStep2Data.getTitleValue());
                jSONObject.put("firstNameEn", omniStep2Data.getFirstName_En());
                jSONObject.put("lastNameEn", omniStep2Data.getLastName_En());
                jSONObject.put("firstNameAr", omniStep2Data.getFirstName_Ar());
                jSONObject.put("lastNameAr", omniStep2Data.getLastName_Ar());
                jSONObject.put("fullNameAr", omniStep2Data.getFullName_Ar());
                jSONObject.put("preferLangValue", omniStep2Data.getPreferLangValue());
                jSONObject.put("preferLangID", omniStep2Data.getPreferLangID());
                jSONObject.put("gender", omniStep2Data.getGender());
                jSONObject.put("genderID", omniStep2Data.getGenderID());
                jSONObject.put("dob", omniStep2Data.getDob());
                jSONObject.put("emiratesStateID", omniStep2Data.getEmirates());
                jSONObject.put("emiratesStateValue", omniStep2Data.getEmiratesStateValue());
                jSONObject.put("cityID", omniStep2Data.getCity());
                jSONObject.put("cityValue", omniStep2Data.getCityValue());
                jSONObject.put("streetName", omniStep2Data.getStreetName());
                jSONObject.put("buildingName", omniStep2Data.getBuildingName());
                jSONObject.put("flatNumber", omniStep2Data.getFlatNumber());
                jSONObject.put("poBoxNumber", omniStep2Data.getPoBoxNumber());
                jSONObject.put("poBoxCityID", omniStep2Data.getPoBoxCity());
                jSONObject.put("poBoxCityValue", omniStep2Data.getPoBoxCityValue());
                jSONObject.put("email", email);
                jSONObject.put("BPNO", Common.getPartnerNumber());
                jSONObject.put("step", "1");
                jSONObject.put("fileList", Common.fileListOmni.length() > 0 ? Common.fileListOmni : "");
                jSONObject.put("fileData", Common.fileDataOmni.length() > 0 ? Common.fileDataOmni : "");

                return jSONObject.toString();
            } catch (Exception ex) {
                return "error";
            }
        }
    }

    /**
     * Wraps the draft JSON in an encrypted envelope with fixed CHANNEL "1" and MODULEID "28" plus
     * the customer ID from preferences, then sends it and reports the result. A model of "error",
     * or no connection, stops before anything is sent.
     */
    public void setOmniChannelData() {

        boolean isAllRight = false;
        boolean isConnected = Utils.checkConnection(contexts);
        String customerID = Common.getDataFromPref(Common.customerIDIdentifier, contexts);
        String jsonModel = createOmniJSONModel();
        if (jsonModel.equals("error")) {
            Utils.alertShow(getString(R.string.ERROR), "Data Sync Failed", activity);
        } else {
            isAllRight = true;
            if (!isConnected) {
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
                isAllRight = false;
            }

            if (isAllRight) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("CHANNEL", Utils.encryptToAESString("1"));
                    jsonObject.put("MODULEID", Utils.encryptToAESString("28"));
                    jsonObject.put("FORMDATA", Utils.encryptToAESString(jsonModel));
                    jsonObject.put("CUSTID", Utils.encryptToAESString(customerID));

                } catch (Exception ex) {
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                }

                viewModelOmni.doSetOmniChannelData(jsonObject.toString());
                // Each value delivered to this fragment's lifecycle produces one alert.
                viewModelOmni.setOmnichannelLiveData().observe(this, applicationDataModel -> {
                    if (applicationDataModel != null) {
                        ProgressManager.dismissProgress();
                        // Only "00" gets a confirmation. Any other code shows the general error; a
                        // null RESCODE is treated the same way.
                        if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                            Utils.alertShow(getString(R.string.ACT_CODE_ALERT_TITLE), "Your data saved.", getActivity());
                        } else {
                            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                        }
                    } else {
                        ProgressManager.dismissProgress();
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                    }
                });
            }
        }
    }


}
