/*
 * Drives the first step of a no-liability certificate request: the user says whether they are an
 * existing customer, picks an ID type (Emirates ID or passport), and enters the ID or passport
 * number plus, for existing customers, an account number. Two boolean flags,
 * isPremiseIdentificationId and isIdType, are shared by the popups, the visibility toggles, the
 * validation and the request builders, and decide which fields are shown, checked and sent. When
 * Common marks omni-channel data as present, onCreateView refills the form from
 * Common.NLCOmniChannelData after setupViewsFor has set the defaults. Proceed sends encrypted
 * values through a REST view model and, on result code "00", passes them to the host activity's
 * two listener interfaces. Save serializes the form as a JSON draft and posts it; a SOAP variant
 * of the account check reports back through the TaskCompleted callbacks.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.meltefen.R;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.EventListnerNLC;
import com.meltefen.interfaces.EventlistenerServiceActivation;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implements View.OnClickListener for the info icon and the save button, and TaskCompleted to
 * receive the SOAP request's results.
 */
public class NoLiabilityCertificateStep1 extends Fragment implements View.OnClickListener,TaskCompleted {

    /**
     * Host activity, cast in onAttach; it receives the validated step-one values once the REST
     * account check succeeds.
     */
    EventListnerNLC step1ProceedListener;
    TextView tv_step1_save;
    TextView tv_step1_proceed, tv_existing_customer, tv_id_type;
    EditText etIdNumber,accountNumber,  et_passport;
    ImageView iv_info;

    /**
     * Set to "0" each time the view is created; idType is later overwritten by the ID type popup
     * or the restored draft.
     */
    String premiseIdentificationId, puposeOfUseId,idType;
    /**
     * isPremiseIdentificationId is true when "Yes" was picked for existing customer, and isIdType
     * is true when passport was picked; both are reset to false in onCreateView before any handler
     * reads them.
     */
    Boolean isPremiseIdentificationId, isPuposeOfUseId,isIdType;

    /**
     * Name and ID arrays are parallel: the popup shows the name array, and the tapped position
     * indexes the ID array.
     */
    String[] existingCustomerNameList,existingCustomerIDList,purposeOfUseNameList,purposeOfUseIDList,idTypeNameList,idTypeIDList;
    LinearLayout acct_num_ll,eid_ll, passport_ll;
    RelativeLayout rl_idType;
    /**
     * existingCustomerID comes from the popup or the draft; CustIdentificationNum holds the ID or
     * passport number last copied from the visible field.
     */
    String existingCustomerID,CustIdentificationNum;
    TextInputLayout ti_id_number, ti_passport;
    /**
     * Each model is built with the factory's create(), so each is a fresh instance; the account
     * check and the draft save therefore observe separate LiveData.
     */
    RestResponseCommonViewModel viewModel;
    RestResponseCommonViewModel viewModelOmni;

    /**
     * Length of the ID text recorded by the previous watcher call; comparing against it tells
     * typing (text grew) from deleting.
     */
    int lastTextLength = 0;
    String idNumber = "";
    Context contexts;
    Activity activity;
    /**
     * Set just before the SOAP call so onTaskComplete knows which response parser to run.
     */
    String apiCall = "";

    /**
     * Stays null when the host activity does not implement EventlistenerServiceActivation.
     */
    private EventlistenerServiceActivation listener;

    public NoLiabilityCertificateStep1() {
        // Required empty public constructor
    }

    /**
     * Stores the context and activity for later dialogs and for onCreateView, which uses activity
     * directly, so attachment must precede view creation.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts=context;
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof EventlistenerServiceActivation) {
                listener = (EventlistenerServiceActivation) activity;
            }
        }
        // A host that is not an EventListnerNLC makes this cast fail; the ClassCastException is
        // rethrown with the activity's name in the message.
        try {
            step1ProceedListener = (EventListnerNLC) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onButtonPressed");
        }
    }

    /**
     * Takes no arguments: all starting state comes from Common and from user input.
     */
    public static NoLiabilityCertificateStep1 newInstance() {
        return new NoLiabilityCertificateStep1();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_liability_step1, container, false);
        // Keeps the soft keyboard closed when the step opens, even though the ID field gets text
        // and a selection in setupViewsFor.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(RestResponseCommonViewModel.class);
        viewModelOmni = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(RestResponseCommonViewModel.class);

        // Defaults are reset on every view creation, so a recreated view starts as a new,
        // non-existing customer using Emirates ID.
        premiseIdentificationId="0";
        puposeOfUseId="0";
        idType="0";

