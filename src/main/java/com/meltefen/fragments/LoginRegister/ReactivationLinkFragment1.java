/*
 * Asks the user for a registered email and asks the server to resend the activation code. A tap on
 * the button checks the email. Then callServiceReactivationLink checks the connection, shows a
 * progress dialog and sends a SOAP envelope that holds the AES-encrypted email and the stored
 * security token, with this fragment as the TaskCompleted callback. The reply reaches
 * onTaskComplete, which closes the dialog and parses the XML. A success code moves the host to the
 * next step through EventListenerForgotPwd, and onTaskFailure turns server error codes into
 * localized alerts.
 */
package com.meltefen.fragments.LoginRegister;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.EventListenerForgotPwd;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ReactivationLinkFragment1 extends Fragment implements TaskCompleted {
    /**
     * Set only when the host activity implements EventListenerForgotPwd, and null otherwise.
     */
    private EventListenerForgotPwd listener;
    EditText et_registered_Email;
    Activity activity;
    /**
     * Kept from onAttach for the connection check and the progress dialog, because onAttach runs
     * before onCreateView and before any click.
     */
    Context contexts;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contexts = context;
        //Callback interface listener
        if (context instanceof Activity) {
            activity = (Activity) context;
            if (activity instanceof EventListenerForgotPwd) {
                listener = (EventListenerForgotPwd) activity;
            }
        }
    }

    public static ReactivationLinkFragment1 newInstance() {
        return new ReactivationLinkFragment1();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_reactivation_step1, container, false);

        // Relies on activity, which onAttach has already set, to keep the soft keyboard hidden
        // when the screen opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        et_registered_Email = (EditText) view.findViewById(R.id.et_registered_Email);

        Button btn_reactivation = (Button) view.findViewById(R.id.btn_reactivation);
        btn_reactivation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Common.dismissKeyboard(ReactivationLinkFragment1.this.getActivity());
                // An empty field and a badly formed address both get the same EMAIL_VALIDATION
                // alert, and no request is sent.
                if(et_registered_Email.getText().toString().length() > 0 && Utils.isEmailValid(et_registered_Email.getText().toString())){
                    callServiceReactivationLink(et_registered_Email.getText().toString());
                }
                else{
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.EMAIL_VALIDATION), getActivity());
                }


            }
        });



        return view;
    }

    public void callServiceReactivationLink(String regISteredEmail){


        boolean isOnline = true;
        if (!Utils.checkConnection(contexts)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            isOnline = false;
        }
        if (isOnline) {
            ProgressManager.showProgress(contexts);
            Common.isFromSAP = false;

            // The token is read from preferences and put into the envelope as it is, while the
            // email is AES-encrypted first.
            String valSecToken = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String xmlInput =  Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:ResendActivationCode>" +
                    "<mob:email>"+ Utils.encryptToAESString(regISteredEmail) +"</mob:email>" +
                    "<mob:valSecToken>"+ valSecToken +"</mob:valSecToken>"+
                    "</mob:ResendActivationCode>"+Utils.commonSoapEndForColdFusion;


            // The fragment passes itself as the callback, so the reply comes back through
            // onTaskComplete or onTaskFailure below.
            SOAPRequest request = new SOAPRequest(ReactivationLinkFragment1.this,  Utils.ResendActivationCode ,xmlInput,Utils.COLD_FUSION_BaseURL_ENCRYPTION +Utils.loginReqMethod,getActivity());
            request.execute();

        }
    }
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {

        // The dialog is closed before parsing, so it goes away even if parsing throws.
        ProgressManager.dismissProgress();
        parseReactivationXML(result);
    }

    /**
     * Walks the pull-parser events and keeps the text of the latest TEXT event. When a closing tag
     * arrives, that text belongs to the element that just closed. For example, for
     * <SuccessCode>X</SuccessCode> the TEXT event stores X, and the END_TAG for SuccessCode then
     * decrypts X into SuccessCode.
     */
    public void parseReactivationXML(String resultXML){

        try{
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();


            parser.setInput(new StringReader(resultXML));
            int eventType = parser.getEventType();
            String SuccessCode = "";
            String elementText = "";

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName() is null for TEXT events, but tagname is only compared inside the
                // END_TAG branch.
                String tagname = parser.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        elementText = parser.getText();
                        break;

                    case XmlPullParser.END_TAG:
                        // the value is taken from the text read just before the closing tag
                        if (tagname.equals("SuccessCode")) {
                            SuccessCode = Utils.decryptFromAESString(elementText);
                        }
                        if (tagname.equals("SuccessMessage")) {
                            Utils.decryptFromAESString(elementText);
                        }
                        break;
                }
                eventType = parser.next();
            }

            // Only a decrypted code of "0" or "00" counts as success. Any other value, including
            // the empty string left when no SuccessCode tag came back, shows the general error.
            if(SuccessCode.equals("0") || SuccessCode.equals("00")) {
                listener.reacticationStep2Proceed();
            }else {
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }

        }catch (XmlPullParserException | IOException ex){

            // A parse failure only closes the progress dialog, and no alert is shown to the user.
            ProgressManager.dismissProgress();

        }




    }

    @Override
    public void onTokenRequestComplete(Boolean b) { ProgressManager.dismissProgress();  }

    @Override
    public void onTaskFailure(String error, String errorDesc) {
        ProgressManager.dismissProgress();

        switch (error){
            case "01":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_01), getActivity());
                break;
            case "02":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.LOG_02), getActivity());
                break;
            case "96":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.REACTIVATION_04), getActivity());
                break;
            case "95":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.REACTIVATION_06), getActivity());
                break;
            default:
                Utils.alertShow(getString(R.string.ERROR), errorDesc, getActivity());
                break;

        }

    }

}
