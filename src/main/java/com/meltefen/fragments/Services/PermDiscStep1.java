/*
 * Collects a premise type, a premise number and a service type, checks them locally, and then
 * sends them to the backend in a ValidatePremisePD SOAP call. The two pop-up pickers store a
 * display label in the view and a code in a field, and getPremiseDetailsPD copies those codes into
 * static Common fields before sending. The reply comes back through the TaskCompleted callbacks.
 * parseOCResponse takes the decrypted success code and message from the XML and, on success,
 * passes the entered data to the host activity through its two listener interfaces. The host must
 * implement OwnerShipChangeEvent for the fragment to attach at all.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.OwnerShipChangeEvent;
import com.meltefen.interfaces.OwnerShipChangeListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PermDiscStep1 extends Fragment implements  TaskCompleted {

    /**
     * Set only when the host activity implements OwnerShipChangeListner; parseOCResponse calls it
     * on success to move to the next step.
     */
    private OwnerShipChangeListner listener;
    TextView tv_prop_type,tv_oc_step1_proceed,et_serviceType;

    EditText et_oc_acc_number;

    /**
     * Code sent as PropertyType: "F" for the first premise type and "C" for the second, empty
     * until one is picked.
     */
    String premiseTypeString = "";
    /**
     * Code sent as ServiceType: "01", "03" or "01,03", empty until a service type is picked.
     */
    String serviceTypeIDString = "";
    Context contexts;
    Activity activity;
    OwnerShipChangeEvent step1ProceedListener;

    /**
     * serviceMeterNameList and serviceMeterIdList are parallel, so the label at index i maps to
     * the code at index i.
     */
    String[] premiseTypeArray, serviceMeterNameList, serviceMeterIdList;

    public static PermDiscStep1 newInstance() {
        return new PermDiscStep1();
    }


    /**
     * The cast to OwnerShipChangeEvent is required: a host that does not implement it makes attach
     * fail with a ClassCastException. OwnerShipChangeListner is checked only with instanceof.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            this.activity = activity;
            if (activity instanceof OwnerShipChangeListner) {
                listener = (OwnerShipChangeListner) activity;
            }
        }
        try {
            step1ProceedListener = (OwnerShipChangeEvent) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement onButtonPressed");
        }

    }

    /**
     * Inflates the step layout, keeps the soft keyboard hidden, and wires the two pickers and the
     * proceed button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.perm_disc_step1_fragment, container, false);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Clears any service-type code left in Common from an earlier visit, so only a fresh pick
        // sets it.
        Common.EWDivisonString = "";

        premiseTypeArray = new String[]{getString(R.string.OC_TYPE1), getString(R.string.OC_TYPE2)};

        tv_prop_type = view.findViewById(R.id.tv_prop_type);
        et_oc_acc_number = view.findViewById(R.id.et_oc_acc_number);
        et_serviceType = view.findViewById(R.id.et_serviceType);
        tv_oc_step1_proceed = view.findViewById(R.id.tv_oc_step1_proceed);

        tv_prop_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupPremiseType(getString(R.string.PLEASE_SELECT));
            }
        });

        et_serviceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both lists are rebuilt on every tap; picking the third label, electricity and
                // water together, gives the code "01,03".
                serviceMeterNameList = new String[]{getString(R.string.electricity), getString(R.string.water), getString(R.string.electricity) + " &" + getString(R.string.water)};
                serviceMeterIdList = new String[]{"01", "03", "01,03"};

                showserviceTypePopUp();
            }
        });

        tv_oc_step1_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, which marks that field with
                // an error: premise type first, then a premise number of at least 10 characters,
                // then service type. The request is sent only when every check passes.
                if (premiseTypeString.equals("") || tv_prop_type.getText().toString().equals(getString(R.string.PLEASE_SELECT))) {
                    tv_prop_type.setError(getString(R.string.PLEASE_SELECT) + getString(R.string.SECTION_HEADER7));
                } else if (et_oc_acc_number.getText().toString().length() < 10) {
                    et_oc_acc_number.setError(getString(R.string.PRMEISE_NUM_VALIDATION));
                } else if (serviceTypeIDString.equals("") || et_serviceType.getText().toString().equals(getString(R.string.PLEASE_SELECT))) {
                    et_serviceType.setError(getString(R.string.PLEASE_SELECT) + getString(R.string.SERVICE_TYPE));
                } else if (et_oc_acc_number.getText().toString().equals("")) {
                    et_oc_acc_number.setError(getString(R.string.PREMISE_NUMBER));
                } else {
                    getPremiseDetailsPD();

                }

            }
        });


        return view;
    }

    /**
     * Shows the service-type labels in a non-cancelable dialog, and returns without showing
     * anything if no tap has built the lists yet.
     */
    public void showserviceTypePopUp(){
        final String[] finalItems;

        if (serviceMeterNameList == null) {
            return;
        }

        String title = getString(R.string.PLEASE_SELECT);
        finalItems = serviceMeterNameList;

        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);
        View contactPopupView = getLayoutInflater().inflate(R.layout.popup_list, null);

        builder.setView(contactPopupView);
        final AlertDialog alert = builder.create();

        ListView listView = contactPopupView.findViewById(R.id.lv_list);
        ArrayAdapter adp = new ArrayAdapter(requireActivity(),
                android.R.layout.simple_list_item_1, finalItems);
        listView.setAdapter(adp);
        listView.setDividerHeight(1);

        alert.show();
        TextView tv_title = contactPopupView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView iv_close = contactPopupView.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The same index picks the code, which is stored both in the field and in
                // Common.EWDivisonString, and the field's error is cleared.
                et_serviceType.setText(finalItems[i]);
                serviceTypeIDString = serviceMeterIdList[i];
                Common.EWDivisonString = serviceTypeIDString;
                et_serviceType.setError(null);
                alert.cancel();


            }
        });
    }

    /**
     * Shows the two premise types in a dialog that closes only through the close icon or a
     * selection.
     */
    public void showPopupPremiseType(String title) {
        final String[] finalItems;

        finalItems = premiseTypeArray;

        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setCancelable(false);
        View contactPopupView = getLayoutInflater().inflate(R.layout.popup_list, null);

        builder.setView(contactPopupView);
        final AlertDialog alert = builder.create();

        ListView listView = contactPopupView.findViewById(R.id.lv_list);
        ArrayAdapter adp = new ArrayAdapter(requireActivity(),
                android.R.layout.simple_list_item_1, finalItems);
        listView.setAdapter(adp);
        listView.setDividerHeight(1);

        alert.show();
        TextView tv_title = contactPopupView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView iv_close = contactPopupView.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tv_prop_type.setText(finalItems[i]);
                // The code is chosen by comparing the shown label with OC_TYPE1: a match gives
                // "F", and any other pick gives "C".
                if (tv_prop_type.getText().toString().equals(getString(R.string.OC_TYPE1))) {
                    premiseTypeString = "F";
                } else {
                    premiseTypeString = "C";
                }
                alert.cancel();


            }
        });
    }

    /**
     * Name of the call in flight, set to "ValidatePremisePD" before each request.
     */
    String apiCall = "";

    /**
     * Sends the validation request only when a network connection is available; without one it
     * shows a no-internet alert and sends nothing. The progress indicator shown here stays up
     * until one of the TaskCompleted callbacks closes it.
     */
    public void getPremiseDetailsPD() {
        String bpNumber, customerID;
        boolean checkPassed = true;
        if (checkPassed) {
            checkPassed = false;

            if (Utils.checkConnection(contexts)) {
                checkPassed = true;
            } else {
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            }

            if (checkPassed) {
                ProgressManager.showProgress(getActivity());
                Common.isFromSAP = false;
                apiCall = "ValidatePremisePD";

                String Token = Common.getDataFromPref(Common.tokenIdentifier, getActivity());

                customerID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

                bpNumber = Common.getDataFromPref(Common.customerBPIdentifier, getActivity());

                // The picked codes and the service label are copied into Common before the request
                // goes out, so they are set even if validation later fails.
                Common.OCPropType = premiseTypeString;
                Common.EWDivisonString = serviceTypeIDString;
                Common.EWDivisonNameString = et_serviceType.getText().toString();

                try {
                    customerID = Utils.encryptToAESString(customerID);
                    bpNumber = Utils.encryptToAESString(bpNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Customer ID, premise number, property type, service type and BP number are sent
                // AES-encrypted, and the token is sent as stored. The body is wrapped in the
                // shared SOAP header and end strings from Utils.
                String SoapRequestString = Utils.commonSoapHeaderForColdFusionSecure + "<mob:ValidatePremisePD>" +
                        "<mob:CustId>" + customerID + "</mob:CustId>" +
                        "<mob:PremiseNumber>" + Utils.encryptToAESString(et_oc_acc_number.getText().toString()) + "</mob:PremiseNumber>" +
                        "<mob:PropertyType>" + Utils.encryptToAESString(premiseTypeString) + "</mob:PropertyType>" +
                        "<mob:ServiceType>" + Utils.encryptToAESString(serviceTypeIDString) + "</mob:ServiceType>" +
                        "<mob:BPNumber>" + bpNumber + "</mob:BPNumber>" +
                        "<mob:valSecToken>" + Token + "</mob:valSecToken>" +
                        "</mob:ValidatePremisePD>" + Utils.commonSoapEndForColdFusion;

                // The request runs asynchronously, and its result arrives in onTaskComplete or
                // onTaskFailure on this fragment.
                new SOAPRequest(this, Utils.ValidatePremisePD, SoapRequestString,
                        Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute(new String[0]);
            }

        }
    }

    /**
     * Closes the progress indicator before parsing, so it is closed whatever the parse finds.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {

        ProgressManager.dismissProgress();
        parseOCResponse(result);
    }

    /**
     * Walks the XML, keeping the text of the latest TEXT event, and decrypts that text when a
     * SuccessCode or SuccessMessage element closes.
     */
    public void parseOCResponse(String result) {
        Log.d(" error API:->",result);
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespace awareness, getName returns the local name, so the tag checks match
            // even when the elements carry a namespace prefix.
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(new StringReader(result));

            int eventType = xmlPullParser.getEventType();
            String code = "";
            String msg = "";
            String parseResponse = "";
            String tagName;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Read at every event, so at END_TAG tagName holds the name of the element being
                // closed.
                tagName = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        parseResponse = xmlPullParser.getText();
                        break;

                    case XmlPullParser.START_TAG:
                        tagName = xmlPullParser.getName();
                        break;

                    case XmlPullParser.END_TAG:
                        if (tagName.equals("SuccessCode")) {
                            code = Utils.decryptFromAESString(parseResponse);
                        }
                        if (tagName.equals("SuccessMessage")) {
                            msg = Utils.decryptFromAESString(parseResponse);
                        }
                        break;

                }
                eventType = xmlPullParser.next();

            }
            // "0" and "00" both count as success. The host then receives the premise number, the
            // shown premise-type label rather than its code, and the raw response XML, and is told
            // to advance. Any other code, including none found, shows the decrypted message in an
            // error alert.
            if (code.equals("0") || code.equals("00")) {
                ProgressManager.dismissProgress();
                Common.dismissKeyboard(activity);
                step1ProceedListener.ownerShipEventClicked(et_oc_acc_number.getText().toString(), tv_prop_type.getText().toString(), result);

                listener.ownerShipChange2ButtonClicked();

            } else {
                Utils.alertShow(getString(R.string.ERROR), msg, getActivity());
            }

        } catch (XmlPullParserException | IOException e) {
            // A response that cannot be parsed only closes the progress indicator, with no alert
            // shown.
            ProgressManager.dismissProgress();
        }

    }

    /**
     * A completed token request only closes the progress indicator here.
     */
    @Override
    public void onTokenRequestComplete(Boolean value) {

        ProgressManager.dismissProgress();
    }

    /**
     * Posted to the UI thread, so the progress and dialog calls run on the main thread whichever
     * thread reports the failure.
     */
    @Override
    public void onTaskFailure(String code, String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.GENERAL_ERROR), message, getActivity());
            }
        });

    }

}
