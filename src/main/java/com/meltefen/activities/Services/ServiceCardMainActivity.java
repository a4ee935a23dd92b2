/*
 * Shows the details card for one service, using the response model stored in
 * Common.serviceCardModel and the selected ID in Common.serviceCardServiceID. onCreate inflates
 * the layout and fills the header, text fields and images from that model. It then hands the
 * heading list to prepareListDAta, which builds an expandable list and picks the page title.
 * Tapping the start button opens the flow that matches the service ID, or for ID "10" returns a
 * result to the caller. Both statics must be set before the activity starts, since onCreate and
 * the click handlers read them without null checks.
 */
package com.meltefen.activities.Services;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.RestResponseModel;
import com.meltefen.RESTProject.DataModels.ServiceCardCONTDATAModel;
import com.meltefen.RESTProject.DataModels.ServiceCardContImageData;
import com.meltefen.RESTProject.DataModels.ServiceCardHeadingOrderList;
import com.meltefen.adapters.ServiceCardAdapter;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the header buttons; the content buttons get their own anonymous
 * listeners in onCreate.
 */
public class ServiceCardMainActivity extends AppCompatActivity  implements View.OnClickListener {
    private ExpandableListView expandableListView;
    private ServiceCardAdapter customAdapter;
    /**
     * Adapter inputs built by prepareListDAta: listdataHead keeps heading order, and
     * hashListDataChild maps each heading text to its non-empty subheadings.
     */
    private ArrayList<ServiceCardCONTDATAModel> jsonModelArray;
    /**
     * Parsed HEADINGORDERLIST; onCreate must set it before calling prepareListDAta, which loops
     * over it.
     */
    JSONArray jsonarray = null;
    JSONArray jsonarraySubHeading = null;
    JSONObject jsonObject2 = null;
    JSONObject jsonObjectSubHeading = null;
    /**
     * Copied from Common.serviceCardModel in onCreate; the guide and video listeners read it again
     * at tap time.
     */
    RestResponseModel applicationDataModel;
    ServiceCardHeadingOrderList listData;
    ServiceCardContImageData imagesData;
    JSONArray mainDataArray;
    TextView service_code, tv_startService, tv_exp_time, tv_service_fee, tv_service_usedby, tv_service_cat, tv_email_happiness, tv_phone_happiness, tv_main_title;
    List<String> listdataHead;
    HashMap<String, List<String>> hashListDataChild;
    ImageView qr_code_image, iv_sus_1, iv_sus_2, iv_sus_3;
    LinearLayout ll_service_guide, ll_video_tutorial;
    ImageView iv_info, iv_close, iv_star;

