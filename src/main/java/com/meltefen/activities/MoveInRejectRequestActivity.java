/*
 * Lets a customer replace documents that were rejected on a service activation request, then
 * resubmit the request. On first resume it sends an encrypted SOAP request for the request's
 * details and parses the AES-encrypted XML reply into an SARejectionReqData. It then shows up to
 * three document slots, each counted as already present. Tapping a slot's delete button turns it
 * into a pick slot, where the user captures or selects front and back images or one PDF; each
 * accepted file is uploaded at once through Retrofit, and a success marks that slot as uploaded.
 * Submit requires all six page flags to be set and sends the uploaded document IDs in a second
 * SOAP call. The apiCall field tells the shared SOAP callbacks which reply they are handling, and
 * imageSelection tells the result and upload callbacks which slot and page a file belongs to.
 */
package com.meltefen.activities;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.activities.Services.MoveInPreviewActivity;
import com.meltefen.api.FileReupload;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.SARejectionReqData;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.FileUtil;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.StringReader;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * SOAPRequest reports back through the TaskCompleted methods implemented here, so this one
 * activity receives the replies to both the detail fetch and the final resubmission.
 */
public class MoveInRejectRequestActivity extends AppCompatActivity implements TaskCompleted {

    /**
     * Created fresh by parseToResponseXml and filled from the server reply. Until that parse runs
     * it is null, so the viewer taps, uploadFile and submission all depend on the detail fetch
     * having completed first.
     */
    SARejectionReqData currentRFList;
    TextView tv_required_doc_one, tv_required_doc_two, tv_required_doc_three, tv_tradelicence_firstpage, tv_eid_firstpage, tv_pa_firstpage;
    TextView tv_submit;
    /**
     * Set to "getSAReqDetail" before the detail fetch and to "submitResponce" before resubmission.
     * onTaskComplete and onTaskFailure branch on it, and any value other than "getSAReqDetail" is
     * treated as the resubmission reply.
     */
    String mobileNumber, emailID, refferenceNo, apiCall = "";
    LinearLayout main_layout, required_documents_one_layout, required_documents_two_layout, required_documents_three_layout, ll_eid_firstpage_layout, ll_eid_lastpage_layout;

    // Trade licence doc layout
    LinearLayout ll_tradelicence_firstpage_layout, ll_tradelicence_backpage_layout;
    ImageView iv_tl_first_page, iv_tl_back_page;
    ImageView iv_close, iv_happiness;
    ImageView iv_eid_first_page, iv_eid_last_page, iv_pa_first_page, iv_pa_last_page;

    Button btn_tl_fp_camera, btn_tl_fp_gallery, btn_tl_bk_camera, btn_tl_bk_gallery;
    Button btn_eid_fp_camera, btn_eid_fp_gallery, btn_eid_bp_camera, btn_eid_bp_gallery;
    Button btn_pa_fp_camera, btn_pa_fp_gallery, btn_pa_bp_camera, btn_pa_bp_gallery;

    /**
     * isFromPrevious limits the detail fetch to the first onResume. The isDeleteDoc flags record
     * that a slot's delete button was tapped, which switches that slot from viewing the server
     * copy to picking a new file. The isDocumentUpload flags record a confirmed upload and decide
     * which document IDs submission sends.
     */
    Boolean isFromPrevious, isDeleteDoc1 = false, isDeleteDoc2 = false, isDeleteDoc3 = false, isDocumentUpload1 = false, isDocumentUpload2 = false, isDocumentUpload3 = false;

    SegmentedGroup segmented_doc1, segmented_doc2, segmented_doc3;

    LinearLayout ll_pa_lastpage_layout, ll_pa_firstpage_layout, ll_application_layout;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale-wrapped context has to be attached before super runs, so that resources such
        // as strings resolve in the language chosen in the app.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Request code for the gallery picker. It must differ from CAMERA_REQUEST and
     * READ_REQUEST_CODE because onActivityResult tells the three sources apart only by this code.
     */
    private int GALLERY = 1, CAMERA = 2;

    /**
     * Names the slot and page the next file is for: TLFront, TLBack, EIDFront, EIDBack, PAFront,
     * PABack, or TLPDF, EIDPDF, PAPDF. It is set by the button handlers and later read by
     * onActivityResult, getImage, the upload callback and setImageDefault.
     */
    private String imageSelection;

    /**
     * One flag per page of the three document slots. submission proceeds only when all six are
     * true. A slot in PDF mode sets its second flag true up front, because a PDF has no back page.
     */
    boolean isTradeFirst, isTradeSecond, isEIDFirst, isEIDSecond, isPAFirst, isPASecond;
    String tradeFirstFileName = "", tradeSecondFileName = "", eidFirstFileName = "", eidSecondFileName = "", paFirstFileName = "", paSecondFileName = "";
    /**
     * Base64 copies of each accepted JPEG, filled in getImage alongside the upload.
     */
    String tradeFirstStr, tradeSecondStr, eidFirstStr, eidSecondStr, paFirstStr, paSecondStr;