        isPremiseIdentificationId=false;
        isPuposeOfUseId=false;
        isIdType=false;

        // Position 0 maps to "1" and position 1 to "2", so YES becomes "1" and NO becomes "2".
        existingCustomerNameList=new String[]{getString(R.string.YES),getString(R.string.NO)};
        existingCustomerIDList=new String[]{"1","2"};

        // These lists fill the ID type popup: Emirates ID maps to "1" and passport maps to "2".
        purposeOfUseNameList=new String[]{getString(R.string.EMIRATES_ID),getString(R.string.PASSPORT)};
        purposeOfUseIDList=new String[]{"1","2"};

        iv_info=view.findViewById(R.id.iv_info);
        iv_info.setOnClickListener(this);

        etIdNumber=view.findViewById(R.id.et_id_number);

        accountNumber=view.findViewById(R.id.et_acc_number);
        tv_existing_customer=view.findViewById(R.id.tv_existing_customer);
        tv_id_type=view.findViewById(R.id.tv_id_type);

        acct_num_ll=view.findViewById(R.id.acct_num_ll);

        et_passport=view.findViewById(R.id.et_passport);
        passport_ll=view.findViewById(R.id.passport_ll);

        eid_ll=view.findViewById(R.id.eid_ll);
        tv_step1_proceed =view.findViewById(R.id.tv_step1_proceed);
        rl_idType=view.findViewById(R.id.rl_idType);
        tv_step1_save=view.findViewById(R.id.tv_step1_save);
        tv_step1_save.setOnClickListener(this);
        // Everything below the existing-customer choice stays hidden until the user picks an
        // option or a draft is restored.
        passport_ll.setVisibility(View.GONE);
        acct_num_ll.setVisibility(View.GONE);
        rl_idType.setVisibility(View.GONE);
        eid_ll.setVisibility(View.GONE);

        // Must run before the draft restore below, because it writes the "784-" prefix and the
        // Emirates ID label that the restore then overwrites.
        setupViewsFor();

