/*
 * Renders a short multiple-choice quiz in a RecyclerView, one question per row with three or four
 * tappable option panels, and reports each answer to a listener registered through
 * setOnShareClickedListener. onBindViewHolder picks English or Arabic text from a stored language
 * preference, fills the row, and attaches click handlers. Those handlers color the tapped and
 * correct options and then, after a one-second delay, call the listener. A three-slot answered
 * array on the adapter is shared by all rows and decides, on the last row, whether the quiz counts
 * as complete. Tapping the success panel sends a separate finish event.
 */
package com.meltefen.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.api.model.QuizListModel;
import com.meltefen.utils.Common;

import java.util.ArrayList;

public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerViewDataAdapter.ItemRowHolder> {

    /**
     * Backing list, held by reference as passed to the constructor; the completing tap on option 4
     * inserts a row into it.
     */
    private ArrayList<QuizListModel> dataList;
    private Context mContext;
    /**
     * Called from every delayed answer step and from the finish tap with no null check, so it must
     * be set through setOnShareClickedListener before any option is tapped.
     */
    protected OnShareClickedListener mCallback;
    RecyclerView.SmoothScroller smoothScroller;
    boolean clicked=false;
    /**
     * Records which of the first three positions have had any option tapped; positions 3 and later
     * are never recorded. It lives on the adapter, so it survives rebinding and is read by the
     * last row to choose between a normal and an error callback. Example with three rows: options
     * 1 to 3 on row 2 pass once rows 0 and 1 are answered, while option 4 there needs all three
     * slots.
     */
    final Boolean[] answered = { false, false, false };
    /**
     * Scratch holders for the current bind's option and question text; each bind overwrites them
     * before the row's views are set, so they carry nothing between rows.
     */
    String option1Text="";
    String option2Text="";
    String option3Text="";
    String option4Text="";
    String questionString="";
    /**
     * Overwritten on every bind and read only by the finish action, so it carries the ID from
     * the most recent bind. Each row's option callbacks use that row's own ID.
     */
    String questionID="";
    /**
     * Set to true only when option 4 completes the quiz on the last row.
     */
    boolean finished=false;



    public RecyclerViewDataAdapter(Context context, ArrayList<QuizListModel> dataList) {
        this.dataList = dataList;
        mContext = context;

    }

    @NonNull
    @Override
    public ItemRowHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quizgridview, null);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemRowHolder itemRowHolder, @SuppressLint("RecyclerView") final int i) {
        // Captured as finals for the click handlers; correctAnswer holds the correct option's
        // number as a string, "1" to "4", and is compared against each option below.
        final String correctAnswer = dataList.get(i).CorrectAnswer;
        final String questionID=dataList.get(i).QstID;
        this.questionID=questionID;
        final String aInt = String.valueOf(itemRowHolder.getAdapterPosition() + 1);
        // Any stored value other than "en" selects the Arabic fields.
        String lan = Common.getDataFromPref(Common.languageIdentifier, mContext);

        // one flag per answer option
        final Boolean[] clicked = { false, false, false, false };
        if (lan.equals("en")) {
            option1Text = dataList.get(i).OptionEN_1;
            option2Text = dataList.get(i).OptionEN_2;
            option3Text = dataList.get(i).OptionEN_3;
            option4Text = dataList.get(i).OptionEN_4;
            questionString=dataList.get(i).QuestionEN;
        } else {
            option1Text = dataList.get(i).OptionAR_1;
            option2Text = dataList.get(i).OptionAR_2;
            option3Text = dataList.get(i).OptionAR_3;
            option4Text = dataList.get(i).OptionAR_4;
            questionString=dataList.get(i).QuestionAR;
        }
        // Only positions 0 to 2 get a label; a row at position 3 or later keeps whatever label its
        // view already shows.
        if(i==0) {
            itemRowHolder.question_which.setText(R.string.Q1);
        }
        else if(i==1) {
            itemRowHolder.question_which.setText(R.string.Q2);
        }
        else if(i==2) {
            itemRowHolder.question_which.setText(R.string.Q3);
        }

        // Holders are recycled, so colors left by an earlier answer are cleared here before the
        // new question is shown.
        itemRowHolder.l1.setBackgroundResource(R.drawable.tv_quiz_rounded);
        itemRowHolder.l2.setBackgroundResource(R.drawable.tv_quiz_rounded);
        itemRowHolder.l3.setBackgroundResource(R.drawable.tv_quiz_rounded);
        itemRowHolder.l4.setBackgroundResource(R.drawable.tv_quiz_rounded);
        // Option 4's handler turns its text white; copying option 1's text colors undoes that when
        // the view is reused.
        itemRowHolder.ans_4.setTextColor(itemRowHolder.ans_1.getTextColors());
        // NumberOfOption "4" shows the fourth panel and "3" hides it; for any other value no text
        // is set and the fourth panel keeps its previous visibility.
        if(dataList.get(i).NumberOfOption.equals("4") ){
            itemRowHolder.l4.setVisibility(View.VISIBLE);
            itemRowHolder.ans_1.setText(option1Text);
            itemRowHolder.ans_2.setText(option2Text);
            itemRowHolder.ans_3.setText(option3Text);
            itemRowHolder.ans_4.setText(option4Text);
            itemRowHolder.tv_header_q.setText(questionString);
        }

        else if(dataList.get(i).NumberOfOption.equals("3")){
            itemRowHolder.ans_1.setText(option1Text);
            itemRowHolder.ans_2.setText(option2Text);
            itemRowHolder.ans_3.setText(option3Text);
            itemRowHolder.l4.setVisibility(View.GONE);
            itemRowHolder.tv_header_q.setText(questionString);
        }




        if(i==dataList.size()+1) {
            itemRowHolder.success_lv.setVisibility(View.VISIBLE);
        }


        // All four option listeners follow one pattern: on an allowed tap, mark the row answered,
        // color the tapped panel as correct or wrong, outline the correct panel when it is a
        // different one, then tell the listener after 1000 ms.
        itemRowHolder.l1.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // Every tap sets all four flags, so after the first tap on any option the row
                // ignores further taps. The last row (i equal to size minus one) always passes,
                // which lets the user answer again after an error.
                if (clicked[0] == false || i == dataList.size() -1) {
                    clicked[0] = true;
                    clicked[1] = true;
                    clicked[2] = true;
                    clicked[3] = true;

                    // Keeps the three-slot answered array in bounds when the list holds more than
                    // three questions.
                    if(i<answered.length){
                        answered[i]=true;}

                    itemRowHolder.l2.setBackgroundResource(R.drawable.tv_quiz_rounded);
                    itemRowHolder.l3.setBackgroundResource(R.drawable.tv_quiz_rounded);
                    itemRowHolder.l4.setBackgroundResource(R.drawable.tv_quiz_rounded);

                    if (correctAnswer.equals("1")) {
                        itemRowHolder.l1.setBackgroundResource(R.drawable.tv_quiz_rounded_correct);
                    } else {
                        itemRowHolder.l1.setBackgroundResource(R.drawable.tv_quiz_rounded_wrong);
                    }

                    if (correctAnswer.equals("2")) {
                        itemRowHolder.l2.setBackgroundResource(R.drawable.quiz_border_correct);
                    }
                    if (correctAnswer.equals("3")) {
                        itemRowHolder.l3.setBackgroundResource(R.drawable.quiz_border_correct);
                    }
                    if (correctAnswer.equals("4")) {
                        itemRowHolder.l4.setBackgroundResource(R.drawable.quiz_border_correct);
                    }

                    // A no-argument Handler posts to the looper of the calling thread, here the UI
                    // thread that delivered the click, so the delayed step may touch views.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // i is the bind position captured when the listener was attached, not
                            // the holder's current adapter position.
                            if (i == dataList.size() -1) {
                                // Row 2's own slot was just set above, so only rows 0 and 1 are
                                // checked. Example: after answering rows 0 and 1, tapping option 1
                                // on row 2 gives ShareClicked(position, "1", "", "1", id) and
                                // shows the success panel.
                                if (answered[0]&&answered[1]) {
                                    mCallback.ShareClicked(String.valueOf(itemRowHolder.getAdapterPosition()), "1", "",
                                            "1",questionID);
                                    itemRowHolder.success_lv.setVisibility(View.VISIBLE);
                                }
                                else{
                                    // On failure the listener gets the "error" message and panels
                                    // 1 to 3 are reset, while the clicked flags stay set; the
                                    // last-row exception in the guard is what lets the user tap
                                    // again.
                                    mCallback.ShareClicked(String.valueOf(itemRowHolder.getAdapterPosition()), "1", "error",
                                            "1", questionID);
                                    itemRowHolder.success_lv.setVisibility(View.GONE);
                                    itemRowHolder.l2.setBackgroundResource(R.drawable.tv_quiz_rounded);
                                    itemRowHolder.l3.setBackgroundResource(R.drawable.tv_quiz_rounded);
                                    itemRowHolder.l1.setBackgroundResource(R.drawable.tv_quiz_rounded);
                                }
                            }
                            else {
                                // The chosen option number is passed as both the type and
                                // correctAnswerID arguments; whether the choice was correct is
                                // shown only by the panel colors.
                                mCallback.ShareClicked(String.valueOf(itemRowHolder.getAdapterPosition()), "1", "",
                                        "1", questionID);
                            }

                        }
                    }, 1000);
                }
            }
        });

        // Same flow as option 1, with option 2 as the chosen panel.
        itemRowHolder.l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clicked[1] == false  ||  i== dataList.size() -1) {
                    clicked[1] = true;
                    clicked[0] = true;
                    clicked[2] = true;
                    clicked[3] = true;

                    if(i<answered.length){
                        answered[i]=true;}

                    itemRowHolder.l1.setBackgroundResource(R.drawable.tv_quiz_rounded);
                    itemRowHolder.l3.setBackgroundResource(R.drawable.tv_quiz_rounded);
                    itemRowHolder.l4.setBackgroundResource(R.drawable.tv_quiz_rounded);

                    if (correctAnswer.equals("2")) {

                        itemRowHolder.l2.setBackgroundResource(R.drawable.tv_quiz_rounded_correct);
                    } else {
                        itemRowHolder.l2.setBackgroundResource(R.drawable.tv_quiz_rounded_wrong);
                    }

                    if (correctAnswer.equals("1")) {

                        itemRowHolder.l1.setBackgroundResource(R.drawable.quiz_border_correct);
                    }
                    if (correctAnswer.equals("3")) {

                        itemRowHolder.l3.setBackgroundResource(R.drawable.quiz_border_correct);
                    }
                    if (correctAnswer.equals("4")) {
                        itemRowHolder.l4.setBackgroundResource(R.drawable.quiz_border_correct);
                    }


                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (i == dataList.size() -1) {
                                if (answered[0]&&answered[1]) {
                                    mCallback.ShareClicked(String.valueOf(itemRowHolder.getAdapterPosition()), "2", "", "2",questionID);
                                    itemRowHolder.success_lv.setVisibility(View.VISIBLE);
                                }                                else{
                                    mCallback.ShareClicked(String.valueOf(itemRowHolder.getAdapterPosition()), "2","error", "2",questionID);
                                    itemRowHolder.success_lv.setVisibility(View.GONE);
                                    itemRowHolder.l2.setBackgroundResource(R.drawable.tv_quiz_rounded);
                                    itemRowHolder.l3.setBackgroundResource(R.drawable.tv_quiz_rounded);
                                    itemRowHolder.l1.setBackgroundResource(R.drawable.tv_quiz_rounded);
                                }
                            }
                            else {
                                mCallback.ShareClicked(String.valueOf(itemRowHolder.getAdapterPosition()), "2", "", "2",questionID);
                            }

                        }
                    }, 1000);
                }
            }
        });

        // Same flow as option 1, with option 3 as the chosen panel.
        itemRowHolder.l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clicked[2] == false || i == dataList.size() -1) {
                    clicked[2] = true;
                    clicked[1] = true;
                    clicked[0] = true;
                    clicked[3] = true;

                    if(i<answered.length){
                        answered[i]=true;
                    }

                    itemRowHolder.l2.setBackgroundResource(R.drawable.tv_quiz_rounded);
                    itemRowHolder.l1.setBackgroundResource(R.drawable.tv_quiz_rounded);
                    itemRowHolder.l4.setBackgroundResource(R.drawable.tv_quiz_rounded);

                    if (correctAnswer.equals("3")) {
                        itemRowHolder.l3.setBackgroundResource(R.drawable.tv_quiz_rounded_correct);
                    } else {
                        itemRowHolder.l3.setBackgroundResource(R.drawable.tv_quiz_rounded_wrong);
                    }

                    if (correctAnswer.equals("1")) {

                        itemRowHolder.l1.setBackgroundResource(R.drawable.quiz_border_correct);
                    }
                    if (correctAnswer.equals("2")) {

                        itemRowHolder.l2.setBackgroundResource(R.drawable.quiz_border_correct);
                    }
                    if (correctAnswer.equals("4")) {
                        itemRowHolder.l4.setBackgroundResource(R.drawable.quiz_border_correct);
                    }

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (i == dataList.size() -1) {
                                if (answered[0]&&answered[1]) {
                                    mCallback.ShareClicked(String.valueOf(itemRowHolder.getAdapterPosition()), "3", "",
                                            "3",questionID);
                                    itemRowHolder.success_lv.setVisibility(View.VISIBLE);
                                } else{
                                    mCallback.ShareClicked(String.valueOf(itemRowHolder.getAdapterPosition()), "3", "error",
                                            "3",questionID);
                                    itemRowHolder.success_lv.setVisibility(View.GONE);
                                    itemRowHolder.l2.setBackgroundResource(R.drawable.tv_quiz_rounded);
                                    itemRowHolder.l3.setBackgroundResource(R.drawable.tv_quiz_rounded);
                                    itemRowHolder.l1.setBackgroundResource(R.drawable.tv_quiz_rounded);
                                }
                            }
                            else {
                                mCallback.ShareClicked(String.valueOf(itemRowHolder.getAdapterPosition()), "3", "",
                                        "3",questionID);
                            }

                        }
                    }, 1000);
                }

            }
        });


        // This option differs from the other three: it turns the option 4 text white in both
        // outcomes. On the last row, completing the quiz needs all three answered slots and
        // inserts a row instead of showing the success panel.
        itemRowHolder.l4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked[3] == false || i == dataList.size() -1) {
                    clicked[3] = true;
                    clicked[1] = true;
                    clicked[2] = true;
                    clicked[0] = true;

                    if(i<answered.length){
                        answered[i]=true;
                    }
                    // Marked wrong first, then overwritten just below when option 4 is the correct
                    // one.
                    itemRowHolder.l4.setBackgroundResource(R.drawable.tv_quiz_rounded_wrong);
                    itemRowHolder.l2.setBackgroundResource(R.drawable.tv_quiz_rounded);
                    itemRowHolder.l3.setBackgroundResource(R.drawable.tv_quiz_rounded);
                    itemRowHolder.l1.setBackgroundResource(R.drawable.tv_quiz_rounded);

                    if (correctAnswer.equals("4")) {
                        itemRowHolder.ans_4.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        itemRowHolder.l4.setBackgroundResource(R.drawable.tv_quiz_rounded_correct);
                    }
                     else {
                        itemRowHolder.l4.setBackgroundResource(R.drawable.tv_quiz_rounded_wrong);
                        itemRowHolder.ans_4.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }

                    if (correctAnswer.equals("1")) {
                        itemRowHolder.l1.setBackgroundResource(R.drawable.quiz_border_correct);
                    }
                    if (correctAnswer.equals("2")) {
                        itemRowHolder.l2.setBackgroundResource(R.drawable.quiz_border_correct);
                    }
                    if (correctAnswer.equals("3")) {

                        itemRowHolder.l3.setBackgroundResource(R.drawable.quiz_border_correct);
                    }

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (i == dataList.size() -1) {
                                // On a three-question list this passes only if rows 0 and 1 were
                                // answered before this tap on row 2.
                                if (answered[0]&&answered[1]&&answered[2]) {
                                    finished = true;
                                    // Read before notifyDataSetChanged, after which RecyclerView
                                    // reports no adapter position for the holder until the next
                                    // layout pass.
                                    final int position = itemRowHolder.getAdapterPosition();
                                    QuizListModel sum = new QuizListModel();
                                    // Inserts an empty model after the last question, growing the
                                    // list by one. The full refresh then rebinds every row, which
                                    // also resets the panel colors and recreates each row's
                                    // clicked flags.
                                    dataList.add(i+1,sum);
                                    notifyDataSetChanged();
                                    mCallback.ShareClicked(String.valueOf(position), "4", "",
                                            "4", questionID);
                                }else{
                                    // This error path hides the success panel but leaves all four
                                    // panels colored.
                                    mCallback.ShareClicked(String.valueOf(itemRowHolder.getAdapterPosition()), "4", "error",
                                            "4", questionID);
                                    itemRowHolder.success_lv.setVisibility(View.GONE);

                                }

                            }
                            else{
                                mCallback.ShareClicked(String.valueOf(itemRowHolder.getAdapterPosition()), "4", "",
                                        "4", questionID);
                            }

                        }
                    }, 1000);

                }

            }
        });
    }

    /**
     * Arguments as this adapter sends them: position as text; the option number or "finish" as
     * type; message empty, "error" or "finish"; the option number or empty as correctAnswerID; and
     * a question ID.
     */
    public interface OnShareClickedListener {
        void ShareClicked(String position, String type, String message, String correctAnswerID, String questionID);
    }

    /**
     * Looks up the row's views once per holder. Only the success panel uses the holder itself as
     * its click listener; option panels get theirs in onBindViewHolder.
     */
    public class ItemRowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView tv_header_q, question_which, ans_1, ans_2, ans_3, ans_4, proceed_login;
        protected LinearLayout l1, l2, l3, l4,success_lv;

        public ItemRowHolder(View view) {
            super(view);
            tv_header_q = (TextView) view.findViewById(R.id.tv_header_q);
            question_which = (TextView) view.findViewById(R.id.question_which);
            ans_1 = (TextView) view.findViewById(R.id.ans_1);
            ans_2 = (TextView) view.findViewById(R.id.ans_2);
            ans_3 = (TextView) view.findViewById(R.id.ans_3);
            ans_4 = (TextView) view.findViewById(R.id.ans_4);
            success_lv=(LinearLayout) view.findViewById(R.id.success_lv);
            success_lv.setOnClickListener(this);
            proceed_login=(TextView) view.findViewById(R.id.proceed_login);
            l1 = (LinearLayout) view.findViewById(R.id.l_ans_1);
            l2 = (LinearLayout) view.findViewById(R.id.l_ans_2);
            l3 = (LinearLayout) view.findViewById(R.id.l_ans_3);
            l4 = (LinearLayout) view.findViewById(R.id.l_ans_4);

        }


        @Override
        public void onClick(View view) {
            if(view.getId()==R.id.success_lv){
                // Sends the list size plus one as the position, "finish" as both type and message,
                // and no option number.
                mCallback.ShareClicked(String.valueOf(dataList.size()+1), "finish", "finish","",questionID);
            }
        }

        public void finishClick(View v){
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (null != dataList ? dataList.size() : 0);
    }


    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnShareClickedListener(OnShareClickedListener callback) {
        this.mCallback = callback;
    }

}
