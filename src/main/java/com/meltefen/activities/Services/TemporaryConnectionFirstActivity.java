/*
 * Collects a temporary-connection request: the user says whether it is tied to a premise and, for
 * "Yes", types a premise account number of at least 10 characters. A premise-validation SOAP
 * request is then built with AES-encrypted fields and sent through SOAPRequest, with this activity
 * as the TaskCompleted callback. onTaskComplete parses the reply; a success code stores the raw
 * reply in Utils.ValidatePremiseTCResponse and opens TemporaryConnectionMainActivity, while any
 * other code shows the server message. The popup pick sets propTypeString, which the proceed
 * button reads, and the action bar offers a confirmed back action and a favorite star saved under
 * one database row.
 */
package com.meltefen.activities.Services;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.FormsTextInputLayout;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TemporaryConnectionFirstActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted {

    ImageView iv_close,iv_happiness,iv_star;
    /**
     * Key of the favorites row; both setActionBar (load) and the star click (update) use this same
     * ID, so the star state persists between visits.
     */
    private static final int FAVORITE_ID = 18;
    private static final int CARD_PAYMENT_REQUEST_CODE = 0;
    /**
     * isClose is read only in setActionBar, where it chooses the close icon over the back arrow.
     */
    boolean isClose,isCancelled;
    FormsTextInputLayout acctInput;
    TextView tv_prop_type, tv_oc_step1_proceed;
    EditText et_oc_acc_number;
    /**
     * propTypeString holds the chosen option's ID ("1" or "0") and stays empty until the popup is
     * used, which is what the proceed button tests first.
     */
    String apiCall = "", propTypeString = "";
    /**
     * Parallel lists: the label at index i pairs with the ID at the same index, so Yes maps to "1"
     * and No maps to "0".
     */
    ArrayList<String> propTypeArray = new ArrayList<>();
    ArrayList<String> propTypeIDArray = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase){
        // Wraps the base context with the saved locale so every string and layout resolves in the
        // chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_temp_conn_step0);


        tv_prop_type = (TextView) findViewById(R.id.tv_prop_type);
        tv_oc_step1_proceed = (TextView) findViewById(R.id.tv_oc_step1_proceed);
        et_oc_acc_number = (EditText) findViewById(R.id.et_oc_acc_number);
        acctInput = (FormsTextInputLayout) findViewById(R.id.acc_inPut);

        final String enterAcc = getString(R.string.PREMISE_ACCT_NO);
        propTypeArray.add(getString(R.string.YES));
        propTypeArray.add(getString(R.string.NO));

        // Order must match the labels added above, or a pick would send the wrong ID.
        propTypeIDArray.add("1");
        propTypeIDArray.add("0");


        tv_prop_type.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showPopupPropType();

            }
        });

        tv_oc_step1_proceed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Validation order: no choice marks the picker; "1" needs an account number of 10
                // or more characters (9 digits shows the error); any other ID, i.e. "0", goes
                // straight to the request without a premise.
                if(propTypeString.equals("")){
                    tv_prop_type.setError(getString(R.string.PLEASE_SELECT));
                }else if(propTypeString.equals("1")){ // With Premise
                    if (et_oc_acc_number.getText().toString().length()<10) {
                        et_oc_acc_number.setError(enterAcc);
                    } else {
                        getPremiseDetailsTC();
                    }
                }else{
                    getWithoutPremiseDetailsTC(); // Without Premise
                }

            }
        });

        setActionBar();

    }

    /**
     * Copies the labels into an array for the adapter and shows them in a dialog; picking a row
     * records its ID and shows or hides the account field.
     */
    public void showPopupPropType(){

        final String[] finalItems = new String[propTypeArray.size()];
        for (int i = 0; i < propTypeArray.size(); i++)
        {
            finalItems[i] = propTypeArray.get(i);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so back or outside taps do not close it; only the close icon or a pick
        // does.
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        final AlertDialog alert = builder.create();

        ListView listView=(ListView)view.findViewById(R.id.lv_list);
        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, finalItems);
        listView.setAdapter(adapter);
        listView.setDividerHeight(1);
        alert.show();

        TextView tv_title = (TextView)view.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.CHOOSE_ONE));
        ImageView iv_close = (ImageView)view.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alert.cancel();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tv_prop_type.setText(finalItems[i]);
                tv_prop_type.setError(null);
                // Example: tapping row 1 ("No") sets propTypeString to "0", hides the account
                // input and stores "No" in Utils.nearByPremiseTC.
                propTypeString = propTypeIDArray.get(i);
                if(propTypeString.equals("1")){
                    acctInput.setVisibility(View.VISIBLE);
                    Utils.nearByPremiseTC = "Yes";
                }else{
                    Utils.nearByPremiseTC = "No";
                    acctInput.setVisibility(View.GONE);
                }
                alert.cancel();
            }
        });
    }

    /**
     * Sends ValidatePremiseTC with WithPremise "2" and an encrypted empty premise number; when
     * there is no connection only the alert is shown and nothing is sent.
     */
    public void getWithoutPremiseDetailsTC()
    {
        boolean cancel = !Utils.checkConnection(this);
        if (cancel) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (!cancel) {

            ProgressManager.showProgress(TemporaryConnectionFirstActivity.this);
            Common.isFromSAP = false;

            apiCall = "WithoutValidatePremiseTC";
            String valToken = Common.getDataFromPref(Common.tokenIdentifier, TemporaryConnectionFirstActivity.this);


            String valCust = Common.getDataFromPref(Common.customerIDIdentifier, TemporaryConnectionFirstActivity.this);
            String valBP = Common.getDataFromPref(Common.customerBPIdentifier, TemporaryConnectionFirstActivity.this);
            // Customer ID is AES-encrypted before going into the envelope; the security token is
            // inserted as read from preferences.
            try {
                valCust = Utils.encryptToAESString(valCust);
                valBP = Utils.encryptToAESString(valBP);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String soapRequestInnerXML =
                    "<mob:ValidatePremiseTC>" +
                            "<mob:CustId>" + valCust + "</mob:CustId>" +
                            "<mob:WithPremise>" + Utils.encryptToAESString("2") + "</mob:WithPremise>" +
                            "<mob:PremiseNumber>" + Utils.encryptToAESString("") + "</mob:PremiseNumber>" +
                            "<mob:valSecToken>" + valToken + "</mob:valSecToken>" +
                            "</mob:ValidatePremiseTC>";

            // The inner XML is wrapped in the shared secure header and footer; SOAPRequest posts
            // it to the encrypted base URL plus otherServiceMethod, and the reply comes back
            // through onTaskComplete or onTaskFailure.
            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure + soapRequestInnerXML + Utils.commonSoapEndForColdFusion;
            SOAPRequest soapRegistration = new SOAPRequest(this, Utils.ValidatePremiseTC, soapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, TemporaryConnectionFirstActivity.this);
            soapRegistration.execute();

        }
    }

    /**
     * Used for both request variants; apiCall is not consulted, so both replies go to the same
     * parser after the spinner is dismissed.
     */
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {

        ProgressManager.dismissProgress();
            parseTCValidatePremiseResponse(result);

    }

    /**
     * Same flow as the request without a premise, but WithPremise is "1" and the typed account
     * number, already checked to be 10+ characters, is encrypted as PremiseNumber.
     */
    public void getPremiseDetailsTC()
    {
        boolean cancel = !Utils.checkConnection(this);
        if (cancel) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        }
        if (!cancel) {

            ProgressManager.showProgress(TemporaryConnectionFirstActivity.this);
            Common.isFromSAP = false;

            apiCall = "ValidatePremiseTC";
            String valToken = Common.getDataFromPref(Common.tokenIdentifier, TemporaryConnectionFirstActivity.this);


            String valCust = Common.getDataFromPref(Common.customerIDIdentifier, TemporaryConnectionFirstActivity.this);
            String valBP = Common.getDataFromPref(Common.customerBPIdentifier, TemporaryConnectionFirstActivity.this);
            try {
                valCust = Utils.encryptToAESString(valCust);
                valBP = Utils.encryptToAESString(valBP);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String soapRequestInnerXML =
                    "<mob:ValidatePremiseTC>" +
                            "<mob:CustId>" + valCust + "</mob:CustId>" +
                            "<mob:WithPremise>" + Utils.encryptToAESString("1") + "</mob:WithPremise>" +
                            "<mob:PremiseNumber>" + Utils.encryptToAESString(et_oc_acc_number.getText().toString()) + "</mob:PremiseNumber>" +
                            "<mob:valSecToken>" + valToken + "</mob:valSecToken>" +
                            "</mob:ValidatePremiseTC>";

            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure + soapRequestInnerXML + Utils.commonSoapEndForColdFusion;
            SOAPRequest soapRegistration = new SOAPRequest(this, Utils.ValidatePremiseTC, soapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, TemporaryConnectionFirstActivity.this);
            soapRegistration.execute();

        }
    }

    /**
     * Binds the header buttons and restores the star from the favorites table; onClick handles the
     * clicks on the views it wires.
     */
    private void setActionBar()
    {
        TextView tv_title  = (TextView)findViewById(R.id.title_text);

        iv_close = (ImageView) findViewById(R.id.left_button);

        iv_happiness = (ImageView)findViewById(R.id.right_button);

        iv_star = (ImageView)findViewById(R.id.right_button2);
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);

        // loadFavorites can yield null when no row exists; the star then keeps its default
        // unselected state.
        if(favorite!=null) {
            iv_star.setSelected(favorite.isFavorite());
        }
        iv_close.setOnClickListener(this);
        if(isClose){
            iv_close.setImageResource(R.drawable.ic_close);
        }else
        {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }

        // INVISIBLE keeps the star's space in the header, so the layout does not shift when a
        // partner number of "0" hides it.
        if(Common.getPartnerNumber().equals("0"))
        {
            iv_star.setVisibility(View.INVISIBLE);
        }

        iv_star.setOnClickListener(this);
    }

    public void onClick(View v)
    {

        switch (v.getId()) {

            case R.id.left_button:
                onCloseClick();
                break;

            case R.id.right_button:
                goToHappinessMetre();
                break;

            case R.id.right_button2:
                // Flips the star first, then saves the new state, so the stored value always
                // matches what is shown.
                iv_star.setSelected(!iv_star.isSelected());
                AppDatabase.getInstance(this).favoriteDao().updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;

            default:
                break;
        }
    }

    /**
     * Leaves through the default back handling, then plays the left-to-right slide transition.
     */
    public void goBack() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }
    /**
     * Asks for confirmation before leaving: "Go back" dismisses and calls goBack, while "Cancel"
     * only dismisses, keeping the entered data on screen.
     */
    public void onCloseClick()
    {
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50.0f);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setTitle(getString(R.string.FORGOT_PWD_BACK_TITLE));
        builder.setMessage(getString(R.string.REG_BACK_MESSAGE));

        // Add a button
        builder.addButton(getString(R.string.GO_BACK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"),
                CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        goBack();
                    }
                });
        builder.addButton(getString(R.string.CANCEL), -1, -1,
                CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });

        // show the dialog
        builder.show();
    }
    private void goToHappinessMetre()
    {
        // Passes the general survey link and this activity to the Application helper.
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    /**
     * Walks the reply with a pull parser, keeping the latest text event in nodeValue; at the end
     * tag of SuccessCode or SuccessMessage that text is decrypted. Namespace awareness makes
     * getName return local names, so prefixed tags still match.
     */
    public void parseTCValidatePremiseResponse(String response) {

        String nodeValue = "",SuccessMessage = "", SuccessCode = "";
        XmlPullParserFactory factory;

        Log.d(" Premise Resp:->",response);
        try {
            factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(response));
            int eventType = xpp.getEventType();



            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;

                    case XmlPullParser.TEXT:
                        nodeValue = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:

                        if(tagName.equals("SuccessCode")){
                            SuccessCode = Utils.decryptFromAESString(nodeValue);}
                        if(tagName.equals("SuccessMessage")){
                            SuccessMessage = Utils.decryptFromAESString(nodeValue);}



                        break;

                    default:
                        break;
                }
                eventType = xpp.next(); // move the pointer to next XML element
            }

            // Only "0" or "00" count as success; if the reply has no SuccessCode tag the code
            // stays empty and the error branch runs with whatever message was found.
            if(SuccessCode.equals("0") || SuccessCode.equals("00")) {

                ProgressManager.dismissProgress();
                // Store Response
                Utils.ValidatePremiseTCResponse = response;
                startActivity(new Intent(TemporaryConnectionFirstActivity.this, TemporaryConnectionMainActivity.class));


            }else{
                // Call Fail Here
                Utils.alertShow(getString(R.string.ERROR),SuccessMessage,this);

            }
        }catch (XmlPullParserException e) {
            // Parse failures only close the spinner; the user gets no alert and stays on this
            // screen.
            ProgressManager.dismissProgress();

        } catch (IOException e) {
            ProgressManager.dismissProgress();
        }

    }

    public void onTokenRequestComplete(Boolean val)
    {

    }
    /**
     * Posts to the UI thread so the spinner is dismissed and the server message shown there,
     * whichever thread reports the failure.
     */
    public void onTaskFailure(String errorcode, final String errormessage)
    {
        runOnUiThread(new Runnable() {
            public void run() {
                ProgressManager.dismissProgress();
                Utils.alertShow(getString(R.string.ERROR), errormessage, TemporaryConnectionFirstActivity.this);
            }
        });
    }

}