        // Restores a saved draft and repeats the visibility rules used by the two popups, so the
        // form looks as though the user had made the same picks.
        if(Common.omniChannelYesNo.equals("Yes")){
            existingCustomerID=Common.NLCOmniChannelData.getExistingCustomerFlag();
            tv_existing_customer.setText(Common.NLCOmniChannelData.getExistingCustomerFlagValue());
            CustIdentificationNum=Common.NLCOmniChannelData.getCustIdentificationNum();
            // The branch is chosen by comparing the label text with the localized YES string, not
            // by comparing existingCustomerID.
            if(tv_existing_customer.getText().toString().equals(getString(R.string.YES))){
                acct_num_ll.setVisibility(View.VISIBLE);
                isPremiseIdentificationId = true;
                rl_idType.setVisibility(View.VISIBLE);
                eid_ll.setVisibility(View.VISIBLE);
                tv_step1_proceed.setVisibility(View.VISIBLE);
                accountNumber.setText(Common.NLCOmniChannelData.getAccountNumber());
            }else{
                acct_num_ll.setVisibility(View.GONE);
                isPremiseIdentificationId = false;
                rl_idType.setVisibility(View.VISIBLE);
                eid_ll.setVisibility(View.VISIBLE);
                tv_step1_proceed.setVisibility(View.VISIBLE);
            }
            idType=Common.NLCOmniChannelData.getIdType();
            tv_id_type.setText(Common.NLCOmniChannelData.getIdTypeValue());
            // As in the ID type popup, passport shows only the passport field; any other label
            // shows the Emirates ID field.
            if(tv_id_type.getText().toString().equals(getString(R.string.PASSPORT))){
                passport_ll.setVisibility(View.VISIBLE);
                isIdType = true;
                eid_ll.setVisibility(View.GONE);
            }else{
                isIdType = false;
                eid_ll.setVisibility(View.VISIBLE);
                passport_ll.setVisibility(View.GONE);
            }
            // Both outer branches do the same thing: the restored number goes into the passport
            // field or the ID field according to isIdType alone. Setting the ID field runs the
            // formatting watcher.
            if(!isPremiseIdentificationId){
                if(isIdType){
                    et_passport.setText(CustIdentificationNum);
                } else {
                    etIdNumber.setText(CustIdentificationNum);
                }
            } else {
                if(isIdType){
                    et_passport.setText(CustIdentificationNum);
                } else {
                    etIdNumber.setText(CustIdentificationNum);
                }
            }


        }
        return view;
    }

    /**
     * Prepares the ID field and wires the existing-customer and ID type selectors, the
     * dash-formatting watcher, the keyboard actions and the proceed button.
     */
    public void setupViewsFor() {

        // The caret goes after the prefix. A limit of 18 fits the watcher's layout
        // "784-XXXX-XXXXXXX-X": 3 digits, a dash, 4 digits, a dash, 7 digits, a dash and 1 digit.
        etIdNumber.setText("784-");
        etIdNumber.setSelection(4);
        etIdNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        etIdNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });

        tv_existing_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupExistingCust(getString(R.string.PLEASE_SELECT));
            }
        });

        // The default label matches isIdType being false, so a user who never opens the ID type
        // popup is treated as using Emirates ID.
        tv_id_type.setText(getString(R.string.EMIRATES_ID));
        tv_id_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupIDSelection(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.PURPOSE_USE));
            }
        });



        // Keeps the "784-" prefix and inserts the dashes of the Emirates ID format while typing
        etIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int removed, int added) {
                // The condition comes down to start < 4 with at most one character removed. Any
                // such edit inside "784-" rebuilds the prefix; for example, a backspace at index 3
                // restores "784-". The inner setText fires this method again, but that nested call
                // reports the whole old text as removed, so it usually does not reset again.
                if (start < 4 && removed == 1 || start < 4 && removed == 0) {
                    etIdNumber.setText("784-");
                    etIdNumber.setSelection(4);
                }
                // Read after the possible reset, so str can differ from charSequence.
                String str = etIdNumber.getText().toString();
                // Lengths 3, 8 and 16 are where a dash belongs. A dash is added only when the text
                // grew, so a backspace does not put the dash back. Example: "784-123" plus "4"
                // gives length 8, greater than 7, so the text becomes "784-1234-" with the caret
                // at 9.
                if ((charSequence.length() == 3 || charSequence.length() == 8
                        || charSequence.length() == 16)) {

                    if (charSequence.length() > lastTextLength) {
                        int caretPos = charSequence.length() + 1;
                        etIdNumber.setText(String.format("%s-", str));
                        etIdNumber.setSelection(caretPos);
                    }

                } else if (charSequence.length() == 9 && removed == 0) {
                    if (str.indexOf("-", 4) < 0) {
                        StringBuilder sb = new StringBuilder(str);
                        int caretPos = charSequence.length() + 1;
                        sb.insert(8, "-");
                        etIdNumber.setText(sb);
                        etIdNumber.setSelection(caretPos);
                    }
                } else if (charSequence.length() == 17 && removed == 0) {
                    // Same repair for the third dash. Example: "784-1234-12345678" has no dash
                    // from index 9 on, so a dash goes in at 16, giving "784-1234-1234567-8".
                    if (str.indexOf("-", 9) < 0) {
                        StringBuilder sb = new StringBuilder(str);
                        int caretPos = charSequence.length() + 1;
                        sb.insert(16, "-");
                        etIdNumber.setText(sb);
                        etIdNumber.setSelection(caretPos);
                    }
                }
                // Records the length read at the start of this call, before any dash insertion
                // made by it.
                lastTextLength = str.length();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Returning true marks the editor action as handled, so the keyboard's default action does
        // not also run; the keyboard is simply hidden.
        accountNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                hideKeyboard();
                return true;
            }
        });

        etIdNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                hideKeyboard();
                return true;
            }
        });

        et_passport.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                hideKeyboard();
                return true;
            }
        });

        // Proceed uses the REST path.
        tv_step1_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRequestRest();
            }
        });

    }

    /**
     * Builds a dialog that cannot be cancelled by back or an outside touch; only the close icon or
     * a list pick dismisses it.
     */
    public void showPopupExistingCust(String title) {
        final String[] finalItems = existingCustomerNameList;
        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);
        View newView = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(newView);
        AlertDialog alert = builder.create();
        ListView lv_list = newView.findViewById(R.id.lv_list);

        lv_list.setAdapter(new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, finalItems));
        lv_list.setDividerHeight(1);
        alert.show();

        TextView tv_title = newView.findViewById(R.id.tv_title);
        tv_title.setText(title);

        ImageView imageView = newView.findViewById(R.id.iv_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });



        // The pick stores the matching ID and label, shows the account field only for YES, and
        // then resets the ID type to Emirates ID with an empty "784-" number, discarding an ID
        // already typed. The passport field is hidden but its text is kept.
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                existingCustomerID=existingCustomerIDList[position];
                tv_existing_customer.setText(finalItems[position]);
                if(tv_existing_customer.getText().toString().equals(getString(R.string.YES))){
                    acct_num_ll.setVisibility(View.VISIBLE);
                    isPremiseIdentificationId = true;
                    rl_idType.setVisibility(View.VISIBLE);
                    eid_ll.setVisibility(View.VISIBLE);
                    tv_step1_proceed.setVisibility(View.VISIBLE);
                }else{
                    acct_num_ll.setVisibility(View.GONE);
                    isPremiseIdentificationId = false;
                    rl_idType.setVisibility(View.VISIBLE);
                    eid_ll.setVisibility(View.VISIBLE);
                    tv_step1_proceed.setVisibility(View.VISIBLE);
                }
                etIdNumber.setText("784-");
                etIdNumber.setSelection(4);
                etIdNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                etIdNumber.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });

                tv_id_type.setText(getString(R.string.EMIRATES_ID));
                isIdType = false;
                passport_ll.setVisibility(View.GONE);
                // Replaces the click listener set in setupViewsFor with one that does the same
                // thing.
                tv_id_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showPopupIDSelection(getString(R.string.PLEASE_SELECT) + " " + getString(R.string.PURPOSE_USE));
                    }
                });
                alert.cancel();
            }
        });
    }

    /**
     * Same dialog pattern as the existing-customer popup, filled from the ID type lists.
     */
    public void showPopupIDSelection(String title) {
        final String[] finalItems = purposeOfUseNameList;
        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);
        View newView = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(newView);
        AlertDialog alert = builder.create();
        ListView lv_list = newView.findViewById(R.id.lv_list);

        lv_list.setAdapter(new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, finalItems));
        lv_list.setDividerHeight(1);
        alert.show();

        TextView tv_title = newView.findViewById(R.id.tv_title);
        tv_title.setText(title);

        ImageView imageView = newView.findViewById(R.id.iv_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });



        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The branch below compares the label text, not idType, to decide between the
                // passport and Emirates ID fields.
                idType=purposeOfUseIDList[position];
                tv_id_type.setText(finalItems[position]);
                if(tv_id_type.getText().toString().equals(getString(R.string.PASSPORT))){
                    passport_ll.setVisibility(View.VISIBLE);
                    isIdType = true;
                    eid_ll.setVisibility(View.GONE);
                }else{
                    isIdType = false;
                    eid_ll.setVisibility(View.VISIBLE);
                    passport_ll.setVisibility(View.GONE);
                }

                alert.cancel();
            }
        });
    }

    /**
     * Validates in order: the visible ID or passport field, then the account number for existing
     * customers. Each failure puts an error on that field and returns before the connectivity
     * check. Then it AES-encrypts each value, posts through viewModel, and on code "00" forwards
     * the data to both host listeners.
     */
    public void submitRequestRest() {
        boolean isNetwork = Utils.checkConnection(contexts);
        boolean isValid = true;
        // Passport gets one fixed code and Emirates ID the other; the same choice is repeated in
        // createOmniJSONModel and submitRequest.
        String idTypeID =(isIdType)?"ZP0001":"ZE0001";
        String premiseID="";
        if (!isPremiseIdentificationId) {
            if(isIdType){
                if (et_passport.getText().toString().length() == 0 || et_passport.getText().toString() == "") {
                    et_passport.setError(getString(R.string.PLEASE_ENTER) + getString(R.string.PASSPORT));
                    return;
                } else {
                    CustIdentificationNum = et_passport.getText().toString();
                }
            } else {
                // An ID field holding only the four-character prefix counts as empty; for example,
                // "784-" has length 4 and is rejected.
                if (etIdNumber.getText().toString().length() == 4|| etIdNumber.getText().toString() == "784-") {
                    etIdNumber.setError(getString(R.string.PLEASE_ENTER) + getString(R.string.EMIRATES_ID));
                    return;
                } else {
                    CustIdentificationNum = etIdNumber.getText().toString();
                }
            }
        } else {
            if(isIdType){
                if (et_passport.getText().toString().length() == 0 || et_passport.getText().toString() == "") {
                    et_passport.setError(getString(R.string.PLEASE_ENTER) + getString(R.string.PASSPORT));
                    return;
                } else {
                    CustIdentificationNum = et_passport.getText().toString();
                }
            } else {
                if (etIdNumber.getText().toString().length() == 4|| etIdNumber.getText().toString() == "784-") {
                    etIdNumber.setError(getString(R.string.PLEASE_ENTER) + getString(R.string.EMIRATES_ID));
                    return;
                } else {
                    CustIdentificationNum = etIdNumber.getText().toString();
                }
            }
            // Existing customers need exactly 12 characters; an 11-digit entry such as
            // "12345678901" gets the error.
            if (accountNumber.getText().toString().length() != 12 || accountNumber.getText().toString() == "") {
                accountNumber.setError(getString(R.string.ENTER_ACCOUNT_NUMBER));
                return;
            }
        }
        if (!isNetwork) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            isValid = false;
        }

        if(isValid) {
            JSONObject jsObjectRequest = new JSONObject();

            try {
                String langID="";
                // Language preference "en" sends "1"; any other value sends "2".
                if (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) {
                    langID="1";
                } else {
                    langID="2";
                }
                // Uses the same numbering as existingCustomerIDList: "1" for an existing customer
                // and "2" otherwise.
                if(!isPremiseIdentificationId){
                    premiseID="2";
                } else {
                    premiseID="1";
                }
                jsObjectRequest.put("CustId", Utils.encryptToAESString(Common.getDataFromPref(Common.customerIDIdentifier, getActivity())));
                jsObjectRequest.put("ExistingCustomerFlag", Utils.encryptToAESString(premiseID));
                jsObjectRequest.put("IdType", Utils.encryptToAESString(idTypeID));
                jsObjectRequest.put("CustIdentificationNum", Utils.encryptToAESString(CustIdentificationNum));
                jsObjectRequest.put("Language", Utils.encryptToAESString(langID));
                // The account field's text is sent even for non-existing customers, whose account
                // field is hidden.
                jsObjectRequest.put("AccountNumber", Utils.encryptToAESString(accountNumber.getText().toString()));
            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }

            viewModel.doGetAccountDetailsNLC(jsObjectRequest.toString());
            // The observer is tied to the fragment's lifecycle. A null model is treated as a
            // failure, and a non-"00" code shows the server's RESMSG.
            viewModel.dogetAccountDetailsNLCModelLiveData().observe(this, applicationDataModel-> {
                if(applicationDataModel != null) {
                    ProgressManager.dismissProgress();
                    if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                        Common.dismissKeyboard(activity);
                        Common.whichFragment = "2";
                        // Sends the ID type code, the account text, the ID number, "1" or "2" for
                        // existing customer, the existing-customer label or "", and the response
                        // model, then tells the second listener.
                        step1ProceedListener.step1NLClicked(idTypeID,accountNumber.getText().toString() , CustIdentificationNum, (isPremiseIdentificationId ==true)? "1" : "2", (tv_existing_customer.getText().toString().length()>0)?tv_existing_customer.getText().toString() : "",applicationDataModel);
                        listener.saSubmitButtonClicked();
                    } else {
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), applicationDataModel.getRESMSG(), getActivity());
                    }
                } else {
                    ProgressManager.dismissProgress();
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                }
            });
        }
    }



    /**
     * Builds the draft JSON first; the "error" sentinel stops the save. The draft is built again
     * below for FORMDATA, so a failing build shows its own alert as well as this one.
     */
    public void saveOmniChannelData() {
        if(createOmniJSONModel().equals("error")){
            Utils.alertShow(getString(R.string.ERROR), "Data Sync Failed", activity);
        } else {
            boolean isNetwork = Utils.checkConnection(contexts);
            boolean isValid = true;
            if (!isNetwork) {
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
                isValid = false;
            }
            if (isValid) {

                JSONObject jsObjectRequest = new JSONObject();

                try {
                    // Fixed channel and module values go with the encrypted draft and customer ID.
                    jsObjectRequest.put("CHANNEL", Utils.encryptToAESString("1"));
                    jsObjectRequest.put("MODULEID", Utils.encryptToAESString("17"));
                    jsObjectRequest.put("FORMDATA", Utils.encryptToAESString(createOmniJSONModel()));
                    jsObjectRequest.put("CUSTID", Utils.encryptToAESString(Common.getDataFromPref(Common.customerIDIdentifier, contexts)));
                } catch (Exception e) {
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                }

                viewModelOmni.doSetOmniChannelData(jsObjectRequest.toString());
                viewModelOmni.setOmnichannelLiveData().observe(this, applicationDataModel -> {
                    if (applicationDataModel != null) {
                        ProgressManager.dismissProgress();
                        // Only code "00" shows a confirmation; other non-null responses show
                        // nothing.
                        if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                            Utils.alertShow(getString(R.string.ACT_CODE_ALERT_TITLE), "Your data saved.", getActivity());
                        }
                    } else {
                        ProgressManager.dismissProgress();
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                    }
                });
            }
        }
    }

    /**
     * Serializes the form without showing field errors. CustIdentificationNum is refreshed only
     * when the visible field holds more than the empty or prefix value; otherwise it keeps its
     * previous value. Returns "error" if building the JSON throws.
     */
    String createOmniJSONModel() {
        String premiseID="";
        // The ID type and existing-customer codes are computed the same way as in
        // submitRequestRest.
        String idTypeID =(isIdType)?"ZP0001":"ZE0001";
        if(!isPremiseIdentificationId){
            premiseID="2";
        } else {
            premiseID="1";
        }

        if (!isPremiseIdentificationId) {
            if(isIdType){
                if (et_passport.getText().toString().length() == 0 || et_passport.getText().toString() == "") {
                } else {
                    CustIdentificationNum = et_passport.getText().toString();
                }
            } else {
                if (etIdNumber.getText().toString().length() == 4|| etIdNumber.getText().toString() == "784-") {
                } else {
                    CustIdentificationNum = etIdNumber.getText().toString();
                }
            }
        } else {
            if(isIdType){
                if (et_passport.getText().toString().length() == 0 || et_passport.getText().toString() == "") {
                } else {
                    CustIdentificationNum = et_passport.getText().toString();
                }
            } else {
                if (etIdNumber.getText().toString().length() == 4|| etIdNumber.getText().toString() == "784-") {
                } else {
                    CustIdentificationNum = etIdNumber.getText().toString();
                }
            }
        }

        // When a restored draft has an account number, its personal details, TempRefNo and
        // Common's file strings are carried forward. Otherwise those keys are written empty and a
        // "step1Response" key is added.
        if(Common.NLCOmniChannelData != null && Common.NLCOmniChannelData.getAccountNumber().length() != 0) {
            try {
                JSONObject jsObjectRequest = new JSONObject();
                jsObjectRequest.put("existingCustomerFlagID", premiseID);
                jsObjectRequest.put("existingCustomerFlagValue", (tv_existing_customer.getText().toString().length()>0)?tv_existing_customer.getText().toString() : "");
                jsObjectRequest.put("idTypeID", idTypeID);
                jsObjectRequest.put("idTypeValue", tv_id_type.getText().toString());
                jsObjectRequest.put("custIdentificationNum", CustIdentificationNum);
                jsObjectRequest.put("accountNumber", accountNumber.getText().toString());
                jsObjectRequest.put("firstNameEn", Common.NLCOmniChannelData.getFirstNameEn());
                jsObjectRequest.put("lastNameEn", Common.NLCOmniChannelData.getLastNameEn());
                jsObjectRequest.put("firstNameAr", Common.NLCOmniChannelData.getFirstNameAr());
                jsObjectRequest.put("lastNameAr", Common.NLCOmniChannelData.getLastNameAr());
                jsObjectRequest.put("fullNameAr", Common.NLCOmniChannelData.getFullNameAr());
                jsObjectRequest.put("email", Common.NLCOmniChannelData.getEmail());
                jsObjectRequest.put("mobile", Common.NLCOmniChannelData.getMobile());
                jsObjectRequest.put("emirates", Common.NLCOmniChannelData.getEmirates());
                jsObjectRequest.put("emiaratesValue", Common.NLCOmniChannelData.getEmiaratesValue());
                jsObjectRequest.put("TempRefNo", Common.NLCOmniChannelData.getTempRefNo());
                jsObjectRequest.put("step", "1");
                jsObjectRequest.put("fileList", (Common.fileListOmni.length()>0)?Common.fileListOmni :"");
                jsObjectRequest.put("fileData", (Common.fileDataOmni.length()>0)?Common.fileDataOmni :"");

                return jsObjectRequest.toString();
            } catch (Exception e) {
                Utils.alertShow(getString(R.string.ERROR), "Data Sync Failed", activity);
                return "error";
            }
        } else {
            try {
                JSONObject jsObjectRequest = new JSONObject();
                jsObjectRequest.put("existingCustomerFlagID", premiseID);
                jsObjectRequest.put("existingCustomerFlagValue", (tv_existing_customer.getText().toString().length()>0)?tv_existing_customer.getText().toString() : "");
                jsObjectRequest.put("idTypeID", idTypeID);
                jsObjectRequest.put("idTypeValue", tv_id_type.getText().toString());
                jsObjectRequest.put("custIdentificationNum", CustIdentificationNum);
                jsObjectRequest.put("accountNumber", accountNumber.getText().toString());
                jsObjectRequest.put("firstNameEn", "");
                jsObjectRequest.put("lastNameEn", "");
                jsObjectRequest.put("firstNameAr", "");
                jsObjectRequest.put("lastNameAr", "");
                jsObjectRequest.put("fullNameAr", "");
                jsObjectRequest.put("email", "");
                jsObjectRequest.put("mobile", "");
                jsObjectRequest.put("emirates", "");
                jsObjectRequest.put("emiaratesValue", "");
                jsObjectRequest.put("TempRefNo", "");
                jsObjectRequest.put("step1Response", "");
                jsObjectRequest.put("step", "1");

                jsObjectRequest.put("fileList", "");
                jsObjectRequest.put("fileData", "");

                return jsObjectRequest.toString();

            } catch (Exception e) {
                Utils.alertShow(getString(R.string.ERROR), "Data Sync Failed", activity);
                return "error";
            }
        }



    }

    // SOAP Method

    public void submitRequest() {
        // Same validation as submitRequestRest, except that the account number is rejected only
        // when empty, with no length check.
        boolean isNetwork = Utils.checkConnection(contexts);
        boolean isValid = true;

        String idTypeID =(isIdType)?"ZP0001":"ZE0001";
        String premiseID="";
        if (!isPremiseIdentificationId) {
            if(isIdType){
                if (et_passport.getText().toString().length() == 0 || et_passport.getText().toString() == "") {
                    et_passport.setError(getString(R.string.PLEASE_ENTER) + getString(R.string.PASSPORT));
                    return;
                } else {
                    CustIdentificationNum = et_passport.getText().toString();
                }
            } else {
                if (etIdNumber.getText().toString().length() == 4|| etIdNumber.getText().toString() == "784-") {
                    etIdNumber.setError(getString(R.string.PLEASE_ENTER) + getString(R.string.EMIRATES_ID));
                    return;
                } else {
                    CustIdentificationNum = etIdNumber.getText().toString();
                }
            }


        } else {
            if(isIdType){
                if (et_passport.getText().toString().length() == 0 || et_passport.getText().toString() == "") {
                    et_passport.setError(getString(R.string.PLEASE_ENTER) + getString(R.string.PASSPORT));
                    return;
                } else {
                    CustIdentificationNum = et_passport.getText().toString();
                }
            } else {
                if (etIdNumber.getText().toString().length() == 4|| etIdNumber.getText().toString() == "784-") {
                    etIdNumber.setError(getString(R.string.PLEASE_ENTER) + getString(R.string.EMIRATES_ID));
                    return;
                } else {
                    CustIdentificationNum = etIdNumber.getText().toString();
                }
            }


            if (accountNumber.getText().toString().length() == 0 || accountNumber.getText().toString() == "") {
                accountNumber.setError(getString(R.string.ENTER_ACCOUNT_NUMBER));
                return;
            }

        }




        if (!isNetwork) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            isValid = false;
        }

        if(isValid) {

            // The progress indicator opened here is dismissed in onTaskComplete.
            ProgressManager.showProgress(getActivity());

            Common.isFromSAP = false;
            // Tells onTaskComplete to parse the response with parseNLCResponse.
            apiCall = "GetAccountDetailsNLC";
            String langID="";
            if (Common.getDataFromPref(Common.languageIdentifier, getActivity()).equals("en")) {
                langID="1";
            } else {
                langID="2";
            }
            // The stored token goes into valSecToken as is, while the other values are
            // AES-encrypted.
            String tokenId = Common.getDataFromPref(Common.tokenIdentifier, getActivity());

            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

            try {
                customerID = Utils.encryptToAESString(customerID);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if(!isPremiseIdentificationId){
                premiseID="2";
            } else {
                premiseID="1";
            }

            // Wraps the GetAccountDetailsNLC element, with its encrypted children and the token,
            // between the common secure SOAP header and footer from Utils.
            String envolope = Utils.commonSoapHeaderForColdFusionSecure
                    +
                    "<mob:GetAccountDetailsNLC>"
                    +
                    "<mob:CustId>"
                    + customerID
                    + "</mob:CustId>"

                    + "<mob:ExistingCustomerFlag>"
                    + Utils.encryptToAESString(premiseID)
                    + "</mob:ExistingCustomerFlag>"

                    + "<mob:IdType>"
                    + Utils.encryptToAESString(idTypeID)
                    + "</mob:IdType>"

                    + "<mob:CustIdentificationNum>"
                    + Utils.encryptToAESString(CustIdentificationNum)
                    + "</mob:CustIdentificationNum>"

                    + "<mob:Language>"
                    + Utils.encryptToAESString(langID)
                    + "</mob:Language>"


                    + "<mob:AccountNumber>"
                    + Utils.encryptToAESString(accountNumber.getText().toString())
                    + "</mob:AccountNumber>"
                    +
                    "<mob:valSecToken>"
                    + tokenId
                    + "</mob:valSecToken>"
                    +
                    "</mob:GetAccountDetailsNLC>"
                    +Utils.commonSoapEndForColdFusion;


            // Passing this fragment as the TaskCompleted callback routes the result to
            // onTaskComplete or onTaskFailure.
            new SOAPRequest(NoLiabilityCertificateStep1.this,
                    Utils.GetAccountDetailsNLC,  //methodName
                    envolope, //envolopeString
                    Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity())
                    .execute();
        }

    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        if (apiCall.equals("GetAccountDetailsNLC")) {
            parseNLCResponse(response);
        }
    }

    /**
     * Pull-parses the SOAP response and keeps the text of the most recent TEXT event. On the
     * END_TAG of SuccessCode or SuccessMessage it decrypts that text. This works because a leaf
     * element's text comes immediately before its end tag. For example, SuccessCode with encrypted
     * text gives TEXT and then END_TAG, and the decrypted value is stored.
     */
    public void parseNLCResponse(String resultNLC){
        Log.d(" error API:->", resultNLC);
        try {

            // create a XmlPullParserFactory factory object
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // setting true for namespace aware
            factory.setNamespaceAware(true);
            // get a new instance of XmlPullParser from factory object
            XmlPullParser parser = factory.newPullParser();
            // specify the input as a java.io.StringReader object
            parser.setInput(new StringReader(resultNLC));
            // this will contain the current event of the XmlPullParser
            int eventType = parser.getEventType();

            String tagName="";
            String tagText="";
            String successCode="";
            String successMessage="";


            // loop through the XML data while event is not END_DOCUMENT
            while (eventType != XmlPullParser.END_DOCUMENT) {

                // store the tagName of the element in variable currentTagname
                tagName = parser.getName();

                switch (eventType) {

                    case XmlPullParser.END_TAG:

                        // Check for individual tag and its values
                        if(tagName.equals("SuccessCode")){
                            successCode= Utils.decryptFromAESString(tagText);
                        }
                        if(tagName.equals("SuccessMessage")){
                            successMessage= Utils.decryptFromAESString(tagText);
                        }


                        break;
                    case XmlPullParser.TEXT:
                        tagText = parser.getText();

                        break;
                }

                // move to next event
                eventType = parser.next();
            }
            // Both "0" and "00" count as success; unlike the REST path, step1ProceedListener is
            // not called here.
            if(successCode.equals("0") || successCode.equals("00")){
                Common.dismissKeyboard(activity);
                listener.saSubmitButtonClicked();
            } else {
                Utils.alertShow(getString(R.string.ERROR), successMessage, getActivity());
            }


        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Codes "01" and "98" show the message passed in; "02" to "12" show the matching SER1 string;
     * any other code shows the general error.
     */
    @Override
    public void onTaskFailure(String reason, String message) {
        switch (reason) {
            case "01":
                Utils.alertShow(getString(R.string.ERROR), message, getActivity());
                break;
            case "02":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_02), getActivity());
                break;
            case "03":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_03), getActivity());
                break;
            case "04":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_04), getActivity());
                break;
            case "05":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_05), getActivity());
                break;
            case "06":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_06), getActivity());
                break;
            case "07":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_07), getActivity());
                break;
            case "08":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_08), getActivity());
                break;
            case "09":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_09), getActivity());
                break;
            case "10":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_10), getActivity());
                break;
            case "11":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_11), getActivity());
                break;
            case "12":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.SER1_12), getActivity());
                break;

            case "98":
                Utils.alertShow(getString(R.string.ERROR), message, getActivity());
                break;

            default:
                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                break;
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean result) {

    }

    /**
     * Only the info icon and the save button use this handler; proceed and the selectors have
     * their own listeners.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_info) {
            serviceActivationInfo();
        } else if (id == R.id.tv_step1_save) {
            saveOmniChannelData();
        }
    }


    public void serviceActivationInfo() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Uses the focused view's window token; when nothing has focus, nothing happens.
     */
    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
