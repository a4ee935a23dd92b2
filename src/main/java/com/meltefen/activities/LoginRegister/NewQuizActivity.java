/*
 * Runs a quiz loaded from a SOAP service, showing one question per page in a horizontal snapping
 * list above a row of six per-question indicators. Starting the activity requests the question
 * list, and the response replaces quizlist, hides the indicators beyond its size and installs an
 * adapter that reports each answer back through ShareClicked. Each accepted answer is appended to
 * ansList, the page's indicator is marked correct or wrong against that question's CorrectAnswer,
 * and the list scrolls to the next page. onProceedClick joins the answers and question IDs with
 * "|" and submits them. apiCall records which request is in flight, so the shared callbacks either
 * parse questions or, after submission, leave through back().
 */
package com.meltefen.activities.LoginRegister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.meltefen.R;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.NewUserActivity;
import com.meltefen.adapters.RecyclerViewDataAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.QuizListModel;
import com.meltefen.model.SectionDataModel;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class NewQuizActivity extends AppCompatActivity implements RecyclerViewDataAdapter.OnShareClickedListener, TaskCompleted, View.OnClickListener {

    RecyclerView my_recycler_view;
    ArrayList<SectionDataModel> allSampleData;
    /**
     * Indexed by page position, so quizlist.get(n) is the question shown on page n and checked in
     * ShareClicked case n.
     */
    ArrayList<QuizListModel> quizlist;
    /**
     * One scroller instance is reused for every programmatic page change; each use sets a new
     * target position before starting it.
     */
    RecyclerView.SmoothScroller smoothScroller;
    TextView header_tv, tv1, tv2, tv3, tv4, tv5, tv6;

    ImageView iv1, iv2, iv3, iv4, iv5, iv6;
    /**
     * apiCall is "QuestionListRequest" or "submitRequest" and decides what onTaskComplete and
     * onTaskFailure do. The two joined strings are kept as fields and rebuilt by submitRequest.
     */
    String apiCall ="", finalAnswerString = "",questionIDString ="";
    /**
     * Selected answers in the order ShareClicked accepted them, not keyed by page; it is cleared
     * whenever a new question list is parsed.
     */
    List<String> ansList;

    /**
     * attachBaseContext runs before onCreate, so the context returned by LocaleHelper.onAttach is
     * the one that every getString call in this activity reads from.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_newquiz);
        freeMemory();
        // Only the stored language value "ar" gives right-to-left layout; any other value,
        // including an unset one, gives left-to-right.
        if(Common.getDataFromPref(Common.languageIdentifier, this).equals("ar")){
           getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        my_recycler_view = (RecyclerView) findViewById(R.id.my_recycler_view);
        // Horizontal, non-reversed layout: page 0 is the first question, and scroll targets below
        // map directly to quizlist indexes.
        my_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        my_recycler_view.setHasFixedSize(true);
        my_recycler_view.setNestedScrollingEnabled(false);

        // PagerSnapHelper settles the list on exactly one item after a fling, so each question
        // behaves as a full page.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(my_recycler_view);


        allSampleData = new ArrayList<SectionDataModel>();

        quizlist = new ArrayList<>();

        ansList = new ArrayList<>();

        // The request starts before the indicator views below are bound.
        // parseQuestionListArrayResponse reads iv4 to iv6 and tv4 to tv6 when the response
        // arrives.
        getQuestionList();

        iv1 = (ImageView) findViewById(R.id.iv_ques1);
        iv2 = (ImageView) findViewById(R.id.iv_ques2);
        iv3 = (ImageView) findViewById(R.id.iv_ques3);
        iv4 = (ImageView) findViewById(R.id.iv_ques4);
        iv5 = (ImageView) findViewById(R.id.iv_ques5);
        iv6 = (ImageView) findViewById(R.id.iv_ques6);

        tv4= (TextView) findViewById(R.id.tv_ques4);
        tv5= (TextView) findViewById(R.id.tv_ques5);
        tv6 = (TextView) findViewById(R.id.tv_ques6);

        header_tv = (TextView) findViewById(R.id.tv_ques6);
        header_tv.setText(R.string.QUIZ_SURVERY_HEADER);

        // SNAP_TO_START aligns the target item with the start edge once a programmatic scroll
        // reaches it.
        smoothScroller = new LinearSmoothScroller(this) {
            @Override protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void getQuestionList(){
        // Set first so that whichever callback fires is routed to question parsing or to the
        // question-list error alert.
        apiCall = "QuestionListRequest";
        Boolean checkNetowrk = Utils.checkConnection(NewQuizActivity.this);
        Boolean completeValidation = true;
        // Without a connection the user only sees the alert, and no progress indicator or request
        // is started.
        if (!checkNetowrk) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            completeValidation = false;
        }
        if (completeValidation) {
            // The progress indicator is dismissed at the end of parseQuestionListArrayResponse.
            ProgressManager.showProgress(NewQuizActivity.this);
            Common.isFromSAP = false;

            String token = Common.getDataFromPref(Common.tokenIdentifier, NewQuizActivity.this);

            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, NewQuizActivity.this);

            // Only the customer ID is AES-encrypted here. The token goes into the envelope as
            // stored.
            customerID = Utils.encryptToAESString(customerID);

            String    methodName = "CustSurveyRequest",soapAction,url;
            // The body is assembled by string concatenation between the shared secure header and
            // the shared end, with the method name used in both the opening and the closing
            // element.
            String requestXML = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:"+methodName+">"+
                    "<mob:valUserID>"+ customerID +"</mob:valUserID>"+
                    "<mob:valSecToken>"+token+"</mob:valSecToken>" +
                    "</mob:"+methodName+">"+
                    Utils.commonSoapEndForColdFusion;
            url = Utils.COLD_FUSION_BaseURL_ENCRYPTION+Utils.servayReqMethod;
            soapAction = Utils.servayQuestionReqSoapAction;
            new SOAPRequest(this, soapAction, requestXML,url, this).execute();
        }

    }

    /**
     * selectedPostion is the page index as a decimal string, and parseInt throws on anything else.
     * "finish" in ansNum or didnotSelect ignores the call. On pages 0 to 5, "error" alerts and
     * returns without recording or scrolling. Page 2 also scrolls back to the first page.
     */
    @Override
    public void ShareClicked(String selectedPostion, String ansNum, String didnotSelect, String selectedAns, String qID) {
        // Checked before parsing the position, so a "finish" call returns even when
        // selectedPostion is not numeric.
        if(ansNum.equals("finish") || didnotSelect.equals("finish") ) {
            return;
        }
        int pos = Integer.parseInt(selectedPostion);
        switch (pos){
            case 0:
                if(didnotSelect.equals("error")){
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_ALL_ANSWER), NewQuizActivity.this);
                    return;
                }
                // The stored value is selectedAns, while correctness is judged on ansNum. Each
                // accepted call appends one entry, so answering the same page twice adds two
                // entries.
                ansList.add(selectedAns);
                // For example, with quizlist.get(0).CorrectAnswer "2" and ansNum "2", iv1 gets the
                // tick drawable; with ansNum "3" it gets the wrong-answer circle.
                if(quizlist.get(0).CorrectAnswer.equals(ansNum)){
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.quiz_correct_tick));
                }else{
                    iv1.setImageDrawable(getResources().getDrawable(R.drawable.circle_quiz_wrong));
                }
                break;

            case 1:
                if(didnotSelect.equals("error")){
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_ALL_ANSWER), NewQuizActivity.this);
                    return;
                }
                ansList.add(selectedAns);
                if(quizlist.get(1).CorrectAnswer.equals(ansNum)){
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.quiz_correct_tick));
                }else{
                    iv2.setImageDrawable(getResources().getDrawable(R.drawable.circle_quiz_wrong));
                }
                break;

            case 2:
                if(didnotSelect.equals("error")){
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_ALL_ANSWER), NewQuizActivity.this);
                    // Unlike the other pages, an unanswered page 2 also sends the list back to
                    // page 0 before returning.
                    smoothScroller.setTargetPosition(0);
                    my_recycler_view.getLayoutManager()
                            .startSmoothScroll(smoothScroller);
                    return;
                }
                ansList.add(selectedAns);
                if(quizlist.get(2).CorrectAnswer.equals(ansNum)){
                    iv3.setImageDrawable(getResources().getDrawable(R.drawable.quiz_correct_tick));
                }else{
                    iv3.setImageDrawable(getResources().getDrawable(R.drawable.circle_quiz_wrong));
                }
                break;
            case 3:
                if(didnotSelect.equals("error")){
                    Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_ALL_ANSWER), NewQuizActivity.this);
                    return;
                }
                ansList.add(selectedAns);
                if(quizlist.get(3).CorrectAnswer.equals(ansNum)){
                    // The indicator text for pages 3 to 5 is cleared so that only the result
                    // drawable shows.
                    tv4.setText("");
                    iv4.setImageDrawable(getResources().getDrawable(R.drawable.quiz_correct_tick));
                }else{
                    tv4.setText("");
                    iv4.setImageDrawable(getResources().getDrawable(R.drawable.circle_quiz_wrong));
                }
                break;
            case 4:
                if(didnotSelect.equals("error")){
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.PLEASE_SELECT_ALL_ANSWER), NewQuizActivity.this);
                    return;
                }
                ansList.add(selectedAns);
                if(quizlist.get(4).CorrectAnswer.equals(ansNum)){
                    tv5.setText("");
                    iv5.setImageDrawable(getResources().getDrawable(R.drawable.quiz_correct_tick));
                }else{
                    tv5.setText("");
                    iv5.setImageDrawable(getResources().getDrawable(R.drawable.circle_quiz_wrong));
                }
                break;
            case 5:
                if(didnotSelect.equals("error")){
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.PLEASE_SELECT_ALL_ANSWER), NewQuizActivity.this);
                    return;
                }
                ansList.add(selectedAns);
                if(quizlist.get(5).CorrectAnswer.equals(ansNum)){
                    tv6.setText("");
                    iv6.setImageDrawable(getResources().getDrawable(R.drawable.quiz_correct_tick));
                }else{
                    tv6.setText("");
                    iv6.setImageDrawable(getResources().getDrawable(R.drawable.circle_quiz_wrong));
                }
                break;
        }
        // Reached after any recorded answer, and also for positions outside 0 to 5, which skip the
        // switch. For example, a correct answer on page 2 marks iv3 and then scrolls to page 3.
        smoothScroller.setTargetPosition(pos+1);
        my_recycler_view.getLayoutManager()
                .startSmoothScroll(smoothScroller);
    }


    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // Any apiCall other than the question-list request means the submission finished, so the
        // user is sent on through back().
        if(apiCall.equals("QuestionListRequest")) {
            parseQuestionListArrayResponse(result);
        }else{
            back();
        }
    }

    public void parseQuestionListArrayResponse(String result){
        // The new list replaces the old one, and ansList is cleared with it, so earlier answers
        // never mix with a fresh question set.
        quizlist = new QuizListModel().parseToResponseXml(result);
        ansList.clear();
        // Each branch hides the indicators for questions 4 to 6 that are beyond the list size and
        // shows the rest. A longer list leaves them as laid out.
        if(quizlist.size() <= 3){
            iv4.setVisibility(View.GONE);
            iv5.setVisibility(View.GONE);
            iv6.setVisibility(View.GONE);
            tv4.setVisibility(View.GONE);
            tv5.setVisibility(View.GONE);
            tv6.setVisibility(View.GONE);
        }else if(quizlist.size() <= 4){
            iv4.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);
            iv5.setVisibility(View.GONE);
            iv6.setVisibility(View.GONE);
            tv5.setVisibility(View.GONE);
            tv6.setVisibility(View.GONE);
        }else if(quizlist.size() <= 5){
            iv4.setVisibility(View.VISIBLE);
            iv5.setVisibility(View.VISIBLE);
            iv6.setVisibility(View.GONE);
            tv4.setVisibility(View.VISIBLE);
            tv5.setVisibility(View.VISIBLE);
            tv6.setVisibility(View.GONE);
        }else if(quizlist.size() <= 6){
            iv4.setVisibility(View.VISIBLE);
            iv5.setVisibility(View.VISIBLE);
            iv6.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);
            tv5.setVisibility(View.VISIBLE);
            tv6.setVisibility(View.VISIBLE);
        }


        // The listener is attached before setAdapter, so answers from the first bound page already
        // reach ShareClicked.
        RecyclerViewDataAdapter adapter = new RecyclerViewDataAdapter(this, quizlist);
        adapter.notifyDataSetChanged();
        adapter.setOnShareClickedListener(this);
        my_recycler_view.setAdapter(adapter);
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {

    }

    @Override
    public void onTaskFailure(String errorNumber, String errorMsg) {
        // A failed question load shows the server message and keeps the user on this screen. A
        // failed submission leaves through back() just as a successful one does.
        if(apiCall.equals("QuestionListRequest")) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), errorMsg, NewQuizActivity.this);
        }else{
            back();
        }
    }

    @Override
    public void onClick(View v) {
        // Each indicator id maps to the same page index as its ShareClicked case, from iv_ques1 to
        // page 0 through iv_ques6 to page 5.
        switch (v.getId()) {
            case R.id.iv_ques1:
                smoothScroller.setTargetPosition(0);
                my_recycler_view.getLayoutManager()
                        .startSmoothScroll(smoothScroller);
                // The list is made visible as well as scrolled, so tapping an indicator brings its
                // question back into view.
                my_recycler_view.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_ques2:
                my_recycler_view.setVisibility(View.VISIBLE);
                smoothScroller.setTargetPosition(1);
                my_recycler_view.getLayoutManager()
                        .startSmoothScroll(smoothScroller);
                break;
            case R.id.iv_ques3:
                my_recycler_view.setVisibility(View.VISIBLE);
                smoothScroller.setTargetPosition(2);
                my_recycler_view.getLayoutManager()
                        .startSmoothScroll(smoothScroller);
                break;
            case R.id.iv_ques4:
                my_recycler_view.setVisibility(View.VISIBLE);
                smoothScroller.setTargetPosition(3);
                my_recycler_view.getLayoutManager()
                        .startSmoothScroll(smoothScroller);
                break;
            case R.id.iv_ques5:
                my_recycler_view.setVisibility(View.VISIBLE);
                smoothScroller.setTargetPosition(4);
                my_recycler_view.getLayoutManager()
                        .startSmoothScroll(smoothScroller);
                break;
            case R.id.iv_ques6:
                my_recycler_view.setVisibility(View.VISIBLE);
                smoothScroller.setTargetPosition(5);
                my_recycler_view.getLayoutManager()
                        .startSmoothScroll(smoothScroller);
                break;
        }
    }

    public void onProceedClick(View view) {
       submitRequest();
    }

    /**
     * Stores "0" under the innovation key, then opens NewUserActivity when the partner number is
     * "0" and MainActivity otherwise. Finishing this activity keeps it off the back stack.
     */
    public void back(){
        Common.saveDataToPref(Common.innovationIdentifier , "0",NewQuizActivity.this);
        if (Common.getPartnerNumber().equals("0")) {
            Intent intent = new Intent(NewQuizActivity.this, NewUserActivity.class);
            startActivity(intent);
            NewQuizActivity.this.finish();
        } else {
            Intent intent = new Intent(NewQuizActivity.this, MainActivity.class);
            startActivity(intent);
            this.finish();
        }
    }

    /**
     * Answers are joined in accepted order and question IDs in list order, for example
     * ["A","C","B"] becomes "A|C|B". An empty list leaves the previous field value untouched
     * because the loop never assigns.
     */
    public void submitRequest(){
        for (int i = 0; i < ansList.size(); i++) {
            String selectAns = ansList.get(i);
            if (i == 0) {
                finalAnswerString = selectAns;
            } else {
                finalAnswerString = finalAnswerString + "|" + selectAns;
            }
        }
        // Every question ID in quizlist is sent, whether or not the user answered that page.
        for (int i = 0; i < quizlist.size(); i++) {
            String QSTID = quizlist.get(i).QstID;
                if(i==0){
                    questionIDString = QSTID;
                }else{
                    questionIDString = questionIDString +"|"+ QSTID;
                }
        }

        // Set before the connection check, so any later callback is routed to back() rather than
        // to question parsing.
        apiCall = "submitRequest";
        Boolean checkNetowrk = Utils.checkConnection(this);
        Boolean completeValidation = true;
        if (!checkNetowrk) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            completeValidation = false;
        }

        // No progress indicator is shown for submission, unlike the question-list request.
        if (completeValidation) {
            Common.isFromSAP = false;

            String token = Common.getDataFromPref(Common.tokenIdentifier, this);

            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, this);

            customerID = Utils.encryptToAESString(customerID);

            String    methodName = "CustSurveyAdd",soapAction,url;
            // Both joined strings are encrypted as a whole before being placed in the envelope,
            // alongside the encrypted customer ID and the plain token.
            String requestXML = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:"+methodName+">"+
                    "<mob:valUserID>"+ customerID +"</mob:valUserID>"+
                    "<mob:valQSTID>"+ Utils.encryptToAESString(questionIDString) +"</mob:valQSTID>"+
                    "<mob:valAnswer>"+ Utils.encryptToAESString(finalAnswerString) +"</mob:valAnswer>"+
                    "<mob:valSecToken>"+token+"</mob:valSecToken>" +
                    "</mob:"+methodName+">"+
                    Utils.commonSoapEndForColdFusion;
            url = Utils.COLD_FUSION_BaseURL_ENCRYPTION+Utils.servayReqMethod;
            // Same endpoint as the question list, but a different SOAP action selects the add
            // operation.
            soapAction = Utils.servayQuestionAddSoapAction;
            new SOAPRequest(this, soapAction, requestXML,url, this).execute();
        }
    }

    public void freeMemory() {
        // These calls only ask the runtime to run pending finalizers and collect garbage, and the
        // runtime may do so at any time or not at all.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

}
