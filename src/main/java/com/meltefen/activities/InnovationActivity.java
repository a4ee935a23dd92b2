/*
 * Runs a one-question temperature quiz shown as a popup. On creation it fetches the question over
 * SOAP, and the user picks a value from 17 to 27 °C with the up and down arrows. Submitting sends
 * that pick with the question ID. Both requests report back to the same onTaskComplete, so the
 * apiCall field, set just before each request, tells it whether to parse the question or reveal
 * the result. After a submit, textCounter animates the pick and compares it with the correct
 * answer taken from the question reply.
 */
package com.meltefen.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class InnovationActivity extends AppCompatActivity implements TaskCompleted {
    ViewGroup transitionsContainer;
    /**
     * The user's pick in °C; the arrow handlers keep it within 17 to 27 inclusive, and it starts
     * at the lower bound.
     */
    int selectedTemp;
    /**
     * answer and questionID keep the defaults set in onCreate until the question reply replaces
     * them with decrypted values; if that request fails or is never sent, a submit sends and
     * checks against the defaults.
     */
    String answer, questionID;
    TextView tv_question, tv_answer, tv_answer_details, tv_correct_answer;
    ImageView iv_answer_bg;
    /**
     * Names the request in flight; onTaskComplete treats any value other than "submitRequest" as
     * the question reply.
     */
    String apiCall;
    /**
     * Flipped each time a wrong result is revealed and decides whether the correct-answer line is
     * shown; it starts false, so the first wrong reveal shows it.
     */
    boolean visible;
    LinearLayout loaderLayout;
    RelativeLayout rl_question_show, rl_right_show;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleHelper.onAttach(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the theme it sets is in place when
        // the layout inflates.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_innovation);

        loaderLayout = findViewById(R.id.loader);
        transitionsContainer = findViewById(R.id.rightContainer);
        // Touches outside the popup do not close it, and onBackPressed does nothing, so the close
        // button is the only way out.
        this.setFinishOnTouchOutside(false);


        // Starting values: the pick sits at the lower bound, and answer and questionID stay as
        // given until the question reply replaces them.
        selectedTemp = 17;
        answer = "24";
        questionID = "1";
        TextView tv_temperature = findViewById(R.id.tv_temperature);
        tv_temperature.setText(selectedTemp + "°C");

        rl_question_show = findViewById(R.id.rl_question_show);
        rl_right_show = findViewById(R.id.rl_right_show);
        // INVISIBLE rather than GONE, so the result panel keeps its space until a submit
        // completes.
        rl_right_show.setVisibility(View.INVISIBLE);

        tv_question = findViewById(R.id.tv_question);
        tv_answer = findViewById(R.id.tv_answer);
        tv_answer_details = findViewById(R.id.tv_answer_details);
        tv_correct_answer = findViewById(R.id.tv_correct_answer);
        iv_answer_bg = findViewById(R.id.iv_answer_bg);
        ImageView iv_popupBg = findViewById(R.id.iv_popupBg);
        iv_popupBg.setClipToOutline(true);
        ImageView iv_popupBgBottom = findViewById(R.id.iv_popupBgBottom);
        iv_popupBgBottom.setClipToOutline(true);

        ImageView iv_up = findViewById(R.id.iv_up_btn);
        iv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper bound 27: a tap at 27 leaves both the value and the label unchanged.
                if (selectedTemp < 27) {
                    selectedTemp++;
                    tv_temperature.setText(selectedTemp + "°C");
                }
            }
        });
        ImageView iv_down = findViewById(R.id.iv_down_btn);
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound 17, mirroring the up arrow.
                if (selectedTemp > 17) {
                    selectedTemp--;
                    tv_temperature.setText(selectedTemp + "°C");
                }
            }
        });

        Button btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        Button btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRequest();
            }
        });
        // The question is requested once per creation; its reply fills tv_question and replaces
        // questionID and answer.
        getQuestionList();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored; leaving goes through the close button, which routes by partner number.
        return;
    }

    public void back() {
        // A partner number of "0" leads to the new-user screen and any other to the main
        // dashboard; finish() drops the popup so it is not returned to.
        if (Common.getPartnerNumber().equals("0")) {
            Intent i = new Intent(InnovationActivity.this, NewUserActivity.class);
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(InnovationActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }

    }

    public void getQuestionList() {
        // Set before the request so the shared callback parses this reply as the question.
        apiCall = "QuestionListRequest";
        // With no connection an alert is shown and no request is sent, so the default question ID
        // and answer remain.
        Boolean allFieldsOK = true;
        boolean isInternetAvailable = Utils.checkConnection(InnovationActivity.this);
        if (!isInternetAvailable) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), InnovationActivity.this);
            allFieldsOK = false;
        }
        if (allFieldsOK) {
            // The loader is shown for the question fetch, as it is in submitRequest.
            loaderLayout.setVisibility(LinearLayout.VISIBLE);
            Common.isFromSAP = false;
            String sapToken = Common.getDataFromPref(Common.tokenIdentifier, InnovationActivity.this);
            String customerId = Common.getDataFromPref(Common.customerIDIdentifier, InnovationActivity.this);

            // The body is the secure SOAP header, then CustSurveyRequest with the AES-encrypted
            // customer ID and the token as read from preferences, then the common SOAP end.
            String soapBodyXmlRequest = Utils.commonSoapHeaderForColdFusionSecure;
            soapBodyXmlRequest += "<mob:CustSurveyRequest>"
                    + "<mob:valUserID>" + Utils.encryptToAESString(customerId) + "</mob:valUserID>"
                    + "<mob:valSecToken>" + sapToken + "</mob:valSecToken>"
                    + "</mob:CustSurveyRequest>"
                    + Utils.commonSoapEndForColdFusion;
            String url = Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.servayReqMethod;
            // The activity is passed twice, as context and as the TaskCompleted callback target
            // whose onTaskComplete or onTaskFailure gets the outcome.
            SOAPRequest soapRequest = new SOAPRequest(InnovationActivity.this, Utils.servayQuestionReqSoapAction, soapBodyXmlRequest, url, InnovationActivity.this);
            soapRequest.execute();
        }
    }


    public void submitRequest() {
        // While the question is loading, its reply must not be taken for the submit result.
        if (loaderLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        // This local shadows the answer field: the pick is sent as a string such as "21", while
        // the field keeps the correct answer for textCounter.
        String answer = String.valueOf(selectedTemp);
        // Set after the loader check, so a blocked tap leaves apiCall pointing at the question
        // request still in flight.
        apiCall = "submitRequest";
        Boolean allFieldsOK = true;
        boolean isInternetAvailable = Utils.checkConnection(InnovationActivity.this);
        if (!isInternetAvailable) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), InnovationActivity.this);
            allFieldsOK = false;
        }
        if (allFieldsOK) {
            // Showing the loader also makes the guard above ignore further taps until a reply or
            // failure hides it, so one submit runs at a time.
            loaderLayout.setVisibility(LinearLayout.VISIBLE);
            Common.isFromSAP = false;
            String sapToken = Common.getDataFromPref(Common.tokenIdentifier, InnovationActivity.this);
            String customerId = Common.getDataFromPref(Common.customerIDIdentifier, InnovationActivity.this);

            String soapBodyXmlRequest = Utils.commonSoapHeaderForColdFusionSecure;
            // The customer ID, question ID and pick each go through AES encryption; the token is
            // sent as stored.
            soapBodyXmlRequest += "<mob:CustSurveyAdd>"
                    + "<mob:valUserID>" + Utils.encryptToAESString(customerId) + "</mob:valUserID>"
                    + "<mob:valQSTID>" + Utils.encryptToAESString(questionID) + "</mob:valQSTID>"
                    + "<mob:valAnswer>" + Utils.encryptToAESString(answer) + "</mob:valAnswer>"
                    + "<mob:valSecToken>" + sapToken + "</mob:valSecToken>"
                    + "</mob:CustSurveyAdd>"
                    + Utils.commonSoapEndForColdFusion;
            String url = Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.servayReqMethod;
            // Same endpoint as the question fetch; the call differs only in its SOAP action and
            // body.
            SOAPRequest soapRequest = new SOAPRequest(InnovationActivity.this, Utils.servayQuestionAddSoapAction, soapBodyXmlRequest, url, InnovationActivity.this);
            soapRequest.execute();
        }
    }

    @Override
    public void onTaskComplete(String response) throws IOException, XmlPullParserException {
        // The submit reply body is not read: any completed submit stores "0" under the innovation
        // key, swaps the question panel for the result panel and starts the count.
        if (apiCall.equals("submitRequest")) {
            loaderLayout.setVisibility(LinearLayout.GONE);
            Common.saveDataToPref(Common.innovationIdentifier, "0", this);
            rl_question_show.setVisibility(View.INVISIBLE);
            rl_right_show.setVisibility(View.VISIBLE);
            textCounter();
        } else {
            // Any other apiCall value means this is the question reply.
            loaderLayout.setVisibility(LinearLayout.GONE);
            parseQuestionResponseXml(response);
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean sapTokenRetrievedOK) {
    }

    @Override
    public void onTaskFailure(String opcode, String message) {
        // Covers either request and leaves apiCall as it was; after a failed question fetch the
        // defaults from onCreate stay in use.
        loaderLayout.setVisibility(LinearLayout.GONE);
        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), InnovationActivity.this);
    }

    public void parseQuestionResponseXml(String resopnseStr) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // With namespace awareness on, getName returns the local name, so tags match even when
            // the server prefixes them.
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(resopnseStr));

            // Each TEXT event saves its text in txtValue, and at a closing tag matching one of the
            // four fields that saved text is decrypted and stored, so the value used is the last
            // text seen before the tag closes.
            int next = parser.getEventType();
            String txtValue = "";
            String arabicQuestion = "";
            String englishQuestion = "";

            while (next != XmlPullParser.END_DOCUMENT) {

                String tag = parser.getName();

                switch (next) {
                    case XmlPullParser.TEXT:
                        txtValue = parser.getText();
                        break;

                    case XmlPullParser.END_TAG:

                        if (tag.equals("QstID")) {
                            // questionID and answer are fields, so these values carry over to the
                            // next submit and to textCounter.
                            questionID = Utils.decryptFromAESString(txtValue);
                        }

                        if (tag.equals("QuestionEN")) {
                            englishQuestion = Utils.decryptFromAESString(txtValue);
                        }

                        if (tag.equals("QuestionAR")) {
                            arabicQuestion = Utils.decryptFromAESString(txtValue);
                        }

                        if (tag.equals("CorrectAnswer")) {
                            answer = Utils.decryptFromAESString(txtValue);
                        }
                        break;
                }
                next = parser.next();
            }
            // The comparison ignores case: "en" or "EN" picks English, and any other value picks
            // Arabic.
            String language = Common.getDataFromPref(Common.languageIdentifier, InnovationActivity.this);
            String questionText = "";
            if (language.toUpperCase().equals("EN")) {
                questionText = englishQuestion;
            } else {
                questionText = arabicQuestion;
            }
            tv_question.setText(questionText);

        } catch (XmlPullParserException e) {
            // On a parse error the question text is left unset, and any values decrypted before
            // the error stay assigned.
            ProgressManager.dismissProgress();
        } catch (IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    // Counts the shown temperature up to the chosen value, then reveals whether it was correct
    public void textCounter() {
        // A background thread paces the count with sleep; each step's view changes are posted
        // through runOnUiThread because views may only be touched on the main thread.
        Thread thread = new Thread() {
            public void run() {
                // Counts from 0 up to selectedTemp inclusive, so a pick of 20 gives 21 steps.
                for (int rm = 0; rm < selectedTemp +1; rm++) {
                    try {
                        // Copies the loop counter so the posted Runnable captures this step's
                        // value rather than the changing loop variable.
                        int finalRm = rm;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_answer.setText(finalRm + "°C");
                                // Only the last step, where the count reaches the pick, decides
                                // the outcome.
                                if(selectedTemp == finalRm){
                                    // For example, a pick of 24 against an answer of "24" shows
                                    // the green correct state; against "22" it shows red, the
                                    // wrong drawable and "24" replaced by the correct-answer line
                                    // reading 22 °C.
                                    int trueAnswer = Integer.parseInt(answer);
                                    if(selectedTemp == trueAnswer){
                                        tv_answer.setTextColor(getResources().getColor(R.color.malachite));
                                        tv_answer_details.setText(getString(R.string.CORRECT));
                                        iv_answer_bg.setImageDrawable(getDrawable(R.drawable.inno_correct));
                                    }else{
                                        tv_answer.setTextColor(getResources().getColor(R.color.radical_red));
                                        tv_answer_details.setText(getString(R.string.WRONG));
                                        iv_answer_bg.setImageDrawable(getDrawable(R.drawable.inno_wrong));
                                        tv_correct_answer.setText(getString(R.string.CORRECT_ANSWER) + " " + answer + "°C");
                                        // Animates the change in tv_correct_answer's visibility
                                        // inside the container.
                                        TransitionManager.beginDelayedTransition(transitionsContainer);
                                        visible = !visible;
                                        tv_correct_answer.setVisibility(visible ? View.VISIBLE : View.GONE);
                                    }
                                }
                            }
                        });
                        // Each step waits 80 ms, so a pick of 27 takes 28 steps, about 2.2
                        // seconds.
                        sleep(80);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        thread.start();
    }
}
