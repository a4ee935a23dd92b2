/*
 * Shows the signed-in customer's friend list in a RecyclerView and lets the user delete a friend
 * or go on to add one. Each onResume shows a progress indicator and calls getFriendList, which
 * posts a FriendsListRequest SOAP call. The reply comes back through onTaskComplete or
 * onTaskFailure, and the only thing that tells it apart from a delete reply is the apiCall field,
 * set just before each request. A confirmed delete posts a FriendDeleteRequest, and its success
 * reply starts a fresh list request. The favourites star and the isClose launch flag are read
 * once, while the screen is built.
 */
package com.meltefen.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.LoginRegister.LoginOldActivity;
import com.meltefen.adapters.FriendListAdapter;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.FriendList;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.interfaces.EventListnerFriendList;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class FriendListActivity extends AppCompatActivity implements View.OnClickListener, TaskCompleted, EventListnerFriendList {
    /**
     * Row key in the favorites table for this screen. setActionBar reads it and the star click
     * writes it, so both must use the same value.
     */
    private static final int FAVORITE_ID = 14;
    FriendListAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Set from the "isClose" intent extra. When true, the left button shows a close icon and back
     * leaves with the top_bottom_out animation instead of the left-right pair.
     */
    boolean isClose;
    ImageView iv_star,iv_close;
    /**
     * Tag of the request in flight, either "FriendsListRequest" or "FriendDeleteRequest".
     * onTaskComplete reads it to decide whether the reply is a list to show or a delete to follow
     * with a reload.
     */
    String apiCall;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so that resources load for the locale it
        // applies.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the views inflated
        // afterwards pick it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // The extras are read before setActionBar because setActionBar uses isClose to pick the
        // left icon.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if(extras.containsKey("isClose")){
                isClose = extras.getBoolean("isClose");
            }
        }
        setActionBar();
        // The error panel starts hidden; onTaskFailure shows it only for code "04".
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading runs on every resume, not only on create, so the list is fetched again whenever
        // the user returns here, for example from AddFriendActivity.
        ProgressManager.showProgress(this);
        getFriendList();
    }

    private void setActionBar() {
        TextView title = findViewById(R.id.title_text);
        iv_star = findViewById(R.id.right_button2);
        iv_close = findViewById(R.id.left_button);
        title.setText(R.string.MAINMENU14);


        // loadFavorites can return null when no row exists for this id; the star then keeps its
        // layout default.
        Favorite fav = AppDatabase.getInstance(this)
                .favoriteDao()
                .loadFavorites(FAVORITE_ID);
        if (fav != null) {
            iv_star.setSelected(fav.isFavorite());
        }

        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
            case R.id.right_button2:
                // Toggles the star first and then stores its new selected state, so the stored
                // value matches what is shown.
                iv_star.setSelected(!iv_star.isSelected());
                    AppDatabase.getInstance(this)
                            .favoriteDao()
                            .updateFavorite(FAVORITE_ID, iv_star.isSelected());
                break;
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(isClose){
            this.overridePendingTransition(-1, R.anim.top_bottom_out);
        }
        else{
            this.overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean result) {

    }

    /**
     * Sends the list request unless the device is offline. When offline, it dismisses the progress
     * shown by onResume and shows a no-internet alert instead.
     */
    private void getFriendList(){
        findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
        apiCall = "FriendsListRequest";
        boolean isValidate = true;
        if (!Utils.checkConnection(this)) {
            ProgressManager.dismissProgress();
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isValidate = false;
        }
        if (isValidate) {
            Common.isFromSAP = false;
            String tokenID = Common.getDataFromPref(Common.tokenIdentifier, this);
            String customerid = Common.getDataFromPref(Common.customerIDIdentifier, this);
            // The customer ID is AES-encrypted through Utils.encryptToAESString, while the token
            // is sent as stored. The envelope header and end come from Utils.
            String request = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:FriendsListRequest><mob:valCustID>"+Utils.encryptToAESString(customerid)+"</mob:valCustID>"+
                    "<mob:valSecToken>"+tokenID+"</mob:valSecToken></mob:FriendsListRequest>"+
                    Utils.commonSoapEndForColdFusion;

            // The endpoint is the shared base URL plus loginReqMethod; the SOAP action passed
            // below is what selects the friend-list operation.
            String target = Utils.COLD_FUSION_BaseURL_ENCRYPTION+Utils.loginReqMethod;

            // This activity is both the context and the TaskCompleted callback, so the reply
            // arrives in onTaskComplete or onTaskFailure.
            SOAPRequest soap = new SOAPRequest(this, Utils.friendListReqSoapAction, request, target, this);
            soap.execute();
        }

    }
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // A list reply is parsed by FriendList into the data for a new adapter, which replaces any
        // previous one. Any other apiCall reaching this point is a delete reply.
        if(apiCall.equals("FriendsListRequest")) {
            ProgressManager.dismissProgress();
            FriendList friendList = new FriendList();
            // The adapter is handed this activity as its EventListnerFriendList listener.
            adapter = new FriendListAdapter(friendList.parseToResponseXml(result), this);
            recyclerView.setAdapter(adapter);
        }else{
            // After a delete, reload the list
            getFriendList();
        }

    }

    @Override
    public void onTaskFailure(String failureCode, String failureDescription) {
        // Codes "01", "98" and "99" show a matching error alert, and "02" opens the logout-only
        // dialog. "04" shows the error panel and removes the adapter so that old rows are not left
        // on screen. Any other code hides the panel.
        switch (failureCode) {
            case "01":
                Utils.alertShow(getString(R.string.ERROR),getString(R.string.FOR1_01),this);
                break;
            case "02":
                logoutAlertShow(this);
                break;
            case "98":
                Utils.alertShow(getString(R.string.ERROR),getString(R.string.FOR1_98),this);
                break;
            case "99":
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.FOR1_99), this);
                break;
            case "04":
                findViewById(R.id.ll_error_layout).setVisibility(View.VISIBLE);
                recyclerView.setAdapter(null);
                break;
            default:
                findViewById(R.id.ll_error_layout).setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void deleteFriend(final String data) {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setTitle(getString(R.string.ALERT));
        builder.setMessage(getString(R.string.DELETE_ALERT_MESSAGE));
        builder.addButton(getString(R.string.DELETE), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                FriendListActivity.this.callDeleteFriendAPI(data);
            }
        });

        builder.addButton(getString(R.string.CANCEL), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    @Override
    public void activateFriend() {
        // Sets the shared Common flag before AddFriendActivity starts with a right-to-left slide.
        Common.isFromFriendListPage = true;
        Intent i = new Intent(FriendListActivity.this, AddFriendActivity.class);
        ActivityOptions activityOptions = ActivityOptions.makeCustomAnimation(FriendListActivity.this, R.anim.right_left_in, R.anim.right_left_out);
        startActivity(i, activityOptions.toBundle());
    }

    /**
     * Unlike getFriendList, this method shows its own progress, and only once the connection check
     * passes. The friend id in data is AES-encrypted in the same way as the customer ID.
     */
    public void callDeleteFriendAPI(String data) {
        apiCall = "FriendDeleteRequest";
        boolean isValidate = true;
        if (!Utils.checkConnection(this)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
            isValidate = false;
        }
        if (isValidate) {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;
            String tokenID = Common.getDataFromPref(Common.tokenIdentifier, this);
            String customerid = Common.getDataFromPref(Common.customerIDIdentifier, this);
            String request = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:FriendDeleteRequest><mob:valCustID>"+Utils.encryptToAESString(customerid)+"</mob:valCustID>"+
                    "<mob:valFriendID>"+Utils.encryptToAESString(data)+"</mob:valFriendID>"+
                    "<mob:valSecToken>"+tokenID+"</mob:valSecToken></mob:FriendDeleteRequest>"+
                    Utils.commonSoapEndForColdFusion;

            String target = Utils.COLD_FUSION_BaseURL_ENCRYPTION+Utils.loginReqMethod;

            SOAPRequest soap = new SOAPRequest(this, Utils.deleteFriendReqSoapAction, request, target, this);
            soap.execute();
        }
    }

    /**
     * Shown for failure code "02". It is not cancelable, and its single button opens
     * LoginOldActivity and finishes this screen, so the user cannot stay on the list.
     */
    public void logoutAlertShow(Activity parent){
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(parent);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setCornerRadius(50);
        builder.setCancelable(false);
        builder.setTextGravity(Gravity.CENTER_HORIZONTAL);
        builder.setHeaderView(R.layout.dialog_logout_layout);
        builder.setTitle(getString(R.string.FOR1_02));
        builder.setMessage(getString(R.string.SUCCESS_FULL_LINKED));
        builder.addButton(parent.getString(R.string.logout), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent i = new Intent(FriendListActivity.this,LoginOldActivity.class);
                startActivity(i);
                finish();
            }
        });
        builder.show();
    }
}
