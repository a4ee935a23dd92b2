/*
 * Drives the second screen of a disconnection request. It shows the owner and account details
 * handed in through ownerShipEventClicked, lets the user pick a disconnection reason, and collects
 * up to three required documents as photos or PDFs. On view creation a SOAP GetFileList call
 * fetches the document list, and showDocuments turns the reply into up to three document rows.
 * Each picked image or PDF is uploaded at once by a Retrofit multipart call, and per-page flags
 * record which pages are done. Proceed sends UploadFiles, a "00" reply starts UpdateReasonPD, and
 * a second "00" hands control back through the listener, all routed by the shared apiCall field.
 */
package com.meltefen.fragments.Services;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.meltefen.R;
import com.meltefen.api.OtherServFileService;
import com.meltefen.api.SOAPRequest;
import com.meltefen.api.TaskCompleted;
import com.meltefen.api.model.OtherSrvFileList;
import com.meltefen.interfaces.OwnerShipChangeEvent;
import com.meltefen.interfaces.OwnerShipChangeListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.FileUtil;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.StringReader;
import java.net.URLDecoder;
import java.util.List;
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
 * Implements TaskCompleted so SOAPRequest can report back through onTaskComplete, onTaskFailure
 * and onTokenRequestComplete. The single apiCall field tells those callbacks which request
 * answered. A new SOAP request started before the previous reply arrives would therefore make the
 * earlier reply be parsed as the later one.
 */
public class PermDiscStep2 extends Fragment implements TaskCompleted {

    EditText et_premise_acc_no;

    TextView tv_service_meter_type;

    TextView tv_property_type;

    TextView tv_owner_name;

    TextView tv_bp_number;

    TextView tv_account_number;

    TextView tv_mobile_number;

    TextView tv_email;

     /**
      * Shows the chosen reason. step2PDProceedClick treats the text PLEASE_SELECT as no reason
      * chosen, so the popup must replace that text before Proceed can pass.
      */
     TextView tv_reason_Disconnection;

     TextView tv_pd_step1_proceed;

     TextView tv_req_doc1_first_page;

     TextView tv_req_doc1_second_page;

     TextView tv_req_doc2_first_page;

     TextView tv_req_doc2_second_page;

     TextView tv_req_doc3_first_page;

     TextView tv_req_doc3_second_page;

     TextView tv_req_doc1_pdf_name;

     TextView tv_req_doc2_pdf_name;

     TextView tv_req_doc3_pdf_name;

     ImageView iv_req_doc1_first_page_uploader;

     ImageView iv_req_doc1_last_page_uploader;

     ImageView iv_req_doc2_first_page_uploader;

     ImageView iv_req_doc2_last_page_uploader;

     ImageView iv_req_doc3_first_page_uploader;

     ImageView iv_req_doc3_last_page_uploader;

     TextView tv_required_doc_one;

     TextView tv_required_doc_two;

     TextView tv_required_doc_three;

     LinearLayout required_documents_one_layout;

     LinearLayout required_documents_two_layout;

     LinearLayout required_documents_three_layout;

     RelativeLayout relativeLayoutNationality;

     LinearLayout acct_num_ll;

     ScrollView mScrollView;

    /**
     * Request codes: 5 for the camera permission prompt, 1888 for the camera capture result, and
     * 42 for the PDF picker result; 42 is also tested in onRequestPermissionsResult.
     */
    private static final int MY_CAMERA_PERMISSION_CODE = 5;
    private static final int CAMERA_REQUEST = 1888;
    private static final int READ_REQUEST_CODE = 42;
    /**
     * GALLERY doubles as the request code for the gallery picker, so it must stay distinct from
     * 1888 and 42 for onActivityResult to route results to the right branch.
     */
    private int GALLERY = 1, CAMERA = 2;
    /**
     * apiCall names the SOAP request in flight and selects the branch in onTaskComplete and the
     * message in onTaskFailure. TempRefNo comes from the reply parsed in ownerShipEventClicked.
     * UpdateReasonPD sends it whole, but UploadFiles and uploadFile send only the piece between
     * the first and second hyphen, so "X-123" gives "123". permDiscReasonIDString holds the reason
     * code picked in the popup.
     */
    String apiCall = "", TempRefNo = "", ElectricityFlag = "", WaterFlag = "", tv_service_meter_typeString = "",
            doc1_first_page_imagestr, doc1_last_page_imagestr, doc2_first_page_imagestr, doc2_last_page_imagestr,
            doc3_first_page_imagestr, doc3_last_page_imagestr, ConnectionObject = "",RegionString = "",permDiscReasonIDString = "";
    OwnerShipChangeEvent step1ProceedListener;
    Context contexts;
    Activity activity;
    private OwnerShipChangeListner listener;
    private String imageSelection;

    TextView btn_back;
    /**
     * True while the matching document row is in PDF mode; the first-page uploader then opens the
     * PDF picker instead of the image dialog.
     */
    Boolean isFirstPDF = false, isSecondPDF = false, isThirdPDF = false;
    /**
     * One flag per page of each document, set when a page is picked and cleared again when its
     * upload fails. Proceed goes ahead only when all six are true. Rows that are hidden or in PDF
     * mode set their unused flags to true in advance so they do not block that check.
     */
    Boolean isSelectDoc1FirstPage = false, isSelectDoc1SecondPage = false, isSelectDoc2FirstPage = false, isSelectDoc2SecondPage = false, isSelectDoc3FirstPage = false, isSelectDoc3SecondPage = false;
    /**
     * ID and expected size of each shown document type, copied from the file list. The ID is sent
     * as DocTypeId with every upload, and the size is quoted in the upload error message.
     */
    String fileSize1 = "0", fileID1 = "", fileSize2 = "0", fileID2 = "", fileSize3 = "0", fileID3 = "";
    /**
     * Parallel arrays built from the GetFileList reply, where index i describes the same document
     * in each. They stay null until that reply arrives, and both picker entry points refuse to
     * open while they are null.
     */
    String[] fileIDList, fileSizeList, fileNameList;
    /**
     * Display names and reason codes for the popup, matched by index. Both are rebuilt each time
     * the reason field is tapped.
     */
    String[] permDiscReasonNameList,permDiscReasonIDList;
    /**
     * Local path of the last picked PDF, read by uploadFile when docFormat is "2".
     */
    String pdfPath;