    /**
     * True when the matching slot takes a PDF instead of images. Each slot's gallery button then
     * opens the document picker rather than the image gallery.
     */
    boolean isTLPDF = false, isEIDPDF = false, isPAPDF = false;
    /**
     * CAMERA_REQUEST tags the camera intent result. MY_CAMERA_PERMISSION_CODE tags the camera
     * permission request. READ_REQUEST_CODE tags the PDF picker result and is also checked in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    private static final int READ_REQUEST_CODE = 42;
    /**
     * File written by Common.saveImageFile in getImage. uploadFile sends it for image uploads, so
     * it always holds the most recently accepted image.
     */
    File pathName;
    /**
     * Local path of the last PDF copied in by FileUtil.from. uploadFile sends it for PDF uploads.
     */
    String pdfPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movein_rejection);
        this.setActionBar();
        // Consumed by onResume, so returning from the camera, gallery or document picker does not
        // fetch the details again and wipe the user's choices.
        isFromPrevious = true;

        //Get Previous Data
        Bundle extras = getIntent().getExtras();
        // The three values are read only when mobileNumber is present. Otherwise refferenceNo and
        // emailID stay null and are passed to the encryption calls in getSAReqDetail as they are.
        if (extras != null && extras.containsKey("mobileNumber")) {
            mobileNumber = extras.getString("mobileNumber");
            emailID = extras.getString("emailID");
            refferenceNo = extras.getString("refferenceNo");
        }

        main_layout = findViewById(R.id.main_layout);
        // Kept invisible until parseToResponseXml has filled the labels and slot states, so the
        // user never sees the bare layout.
        main_layout.setVisibility(View.INVISIBLE);

        tv_submit = findViewById(R.id.tv_submit);
        // The submit button stays hidden until the user taps a delete button, because there is
        // nothing to resubmit before then.
        tv_submit.setVisibility(View.INVISIBLE);
        required_documents_one_layout = findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = findViewById(R.id.required_documents_two_layout);
        required_documents_three_layout = findViewById(R.id.required_documents_three_layout);

        tv_required_doc_one = findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = findViewById(R.id.tv_required_doc_two);
        tv_required_doc_three = findViewById(R.id.tv_required_doc_three);

        iv_tl_first_page = findViewById(R.id.iv_tl_first_page);
        iv_tl_back_page = findViewById(R.id.iv_tl_back_page);
        btn_tl_fp_camera = findViewById(R.id.btn_tl_fp_camera);
        btn_tl_fp_gallery = findViewById(R.id.btn_tl_fp_gallery);
        btn_tl_bk_camera = findViewById(R.id.btn_tl_bk_camera);
        btn_tl_bk_gallery = findViewById(R.id.btn_tl_bk_gallery);
        tv_tradelicence_firstpage = findViewById(R.id.tv_tradelicence_firstpage);
        ll_tradelicence_firstpage_layout = findViewById(R.id.ll_tradelicence_firstpage_layout);
        ll_tradelicence_backpage_layout = findViewById(R.id.ll_tradelicence_backpage_layout);

        iv_eid_first_page = findViewById(R.id.iv_eid_first_page);
        iv_eid_last_page = findViewById(R.id.iv_eid_last_page);
        btn_eid_fp_camera = findViewById(R.id.btn_eid_fp_camera);
        btn_eid_fp_gallery = findViewById(R.id.btn_eid_fp_gallery);
        btn_eid_bp_camera = findViewById(R.id.btn_eid_bp_camera);
        btn_eid_bp_gallery = findViewById(R.id.btn_eid_bp_gallery);
        tv_eid_firstpage = findViewById(R.id.tv_eid_firstpage);
        ll_eid_firstpage_layout = findViewById(R.id.ll_eid_firstpage_layout);
        ll_eid_lastpage_layout = findViewById(R.id.ll_eid_lastpage_layout);

        iv_pa_first_page = findViewById(R.id.iv_pa_first_page);
        btn_pa_fp_camera = findViewById(R.id.btn_pa_fp_camera);
        btn_pa_fp_gallery = findViewById(R.id.btn_pa_fp_gallery);
        tv_pa_firstpage = findViewById(R.id.tv_pa_firstpage);
        iv_pa_last_page = findViewById(R.id.iv_pa_last_page);
        btn_pa_bp_camera = findViewById(R.id.btn_pa_bp_camera);
        btn_pa_bp_gallery = findViewById(R.id.btn_pa_bp_gallery);
        ll_pa_firstpage_layout = findViewById(R.id.ll_pa_firstpage_layout);
        ll_pa_lastpage_layout = findViewById(R.id.ll_pa_lastpage_layout);

        ll_application_layout = findViewById(R.id.ll_application_layout);
        // Opens a preview of the parsed request data. Before the detail reply arrives,
        // currentRFList is still null.
        ll_application_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToApplication();
            }
        });

        // Looks up the same view already found above, this time only to attach the submit handler.
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submission();
            }
        });

        segmented_doc1 = findViewById(R.id.tl_segment_control);
        // Switches the trade licence slot between two images and one PDF. Each switch clears the
        // shown preview, so a file picked in the other mode has to be chosen again.
        segmented_doc1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tl_segment_image:
                        // Image mode needs both pages again, so both page flags are cleared and
                        // the back-page row reappears.
                        isTLPDF = false;
                        ll_tradelicence_backpage_layout.setVisibility(View.VISIBLE);
                        tv_tradelicence_firstpage.setText(getString(R.string.FIRST_PAGE));
                        btn_tl_fp_camera.setVisibility(View.VISIBLE);
                        iv_tl_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        iv_tl_back_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        isTradeFirst = false;
                        isTradeSecond = false;
                        break;
                    case R.id.tl_segment_pdf:
                        // PDF mode hides the back page and its camera button. isTradeSecond is set
                        // true at once, so only the single PDF (tracked by isTradeFirst) is still
                        // missing.
                        isTLPDF = true;
                        ll_tradelicence_backpage_layout.setVisibility(View.GONE);
                        tv_tradelicence_firstpage.setText(getString(R.string.UPLOAD_PDF));
                        btn_tl_fp_camera.setVisibility(View.INVISIBLE);
                        iv_tl_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        isTradeFirst = false;
                        isTradeSecond = true;
                        break;
                }
            }
        });

        segmented_doc2 = findViewById(R.id.eid_segmented_control);
        segmented_doc2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.eid_segment_image:
                        isEIDPDF = false;
                        ll_eid_lastpage_layout.setVisibility(View.VISIBLE);
                        tv_eid_firstpage.setText(getString(R.string.FIRST_PAGE));
                        btn_eid_fp_camera.setVisibility(View.VISIBLE);
                        iv_eid_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        iv_eid_last_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        isEIDFirst = false;
                        isEIDSecond = false;
                        break;
                    case R.id.eid_segment_pdf:
                        isEIDPDF = true;
                        ll_eid_lastpage_layout.setVisibility(View.GONE);
                        tv_eid_firstpage.setText(getString(R.string.UPLOAD_PDF));
                        btn_eid_fp_camera.setVisibility(View.INVISIBLE);
                        iv_eid_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        isEIDFirst = false;
                        isEIDSecond = true;
                        break;
                }
            }
        });
        segmented_doc3 = findViewById(R.id.pa_segment_control);
        segmented_doc3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.pa_segment_image:
                        isPAPDF = false;
                        ll_pa_lastpage_layout.setVisibility(View.VISIBLE);
                        tv_pa_firstpage.setText(getString(R.string.FIRST_PAGE));
                        btn_pa_fp_camera.setVisibility(View.VISIBLE);
                        iv_pa_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        iv_pa_last_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        isPAFirst = false;
                        isPASecond = false;
                        break;
                    case R.id.pa_segment_pdf:
                        isPAPDF = true;
                        ll_pa_lastpage_layout.setVisibility(View.GONE);
                        tv_pa_firstpage.setText(getString(R.string.UPLOAD_PDF));
                        btn_pa_fp_camera.setVisibility(View.INVISIBLE);
                        iv_pa_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                        isPAFirst = false;
                        isPASecond = true;
                        break;
                }
            }
        });

        // While the slot still holds the server copy (delete not yet tapped), tapping the
        // first-page image opens that stored document in an external viewer.
        iv_tl_first_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDeleteDoc1) {
                    String baseUrl = Common.getDataFromPref("openTextFileLinKIdentifier", MoveInRejectRequestActivity.this);
                    String path = currentRFList.DocumentPath1;
                    // The viewer URL is the base stored in preferences under
                    // openTextFileLinKIdentifier followed by the document path parsed from the
                    // reply.
                    String url = baseUrl + path;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });

        iv_eid_first_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDeleteDoc2) {
                    String baseUrl = Common.getDataFromPref("openTextFileLinKIdentifier", MoveInRejectRequestActivity.this);
                    String path = currentRFList.DocumentPath2;
                    String url = baseUrl + path;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });

        iv_pa_first_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDeleteDoc3) {
                    String baseUrl = Common.getDataFromPref("openTextFileLinKIdentifier", MoveInRejectRequestActivity.this);
                    String path = currentRFList.DocumentPath3;
                    String url = baseUrl + path;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }
        });

        //Trade license
        btn_tl_fp_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot is recorded before the camera opens, because the capture result arrives
                // later in onActivityResult with no other way to know which page it belongs to.
                imageSelection = "TLFront";
                takePhotoFromCamera();
            }
        });
        btn_tl_fp_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap turns the slot from "delete the server copy" into "pick a
                // replacement". It reveals submit and the mode selector, shows the gallery icon,
                // and starts the slot in PDF mode with only the PDF missing.
                if (!isDeleteDoc1) {
                    tv_submit.setVisibility(View.VISIBLE);
                    isDeleteDoc1 = true;
                    btn_tl_fp_gallery.setBackground(getDrawable(R.drawable.ic_pick_gallery));
                    segmented_doc1.setVisibility(View.VISIBLE);
                    isTLPDF = true;
                    ll_tradelicence_backpage_layout.setVisibility(View.GONE);
                    tv_tradelicence_firstpage.setText(getString(R.string.UPLOAD_PDF));
                    btn_tl_fp_camera.setVisibility(View.INVISIBLE);
                    iv_tl_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                    isTradeFirst = false;
                    isTradeSecond = true;
                } else {
                    // After the delete tap, the same button picks a file: the image gallery in
                    // image mode, or the PDF document picker in PDF mode.
                    if (!isTLPDF) {
                        imageSelection = "TLFront";
                        choosePhotoFromGallary();
                    } else {
                        imageSelection = "TLPDF";
                        performFileSearch();
                    }
                }
            }
        });

        // The trade licence gallery button starts out with the delete icon. parseToResponseXml
        // sets the same icon on all three gallery buttons once the details arrive.
        btn_tl_fp_gallery.setBackground(getDrawable(R.drawable.ic_sa_delete));

        btn_tl_bk_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "TLBack";
                takePhotoFromCamera();
            }
        });
        btn_tl_bk_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pages exist only in image mode, so this button always opens the image
                // gallery.
                imageSelection = "TLBack";
                choosePhotoFromGallary();
            }
        });

        //EID
        btn_eid_fp_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "EIDFront";
                takePhotoFromCamera();
            }
        });
        btn_eid_fp_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same delete-then-pick behaviour as the trade licence slot, applied to the second
                // document.
                if (!isDeleteDoc2) {
                    tv_submit.setVisibility(View.VISIBLE);
                    isDeleteDoc2 = true;
                    btn_eid_fp_gallery.setBackground(getDrawable(R.drawable.ic_pick_gallery));
                    segmented_doc2.setVisibility(View.VISIBLE);
                    isEIDPDF = true;
                    ll_eid_lastpage_layout.setVisibility(View.GONE);
                    tv_eid_firstpage.setText(getString(R.string.UPLOAD_PDF));
                    btn_eid_fp_camera.setVisibility(View.INVISIBLE);
                    iv_eid_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                    isEIDFirst = false;
                    isEIDSecond = true;
                } else {
                    if (!isEIDPDF) {
                        imageSelection = "EIDFront";
                        choosePhotoFromGallary();
                    } else {
                        imageSelection = "EIDPDF";
                        performFileSearch();
                    }
                }
            }
        });
        btn_eid_bp_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "EIDBack";
                takePhotoFromCamera();
            }
        });
        btn_eid_bp_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "EIDBack";
                choosePhotoFromGallary();
            }
        });
        // Passport
        btn_pa_fp_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "PAFront";
                takePhotoFromCamera();
            }
        });
        btn_pa_fp_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same delete-then-pick behaviour, applied to the third document.
                if (!isDeleteDoc3) {
                    tv_submit.setVisibility(View.VISIBLE);
                    isDeleteDoc3 = true;
                    segmented_doc3.setVisibility(View.VISIBLE);
                    btn_pa_fp_gallery.setBackground(getDrawable(R.drawable.ic_pick_gallery));
                    isPAPDF = true;
                    ll_pa_lastpage_layout.setVisibility(View.GONE);
                    tv_pa_firstpage.setText(getString(R.string.UPLOAD_PDF));
                    btn_pa_fp_camera.setVisibility(View.INVISIBLE);
                    iv_pa_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                    isPAFirst = false;
                    isPASecond = true;
                } else {
                    if (!isPAPDF) {
                        imageSelection = "PAFront";
                        choosePhotoFromGallary();
                    } else {
                        imageSelection = "PAPDF";
                        performFileSearch();
                    }
                }
            }
        });
        btn_pa_bp_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "PABack";
                takePhotoFromCamera();
            }
        });
        btn_pa_bp_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageSelection = "PABack";
                choosePhotoFromGallary();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the fetch, so later resumes skip it. Only the first resume
        // after onCreate loads the request details.
        if (isFromPrevious) {
            isFromPrevious = false;
            this.getSAReqDetail();
        }
    }

    public void goToApplication() {
        // currentRFList is passed as an intent extra, so the preview shows the fields parsed from
        // the last detail reply.
        Intent intent = new Intent(this, MoveInPreviewActivity.class);
        intent.putExtra("SARequestData", this.currentRFList);
        startActivity(intent, ActivityOptions.makeCustomAnimation(this, R.anim.right_left_in, R.anim.right_left_out).toBundle());
    }

    private void setActionBar() {
        // setting up action bar text with title
        TextView tV = (TextView) findViewById(R.id.title_text);
        // The header title comes from a fixed string resource. The left header button is given the
        // close icon and acts as back.
        tV.setText(R.string.MAINMENU18);

        // finding left and right buttons and filling the left one with the close icon
        iv_close = (ImageView) findViewById(R.id.left_button);
        iv_happiness = (ImageView) findViewById(R.id.right_button);

        iv_close.setImageResource(R.drawable.ic_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls this activity's onBackPressed, so closing also plays the custom exit
                // animation.
                MoveInRejectRequestActivity.this.onBackPressed();
            }
        });
    }

    public void onClick(View v) {
        // Only clicks on the right_button id are handled here. They open the survey link through
        // Application.
        if (v.getId() == R.id.right_button) {
            goToHappinessMetre();
        }
    }

    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is overridden right after finishing, so the screen leaves with the
        // top_bottom_out animation.
        this.overridePendingTransition(-1, R.anim.top_bottom_out);
    }

    private void getSAReqDetail() {
        apiCall = "getSAReqDetail";
        boolean isValid = true;
        // With no connection, only an alert is shown and no request is sent. The progress
        // indicator is never started, so there is nothing to dismiss.
        if (!Utils.checkConnection(this)) {
            isValid = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        }

        if (isValid) {
            ProgressManager.showProgress(this);
            Common.isFromSAP = false;

            String tokenId = Common.getDataFromPref(Common.tokenIdentifier, this);
            String languageCode = "";
            // The server expects a language code: "1" when the stored language is EN in any case,
            // otherwise "2".
            if (Common.getDataFromPref(Common.languageIdentifier, this).toUpperCase().equals("EN")) {
                languageCode = "1";
            } else {
                languageCode = "2";
            }
            // Every value except the security token is AES-encrypted before being placed in the
            // SOAP body. The token from preferences is sent unchanged.
            String xmlString = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:GetCustData>" +
                    "<mob:referenceNum>" + Utils.encryptToAESString(refferenceNo) + "</mob:referenceNum>" +        // string
                    "<mob:lang>" + Utils.encryptToAESString(languageCode) + "</mob:lang>" +
                    "<mob:emailId>" + Utils.encryptToAESString(emailID) + "</mob:emailId>" +        // string
                    "<mob:valSecToken>" + tokenId + "</mob:valSecToken>" +        // string
                    "</mob:GetCustData>" + Utils.commonSoapEndForColdFusion;

            // Runs asynchronously. The reply comes back through onTaskComplete or onTaskFailure,
            // with apiCall still set to "getSAReqDetail".
            new SOAPRequest(this, Utils.getSAReuploadGetDataSoapAction, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.serviceActivationReqMethod, this).execute();
        }
    }

    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        // The progress indicator is shared by both SOAP calls, so it is dismissed first, before
        // any branching.
        ProgressManager.dismissProgress();
        if (apiCall.equals("getSAReqDetail")) {
            // A detail reply is parsed into currentRFList. That parse also reveals the main layout
            // and sets up the slots.
            parseToResponseXml(result);
        } else {
            // Any reply other than the detail fetch is taken as a successful resubmission. The
            // success message ends with the reference number.
            String message = getString(R.string.SERVICE_ACTIVATION_FINISH_MESSAGE) + " " + refferenceNo;
            CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this)
                    .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                    .setCornerRadius(50)
                    .setTextGravity(Gravity.CENTER_HORIZONTAL)
                    .setHeaderView(R.layout.dialog_success_alert)
                    .setTitle(getString(R.string.SUGGESTION_TITLE))
                    .setMessage(message)
                    .setCancelable(false);
            builder.addButton(getString(R.string.OK), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    // Common.isReuploadDoc is set before the screen closes, so the previous screen
                    // can see that a re-upload finished.
                    Common.isReuploadDoc = true;
                    onBackPressed();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onTaskFailure(String errorCode, String errorMessage) {
        ProgressManager.dismissProgress();
        // A failed detail fetch is reported as "no records". A failed resubmission gets the
        // general error alert.
        if (apiCall.equals("getSAReqDetail")) {
            Utils.alertShow(getString(R.string.NO_RECORDS_TITLE), getString(R.string.NO_RECORDS_MESSAGE), this);
        } else {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), this);
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean value) {

    }

    public void parseToResponseXml(String value) {
        try {
            // Starting with a new instance each time means a second reply never carries fields
            // over from an earlier parse.
            currentRFList = new SARejectionReqData();
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            // With namespace awareness on, getName returns local names without the soap or mob
            // prefixes, so the cases below match plain tag names.
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();
            parser.setInput(new StringReader(value));
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = "";
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        tagname = parser.getName();
                        // Only START_TAG events are examined. A tag not listed is skipped, and
                        // parsing continues with its contents.
                        switch (tagname) {
                            case "CategoryDesc":
                                // nextText reads the element's text and moves the parser to its
                                // end tag. Each value comes back AES-encrypted and is decrypted
                                // before it is stored.
                                currentRFList.CategoryDesc = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "SubCategoryId":
                                currentRFList.SubCategoryId = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "SubCategoryDesc":
                                currentRFList.SubCategoryDesc = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "IdTypeId":
                                currentRFList.IdTypeId = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "IdTypeDesc":
                                currentRFList.IdTypeDesc = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "IdNumber":
                                currentRFList.IdNumber = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "NationalityId":
                                currentRFList.NationalityId = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "NationalityDesc":
                                currentRFList.NationalityDesc = Utils.decryptFromAESString(parser.nextText());
                                break;

                            case "TitleId":
                                currentRFList.TitleId = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "TitleDesc":
                                currentRFList.TitleDesc = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "FirstNameAr":
                                currentRFList.FirstNameAr = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "LastNameAr":
                                currentRFList.LastNameAr = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "FirstNameEn":
                                currentRFList.FirstNameEn = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "LastNameEn":
                                currentRFList.LastNameEn = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "Fax":
                                currentRFList.Fax = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "LanguageId":
                                currentRFList.LanguageId = Utils.decryptFromAESString(parser.nextText());
                                break;

                            case "GenderId":
                                currentRFList.GenderId = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "DOB":
                                currentRFList.DOB = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "EmiratesId":
                                currentRFList.EmiratesId = Utils.decryptFromAESString(parser.nextText());
                                break;

                            case "EmiratesDesc":
                                currentRFList.EmiratesDesc = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "CityId":
                                currentRFList.CityId = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "CityDesc":
                                currentRFList.CityDesc = Utils.decryptFromAESString(parser.nextText());
                                break;

                            case "StreetName":
                                currentRFList.StreetName = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "BuildingName":
                                currentRFList.BuildingName = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "FlatNumber":
                                currentRFList.FlatNumber = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "POBox":
                                currentRFList.POBox = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "PoBoxCityId":
                                currentRFList.PoBoxCityId = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "PoBoxCityDesc":
                                currentRFList.PoBoxCityDesc = Utils.decryptFromAESString(parser.nextText());
                                break;

                            case "PremiseNo":
                                currentRFList.PremiseNo = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "CustType":
                                currentRFList.CustType = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "PremiseType":
                                currentRFList.PremiseType = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "IDType":
                                currentRFList.IDType = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "ReferenceNumber":
                                currentRFList.ReferenceNumber = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "BPNumber":
                                currentRFList.BPNumber = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "AccountClass":
                                currentRFList.AccountClass = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "AccountClassDesc":
                                currentRFList.AccountClassDesc = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "CategoryId":
                                currentRFList.CategoryId = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "DocumentCount":
                                currentRFList.DocumentCount = Utils.decryptFromAESString(parser.nextText());
                                break;
                            case "CustId":
                                currentRFList.CustId = Utils.decryptFromAESString(parser.nextText());
                                break;

                            // Each DocumentN element holds nested fields. readDoc consumes them up
                            // to the element's end tag and stores them in the numbered fields of
                            // currentRFList.
                            case "Document1":
                                readDoc(parser, 1);
                                break;
                            case "Document2":
                                readDoc(parser, 2);
                                break;
                            case "Document3":
                                readDoc(parser, 3);
                                break;
                        }
                        break;
                }
                // After a nextText or readDoc call, next() steps past the end tag those methods
                // stopped on.
                eventType = parser.next();
            }

            // All six page flags start true because the rejected documents are still held on the
            // server. Submit is only blocked once a slot has been deleted and not yet replaced.
            isTradeFirst = true;
            isTradeSecond = true;
            isEIDFirst = true;
            isEIDSecond = true;
            isPAFirst = true;
            isPASecond = true;

            main_layout.setVisibility(View.VISIBLE);

            // Each slot shows the document icon to stand for the server copy. Tapping it opens
            // that copy until the slot's delete button is used.
            iv_tl_first_page.setImageDrawable(getDrawable(R.drawable.ic_podf_icon));
            iv_eid_first_page.setImageDrawable(getDrawable(R.drawable.ic_podf_icon));
            iv_pa_first_page.setImageDrawable(getDrawable(R.drawable.ic_podf_icon));

            btn_tl_fp_gallery.setBackground(getDrawable(R.drawable.ic_sa_delete));
            btn_eid_fp_gallery.setBackground(getDrawable(R.drawable.ic_sa_delete));
            btn_pa_fp_gallery.setBackground(getDrawable(R.drawable.ic_sa_delete));

            // The image/PDF selectors stay hidden until a slot is deleted, since there is nothing
            // to pick before then.
            segmented_doc1.setVisibility(View.INVISIBLE);
            segmented_doc2.setVisibility(View.INVISIBLE);
            segmented_doc3.setVisibility(View.INVISIBLE);

            // With DocumentCount "2", the third slot is hidden, and the passport-slot flags stay
            // true so they do not block submit. The first two slots are put into single-file view
            // mode.
            if (currentRFList.DocumentCount.equals("2")) {
                required_documents_three_layout.setVisibility(View.GONE);
                tv_required_doc_one.setText(currentRFList.DocumentLabel1);
                tv_required_doc_two.setText(currentRFList.DocumentLabel2);

                isTLPDF = true;
                ll_tradelicence_backpage_layout.setVisibility(View.GONE);
                tv_tradelicence_firstpage.setText(getString(R.string.VIEW_DOC));
                btn_tl_fp_camera.setVisibility(View.INVISIBLE);

                isEIDPDF = true;
                ll_eid_lastpage_layout.setVisibility(View.GONE);
                tv_eid_firstpage.setText(getString(R.string.VIEW_DOC));
                btn_eid_fp_camera.setVisibility(View.INVISIBLE);
            } else if (currentRFList.DocumentCount.equals("3")) {
                tv_required_doc_one.setText(currentRFList.DocumentLabel1);
                tv_required_doc_two.setText(currentRFList.DocumentLabel2);
                tv_required_doc_three.setText(currentRFList.DocumentLabel3);

                isTLPDF = true;
                ll_tradelicence_backpage_layout.setVisibility(View.GONE);
                tv_tradelicence_firstpage.setText(getString(R.string.VIEW_DOC));
                btn_tl_fp_camera.setVisibility(View.INVISIBLE);

                isEIDPDF = true;
                ll_eid_lastpage_layout.setVisibility(View.GONE);
                tv_eid_firstpage.setText(getString(R.string.VIEW_DOC));
                btn_eid_fp_camera.setVisibility(View.INVISIBLE);

                isPAPDF = true;
                ll_pa_lastpage_layout.setVisibility(View.GONE);
                tv_pa_firstpage.setText(getString(R.string.VIEW_DOC));
                btn_pa_fp_camera.setVisibility(View.INVISIBLE);
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error only dismisses the progress indicator. The main layout stays
            // invisible, and no alert is shown.
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Called with the parser on a DocumentN start tag. It stops at the first END_TAG reached by
     * next(). Because nextText already consumes each child's end tag, that first END_TAG is the
     * closing DocumentN, assuming the children hold only text.
     */
    private void readDoc(XmlPullParser parser, Integer position) throws XmlPullParserException, IOException {
        SARejectionReqData data = new SARejectionReqData();
        while (parser.next() != XmlPullParser.END_TAG) {

            // Text and whitespace events between children are skipped, so only child start tags
            // are matched.
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("DocumentLabel")) {
                String value = Utils.decryptFromAESString(parser.nextText());
                // position picks which numbered field of currentRFList receives the value: 1, 2 or
                // 3. Any other position drops the value.
                if (position == 1) {
                    this.currentRFList.DocumentLabel1 = value;
                } else if (position == 2) {
                    this.currentRFList.DocumentLabel2 = value;
                } else if (position == 3) {
                    this.currentRFList.DocumentLabel3 = value;
                }
            }
            if (name.equals("DocId")) {
                String value = Utils.decryptFromAESString(parser.nextText());
                if (position == 1) {
                    this.currentRFList.DocumentID1 = value;
                } else if (position == 2) {
                    this.currentRFList.DocumentID2 = value;
                } else if (position == 3) {
                    this.currentRFList.DocumentID3 = value;
                }
            }
            if (name.equals("DocumentPath")) {
                String value = Utils.decryptFromAESString(parser.nextText());
                if (position == 1) {
                    this.currentRFList.DocumentPath1 = value;
                } else if (position == 2) {
                    this.currentRFList.DocumentPath2 = value;
                } else if (position == 3) {
                    this.currentRFList.DocumentPath3 = value;
                }
            }
            if (name.equals("DocSize")) {
                String value = Utils.decryptFromAESString(parser.nextText());
                if (position == 1) {
                    this.currentRFList.DocumentSize1 = value;
                } else if (position == 2) {
                    this.currentRFList.DocumentSize2 = value;
                } else if (position == 3) {
                    this.currentRFList.DocumentSize3 = value;
                }
            }

        }
    }

    public void askPermission() {
        // Asks for the camera permission. The answer arrives in onRequestPermissionsResult under
        // MY_CAMERA_PERMISSION_CODE.
        askForPermission(Manifest.permission.CAMERA, MY_CAMERA_PERMISSION_CODE);
    }

    private void askForPermission(String permission, Integer requestCode) {
        // When the permission is already granted, the request is skipped and only a toast is
        // shown.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {
            Toast.makeText(this, permission + " is already granted.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A granted camera permission opens the camera at once. imageSelection still holds the
        // page chosen before the prompt.
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoFromCamera();
            } else {
                Toast.makeText(this, "camera permission denied - Please click again", Toast.LENGTH_LONG).show();
            }
        }
        // If a permission request made under READ_REQUEST_CODE is granted, the image gallery opens
        // again.
        if (requestCode == READ_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhotoFromGallary();
            }
        }
    }

    public void choosePhotoFromGallary() {
        // The gallery opens only when Utils.checkPermission passes. Otherwise the tap does nothing
        // further.
        if (Utils.checkPermission(this)) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, GALLERY);
        }
    }

    private void takePhotoFromCamera() {
        // Without the camera permission, the permission is requested first. The camera is then
        // opened from onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, CAMERA_REQUEST);
        } else {
            askPermission();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or picker leaves all slot state and flags as they were.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // The gallery result is decoded to a bitmap and resized to 500 by Utils.getResizedBitmap.
        // getImage then size-checks and uploads it. A decode failure shows only a toast.
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), contentURI);
                    Bitmap newBmp = Utils.getResizedBitmap(bitmap, 500);
                    getImage(newBmp, contentURI);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            Uri contentURI = data.getData();
            try {
                Bitmap bitmap;
                // Without an output URI, the camera returns only the small bitmap in the "data"
                // extra. When a URI is present, the full image is decoded from it.
                if (contentURI == null) {
                    Bundle extras = Objects.requireNonNull(data).getExtras();
                    bitmap = (Bitmap) Objects.requireNonNull(extras).get("data");
                } else {
                    bitmap = getBitmapFromUri(contentURI);
                }
                // Camera images go through the same resize, size check and upload as gallery
                // images.
                Bitmap newBmp = Utils.getResizedBitmap(bitmap, 500);
                getImage(newBmp, contentURI);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }

            File myFile = null;
            try {
                // FileUtil.from turns the picked content URI into a local File, whose path
                // uploadFile later reads. If the copy fails, the flow stops with a toast and
                // nothing is uploaded.
                myFile = FileUtil.from(this, uri);
                Log.d("file", "File...:::: uti - " + myFile.getPath() + " file -" + myFile + " : " + myFile.exists());
                pdfPath = myFile.getPath();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }

            // A PDF fills both pages of its slot, so both flags are set and the document icon is
            // shown before the upload starts. A failed upload clears the first flag again in
            // setImageDefault.
            if (imageSelection.equals("TLPDF")) {
                isTradeFirst = true;
                isTradeSecond = true;
                iv_tl_first_page.setImageResource(R.drawable.ic_podf_icon);
                uploadFile("2", "P", currentRFList.DocumentID1);
            }
            if (imageSelection.equals("EIDPDF")) {
                isEIDFirst = true;
                isEIDSecond = true;
                iv_eid_first_page.setImageResource(R.drawable.ic_podf_icon);
                uploadFile("2", "P", currentRFList.DocumentID2);
            }
            // Only isPAFirst is set here. isPASecond was already set true when the slot entered
            // PDF mode.
            if (imageSelection.equals("PAPDF")) {
                isPAFirst = true;
                iv_pa_first_page.setImageResource(R.drawable.ic_podf_icon);
                uploadFile("2", "P", currentRFList.DocumentID3);
            }
        }
    }

    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        // Opens the content URI read-only and decodes the bitmap straight from its file
        // descriptor. The descriptor is closed after decoding.
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    private void getImage(Bitmap newBmp, Uri contentURI) {

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The bitmap is compressed to JPEG at quality 90 in memory for the size check and the
        // Base64 copy. Separately, it is written to pathName, which is the file that gets
        // uploaded.
        newBmp.compress(Bitmap.CompressFormat.JPEG, 90, buffer);
        pathName = Common.saveImageFile(newBmp, this);

        byte[] byteArray = buffer.toByteArray();
        // size in whole kilobytes
        float len = Math.round(byteArray.length / 1024L * 10L) / 10.0f;
        // An image over 700 KB only shows a toast. Its page flag, preview and earlier upload state
        // stay as they were.
        if (len > 700) {
            Toast.makeText(this, getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + getString(R.string.FILE_SIZE_EXCEEDED_SUB), Toast.LENGTH_SHORT).show();
        }else{
            // Each case marks its page as present, shows the preview, and uploads with type "1".
            // The side code is "F" or "B", and the slot's document ID comes from currentRFList.
            switch (imageSelection) {
                case "TLFront":
                    isTradeFirst = true;
                    tradeFirstStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    iv_tl_first_page.setImageBitmap(newBmp);
                    uploadFile("1", "F",currentRFList.DocumentID1);
                    break;
                case "TLBack":
                    isTradeSecond = true;
                    tradeSecondStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    iv_tl_back_page.setImageBitmap(newBmp);
                    uploadFile("1", "B",currentRFList.DocumentID1);
                    break;
                case "EIDFront":
                    isEIDFirst = true;
                    eidFirstStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    iv_eid_first_page.setImageBitmap(newBmp);
                    uploadFile("1", "F",currentRFList.DocumentID2);
                    break;
                case "EIDBack":
                    isEIDSecond = true;
                    eidSecondStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    iv_eid_last_page.setImageBitmap(newBmp);
                    uploadFile("1", "B",currentRFList.DocumentID2);
                    break;
                case "PAFront":
                    isPAFirst = true;
                    paFirstStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    iv_pa_first_page.setImageBitmap(newBmp);
                    uploadFile("1", "F",currentRFList.DocumentID3);
                    break;
                case "PABack":
                    isPASecond = true;
                    paSecondStr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                    iv_pa_last_page.setImageBitmap(newBmp);
                    uploadFile("1", "B",currentRFList.DocumentID3);
                    break;
            }
        }
    }

    /**
     * valFileTypeID "1" uploads the last saved image at pathName as "image/jpg". Any other value
     * uploads the file at pdfPath as "application/pdf". fileTypeID is the side code (F, B or P), and docID is
     * the server document being replaced.
     */
    private void uploadFile(final String valFileTypeID, String fileTypeID, String docID) {
        // The progress indicator is dismissed in both Retrofit callbacks, so it stays up until
        // this upload finishes.
        ProgressManager.showProgress(this);
        // create upload service client
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.COLD_FUSION_BaseURL_ENCRYPTION)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        FileReupload service = retrofit.create(FileReupload.class);
        String tokenId = Common.getDataFromPref(Common.tokenIdentifier, this);
        String customerId = currentRFList.CustId;

        File file1;
        // The file is chosen by type alone. Image uploads depend on getImage having just set
        // pathName, and PDF uploads on onActivityResult having set pdfPath.
        if (valFileTypeID.equals("1")) {
            file1 = this.pathName;
        } else {
            file1 = new File(pdfPath);
        }
        String mimeType = valFileTypeID.equals("1") ? "image/jpg" : "application/pdf";
        RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file1);
        // The file travels in the multipart part named "valFile", under its local file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("valFile", file1.getName(), requestFile);

        // The operation name, token, customer ID, document ID and both type codes are sent as
        // plain-text parts, without the AES encryption used in the SOAP bodies.
        RequestBody operationCode1 = RequestBody.create(MediaType.parse("text/plain"), "CustSAFileReUpload");
        RequestBody valSecToken = RequestBody.create(MediaType.parse("text/plain"), tokenId);
        RequestBody valCustID = RequestBody.create(MediaType.parse("text/plain"), customerId);
        RequestBody valDocID = RequestBody.create(MediaType.parse("text/plain"), docID);
        RequestBody valFileType = RequestBody.create(MediaType.parse("text/plain"), fileTypeID);
        RequestBody valFileTypeIDparam = RequestBody.create(MediaType.parse("text/plain"), valFileTypeID);

        // finally, execute the request
        Call<ResponseBody> call = service.postImage(body, operationCode1, valSecToken, valFileTypeIDparam, valCustID, valDocID, valFileType);
        // The callbacks run after the request finishes. imageSelection is read at that moment, so
        // the flags below follow whichever slot was selected last.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                ProgressManager.dismissProgress();
                int code = response.code();

                // Any status other than 200 counts as failure. Images get an upload-failed alert,
                // PDFs a file-size alert. Either way the selected page is reset.
                if (code != 200) {
                    if (valFileTypeID.equals("1")) {
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.IMAGE_UPLOAD_FAILED), MoveInRejectRequestActivity.this);
                    } else {
                        String message = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + " 1 MB";
                        Utils.alertShow(getString(R.string.FILE_SIZE_EXCEEDED_TITLE), message, MoveInRejectRequestActivity.this);
                    }
                    setImageDefault();
                } else {
                    try {
                        String res = String.valueOf(response.body().string());
                        // With status 200, a body that contains "00" anywhere counts as success.
                        boolean ret = res.contains("00");
                        if (ret) {

                            // Success sets the page flags again and marks the slot as uploaded.
                            // Either page of a slot marks the whole document, so its ID is
                            // included on submit.
                            switch (imageSelection) {
                                case "TLFront":
                                    isTradeFirst = true;
                                    isDocumentUpload1 = true;
                                    break;
                                case "TLBack":
                                    isTradeSecond = true;
                                    isDocumentUpload1 = true;
                                    break;
                                case "EIDFront":
                                    isEIDFirst = true;
                                    isDocumentUpload2 = true;
                                    break;
                                case "EIDBack":
                                    isEIDSecond = true;
                                    isDocumentUpload2 = true;
                                    break;
                                case "PAFront":
                                    isPAFirst = true;
                                    isDocumentUpload3 = true;
                                    break;
                                case "PABack":
                                    isPASecond = true;
                                    isDocumentUpload3 = true;
                                    break;
                                case "TLPDF":
                                    isTradeFirst = true;
                                    isTradeSecond = true;
                                    isDocumentUpload1 = true;
                                    break;
                                case "EIDPDF":
                                    isEIDFirst = true;
                                    isEIDSecond = true;
                                    isDocumentUpload2 = true;
                                    break;
                                case "PAPDF":
                                    isPAFirst = true;
                                    isPASecond = true;
                                    isDocumentUpload3 = true;
                                    break;
                            }

                        } else {
                            // A 200 reply without "00" is handled the same way as a non-200
                            // status: an alert, then the selected page is reset.
                            if (valFileTypeID.equals("1")) {
                                Utils.alertShow(getString(R.string.ERROR), getString(R.string.IMAGE_UPLOAD_FAILED), MoveInRejectRequestActivity.this);
                            } else {
                                String message = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + " 2 mb";
                                Utils.alertShow(getString(R.string.FILE_SIZE_EXCEEDED_TITLE), message, MoveInRejectRequestActivity.this);
                            }
                            setImageDefault();
                        }
                    } catch (IOException e) {
                        // If the body cannot be read, the upload is treated as failed.
                        e.printStackTrace();
                        setImageDefault();
                        Utils.alertShow(getString(R.string.ERROR), getString(R.string.IMAGE_UPLOAD_FAILED), MoveInRejectRequestActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                ProgressManager.dismissProgress();
                // A network failure resets the selected page and shows the upload-failed alert.
                setImageDefault();
                Utils.alertShow(getString(R.string.ERROR), getString(R.string.IMAGE_UPLOAD_FAILED), MoveInRejectRequestActivity.this);
            }
        });
    }

    /**
     * Undoes one page after a failed upload. The page named by imageSelection loses its flag, so
     * submit is blocked again, and its preview returns to the placeholder.
     */
    public void setImageDefault() {

        switch (imageSelection) {
            case "TLFront":
                isTradeFirst = false;
                iv_tl_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "TLBack":
                isTradeSecond = false;
                iv_tl_back_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "EIDFront":
                isEIDFirst = false;
                iv_eid_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "EIDBack":
                isEIDSecond = false;
                iv_eid_last_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "PAFront":
                isPAFirst = false;
                iv_pa_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "PAPDF":
                isPAFirst = false;
                iv_pa_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            // For the PDF cases only the first-page flag is cleared. The second flag stays true
            // from PDF mode, which is still enough to block submit.
            case "TLPDF":
                isTradeFirst = false;
                iv_tl_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "EIDPDF":
                isEIDFirst = false;
                iv_eid_first_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
            case "PABack":
                isPASecond = false;
                iv_pa_last_page.setImageDrawable(getDrawable(R.drawable.placeholder));
                break;
        }
    }

    public void performFileSearch() {
        // Opens the system document picker limited to PDFs. The result arrives under
        // READ_REQUEST_CODE. Nothing opens if Utils.checkPermission fails.
        if (Utils.checkPermission(this)) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            startActivityForResult(intent, READ_REQUEST_CODE);
        }
    }

    public void submission() {
        apiCall = "submission";
        boolean valid = true;
        // Every page flag must be true. In a fresh screen they all are, so only a deleted slot
        // that was never re-uploaded blocks submission.
        if (isTradeFirst && isTradeSecond && isEIDFirst && isEIDSecond && isPAFirst && isPASecond) {
            valid = true;
        } else {
            valid = false;
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), this);
        }

        // The connection is checked even after a failed flag check, so both alerts can appear in
        // one tap.
        if (!Utils.checkConnection(this)) {
            valid = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), this);
        }

        if (valid) {
            ProgressManager.showProgress(this);
            // apiCall is switched just before the SOAP call, so onTaskComplete reads the reply as
            // the resubmission.
            apiCall = "submitResponce";
            Common.isFromSAP = false;

            String tokenId = Common.getDataFromPref(Common.tokenIdentifier, this);
            String custId = this.currentRFList.CustId;
            // Later checks overwrite earlier ones, so the result lists exactly the uploaded slots
            // in order, joined by commas. For example, with slots 1 and 3 uploaded, "ID1" is
            // replaced by "ID3", then by "ID1,ID3". The pair check for slots 2 and 3 does not
            // fire.
            String documentId = "";
            if (isDocumentUpload1) {
                documentId = this.currentRFList.DocumentID1;
            }
            if(isDocumentUpload2){
                documentId = this.currentRFList.DocumentID2;
            }
            if(isDocumentUpload3){
                documentId = this.currentRFList.DocumentID3;
            }
            if(isDocumentUpload1 && isDocumentUpload2){
                documentId = this.currentRFList.DocumentID1+ "," +this.currentRFList.DocumentID2;
            }
            if(isDocumentUpload1 && isDocumentUpload3){
                documentId = this.currentRFList.DocumentID1+ "," +this.currentRFList.DocumentID3;
            }
            if(isDocumentUpload2 && isDocumentUpload3){
                documentId = this.currentRFList.DocumentID2+ "," +this.currentRFList.DocumentID3;
            }
            // With all three slots uploaded, this last check replaces any pair with all three IDs.
            if(isDocumentUpload1 && isDocumentUpload2 && isDocumentUpload3){
                documentId = this.currentRFList.DocumentID1+ "," +this.currentRFList.DocumentID2 +"," +this.currentRFList.DocumentID3;

            }

            // As in the detail fetch, every value except the token is AES-encrypted. The premise
            // type comes from the parsed reply.
            String xmlString = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:ReSubmitSA>" +
                    "<mob:valSecToken>" + tokenId + "</mob:valSecToken>" +        // string
                    "<mob:valRefNo>" + Utils.encryptToAESString(refferenceNo) + "</mob:valRefNo>" +        // string
                    "<mob:valDocID>" + Utils.encryptToAESString(documentId) + "</mob:valDocID>" +        // string
                    "<mob:valCustID>" + Utils.encryptToAESString(custId) + "</mob:valCustID>" +        // string
                    "<mob:PremType>" + Utils.encryptToAESString(currentRFList.PremiseType) + "</mob:PremType>" +        // string
                    "</mob:ReSubmitSA>" + Utils.commonSoapEndForColdFusion;
            // This call goes to a different service path from the detail fetch but reports through
            // the same callbacks, which are told apart by apiCall.
            new SOAPRequest(this, Utils.submitSAReuploadSoapAction, xmlString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + "UserServiceActivation.cfc", this).execute();
        }
    }
}
