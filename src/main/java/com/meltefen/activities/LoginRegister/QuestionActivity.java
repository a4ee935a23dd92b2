/*
 * Lets a signed-in customer either pick a secret question and answer, or re-enter the answer to an
 * existing question and choose whether that question is prompted. The second mode applies when the
 * activity is started with questionStatus "1" and a questionId. On creation it fetches the
 * question list over SOAP. Three requests share one callback: the question list, the answer update
 * and the prompt toggle. The apiRequest field records which one was sent, so onTaskComplete and
 * onTaskFailure can route the reply. The parsed list fills a popup whose positions map back to
 * questionList to set questionId. A successful answer update, or a correct re-entered answer,
 * leads to the dashboard or the new-user screen, and the action bar offers logout.
 */
package com.meltefen.activities.LoginRegister;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.GuestActivity;
import com.meltefen.activities.NewUserActivity;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.QuestionList;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class QuestionActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted, CompoundButton.OnCheckedChangeListener {

    TextView tv_question;
    EditText et_answer, et_answer2;
    ImageView iv_close, iv_star;
    /**
     * Holds "0" until a question is chosen. The submit check treats "0" or an empty value as no
     * selection, and the cancel button resets it to "0".
     */
    String questionId = "0";
    List<QuestionList> questionList;
    /**
     * Display texts in the same order as questionList, so one popup position indexes both alike.
     */
    String[] questions;
    /**
     * Tag of the request last sent: "getQuestion", "submitQuestion" or "PromtAPI". The callbacks
     * branch on it, so it must still name the request whose reply arrives.
     */
    String apiRequest;
    LinearLayout ll_promtquestion;
    Switch sw_question;
    /**
     * Prompt setting sent to the server and saved to preferences: "1" when the switch is on, "2"
     * when it is off.
     */
    String promtID;
    /**
     * Switch state the user last chose; a failed prompt request restores the switch to its
     * opposite.
     */
    Boolean isPromt;
    String questionStatus;
    /**
     * Stored secret answer read from preferences; the proceed button compares the lowercased input
     * against it.
     */
    String answer;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper before the activity is set up, so resources
        // load through the wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        setActionBar();
        sw_question = findViewById(R.id.sw_question);
        tv_question = findViewById(R.id.tv_question);
        et_answer = findViewById(R.id.et_answer);
        et_answer2 = findViewById(R.id.et_answer2);
        ll_promtquestion = findViewById(R.id.ll_promtquestion);
        // The prompt switch row stays hidden unless the extras select the answer-check section
        // below.
        ll_promtquestion.setVisibility(View.GONE);
        tv_question.setOnClickListener(this);
        answer = Common.getDataFromPref(Common.customerSecretAnswerIdentifier, this);
        // Fetching starts before the extras are read. onTaskComplete later uses questionId to
        // label the second section, so the id from the extras should be set by the time the reply
        // is handled.
        getQuestions();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("questionStatus")) {
                questionStatus = bundle.getString("questionStatus");
                // Status "1" with a questionId means a question is already set. The
                // pick-a-question section is hidden, and the answer-check section with the prompt
                // switch is shown.
                if (questionStatus.equals("1")) {
                    if (bundle.containsKey("questionId")) {
                        questionId = bundle.getString("questionId");
                        findViewById(R.id.ll_section1).setVisibility(View.GONE);
                        findViewById(R.id.ll_section2).setVisibility(View.VISIBLE);
                        ll_promtquestion.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        Button btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String alertAnswer = getString(R.string.PLEASE_ENTER_ANSWER);
                String enterAnswerMsg = getString(R.string.ANSWER_SHOULD_BE);
                String alert = getString(R.string.PLEASE_SECRET_QUESTION);
                String answer = et_answer.getText().toString();
                // isValidate becomes true only when a question is chosen, and each answer check
                // can only turn it back to false, so both must pass. For example, questionId "5"
                // with answer "abc" fails the four-character minimum and nothing is sent.
                boolean isValidate = false;
                if (TextUtils.isEmpty(questionId) || questionId.equals("0")) {
                    tv_question.setError(alert);
                } else {
                    isValidate = true;
                }
                if (TextUtils.isEmpty(answer)) {
                    et_answer.setError(alertAnswer);
                    isValidate = false;
                } else {
                    if (answer.length() < 4) {
                        et_answer.setError(enterAnswerMsg);
                        isValidate = false;
                    }
                }
                if (isValidate) {
                    submitQuestions();
                }
            }
        });

        Button btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the form and resets questionId to the "0" sentinel, so a later submit
                // flags the question again.
                et_answer.setText("");
                tv_question.setText(getString(R.string.PLEASE_SELECT));
                questionId = "0";
                tv_question.setError(null);
            }
        });


        Button btn_proceed = findViewById(R.id.btn_proceed);
        Activity act = this;
        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the re-entered answer locally against the stored one; unlike the submit
                // button, this sends no request.
                String answer = et_answer2.getText().toString();
                String PLEASE_ENTER_ANSWER = getString(R.string.PLEASE_ENTER_ANSWER);
                String ANSWER_SHOULD_BE = getString(R.string.ANSWER_SHOULD_BE);

                // Each failed check returns early, and an empty answer and one under four
                // characters get separate messages.
                if (TextUtils.isEmpty(answer)) {
                    et_answer2.setError(PLEASE_ENTER_ANSWER);
                    return;
                }
                if (answer.length() < 4) {
                    et_answer2.setError(ANSWER_SHOULD_BE);
                    return;
                }
                // The input is lowercased before the exact comparison, so a match needs the stored
                // answer in lowercase. Typing "Blue" matches a stored "blue" but not a stored
                // "Blue".
                if (answer.toLowerCase().equals(QuestionActivity.this.answer)) {
                    goToDashBoard();
                } else {
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.INVALID_ANSWER), act);
                }

            }
        });
        // Keeps the soft keyboard closed when the screen opens.
        hideSoftKeyboard();

        //Promt Question
        promtID = Common.getDataFromPref(Common.customerSecretQuestStatusIdentifier, QuestionActivity.this);
        // The switch gets its saved state before the listener is attached below, so setting it
        // here does not open the confirmation dialog.
        if (promtID.equals("1")) {
            sw_question.setChecked(true);
        } else {
            sw_question.setChecked(false);
        }
        sw_question.setOnCheckedChangeListener(QuestionActivity.this);


    }

    /**
     * Chooses the next screen from Common.getPartnerNumber(): "0" goes to NewUserActivity and any
     * other value to MainActivity. Both paths dismiss the progress indicator and finish this
     * activity, so pressing back does not return here.
     */
    public void goToDashBoard() {

        if (Common.getPartnerNumber().equals("0")) {
            ProgressManager.dismissProgress();
            startActivity(new Intent(QuestionActivity.this, NewUserActivity.class));

            finish();
        } else {
            ProgressManager.dismissProgress();
            startActivity(new Intent(QuestionActivity.this, MainActivity.class));

            finish();
        }

    }


    //Promt Question API CALL
    public void submitRequestForEnableQuest() {
        // The tag is set before the connection check, so it changes even when no request is sent.
        apiRequest = "PromtAPI";
        boolean isValidate = true;
        // Without a connection, only an alert is shown and the request is skipped.
        if (!Utils.checkConnection(QuestionActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), QuestionActivity.this);
            isValidate = false;
        }
        if (isValidate) {
            ProgressManager.showProgress(QuestionActivity.this);
            // Each of the three requests resets Common.isFromSAP to false before sending.
            Common.isFromSAP = false;
            String token = Common.getDataFromPref(Common.tokenIdentifier, QuestionActivity.this);
            String custmrID = Common.getDataFromPref(Common.customerIDIdentifier, QuestionActivity.this);

            // The token goes in as plain text, while the customer id and prompt value are
            // encrypted with Utils.encryptToAESString. The reply comes back through onTaskComplete
            // or onTaskFailure on this activity.
            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure + "<mob:UpdPrmptSecQSTRequest>" +
                    "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                    "<mob:valCustID>" + Utils.encryptToAESString(custmrID) + "</mob:valCustID>" +
                    "<mob:valPrompt>" + Utils.encryptToAESString(promtID) + "</mob:valPrompt>" +
                    "</mob:UpdPrmptSecQSTRequest>" + Utils.commonSoapEndForColdFusion;
            SOAPRequest soapRequestTask = new SOAPRequest(QuestionActivity.this, Utils.questionPromtSoapAction,
                    soapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION+Utils.loginReqMethod, QuestionActivity.this);
            soapRequestTask.execute();
        }
    }


    public void getQuestions() {
        apiRequest = "getQuestion";
        boolean isValidate = true;
        if (!Utils.checkConnection(QuestionActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), QuestionActivity.this);
            isValidate = false;
        }
        if (isValidate) {
            ProgressManager.showProgress(QuestionActivity.this);
            Common.isFromSAP = false;
            String token = Common.getDataFromPref(Common.tokenIdentifier, QuestionActivity.this);
            // Sends an empty question id element; the reply is parsed in the getQuestion branch of
            // onTaskComplete.
            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure + "<mob:GetSecQSTListRequest>" +
                    "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                    "<mob:valQstID></mob:valQstID>" +
                    "</mob:GetSecQSTListRequest>" + Utils.commonSoapEndForColdFusion;
            SOAPRequest soapRequestTask = new SOAPRequest(QuestionActivity.this, Utils.getQuestionSoapAction,
                    soapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION+Utils.loginReqMethod, QuestionActivity.this);
            soapRequestTask.execute();
        }
    }


    public void submitQuestions() {
        // Reads the answer from the field again rather than taking it as an argument, so it sends
        // whatever the field holds at call time.
        String answer = et_answer.getText().toString();
        apiRequest = "submitQuestion";
        boolean isValidate = true;
        if (!Utils.checkConnection(QuestionActivity.this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), QuestionActivity.this);
            isValidate = false;
        }
        if (isValidate) {
            ProgressManager.showProgress(QuestionActivity.this);
            Common.isFromSAP = false;
            String token = Common.getDataFromPref(Common.tokenIdentifier, QuestionActivity.this);
            String custmrID = Common.getDataFromPref(Common.customerIDIdentifier, QuestionActivity.this);
            // Customer id, questionId and answer are each encrypted. A successful reply reaches
            // goToDashBoard through the fallback branch of onTaskComplete.
            String soapRequest = Utils.commonSoapHeaderForColdFusionSecure + "<mob:UpdateSecQSTRequest>" +
                    "<mob:valSecToken>" + token + "</mob:valSecToken>" +
                    "<mob:valCustID>" + Utils.encryptToAESString(custmrID) + "</mob:valCustID>" +
                    "<mob:valQstID>" + Utils.encryptToAESString(questionId) + "</mob:valQstID>" +
                    "<mob:valAns>" + Utils.encryptToAESString(answer) + "</mob:valAns>" +
                    "</mob:UpdateSecQSTRequest>" + Utils.commonSoapEndForColdFusion;
            SOAPRequest soapRequestTask = new SOAPRequest(QuestionActivity.this, Utils.updateQuestionSoapAction,
                    soapRequest, Utils.COLD_FUSION_BaseURL_ENCRYPTION+Utils.loginReqMethod, QuestionActivity.this);
            soapRequestTask.execute();
        }
    }


    private void setActionBar() {

        TextView tv_title = findViewById(R.id.title_text);
        iv_close = findViewById(R.id.right_button);
        iv_star = findViewById(R.id.left_button);
        // INVISIBLE hides the left button but keeps its space, so the title stays in place.
        iv_star.setVisibility(View.INVISIBLE);
        // The right button becomes the logout control and opens the confirmation dialog.
        iv_close.setImageResource(R.drawable.ic_sec_logout);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }


    public void logout() {
        // Builds a non-cancelable confirmation. The logout button opens GuestActivity and finishes
        // this screen; the cancel button only closes the dialog.
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(QuestionActivity.this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCancelable(false);
        builder.setCornerRadius(50);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.LOGOUT_TITLE));
        builder.setMessage(getString(R.string.LOGOUT_MESSAGE));

        builder.addButton(getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(QuestionActivity.this, GuestActivity.class);
                startActivity(intent);
                finish();
            }
        });

        builder.addButton(getString(R.string.CANCEL), -1, -1,
                CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }

    public void hideSoftKeyboard() {
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the soft keyboard hidden whenever the window gains
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    public void onClick(View v) {

        // Dispatches by view id. In this activity only tv_question registers this listener, which
        // opens the question picker.
        switch (v.getId()) {
            case R.id.left_button:
                onBackPressed();
            case R.id.tv_question:
                showQuestionPopup();
                break;
            case R.id.tv_forgotQuestion:
                startActivity(new Intent(QuestionActivity.this, ForgotQuestionActivity.class));
                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {

        // Every setChecked call in this activity runs with this listener detached, so this handles
        // toggles made by the user.
        if (buttonView.getId() == R.id.sw_question) {
            // Saved so onTaskFailure can restore the switch if the request fails.
            isPromt = isChecked;

            final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(QuestionActivity.this);
            builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
            builder.setCornerRadius(50);
            builder.setCancelable(false);
            builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
            builder.setTitle(getString(R.string.PLEASE_CONFIRM));
            builder.setMessage(getString(R.string.CONFIRM_SECRET_QUEST));
            builder.addButton(getString(R.string.YES), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Example: turning the switch on and confirming sets promtID to "1". On
                    // success onTaskComplete saves it, and the next onCreate reads "1" and shows
                    // the switch on.
                    if (isChecked)
                        promtID = "1";
                    else
                        promtID = "2";
                    submitRequestForEnableQuest();
                }
            });

            builder.addButton(getString(R.string.NO), -1, -1,
                    CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Detaching the listener first stops the reverting setChecked from
                            // reopening this dialog.
                            sw_question.setOnCheckedChangeListener(null);
                            sw_question.setChecked(!isChecked);
                            sw_question.setOnCheckedChangeListener(QuestionActivity.this);
                        }
                    });

            builder.show();


        }
    }

    @Override
    public void onTokenRequestComplete(Boolean result) {

    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // The progress indicator is dismissed first, whichever request the reply belongs to.
        ProgressManager.dismissProgress();
        if (apiRequest.equals("getQuestion")) {
            QuestionList response = new QuestionList();
            // questions is rebuilt at the same size and order as questionList, taking qst1 when
            // the saved language is "en" and qst2 otherwise.
            questionList = response.parseToResponseXml(result);

            questions = new String[questionList.size()];
            String language = Common.getDataFromPref(Common.languageIdentifier, QuestionActivity.this);
            if (language.equals("en")) {
                for (int i = 0; i < questionList.size(); i++) {
                    questions[i] = questionList.get(i).qst1;

                }
            } else {
                for (int i = 0; i < questionList.size(); i++) {
                    questions[i] = questionList.get(i).qst2;
                }
            }
            // Finds the entry whose qstid equals questionId and shows its text in tv_question2; if
            // no qstid matches, the label is left unchanged.
            if (questionId != null) {
                for (int i = 0; i < questionList.size(); i++) {
                    if (questionId.equals(questionList.get(i).qstid)) {
                        String question = "";
                        if (language.equals("en"))
                            question = questionList.get(i).qst1;
                        else
                            question = questionList.get(i).qst2;

                        ((TextView) findViewById(R.id.tv_question2)).setText(question);
                        break;
                    }
                }
            }
        } else if (apiRequest.equals("PromtAPI")) {
            // Only a successful reply persists promtID, so the saved preference changes only after
            // the server accepts it.
            Common.saveDataToPref(Common.customerSecretQuestStatusIdentifier, promtID, QuestionActivity.this);
        } else {
            // The only other tag, "submitQuestion", leads to the dashboard after a successful
            // update.
            goToDashBoard();

        }
    }


    @Override
    public void onTaskFailure(String errorCode, String errorMessage) {

        // A failed prompt request sets the switch back to the opposite of the chosen state with
        // the listener detached. No dialog opens and promtID is not saved.
        if (apiRequest.equals("PromtAPI")) {
            sw_question.setOnCheckedChangeListener(null);
            sw_question.setChecked(!isPromt);
            sw_question.setOnCheckedChangeListener(QuestionActivity.this);
        } else {

            int error = -1;
            // Server codes map to alert cases: "01" to 0, "02" to 1, "03" to 2, "98" to 3 and "99"
            // to 4. Any other code keeps -1 and falls through to the general error message.
            switch (errorCode) {
                case "02":
                    error = 1;
                    break;
                case "01":
                    error = 0;
                    break;
                case "03":
                    error = 2;
                    break;
                case "98":
                    error = 3;
                    break;
                case "99":
                    error = 4;
                    break;
            }

            switch (error) {
                case 0:
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_01), QuestionActivity.this);
                    break;
                case 1:
                    // Code "02" shows a dialog whose only button sends the user to the login
                    // screen.
                    logoutAlertShow(QuestionActivity.this);
                    break;
                case 2:
                    Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), QuestionActivity.this);
                    break;
                case 3:
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_98), QuestionActivity.this);
                    break;
                case 4:
                    Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), QuestionActivity.this);
                    break;
                default:
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), QuestionActivity.this);
                    break;
            }


        }
    }


    public void showQuestionPopup() {
        // Returns quietly until a question list has been parsed, so taps before the reply or after
        // a failed fetch do nothing.
        if (questions == null) return;
        String questionAlert = getString(R.string.PLEASE_SELECT) + " " + getString(R.string.SECRET_QUESTION);
        AlertDialog.Builder builder = new AlertDialog.Builder(QuestionActivity.this);
        // The dialog cannot be dismissed by tapping outside it; the close icon or picking an item
        // cancels it.
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.popup_list, null);
        builder.setView(view);
        AlertDialog alert = builder.create();

        ListView lv = view.findViewById(R.id.lv_list);

        ArrayAdapter adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, questions);
        lv.setAdapter(adapter);
        lv.setDividerHeight(1);


        alert.show();
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(questionAlert);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                tv_question.setError(null);
                tv_question.setText(questions[position]);
                // position indexes both questions and questionList because they are built in the
                // same order, so the picked text and its qstid stay paired.
                questionId = questionList.get(position).qstid;
                alert.cancel();
            }
        });


    }


    /**
     * Non-cancelable dialog with a single logout button that opens LoginOldActivity and finishes
     * this screen. The context argument supplies the builder and the button label, while the title
     * and message come from this activity.
     */
    public void logoutAlertShow(final Activity context) {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(context);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        builder.addButton(context.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(QuestionActivity.this, LoginOldActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.show();
    }


    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

}
