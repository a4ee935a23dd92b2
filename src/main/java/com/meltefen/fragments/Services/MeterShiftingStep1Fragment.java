/*
 * Runs the first step of meter shifting: the user enters a premise number, which is checked over
 * SOAP against the logged-in customer. The reply goes through onTaskComplete into parseMSResponse.
 * On success the premise number and the raw reply go to the host through OwnerShipChangeEvent, and
 * the host is then told to show step two through EventListnerMeterShifting. onAttach takes both
 * interfaces from the host activity.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.EventListnerMeterShifting;
import com.meltefen.interfaces.OwnerShipChangeEvent;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MeterShiftingStep1Fragment extends Fragment implements TaskCompleted {

    EditText et_oc_acc_number;
    TextView tv_ms_step1_proceed;
    Context contexts;
    Activity activity;
    /**
     * Receives the premise number and raw validation reply; the cast in onAttach forces the host
     * to implement it.
     */
    OwnerShipChangeEvent step1ProceedListener;

    /**
     * Stays null unless the host implements EventListnerMeterShifting, yet parseMSResponse calls
     * it on success.
     */
    private EventListnerMeterShifting listener;

    public static MeterShiftingStep1Fragment newInstance() {
        return new MeterShiftingStep1Fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof EventListnerMeterShifting) {
                listener = (EventListnerMeterShifting) activity;
            }
        }

        try {
            step1ProceedListener = (OwnerShipChangeEvent) getActivity();
        }catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.metershifting_step1, container, false);
        // Keeps the soft keyboard hidden whenever this step's view is created.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        et_oc_acc_number = view.findViewById(R.id.et_oc_acc_number);
        tv_ms_step1_proceed = view.findViewById(R.id.tv_ms_step1_proceed);
        tv_ms_step1_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty premise number only flags the field, and no request is made.
                if (TextUtils.isEmpty(et_oc_acc_number.getText().toString())){
                    et_oc_acc_number.setError(getString(R.string.PLEASE_SELECT));
                }else{
                    ValidatePremiseMS();
                }

            }
        });
        return view;
    }


    /**
     * Without a connection it alerts and sends nothing. Otherwise it shows progress and posts a
     * ValidatePremiseMS envelope carrying the encrypted customer ID, the encrypted premise number
     * and the stored token.
     */
    public void ValidatePremiseMS() {
        boolean cancel = false;

        if (!Utils.checkConnection(contexts)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            cancel = true;
        }

        if (!cancel) {
            ProgressManager.showProgress(getActivity());

            Common.isFromSAP = false;

            String token = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String valCustId = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());


            // If encryption throws, the stack trace is printed and the unencrypted customer ID is
            // sent in its place.
            try {
                valCustId = Utils.encryptToAESString(valCustId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(Utils.commonSoapHeaderForColdFusionSecure);
            stringBuilder.append("<mob:ValidatePremiseMS>");
            stringBuilder.append("<mob:CustId>" + valCustId + "</mob:CustId>");
            stringBuilder.append("<mob:PremiseNumber>" + Utils.encryptToAESString(et_oc_acc_number.getText().toString()) + "</mob:PremiseNumber>");
            stringBuilder.append("<mob:valSecToken>" + token + "</mob:valSecToken>");
            stringBuilder.append("</mob:ValidatePremiseMS>");
            stringBuilder.append(Utils.commonSoapEndForColdFusion);
            String xmlString = stringBuilder.toString();

            // This fragment is the callback target, so the reply arrives in onTaskComplete or
            // onTaskFailure.
            new SOAPRequest(this, Utils.ValidatePremiseMS, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute();
        }

    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // Progress is dismissed here before parsing, and again in the success and exception
        // branches of parseMSResponse.
        ProgressManager.dismissProgress();
        parseMSResponse(result);
    }

    /**
     * Collects the text of the most recent TEXT event and decrypts it at each SuccessCode or
     * SuccessMessage end tag. Namespace awareness lets getName match local names regardless of
     * prefix.
     */
    public void parseMSResponse(String result) {
        Log.d(" error API:->", result);
        try {
            XmlPullParserFactory xmlFactoryObject;
            String text = "";
            String SuccessCode = "";
            String SuccessMessage = "";
            xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();

            myparser.setInput(new StringReader(result));
            int event = myparser.getEventType();


            while (event != XmlPullParser.END_DOCUMENT) {
                String name = myparser.getName();


                switch (event) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        text = myparser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (name.equals("SuccessCode")) {
                            SuccessCode = Utils.decryptFromAESString(text);
                        }
                        if (name.equals("SuccessMessage")) {
                            SuccessMessage = Utils.decryptFromAESString(text);
                        }
                        break;
                    default:
                        break;
                }
                event = myparser.next();
            }
            // Both "0" and "00" count as success. The premise number (with an empty second
            // argument) and the full reply XML go to the host before the step switch, so the data
            // is in place when step two appears.
            if (SuccessCode.equals("0") || SuccessCode.equals("00")) {
                ProgressManager.dismissProgress();
                Common.dismissKeyboard(activity);
                step1ProceedListener.ownerShipEventClicked(et_oc_acc_number.getText().toString(),"", result);
                listener.MeterShifting2ButtonClicked();
            } else {
                // Any other code shows the decrypted SuccessMessage; parse exceptions below only
                // dismiss progress.
                Utils.alertShow(getString(R.string.ERROR), SuccessMessage, getActivity());
            }
        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();

        }

    }

    @Override
    public void onTokenRequestComplete(Boolean value) {
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTaskFailure(String errorNo, String errorMessage) {
        // Only one SOAP call is made here, so the server's message is shown without checking the
        // error number.
        Utils.alertShow(getString(R.string.GENERAL_ERROR), errorMessage, getActivity());
        ProgressManager.dismissProgress();
    }
}