    /**
     * Creates the fragment with no arguments; everything it needs arrives later through onAttach,
     * ownerShipEventClicked and the GetFileList reply.
     */
    public static PermDiscStep2 newInstance() {
        return new PermDiscStep2();
    }

    /**
     * Keeps the context and, when it is an Activity, the activity as well. listener is set only if
     * that activity implements OwnerShipChangeListner, yet the back button and the final success
     * step call it without a null check.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.contexts = context;

        if (context instanceof Activity) {
            this.activity = (Activity) context;
            if (activity instanceof OwnerShipChangeListner) {
                listener = (OwnerShipChangeListner) activity;
            }
        }

        // The host must implement OwnerShipChangeEvent; otherwise the cast fails and attach aborts
        // with a ClassCastException naming the activity.
        try {
            step1ProceedListener = (OwnerShipChangeEvent) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
        }

    }

    /**
     * Binds every view and wires the mode switches, uploaders, reason field and buttons. It then
     * starts the GetFileList request, whose reply fills the document rows, so the pickers stay
     * blocked until that reply arrives.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.perm_disc_step2_fragment, container, false);
        // Keeps the soft keyboard hidden whenever this screen's window gets focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        et_premise_acc_no = (EditText) view.findViewById(R.id.et_premise_acc_no);
        tv_service_meter_type = (TextView) view.findViewById(R.id.tv_service_meter_type);
        tv_property_type = (TextView) view.findViewById(R.id.tv_property_type);
        tv_owner_name = (TextView) view.findViewById(R.id.tv_owner_name);
        tv_bp_number = (TextView) view.findViewById(R.id.tv_bp_number);
        tv_account_number = (TextView) view.findViewById(R.id.tv_account_number);
        tv_mobile_number = (TextView) view.findViewById(R.id.tv_mobile_number);
        tv_email = (TextView) view.findViewById(R.id.tv_email);
        tv_reason_Disconnection = (TextView) view.findViewById(R.id.tv_reason_Disconnection);
        tv_pd_step1_proceed = (TextView) view.findViewById(R.id.tv_pd_step1_proceed);
        tv_req_doc1_first_page = (TextView) view.findViewById(R.id.tv_req_doc1_first_page);
        tv_req_doc1_second_page = (TextView) view.findViewById(R.id.tv_req_doc1_second_page);
        tv_req_doc2_first_page = (TextView) view.findViewById(R.id.tv_req_doc2_first_page);
        tv_req_doc2_second_page = (TextView) view.findViewById(R.id.tv_req_doc2_second_page);
        tv_req_doc3_first_page = (TextView) view.findViewById(R.id.tv_req_doc3_first_page);
        tv_req_doc3_second_page = (TextView) view.findViewById(R.id.tv_req_doc3_second_page);
        tv_req_doc1_pdf_name = (TextView) view.findViewById(R.id.tv_req_doc1_pdf_name);
        tv_req_doc2_pdf_name = (TextView) view.findViewById(R.id.tv_req_doc2_pdf_name);
        tv_req_doc3_pdf_name = (TextView) view.findViewById(R.id.tv_req_doc3_pdf_name);
        iv_req_doc1_first_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc1_first_page_uploader);
        iv_req_doc1_last_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc1_last_page_uploader);
        iv_req_doc2_first_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc2_first_page_uploader);
        iv_req_doc2_last_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc2_last_page_uploader);
        iv_req_doc3_first_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc3_first_page_uploader);
        iv_req_doc3_last_page_uploader = (ImageView) view.findViewById(R.id.iv_req_doc3_last_page_uploader);
        tv_required_doc_one = (TextView) view.findViewById(R.id.tv_required_doc_one);
        tv_required_doc_two = (TextView) view.findViewById(R.id.tv_required_doc_two);
        tv_required_doc_three = (TextView) view.findViewById(R.id.tv_required_doc_three);
        required_documents_one_layout = (LinearLayout) view.findViewById(R.id.required_documents_one_layout);
        required_documents_two_layout = (LinearLayout) view.findViewById(R.id.required_documents_two_layout);
        required_documents_three_layout = (LinearLayout) view.findViewById(R.id.required_documents_three_layout);
        btn_back = (TextView) view.findViewById(R.id.btn_back);


        // The third document row starts hidden; showDocuments shows it only when the file list has
        // three or more entries.
        required_documents_three_layout.setVisibility(View.GONE);


        // Switching document one between image and PDF mode resets its page flags and previews, so
        // a page picked in one mode never counts in the other.
        SegmentedGroup required_doc1_segmented_control = (SegmentedGroup) view.findViewById(R.id.required_doc1_segmented_control);
        required_doc1_segmented_control.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the radio button now selected in the segmented group; any
                // other id falls through the switch and changes nothing.
                switch (checkedId) {
                    case R.id.required_doc1_image:

                        isSelectDoc1FirstPage = false;
                        isSelectDoc1SecondPage = false;
                        isFirstPDF = false;

                        tv_req_doc1_first_page.setText(getString(R.string.FIRST_PAGE));

                        tv_req_doc1_second_page.setVisibility(View.VISIBLE);
                        iv_req_doc1_last_page_uploader.setVisibility(View.VISIBLE);
                        tv_req_doc1_pdf_name.setVisibility(View.GONE);
                        tv_req_doc1_pdf_name.setText("");
                        iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        break;
                    // In PDF mode a single file stands for the whole document. The second-page
                    // flag is therefore set to true at once, and only the first-page flag waits
                    // for a PDF.
                    case R.id.required_doc1_pdf:

                        isFirstPDF = true;
                        isSelectDoc1FirstPage = false;
                        isSelectDoc1SecondPage = true;

                        tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF));

                        tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc1_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        break;
                }
            }
        });

        // Same mode switch for document two, with the same flag rules as document one.
        SegmentedGroup required_doc2_segmented_control = (SegmentedGroup) view.findViewById(R.id.required_doc2_segmented_control);
        required_doc2_segmented_control.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.required_doc2_image:

                        isSelectDoc2FirstPage = false;
                        isSelectDoc2SecondPage = false;
                        isSecondPDF = false;

                        tv_req_doc2_first_page.setText(getString(R.string.FIRST_PAGE));

                        tv_req_doc2_second_page.setVisibility(View.VISIBLE);
                        iv_req_doc2_last_page_uploader.setVisibility(View.VISIBLE);
                        tv_req_doc2_pdf_name.setVisibility(View.GONE);
                        tv_req_doc2_pdf_name.setText("");
                        iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        break;
                    case R.id.required_doc2_pdf:

                        isSelectDoc2FirstPage = false;
                        isSelectDoc2SecondPage = true;
                        isSecondPDF = true;

                        tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF));

                        tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc2_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        break;
                }
            }
        });

        // Same mode switch for document three, with the same flag rules.
        SegmentedGroup required_doc3_segmented_control = (SegmentedGroup) view.findViewById(R.id.required_doc3_segmented_control);
        required_doc3_segmented_control.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.required_doc3_image:

                        isSelectDoc3FirstPage = false;
                        isSelectDoc3SecondPage = false;
                        isThirdPDF = false;

                        tv_req_doc3_first_page.setText(getString(R.string.FIRST_PAGE));

                        tv_req_doc3_second_page.setVisibility(View.VISIBLE);
                        tv_req_doc3_pdf_name.setVisibility(View.GONE);
                        tv_req_doc3_pdf_name.setText("");
                        iv_req_doc3_last_page_uploader.setVisibility(View.VISIBLE);
                        iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
                        iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        break;
                    case R.id.required_doc3_pdf:

                        isSelectDoc3FirstPage = false;
                        isSelectDoc3SecondPage = true;
                        isThirdPDF = true;

                        tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF));

                        tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                        iv_req_doc3_last_page_uploader.setVisibility(View.GONE);
                        tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                        iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);

                        break;
                }
            }
        });

        // imageSelection names the page being filled and is read later in onActivityResult and
        // getImage. Setting it after the dialog call still works, because the choice and its
        // result arrive only after this handler returns. The "_pdf" suffix sends the result down
        // the PDF branch instead.
        iv_req_doc1_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFirstPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc1";
                } else {
                    imageSelection = "firstPage_doc1_pdf";
                    performFileSearch();
                }

            }
        });

        // The last-page uploader is hidden in PDF mode, so this handler always takes the image
        // path.
        iv_req_doc1_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPictureDialog();
                imageSelection = "secondPage_doc1";
            }
        });

        iv_req_doc2_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSecondPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc2";
                } else {
                    imageSelection = "firstPage_doc2_pdf";
                    performFileSearch();

                }

            }
        });

        iv_req_doc2_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPictureDialog();
                imageSelection = "secondPage_doc2";
            }
        });

        iv_req_doc3_first_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isThirdPDF) {
                    showPictureDialog();
                    imageSelection = "firstPage_doc3";
                } else {
                    imageSelection = "firstPage_doc3_pdf";
                    performFileSearch();
                }

            }
        });

        iv_req_doc3_last_page_uploader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPictureDialog();
                imageSelection = "secondPage_doc3";
            }
        });
        // Rebuilds the reason names and codes on each tap. The code at index i belongs to the name
        // at index i, and the popup stores whichever code matches the tapped row.
        tv_reason_Disconnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permDiscReasonNameList = new String[]{getString(R.string.REASON_DISC_ITEM1), getString(R.string.REASON_DISC_ITEM2),getString(R.string.REASON_DISC_ITEM3)};
                permDiscReasonIDList = new String[]{"1001|PD01","1001|PD02","1001|PD03"};

                showDiscReasonPopup();
            }
        });
        // Proceed runs validation and, when it passes, the upload and reason requests in order.
        tv_pd_step1_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                step2PDProceedClick();

            }
        });

        // Back hands control to the activity through the listener set in onAttach.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.ownerShipChange1ButtonClicked();
            }
        });

        // Runs on every view creation, so the document rows and their flags are rebuilt from a
        // fresh file list each time.
        getFileListAPI();

        return view;
    }

    /**
     * Shows the reason names in a list dialog that back or an outside touch cannot cancel; it
     * closes only through the close icon or a row tap. Returns at once if the name list has not
     * been built yet.
     */
    public void showDiscReasonPopup() {

        if (permDiscReasonNameList == null) {
            return;
        }
        Context ctx;
        final String[] finalItems;

        String title = getString(R.string.PLEASE_SELECT);

        finalItems = permDiscReasonNameList;
        ctx = contexts;

        final AlertDialog.Builder builder = new AlertDialog.Builder(ctx);

        builder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View pView = inflater.inflate(R.layout.popup_list, null);
        builder.setView(pView);
        final AlertDialog alert = builder.create();

        ListView lView = (ListView) pView.findViewById(R.id.lv_list);
        // Uses the platform's single-line list item for each reason name.
        lView.setAdapter(new ArrayAdapter<String>(Objects.requireNonNull(ctx), android.R.layout.simple_list_item_1, finalItems));
        lView.setDividerHeight(1);
        alert.show();


        TextView tvTitle = (TextView) pView.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.CHOOSE_ONE));


        ImageView ivClose = (ImageView) pView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        // A tap writes the name into the field and stores the code at the same index for
        // UpdateReasonPD. It also removes the error mark that a failed Proceed set on the field.
        lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_reason_Disconnection.setText(finalItems[position]);
                permDiscReasonIDString =  permDiscReasonIDList[position];
                tv_reason_Disconnection.setError(null);

                alert.cancel();
            }
        });
    }


    /**
     * Fills the screen from the previous step. The account number and property type come in
     * directly, and the remaining details are read from the SOAP reply in stepCResponse. Each
     * value is AES-decrypted with Utils before use, and several are also copied into Common
     * statics. It must run before Proceed or any upload, because both split TempRefNo, which it
     * sets.
     */
    public void ownerShipEventClicked(String accountnumber, String propertyType, String stepCResponse) {
        et_premise_acc_no.setText(accountnumber);
        tv_property_type.setText(propertyType);
        tv_service_meter_type.setText(Common.EWDivisonNameString);

        String SuccessCode = "";
        String text = "";
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(stepCResponse));
            // The pull parser reports text and end tags as separate events. text keeps the latest
            // text content, and each END_TAG decodes it for the tag just closed.
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equals("SuccessCode")) {
                            SuccessCode = Utils.decryptFromAESString(text);
                        }
                        if (tagname.equals("BusinessPartner")) {
                            tv_bp_number.setText(Utils.decryptFromAESString(text));
                        }
                        if (tagname.equals("Mobile")) {
                            tv_mobile_number.setText(Utils.decryptFromAESString(text));
                        }
                        if (tagname.equals("Email")) {
                            tv_email.setText(Utils.decryptFromAESString(text));
                            Common.OtherServicesEmailAddress = Utils.decryptFromAESString(text);
                        }
                        if (tagname.equals("ConnectionObject")) {
                            ConnectionObject = Utils.decryptFromAESString(text);
                        }
                        if (tagname.equals("CustomerRegion")) {
                            RegionString  = Utils.decryptFromAESString(text);
                        }
                        if (tagname.equals("CustomerName")) {
                            tv_owner_name.setText(Utils.decryptFromAESString(text));
                        }

                        // TempRefNo is kept here and in Common.OCTempRefNumber; the upload
                        // requests send only its piece after the first hyphen.
                        if (tagname.equals("TempReferenceNum")) {
                            TempRefNo = Utils.decryptFromAESString(text);
                            Common.OCTempRefNumber = TempRefNo;
                        }
                        if (tagname.equals("OwnerAccountNumber")) {
                            tv_account_number.setText(Utils.decryptFromAESString(text));
                            Common.SSAccountNumberString = Utils.decryptFromAESString(text);
                        }

                }
                eventType = xpp.next();
            }

            if (SuccessCode.equals("0")) {

            } else if (SuccessCode.equals("00")) {

            }

        } catch (XmlPullParserException | IOException e) {
            // A parse failure only closes the progress indicator, and fields filled before the
            // failure keep their values.
            ProgressManager.dismissProgress();
        }
    }

    /**
     * Requests the list of required documents. When offline it only shows an alert, so the file
     * lists stay null and the picker dialogs keep refusing to open.
     */
    public void getFileListAPI() {
        boolean network_status_flag = true;
        if (!Utils.checkConnection(getActivity())) {
            network_status_flag = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }
        if (network_status_flag) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            apiCall = "GetFileList";

            // The token is sent as stored, while each fixed value is AES-encrypted first: "0" for
            // the owner and account class fields and "22" for the service ID.
            String tokenValidString = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String soapString = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:GetFileList>" +
                    "<mob:commonOwnerType>" + Utils.encryptToAESString("0") + "</mob:commonOwnerType>" +
                    "<mob:ownerType>" + Utils.encryptToAESString("0") + "</mob:ownerType>" +
                    "<mob:commonAccountClass>" + Utils.encryptToAESString("0") + "</mob:commonAccountClass>" +
                    "<mob:accountClass>" + Utils.encryptToAESString("0") + "</mob:accountClass>" +
                    "<mob:serviceId>" + Utils.encryptToAESString("22") + "</mob:serviceId>" +
                    "<mob:valSecToken>" + tokenValidString + "</mob:valSecToken>" +
                    "</mob:GetFileList>" +
                    Utils.commonSoapEndForColdFusion;

            // The reply comes back through onTaskComplete, which matches it by apiCall being
            // "GetFileList".
            new SOAPRequest(PermDiscStep2.this, Utils.GetFileListSoapAction, soapString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute();

        }

    }

    /**
     * Checks the reason and the account number. Only when all six page flags are true and the
     * device is online does it send the UploadFiles SOAP request. Its success starts
     * UpdateReasonPD, whose success finishes the step through the listener. apiCall is set first,
     * even when validation then stops the request.
     */
    public void step2PDProceedClick() {
        Common.isFromSAP = false;
        apiCall = "UploadFiles";

        boolean network_status_flag = true;
        if (!Utils.checkConnection(contexts)) {
            network_status_flag = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
        }

        // The reason check runs first, so each tap marks only the first missing field and shows
        // one alert for it.
        if (tv_reason_Disconnection.getText().toString().equals(getString(R.string.PLEASE_SELECT))) {
            tv_reason_Disconnection.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.REQUIRED_EMPTY), activity);
        }
        else if (TextUtils.isEmpty(et_premise_acc_no.getText().toString())) {
            et_premise_acc_no.setError(getString(R.string.PLEASE_ENTER));
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.REQUIRED_EMPTY), activity);

        } else {

            if (!network_status_flag) {
                network_status_flag = false;
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), activity);
            }

            // All six flags must hold. showDocuments pre-sets the flags of rows it hides, so with
            // one listed document only document one's two pages are needed.
            if (isSelectDoc1FirstPage && isSelectDoc1SecondPage && isSelectDoc2FirstPage && isSelectDoc2SecondPage && isSelectDoc3FirstPage && isSelectDoc3SecondPage) {
                if (network_status_flag) {

                    ProgressManager.showProgress(getActivity());

                    String tokenValidString = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
                    String customerIDString = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
                    String encyrpttokenValidString = "", encyrptCustomerIDString = customerIDString;
                    // TempRefNo needs at least one hyphen. Index 1 is the piece between the first
                    // and second hyphens, for example "A-77-B" gives "77".
                    String[] valueS = TempRefNo.split("-");
                    // If encryption throws, the customer ID is sent unencrypted, because that is
                    // the value it started with.
                    try {
                        encyrpttokenValidString = tokenValidString;
                        encyrptCustomerIDString = Utils.encryptToAESString(customerIDString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String soapString = Utils.commonSoapHeaderForColdFusionSecure +
                            "<mob:UploadFiles>" +
                            "<mob:custId>" + encyrptCustomerIDString + "</mob:custId>" +
                            "<mob:commonOwnerType>" + Utils.encryptToAESString("0") + "</mob:commonOwnerType>" +
                            "<mob:ownerType>" + Utils.encryptToAESString("0") + "</mob:ownerType>" +
                            "<mob:commonAccountClass>" + Utils.encryptToAESString("0") + "</mob:commonAccountClass>" +
                            "<mob:accountClass>" + Utils.encryptToAESString("0") + "</mob:accountClass>" +
                            "<mob:serviceId>" + Utils.encryptToAESString("22") + "</mob:serviceId>" +
                            "<mob:tempRefNo>" + Utils.encryptToAESString(valueS[1]) + "</mob:tempRefNo>" +
                            "<mob:valSecToken>" + encyrpttokenValidString + "</mob:valSecToken>" +
                            "</mob:UploadFiles>" +
                            Utils.commonSoapEndForColdFusion;

                    new SOAPRequest(PermDiscStep2.this, Utils.UploadFilesSoapAction, soapString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute();
                }
            } else {
                Utils.alertShow(getString(R.string.ALERT), getString(R.string.UPLOAD_IMAGE_ALERT), activity);

            }
        }

    }

    /**
     * Routes each SOAP reply by apiCall. For GetFileList it builds the three parallel arrays and
     * then lays out the rows. For UploadFiles and UpdateReasonPD it hides the progress indicator
     * and hands the XML to the matching parser.
     */
    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        if (apiCall.equals("GetFileList")) {
            String languageCodeString = Common.getDataFromPref(Common.languageIdentifier, contexts);
            OtherSrvFileList fList = new OtherSrvFileList();
            List<OtherSrvFileList> jsonArrayList = fList.parseToResponseXml(result);
            fileIDList = new String[jsonArrayList.size()];
            fileNameList = new String[jsonArrayList.size()];
            fileSizeList = new String[jsonArrayList.size()];
            for (int x = 0; x < jsonArrayList.size(); x++) {
                // English labels come URL-decoded from DOCLABLE. For any other language code the
                // DOCLABLEAR value is used as delivered, without decoding.
                String doclableString = URLDecoder.decode(jsonArrayList.get(x).DOCLABLE, "UTF-8");
                fileNameList[x] = languageCodeString.equals("en") ? doclableString : jsonArrayList.get(x).DOCLABLEAR;
                fileIDList[x] = jsonArrayList.get(x).DOCID;
                fileSizeList[x] = jsonArrayList.get(x).DOCSIZE;
            }

            // showDocuments reads the arrays just filled, so it has to run after the loop.
            ProgressManager.dismissProgress();
            showDocuments();
        } else if (apiCall.equals("UploadFiles")) {
            ProgressManager.dismissProgress();
            parseUploadFileResponceXml(result);
        }
        else if (apiCall.equals("UpdateReasonPD")) {
            ProgressManager.dismissProgress();
            parseUpdateReasonPDResponceXml(result);
        }
    }

    /**
     * Reads SuccessCode from the reply, starting from "99" so a reply without that tag counts as
     * failure. Only "00" moves on to the next screen through ownerShipChange3ButtonClicked. Any
     * other code, and any parse error, leaves the user on this screen.
     */
    public void parseUpdateReasonPDResponceXml(String soapXMLString) {
        try {
            String SuccessCode = "99";
            String text = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(soapXMLString));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equals("SuccessCode")) {
                            SuccessCode = Utils.decryptFromAESString(text);
                        }
                }
                eventType = xpp.next();
            }
            if (SuccessCode.equals("00")) {
                listener.ownerShipChange3ButtonClicked();
            }

        } catch (XmlPullParserException | IOException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Parses the reply the same way as the UpdateReasonPD parser. A SuccessCode of "00" starts
     * UpdateReasonPD, which changes apiCall so that the next reply goes to the reason parser.
     */
    public void parseUploadFileResponceXml(String soapXMLString) {
        try {
            String SuccessCode = "99";
            String text = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(soapXMLString));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.TEXT:
                        text = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equals("SuccessCode")) {
                            SuccessCode = Utils.decryptFromAESString(text);
                        }
                }
                eventType = xpp.next();
            }
            if (SuccessCode.equals("00")) {
                UpdateReasonPD();
            }

        } catch (XmlPullParserException | IOException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Sends the chosen reason code together with the whole TempRefNo and the encrypted customer
     * ID. Unlike UploadFiles, it sends TempRefNo without splitting it. Offline, it only shows an
     * alert and apiCall keeps its previous value.
     */
    public void UpdateReasonPD() {
        boolean network_status_flag = true;
        if (!Utils.checkConnection(contexts)) {
            network_status_flag = false;
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
        }
        if (network_status_flag) {
            ProgressManager.showProgress(getActivity());
            Common.isFromSAP = false;
            apiCall = "UpdateReasonPD";

            String tokenValidString = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
            String customerIDString = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
            // On encryption failure the plain customer ID is sent.
            try {
                customerIDString = Utils.encryptToAESString(customerIDString);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String soapString = Utils.commonSoapHeaderForColdFusionSecure +
                    "<mob:UpdateReasonPD>" +
                    "<mob:CustId>" + customerIDString + "</mob:CustId>" +
                    "<mob:ReasonCode>" + Utils.encryptToAESString(permDiscReasonIDString) + "</mob:ReasonCode>" +
                    "<mob:TempRefNo>" + Utils.encryptToAESString(TempRefNo) + "</mob:TempRefNo>" +
                    "<mob:valSecToken>" + tokenValidString + "</mob:valSecToken>" +
                    "</mob:UpdateReasonPD>" +
                    Utils.commonSoapEndForColdFusion;

            // The reply returns to onTaskComplete, which sees apiCall "UpdateReasonPD" and passes
            // the XML to parseUpdateReasonPDResponceXml.
            new SOAPRequest(PermDiscStep2.this, Utils.UpdateReasonPD, soapString, Utils.COLD_FUSION_BaseURL_ENCRYPTION + Utils.otherServiceMethod, getActivity()).execute();
        }

    }

    /**
     * A token refresh result only hides the progress indicator here.
     */
    @Override
    public void onTokenRequestComplete(Boolean status) {
        ProgressManager.dismissProgress();
    }

    /**
     * Only a failed GetFileList shows the server's own message; every other failure shows the
     * general error text. Because step2PDProceedClick sets apiCall before validating, any failure
     * after a Proceed tap uses the general text.
     */
    @Override
    public void onTaskFailure(String errorCode, String errorMsg) {
        ProgressManager.dismissProgress();
        if (apiCall.equals("GetFileList")) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), errorMsg, activity);
        } else {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), activity);
        }
    }

    /**
     * Lays out up to three document rows from the file list. Hidden rows get empty IDs and sizes
     * and flags set to true, so the Proceed check waits only for visible rows. With an empty list
     * no branch runs, and refreshDocumentView has left all flags false, so Proceed always shows
     * the upload alert.
     */
    public void showDocuments() {
        // Clearing all previews, PDF names and flags first keeps a page picked under an earlier
        // list from counting.
        refreshDocumentView();
        if (fileIDList.length == 1) {
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.GONE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = "";
            fileSize2 = "";
            fileID3 = "";
            fileSize3 = "";
            // For a list of one, rows two and three are hidden and their four flags start true, so
            // picking both pages of document one is enough to pass Proceed.
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;

        } else if (fileIDList.length == 2) {
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            fileID3 = "";
            fileSize3 = "";
            // The document three flags are first cleared and then set true, and the later
            // assignment wins. Document one's flags keep the false set by refreshDocumentView, so
            // only rows one and two need uploads.
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
        } else if (fileIDList.length == 3) {
            required_documents_three_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            tv_required_doc_three.setText(fileNameList[2]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            fileID3 = fileIDList[2];
            fileSize3 = fileSizeList[2];
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
        } else if (fileIDList.length > 3) {
            required_documents_three_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            tv_required_doc_three.setText(fileNameList[2]);
            fileID1 = fileIDList[0];
            fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1];
            fileSize2 = fileSizeList[1];
            fileID3 = fileIDList[2];
            fileSize3 = fileSizeList[2];
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
        }
    }

    /**
     * Puts all three rows back to the image-mode state in flags and previews: page flags and PDF
     * flags false, PDF names empty, and upload icons restored.
     */
    public void refreshDocumentView() {
        isSelectDoc1FirstPage = false;
        isSelectDoc1SecondPage = false;
        isFirstPDF = false;
        tv_req_doc1_pdf_name.setText("");
        iv_req_doc1_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
        isSelectDoc2FirstPage = false;
        isSelectDoc2SecondPage = false;
        isSecondPDF = false;
        tv_req_doc2_pdf_name.setText("");
        iv_req_doc2_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
        isSelectDoc3FirstPage = false;
        isSelectDoc3SecondPage = false;
        isThirdPDF = false;
        tv_req_doc3_pdf_name.setText("");
        iv_req_doc3_last_page_uploader.setImageResource(R.drawable.ic_upload_image);
        iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_upload_image);
    }

    /**
     * Opens the system document picker limited to PDFs, and the result returns to onActivityResult
     * with code 42. Until the file list has loaded it only shows an alert, and it does nothing
     * when Utils.checkPermission returns false.
     */
    public void performFileSearch() {
        if (fileNameList == null || fileIDList == null || fileSizeList == null) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), activity);
            return;
        }
        boolean isPermited = Utils.checkPermission(getContext());
        if (isPermited) {
            Intent intent;
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            startActivityForResult(intent, READ_REQUEST_CODE);
        }
    }

    /**
     * Offers camera, gallery or cancel. The gallery needs Utils.checkPermission to pass. The
     * camera starts at once when the CAMERA permission is held; otherwise the permission is
     * requested, and onRequestPermissionsResult starts the capture once it is granted.
     */
    private void showPictureDialog() {
        if (fileNameList == null || fileIDList == null || fileSizeList == null) {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), activity);
            return;
        }

        final CharSequence[] items = {getString(R.string.CAMERA), getString(R.string.GALLERY), getString(R.string.CANCEL)};
        AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
        builder.setTitle(getString(R.string.CHOOSE_IMG));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean isPermited = Utils.checkPermission(contexts);
                // Items are matched by their localised text, so the three strings must stay
                // distinct.
                if (items[item].equals(getString(R.string.GALLERY))) {
                    if (isPermited) {
                        choosePhotoFromGallary();
                    }
                } else if (items[item].equals(getString(R.string.CAMERA))) {
                    if (ActivityCompat.checkSelfPermission(requireActivity(),
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        takePhotoFromCamera();
                    } else {
                        askPermission();
                    }

                } else if (items[item].equals(getString(R.string.CANCEL))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Continues the action that asked for the permission. Code 5 starts the camera, or shows a
     * toast on denial; code 42 opens the gallery when granted. Only the first result is checked,
     * since the camera request asks for a single permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoFromCamera();
            } else {
                Toast.makeText(getActivity(), "camera permission denied" + " - Please click again", Toast.LENGTH_LONG).show();
            }
        }
        if (requestCode == READ_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhotoFromGallary();
            }
        }
    }

    /**
     * Picks an image from shared storage; the result comes back with request code GALLERY, which
     * is 1.
     */
    public void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, GALLERY);
    }

    /**
     * Starts a capture without an output URI, so the camera returns a small bitmap in the "data"
     * extra, which onActivityResult falls back to.
     */
    private void takePhotoFromCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    /**
     * Handles three results. Gallery and camera images are resized and passed to getImage, and a
     * picked PDF is copied to a file, marked on its row and uploaded. A cancelled result returns
     * at once, leaving the page flag as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        String pdfName = null;
        Uri pdfURI = null;

        // For a gallery pick, the decoded bitmap is resized with the value 500 before getImage
        // checks it. A read failure shows a short "Failed!" toast and marks nothing.
        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();
                try {
                    Bitmap myBitmap = MediaStore.Images.Media.getBitmap(contexts.getContentResolver(), contentURI);
                    myBitmap = Utils.getResizedBitmap(myBitmap, 500);

                    getImage(myBitmap, contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (requestCode == CAMERA_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contentURI = data.getData();
                Bitmap newBimap = null;
                try {
                    // Without a URI the bitmap comes from the "data" extra, and getImage then
                    // receives a null URI. Image uploads read the saved file in pathName, not the
                    // URI.
                    if (contentURI == null) {
                        newBimap = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
                    } else {
                        newBimap = getBitmapFromUri(contentURI);
                    }

                    // The resize runs for both camera sources before getImage compresses the
                    // result.
                    newBimap = Utils.getResizedBitmap(newBimap, 500);
                    getImage(newBimap, contentURI);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                pdfURI = data.getData();
            }

            try {
                // pdfPath must be set here, because uploadFile reads it for docFormat "2". On
                // IOException nothing is marked or uploaded.
                File file = FileUtil.from(contexts, pdfURI);
                Log.d("file", "File...:::: uti - " + file.getPath() + " file -" + file + " : " + file.exists());
                pdfPath = file.getPath();
                pdfName = file.getName();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }

            // imageSelection tells which row the PDF belongs to. The row's first-page flag is set
            // before the upload starts, and the upload callback clears it again on failure.
            if (imageSelection.equals("firstPage_doc1_pdf")) {
                isSelectDoc1FirstPage = true;
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc1_pdf_name.setText(pdfName);
                uploadFile(pdfURI, "2", "P", fileID1, fileSize1);
            }

            if (imageSelection.equals("firstPage_doc2_pdf")) {
                isSelectDoc2FirstPage = true;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc2_pdf_name.setText(pdfName);
                uploadFile(pdfURI, "2", "P", fileID2, fileSize2);


            }

            if (imageSelection.equals("firstPage_doc3_pdf")) {
                isSelectDoc3FirstPage = true;
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc3_pdf_name.setText(pdfName);
                uploadFile(pdfURI, "2", "P", fileID3, fileSize3);

            }

        }
    }

    /**
     * Decodes the image at a content URI through a read-only file descriptor and closes the
     * descriptor before returning.
     */
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = requireActivity().getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Last image saved by getImage. uploadFile sends this file for every image page, so each image
     * upload must start from getImage right after the save.
     */
    File pathName;

    /**
     * Compresses the bitmap to JPEG at quality 90, saves it to pathName and checks the size of the
     * compressed bytes. If the size passes, it marks and uploads the page named by imageSelection.
     * A Base64 copy goes into the matching doc*_imagestr field and the preview shows the bitmap.
     * The flag is set before the upload so that the callback can clear it on failure.
     */
    private void getImage(Bitmap bitmap, Uri uri) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);

        // The save happens before the size check, so pathName is replaced even when the image is
        // then rejected.
        pathName = Common.saveImageFile(bitmap, activity);

        byte[] byteArrayImage = baos.toByteArray();
        // Integer division truncates to whole kilobytes. For example, 525,311 bytes gives 512,
        // which passes, while 525,312 bytes gives 513, which is rejected with a toast and leaves
        // the page unmarked.
        float imageKB = byteArrayImage.length / 1024;
        float imageSizeKB = (imageKB * 10) / 10;
        if (imageSizeKB > 512) {
            Toast.makeText(contexts, getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + getString(R.string.FILE_SIZE_EXCEEDED_SUB), Toast.LENGTH_SHORT).show();
            return;
        }

        // The "F" and "B" codes sent with docFormat "1" mark the first and the last page of a
        // document; PDFs always go as "P".
        if (imageSelection.equals("firstPage_doc1")) {
            doc1_first_page_imagestr = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            iv_req_doc1_first_page_uploader.setImageBitmap(bitmap);
            isSelectDoc1FirstPage = true;
            uploadFile(uri, "1", "F", fileID1, fileSize1);
        }
        if (imageSelection.equals("secondPage_doc1")) {
            doc1_last_page_imagestr = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            iv_req_doc1_last_page_uploader.setImageBitmap(bitmap);
            isSelectDoc1SecondPage = true;
            uploadFile(uri, "1", "B", fileID1, fileSize1);
        }
        if (imageSelection.equals("firstPage_doc2")) {
            doc2_first_page_imagestr = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            iv_req_doc2_first_page_uploader.setImageBitmap(bitmap);
            isSelectDoc2FirstPage = true;
            uploadFile(uri, "1", "F", fileID2, fileSize2);
        }
        if (imageSelection.equals("secondPage_doc2")) {
            doc2_last_page_imagestr = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            iv_req_doc2_last_page_uploader.setImageBitmap(bitmap);
            isSelectDoc2SecondPage = true;
            uploadFile(uri, "1", "B", fileID2, fileSize2);
        }
        if (imageSelection.equals("firstPage_doc3")) {
            doc3_first_page_imagestr = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            iv_req_doc3_first_page_uploader.setImageBitmap(bitmap);
            isSelectDoc3FirstPage = true;
            uploadFile(uri, "1", "F", fileID3, fileSize3);
        }
        if (imageSelection.equals("secondPage_doc3")) {
            doc3_last_page_imagestr = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            iv_req_doc3_last_page_uploader.setImageBitmap(bitmap);
            isSelectDoc3SecondPage = true;
            uploadFile(uri, "1", "B", fileID3, fileSize3);
        }
    }

    /**
     * Sends one page or PDF to the file upload URL as a multipart POST built with Retrofit. The
     * text parts carry the customer ID, token, service ID "22", document type and the TempRefNo
     * piece. The progress indicator shown here is hidden in both callbacks, and Retrofit on
     * Android runs those callbacks on the main thread.
     */
    private void uploadFile(Uri fileUri, String docFormat, String frontBackOfDocument, String docTypeId, final String fileSize) {
        ProgressManager.showProgress(contexts);
        String baseURL;
        // Turns the stored upload URL into the other-services endpoint. The trailing slash is
        // needed because Retrofit rejects a base URL that does not end in "/"; for example
        // ".../FileUpload.cfm" becomes ".../OthServFileUpload.cfm/".
        baseURL = Common.getDataFromPref("FileUpldURLIdentifier", getActivity());
        baseURL = baseURL.replace("FileUpload.cfm","OthServFileUpload.cfm/");
        String tokenValidString = Common.getDataFromPref(Common.tokenIdentifier, getActivity());
        String customerIDString = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        // Same split as in step2PDProceedClick: index 1 is sent as the temporary reference number.
        String valueS[] = TempRefNo.split("-");


        File file;
        // docFormat "1" is an image and uses the file saved by getImage; anything else is the PDF
        // at pdfPath. The URI argument therefore does not choose the file sent.
        if (docFormat.equals("1"))
            file = pathName;
        else {
            file = new File(pdfPath);
        }

        // Images are sent as "image/jpg" and PDFs as "application/pdf". The server distinguishes them by the
        // DocFormat part as well.
        RequestBody requestFile1 = RequestBody.create(MediaType.parse(docFormat.equals("1") ? "image/jpg" : "application/pdf"), file);
        MultipartBody.Part file1 = MultipartBody.Part.createFormData("valFile", file.getName(), requestFile1);
        // add another part within the multipart request
        RequestBody MethodName = RequestBody.create(MediaType.parse("text/plain"), "CustOSFileUpload");
        RequestBody TokenID = RequestBody.create(MediaType.parse("text/plain"), tokenValidString);
        RequestBody CustomerID = RequestBody.create(MediaType.parse("text/plain"), customerIDString);
        RequestBody _DocFormat = RequestBody.create(MediaType.parse("text/plain"), docFormat);
        RequestBody FrontBackOfDocument = RequestBody.create(MediaType.parse("text/plain"), frontBackOfDocument);
        RequestBody DocTypeId = RequestBody.create(MediaType.parse("text/plain"), docTypeId);
        RequestBody TempRefNoPart = RequestBody.create(MediaType.parse("text/plain"), valueS[1]);
        RequestBody _serviceId = RequestBody.create(MediaType.parse("text/plain"), "22");
        // Here the customer ID is sent in plain text, twice, as CustomerID and RefText1, whereas
        // the SOAP calls encrypt it.
        RequestBody RefText1 = RequestBody.create(MediaType.parse("text/plain"), customerIDString);

        Log.d("requestURL:", baseURL);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        OtherServFileService uploadImage = retrofit.create(OtherServFileService.class);
        // The selection is captured now, so a later tap that changes imageSelection before the
        // reply arrives cannot make the callback clear the wrong flag.
        final String selection = imageSelection;
        // The argument order must match the parameters declared on OtherServFileService.postImage;
        // the file part goes first.
        Call<ResponseBody> call = uploadImage.postImage(file1, MethodName, TokenID, _DocFormat, _serviceId, CustomerID, FrontBackOfDocument, DocTypeId, TempRefNoPart, RefText1);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressManager.dismissProgress();
                String errorMessage = activity.getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE) + " " + fileSize;

                // Only HTTP 200 counts as accepted, and the response body is not read. Any other
                // code is shown as a size error that quotes the expected size for this document
                // type. The caller has already set the page flag, and a failed upload clears it again.
                if (response.code() == 200) {

                } else {
                    clearUploadFlag(selection);
                    Utils.alertShow(activity.getString(R.string.FILE_SIZE_EXCEEDED_TITLE), errorMessage, activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure clears the same flag as a rejected upload but shows a separate
                // upload-failed alert.
                ProgressManager.dismissProgress();
                clearUploadFlag(selection);
                Utils.alertShow(activity.getString(R.string.ERROR), activity.getString(R.string.IMAGE_UPLOAD_FAILED), activity);
            }
        });
    }

    /**
     * Maps a selection name back to its page flag. startsWith matches both the image name and its
     * "_pdf" form, so "firstPage_doc2_pdf" clears the document two first-page flag just as
     * "firstPage_doc2" does. Second pages have no PDF form and are matched exactly.
     */
    private void clearUploadFlag(String selection) {
        if (selection.startsWith("firstPage_doc1")) isSelectDoc1FirstPage = false;
        if (selection.equals("secondPage_doc1")) isSelectDoc1SecondPage = false;
        if (selection.startsWith("firstPage_doc2")) isSelectDoc2FirstPage = false;
        if (selection.equals("secondPage_doc2")) isSelectDoc2SecondPage = false;
        if (selection.startsWith("firstPage_doc3")) isSelectDoc3FirstPage = false;
        if (selection.equals("secondPage_doc3")) isSelectDoc3SecondPage = false;
    }

    /**
     * Entry point from the picture dialog when the camera permission is missing.
     */
    public void askPermission() {
        askForPermission();
    }

    /**
     * Requests CAMERA with code 5 whether or not a rationale should be shown, and the answer
     * arrives in onRequestPermissionsResult, which starts the camera when granted. If the
     * permission is already held, it only shows a toast.
     */
    private void askForPermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
            }
        } else {
            Toast.makeText(getActivity(), Manifest.permission.CAMERA + " is already granted.", Toast.LENGTH_SHORT).show();
        }
    }
}