    @Override
    protected void attachBaseContext(Context newBase) {

        // Wraps the base context through LocaleHelper before anything else uses it, so resources
        // resolve in the locale it chooses.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Sets up the shared header: hides the second right icon, sets the title text, and shows a
     * left arrow that runs goBack through onClick.
     */
    private void setActionBar() {
        iv_info = (ImageView) findViewById(R.id.right_button);
        iv_close = (ImageView) findViewById(R.id.left_button);
        iv_star = (ImageView) findViewById(R.id.right_button2);

        iv_star.setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.title_text);
        textView.setText(R.string.services);
        iv_close.setOnClickListener(this);


        iv_close.setImageResource(R.drawable.ic_arrow_left);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the views inflated
        // below pick it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.service_card_main_layout);

        setActionBar();


        tv_main_title = findViewById(R.id.tv_main_title);
        qr_code_image = findViewById(R.id.qr_code_image);
        service_code = findViewById(R.id.service_code);
        tv_startService = findViewById(R.id.tv_startService);
        tv_service_usedby = findViewById(R.id.tv_service_usedby);
        tv_exp_time = findViewById(R.id.tv_exp_time);
        tv_service_fee = findViewById(R.id.tv_service_fee);
        tv_service_cat = findViewById(R.id.tv_service_cat);
        tv_email_happiness = findViewById(R.id.tv_email_happiness);
        tv_phone_happiness = findViewById(R.id.tv_phone_happiness);
        iv_sus_1 = findViewById(R.id.iv_sus_1);
        iv_sus_2 = findViewById(R.id.iv_sus_2);
        iv_sus_3 = findViewById(R.id.iv_sus_3);
        ll_service_guide = (LinearLayout) findViewById(R.id.ll_service_guide);
        // setOnClickListener keeps only the latest listener, so the anonymous listener set next
        // replaces this one and opens the service guide URL.
        ll_service_guide.setOnClickListener(this);
        ll_service_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // To open URL in browser
                Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                // The URL is read from the model when the user taps, not when the listener is set.
                i.setData(Uri.parse(applicationDataModel.getSERVICEGUIDE()));
                startActivity(i);
            }
        });
        ll_video_tutorial = (LinearLayout) findViewById(R.id.ll_video_tutorial);
        // As with the guide row, the anonymous listener below replaces this one and opens the
        // video tutorial URL.
        ll_video_tutorial.setOnClickListener(this);
        ll_video_tutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // To open URL in browser
                Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                i.setData(Uri.parse(applicationDataModel.getVIDEOTUTORIAL()));
                startActivity(i);
            }
        });


        // get the listview
        expandableListView = (ExpandableListView) findViewById(R.id.expanded_menu_ID);
        // The card data is passed through this static field instead of the intent, so whoever
        // starts this activity must fill it first.
        applicationDataModel = Common.serviceCardModel;
        Gson gson = new Gson();

        try {
            // With no heading list, the images, expandable list and page title are all skipped,
            // and the title keeps its layout text; the plain text fields below are still filled.
            if (applicationDataModel.getHEADINGORDERLIST() != null) {
                jsonarray = new JSONArray(applicationDataModel.getHEADINGORDERLIST());
                // CONTIMG is only parsed when it is non-empty; it holds a JSON object that Gson
                // maps to the four image URLs.
                if (!applicationDataModel.getCONTIMG().equals("") && applicationDataModel.getCONTIMG().length() > 0) {
                    jsonObject2 = new JSONObject(applicationDataModel.getCONTIMG());
                    imagesData = gson.fromJson(jsonObject2.toString(), ServiceCardContImageData.class);

                    // Picasso loads each image asynchronously into its view, so they may appear
                    // after the activity is shown.
                    Picasso.get().load(imagesData.getQRCODE()).into(qr_code_image);
                    Picasso.get().load(imagesData.getSUSTGOAL1()).into(iv_sus_1);
                    Picasso.get().load(imagesData.getSUSTGOAL2()).into(iv_sus_2);
                    Picasso.get().load(imagesData.getSUSTGOAL3()).into(iv_sus_3);
                }

                prepareListDAta();
            }
        } catch (JSONException e) {
            // A malformed heading list or image object is only logged. Any step after the throw is
            // skipped, such as the adapter or the title, but the screen still opens with its text
            // fields.
            e.printStackTrace();
        }

        service_code.setText(applicationDataModel.getSERVICECODE());
        tv_service_usedby.setText(applicationDataModel.getSERVICEUSEDBY());
        tv_exp_time.setText(applicationDataModel.getEXPECTEDTIME());
        tv_service_fee.setText(applicationDataModel.getSERVICEFEE());
        tv_service_cat.setText(applicationDataModel.getSERVICECATEGORY());
        tv_email_happiness.setText(applicationDataModel.getHAPPINNESCENTEREMAIL());
        tv_phone_happiness.setText(applicationDataModel.getHAPPINESSCENTERPHONE());


        tv_startService.setOnClickListener(this);

        tv_startService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each known service ID opens its own request flow with a right-to-left animation.
                // IDs 12 to 22 pass isClose=true and rejectFlow=false; an ID with no branch makes
                // the button do nothing.
                if (Common.serviceCardServiceID.equals("12")) {
                    Intent i = new Intent(ServiceCardMainActivity.this, OwnershipChangeMainActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ServiceCardMainActivity.this, R.anim.right_left_in, R.anim.right_left_out);
                    i.putExtra("isClose", true);
                    i.putExtra("rejectFlow", false);
                    startActivity(i, options.toBundle());
                } else if (Common.serviceCardServiceID.equals("13")) {
                    Intent i = new Intent(ServiceCardMainActivity.this, RateCategoryChangeActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ServiceCardMainActivity.this, R.anim.right_left_in, R.anim.right_left_out);
                    i.putExtra("isClose", true);
                    i.putExtra("rejectFlow", false);
                    startActivity(i, options.toBundle());
                } else if (Common.serviceCardServiceID.equals("15")) {
                    Intent i = new Intent(ServiceCardMainActivity.this, TransferringAmountActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ServiceCardMainActivity.this, R.anim.right_left_in, R.anim.right_left_out);
                    i.putExtra("isClose", true);
                    i.putExtra("rejectFlow", false);
                    startActivity(i, options.toBundle());
                }else if (Common.serviceCardServiceID.equals("17")) {
                    Intent i = new Intent(ServiceCardMainActivity.this, NoLiabilityCertificateActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ServiceCardMainActivity.this, R.anim.right_left_in, R.anim.right_left_out);
                    i.putExtra("isClose", true);
                    i.putExtra("rejectFlow", false);
                    startActivity(i, options.toBundle());
                }else if (Common.serviceCardServiceID.equals("18")) {
                    Intent i = new Intent(ServiceCardMainActivity.this, MeterShiftingMainActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ServiceCardMainActivity.this, R.anim.right_left_in, R.anim.right_left_out);
                    i.putExtra("isClose", true);
                    i.putExtra("rejectFlow", false);
                    startActivity(i, options.toBundle());
                }else if (Common.serviceCardServiceID.equals("19")) {
                    Intent i = new Intent(ServiceCardMainActivity.this, MeterTestingActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ServiceCardMainActivity.this, R.anim.right_left_in, R.anim.right_left_out);
                    i.putExtra("isClose", true);
                    i.putExtra("rejectFlow", false);
                    startActivity(i, options.toBundle());
                }
                else if (Common.serviceCardServiceID.equals("20")) {
                    Intent i = new Intent(ServiceCardMainActivity.this, TemporaryConnectionFirstActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ServiceCardMainActivity.this, R.anim.right_left_in, R.anim.right_left_out);
                    i.putExtra("isClose", true);
                    i.putExtra("rejectFlow", false);
                    startActivity(i, options.toBundle());
                }
                else if (Common.serviceCardServiceID.equals("21")) {
                    Intent i = new Intent(ServiceCardMainActivity.this, ServiceShiftingMainActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ServiceCardMainActivity.this, R.anim.right_left_in, R.anim.right_left_out);
                    i.putExtra("isClose", true);
                    i.putExtra("rejectFlow", false);
                    startActivity(i, options.toBundle());
                }else if (Common.serviceCardServiceID.equals("22")) {
                    Intent i = new Intent(ServiceCardMainActivity.this, PermDisconnectionMainActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ServiceCardMainActivity.this, R.anim.right_left_in, R.anim.right_left_out);
                    i.putExtra("isClose", true);
                    i.putExtra("rejectFlow", false);
                    startActivity(i, options.toBundle());
                }
                else if (Common.serviceCardServiceID.equals("24")) {
                    // The shared payment result is cleared before the clearance certificate flow
                    // opens, so that flow starts with no earlier payment result.
                    Common.paymentGTResult = null;
                    Intent i = new Intent(ServiceCardMainActivity.this, ClearenceCertificateReqActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ServiceCardMainActivity.this, R.anim.right_left_in, R.anim.right_left_out);
                    startActivity(i, options.toBundle());
                }
                else if (Common.serviceCardServiceID.equals("28")) {
                    // Unlike the IDs above, this flow is started with no extras.
                    Intent i = new Intent(ServiceCardMainActivity.this, ServiceActivationReqActivity.class);
                    ActivityOptions options = ActivityOptions.makeCustomAnimation(ServiceCardMainActivity.this, R.anim.right_left_in, R.anim.right_left_out);
                    startActivity(i, options.toBundle());
                }else if (Common.serviceCardServiceID.equals("10")) {
                    // Prepare data intent
                    Intent data = new Intent();
                    data.putExtra("requestCode", "SomeUniqueID");

                    // Activity finished ok, return the data
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
    }

    /**
     * Turns the heading JSON into adapter data. Example:
     * [{"HEADING":"Docs","SUBHEADING":"[\"ID\",\"\"]"}] gives heads ["Docs"] and children
     * {"Docs":["ID"]}. A missing HEADING or SUBHEADING key throws JSONException, which onCreate
     * catches before the adapter is set.
     */
    private void prepareListDAta() throws JSONException {
        listdataHead = new ArrayList<>();
        hashListDataChild = new HashMap<>();


        for (int i = 0; i < jsonarray.length(); i++) {
            JSONObject jsonObject = jsonarray.getJSONObject(i);
            listdataHead.add(jsonObject.getString("HEADING"));

            List<String> _groupList = new ArrayList<String>();
            // SUBHEADING is read as text and reparsed as its own JSON array.
            jsonarraySubHeading = new JSONArray(jsonObject.getString("SUBHEADING"));
            System.out.println(jsonarraySubHeading.toString());
            for (int j = 0; j < jsonarraySubHeading.length(); j++) {
                // Each element is turned into a string, and empty strings are dropped, so a
                // heading can end up with no children.
                String string = String.valueOf(jsonarraySubHeading.get(j));
                if (string.length() > 0 || !string.equals("")) {
                    _groupList.add(string);
                }
            }
            // Children are keyed by heading text. If two headings share a text, the later list
            // replaces the earlier one, and both list entries show the later children.
            hashListDataChild.put(listdataHead.get(i), _groupList);
        }

        System.out.println("JSON CONT: " + hashListDataChild.toString());
        // The adapter gets the ordered heading list and the map together; each group's children
        // are found through its heading text.
        customAdapter = new ServiceCardAdapter(this, listdataHead, hashListDataChild);
        expandableListView.setAdapter(customAdapter);

        // The titles follow the same service IDs as the start-service handler.
        if (Common.serviceCardServiceID.equals("12")) {
            tv_main_title.setText(R.string.MAINMENU30);
        }else if (Common.serviceCardServiceID.equals("13")) {
            tv_main_title.setText(R.string.MAINMENU29);
         }else if (Common.serviceCardServiceID.equals("15")) {
            tv_main_title.setText(R.string.MAINMENU28);
         }else if (Common.serviceCardServiceID.equals("17")) {
            tv_main_title.setText(R.string.MAINMENU27);
         }else if (Common.serviceCardServiceID.equals("18")) {
             tv_main_title.setText(R.string.MAINMENU32);
         }else if (Common.serviceCardServiceID.equals("19")) {
            tv_main_title.setText(R.string.MAINMENU31);
         }else if (Common.serviceCardServiceID.equals("20")) {
             tv_main_title.setText(R.string.MAINMENU35);
         }else if (Common.serviceCardServiceID.equals("21")) {
            tv_main_title.setText(R.string.MAINMENU33);
         }else if (Common.serviceCardServiceID.equals("22")) {
            tv_main_title.setText(R.string.MAINMENU34);
         }else if (Common.serviceCardServiceID.equals("24")) {
            tv_main_title.setText(R.string.CLR_CERTIFICATE);
         }else if (Common.serviceCardServiceID.equals("28")) {
            tv_main_title.setText(R.string.SRV_ACTIVATION);
         }else if (Common.serviceCardServiceID.equals("10")) {
             tv_main_title.setText(R.string.MAINMENU2);
         }

    }

    @Override
    public void onClick(View view) {
        // Sends header taps by view id: right_button goes to the happiness survey and left_button
        // goes back; other ids are ignored.
        switch (view.getId()) {
            case R.id.right_button:
                goToHappinessMetre();
                break;

            case R.id.left_button:
                goBack();
                break;
        }
    }

    private void goToHappinessMetre() {
        // Passes this activity and the general survey link from Common to the Application
        // singleton's lanriDorToken.
        Application.getInstance().lanriDorToken(this,Common.lanriDorSurveyGeneralLink);
    }

    public void goBack()
    {
        // The back handling runs first, and overridePendingTransition must follow it to swap in
        // the left-to-right animation, the reverse of the right-to-left one used when opening a
        // flow.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }
}
