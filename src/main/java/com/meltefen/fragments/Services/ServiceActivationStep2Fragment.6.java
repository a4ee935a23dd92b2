package com.meltefen.fragments.Services;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.DATA;
import com.meltefen.RESTProject.ServiceActivation.DropDownRestResponseModel;
import com.meltefen.RESTProject.ServiceActivation.OmniChannelReqResp;
import com.meltefen.api.TaskCompleted;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;
import java.net.URLDecoder;
import org.json.JSONObject;

/**
 * Second step of service activation. It loads the drop-down lists and the required-document list,
 * then shows up to three upload rows with any earlier PDF uploads restored.
 */
public class ServiceActivationStep2Fragment extends Fragment implements TaskCompleted, DatePickerDialog.OnDateSetListener {

    SegmentedGroup segmented_doc1, segmented_doc2, segmented_doc3;
    LinearLayout required_documents_one_layout, required_documents_two_layout, required_documents_three_layout;
    TextView tv_required_doc_one, tv_required_doc_two, tv_required_doc_three;
    DropDownRestResponseModel viewModelDropDown;
    Context contexts;
    String customerID, customerTypeID, emiratesID, fileAccountClass;
    String[] emiratesNameList, emiratesIDList, cityNameList, cityIDList, fileNameList, fileIDList, fileSizeList, poBoxCityNameList, poBoxCityIDList;
    /**
     * The three ID/size slots mirror the three document rows. An empty string marks a slot with no
     * document.
     */
    String fileID1, fileSize1, fileID2, fileSize2,
               fileID3, fileSize3;
    TextView tv_req_doc1_first_page, tv_req_doc1_second_page, tv_req_doc2_first_page, tv_req_doc2_second_page,
                tv_req_doc3_first_page, tv_req_doc3_second_page, tv_req_doc1_pdf_name, tv_req_doc2_pdf_name, tv_req_doc3_pdf_name;
    ImageView iv_req_doc1_last_page_uploader, iv_req_doc2_last_page_uploader,iv_req_doc3_last_page_uploader, iv_req_doc1_first_page_uploader,
                  iv_req_doc2_first_page_uploader, iv_req_doc3_first_page_uploader;
    OmniChannelReqResp omniResponse;
    /**
     * Boxed Booleans start as null until refreshDocumentView assigns them, so unboxing them
     * earlier would throw.
     */
    Boolean isFirstPDF, isSecondPDF, isThirdPDF, isSelectDoc1FirstPage, isSelectDoc1SecondPage,
                isSelectDoc2FirstPage, isSelectDoc2SecondPage, isSelectDoc3FirstPage, isSelectDoc3SecondPage;
    /**
     * Holds the "<fileID>_P" entries restored from the stored file data.
     */
    JSONObject omniFileDataJObj;
    String subCategoryID, fileIDVariable;

    /**
     * Loads the emirates drop-down (type "3") into emiratesNameList and emiratesIDList. The
     * request value is AES-encrypted before sending.
     */
    public void getEmiratesListRest(){
        JSONObject loginObj = new JSONObject();

        try {
            loginObj.put("VALDDTYPE", Utils.encryptToAESString("3"));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR),
                    getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }

        viewModelDropDown.getDropDownResponseLiveData(loginObj.toString());
        viewModelDropDown.getDropDownResponseLiveData().observe(getViewLifecycleOwner(), dropDownRestResponseModel -> {
                if(dropDownRestResponseModel != null) {
                    // The progress dialog is closed for every non-null response, whether it
                    // succeeded or not.
                    ProgressManager.dismissProgress();
                    // Only RESCODE "00" fills the lists. Any other code just closes the progress
                    // dialog and leaves the arrays as they were.
                    if (dropDownRestResponseModel.getRESCODE() != null && dropDownRestResponseModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("NA Res: "+dropDownRestResponseModel.getCUSTTYPE().toString());
                            // An empty list leaves the name and ID arrays from the previous call
                            // in place, possibly still null.
                            if(dropDownRestResponseModel.getCUSTTYPE().size() > 0) {
                                String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, contexts);
                                // Name and ID arrays are parallel: index i of both comes from the
                                // same list item.
                                emiratesNameList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                emiratesIDList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                for (int i = 0; i < dropDownRestResponseModel.getCUSTTYPE().size(); i++) {
                                    // Only the stored language "en" selects the English name.
                                    // Every other value selects the Arabic one.
                                    emiratesNameList[i] = languageIdentifier.equals("en") ?
                                                                  ((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).getCONODENAMEEN() :
                                                                  ((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).getCONODENAMEAR();
                                    emiratesIDList[i] = ((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).getDDCODE();
                                }
                            }

                        } catch (Exception ex) {
                            System.out.println("Error "+ex.toString());
                        }
                    }
                } else {
                    // A null response also closes the progress dialog, so it is never left
                    // showing.
                    ProgressManager.dismissProgress();
                }
        });
    }

    /**
     * Loads cities for the emirate held in emiratesID, which must be set before this call.
     */
    public void getCityListRest(){
        JSONObject loginObj = new JSONObject();

        try {
            loginObj.put("VALEMIRATES", Utils.encryptToAESString(emiratesID));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR),
                    getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }

        viewModelDropDown.getDropDownResponseLiveData(loginObj.toString());
        viewModelDropDown.getDropDownResponseLiveData().observe(this, dropDownRestResponseModel -> {
                if(dropDownRestResponseModel != null) {
                    ProgressManager.dismissProgress();
                    if (dropDownRestResponseModel.getRESCODE() != null && dropDownRestResponseModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("NA Res: "+dropDownRestResponseModel.getCUSTTYPE().toString());
                            if(dropDownRestResponseModel.getCUSTTYPE().size() > 0) {
                                String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, contexts);
                                cityNameList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                cityIDList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                for (int i = 0; i < dropDownRestResponseModel.getCUSTTYPE().size(); i++) {
                                    cityNameList[i] = languageIdentifier.equals("en") ? ((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).getCITYNAME() :
                                                              ((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).getCITYNAME();
                                    cityIDList[i] = ((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).getCITYCODE();
                                }
                            }
                            // The PO box city request is chained here, so it runs only after a
                            // "00" response, even when the city list is empty. It does not run if
                            // an exception is thrown earlier in this block.
                            getPOBoxCityListRest();
                        } catch (Exception ex) {
                            System.out.println("Error "+ex.toString());
                        }
                    }
                } else {
                    ProgressManager.dismissProgress();
                }
        });
    }

    /**
     * Loads the PO box city drop-down (type "11"). Its IDs come from getID rather than a code
     * field.
     */
    public void getPOBoxCityListRest(){
        JSONObject loginObj = new JSONObject();

        try {
            loginObj.put("VALDDTYPE", Utils.encryptToAESString("11"));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR),
                    getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }

        viewModelDropDown.getDropDownResponseLiveData(loginObj.toString());
        viewModelDropDown.getDropDownResponseLiveData().observe(this, dropDownRestResponseModel -> {
                if(dropDownRestResponseModel != null) {
                    ProgressManager.dismissProgress();
                    if (dropDownRestResponseModel.getRESCODE() != null && dropDownRestResponseModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("NA Res: "+dropDownRestResponseModel.getCUSTTYPE().toString());
                            if(dropDownRestResponseModel.getCUSTTYPE().size() > 0) {
                                String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, contexts);
                                poBoxCityNameList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                poBoxCityIDList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                for (int i = 0; i < dropDownRestResponseModel.getCUSTTYPE().size(); i++) {
                                    poBoxCityNameList[i] = languageIdentifier.equals("en") ? ((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).getCONODENAMEEN() :
                                                                   ((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).getCONODENAMEAR();
                                    // IDs stay index-aligned with poBoxCityNameList.
                                    poBoxCityIDList[i] = ((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).getID();
                                }
                            }

                        } catch (Exception ex) {
                            System.out.println("Error "+ex.toString());
                        }
                    }
                } else {
                    ProgressManager.dismissProgress();
                }
        });
    }


    /**
     * Expects subCategoryID to be non-null with at least one character, and at least two when it
     * starts with "2"; otherwise substring throws before any request is built. Example: "25..."
     * gives account class "5" and owner type "04", "23..." gives "3", any other "2x" gives "2",
     * and "1..." gives "1". Any other leading digit keeps the fileAccountClass and customerTypeID
     * from before.
     */
    public void getFileListRest(){
        JSONObject loginObj = new JSONObject();
        // The account class is derived from the leading digits of the sub category
        if (subCategoryID.substring(0, 1).equals("1")){
            fileAccountClass = "1";
        }else if (subCategoryID.substring(0, 1).equals("2")){
            if (subCategoryID.substring(1, 2).equals("5")){
                customerTypeID = "04";
                fileAccountClass = "5";
            }else if (subCategoryID.substring(1, 2).equals("3")){
                fileAccountClass = "3";
            }else{
                fileAccountClass = "2";
            }
        }

        try {
            loginObj.put("CUSTID", Utils.encryptToAESString(customerID));
            // The account class and owner type sent here are the values derived just above.
            loginObj.put("VALACCOUNTCLASS", Utils.encryptToAESString(fileAccountClass));
            loginObj.put("VALOWNERTYPE", Utils.encryptToAESString(customerTypeID));
        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR),
                    getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }

        viewModelDropDown.getFileListResponseLiveData(loginObj.toString());
        viewModelDropDown.getDropDownResponseLiveData().observe(getViewLifecycleOwner(), dropDownRestResponseModel -> {
                if(dropDownRestResponseModel != null) {
                    ProgressManager.dismissProgress();
                    if (dropDownRestResponseModel.getRESCODE() != null && dropDownRestResponseModel.getRESCODE().equals("00")) {
                        try {
                            // The reference number is stored in the shared Common field before the
                            // list is checked. It is set even when the list is empty.
                            Common.tempColdFusionSAReffno = dropDownRestResponseModel.getTREFNO();
                            System.out.println("filelist Resp: "+dropDownRestResponseModel.getCUSTTYPE().toString());
                            if(dropDownRestResponseModel.getCUSTTYPE().size() > 0) {
                                String languageIdentifier = Common.getDataFromPref(Common.languageIdentifier, contexts);
                                fileNameList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                fileIDList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                fileSizeList = new String[dropDownRestResponseModel.getCUSTTYPE().size()];
                                for (int i = 0; i < dropDownRestResponseModel.getCUSTTYPE().size(); i++) {
                                    // Only the English label is URL-decoded as UTF-8; the Arabic
                                    // label is used as received. A malformed encoding throws
                                    // inside the try, which stops the loop and skips
                                    // showDocuments.
                                    String decodeDoc = URLDecoder.decode(((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).DOCLABLE, "UTF-8");
                                    fileNameList[i] = languageIdentifier.equals("en") ? decodeDoc :
                                                              ((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).DOCLABLEAR;
                                    fileIDList[i] = ((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).DOCID;
                                    fileSizeList[i] = ((DATA) dropDownRestResponseModel.getCUSTTYPE().get(i)).DOCSIZE;
                                }

                                // Rows are rebuilt only when at least one document comes back. An
                                // empty list leaves the previous rows on screen.
                                showDocuments();
                            }

                        } catch (Exception ex) {
                            System.out.println("Error "+ex.toString());
                        }
                    }
                } else {
                    ProgressManager.dismissProgress();
                }
        });
    }

    // Shows one upload row per required document and restores documents
    // already uploaded as PDF (stored under "<fileID>_P" in the file data)
    public void showDocuments(){
        // Runs first, so PDF names, icons and flags from an earlier document list do not carry
        // over into this one.
        refreshDocumentView();

        if (fileIDList.length == 2){
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            fileID1 = fileIDList[0]; fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1]; fileSize2 = fileSizeList[1];
            // Unused slots get empty IDs and sizes rather than keeping values from an earlier
            // list.
            fileID3 = ""; fileSize3 = "";
            try {
                // getFileData must be JSON object text. If parsing, a cast or a put fails, the
                // catch swallows it: rows restored before the failure stay restored and later rows
                // are left as refreshDocumentView set them.
                JSONObject dataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1+"_P";
                // A key "<fileID>_P" in the file data marks a document already uploaded as a
                // single PDF. For example, fileID "12" is looked up as "12_P". The row then
                // switches to the segment at index 1, hides the second-page controls and shows the
                // stored name.
                if (dataJObj.has(fileIDVariable)){
                    ((RadioButton)segmented_doc1.getChildAt(1)).setChecked(true);
                    isFirstPDF = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF)); tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE); tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) dataJObj.get(fileIDVariable));
                    // The restored entry is copied into omniFileDataJObj under the same
                    // "<fileID>_P" key, so it is carried along with any new uploads.
                    omniFileDataJObj.put(fileIDVariable, (String) dataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID2+"_P";
                if (dataJObj.has(fileIDVariable)){
                    ((RadioButton)segmented_doc2.getChildAt(1)).setChecked(true);
                    isSelectDoc2FirstPage = true;
                    isSelectDoc2SecondPage = true;
                    isSecondPDF = true;
                    tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF)); tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc2_last_page_uploader.setVisibility(View.GONE); tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText((String) dataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) dataJObj.get(fileIDVariable));
                }
            } catch (Throwable t) {}
            // Rows one and two end with their page flags false here, even if a PDF was restored
            // above. The hidden third row gets its flags set to true.
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
        } else if (fileIDList.length == 1){
            required_documents_three_layout.setVisibility(View.GONE);
            required_documents_two_layout.setVisibility(View.GONE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            fileID1 = fileIDList[0]; fileSize1 = fileSizeList[0];

            try {
                JSONObject dataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1+"_P";
                if (dataJObj.has(fileIDVariable)){
                    ((RadioButton)segmented_doc1.getChildAt(1)).setChecked(true);
                    isFirstPDF = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF)); tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE); tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) dataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) dataJObj.get(fileIDVariable));
                }
            } catch (Throwable t) {}

            fileID2 = ""; fileSize2 = "";
            fileID3 = ""; fileSize3 = "";
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;
            isSelectDoc2FirstPage = true;
            isSelectDoc2SecondPage = true;
            isSelectDoc3FirstPage = true;
            isSelectDoc3SecondPage = true;
        } else if (fileIDList.length > 2){
            required_documents_three_layout.setVisibility(View.VISIBLE);
            required_documents_two_layout.setVisibility(View.VISIBLE);
            required_documents_one_layout.setVisibility(View.VISIBLE);
            tv_required_doc_one.setText(fileNameList[0]);
            tv_required_doc_two.setText(fileNameList[1]);
            tv_required_doc_three.setText(fileNameList[2]);
            fileID1 = fileIDList[0]; fileSize1 = fileSizeList[0];
            fileID2 = fileIDList[1]; fileSize2 = fileSizeList[1];
            fileID3 = fileIDList[2]; fileSize3 = fileSizeList[2];
            // All flags are cleared before the PDF restore below, so a restored row keeps its
            // flags true. In the one- and two-document branches the clearing comes after the
            // restore instead.
            isSelectDoc3FirstPage = false;
            isSelectDoc3SecondPage = false;
            isSelectDoc2FirstPage = false;
            isSelectDoc2SecondPage = false;
            isSelectDoc1FirstPage = false;
            isSelectDoc1SecondPage = false;

            try {
                JSONObject dataJObj = new JSONObject(omniResponse.getFileData());
                fileIDVariable = fileID1+"_P";
                if (dataJObj.has(fileIDVariable)){
                    ((RadioButton)segmented_doc1.getChildAt(1)).setChecked(true);
                    isFirstPDF = true;
                    isSelectDoc1FirstPage = true;
                    isSelectDoc1SecondPage = true;
                    tv_req_doc1_first_page.setText(getString(R.string.UPLOAD_PDF)); tv_req_doc1_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc1_last_page_uploader.setVisibility(View.GONE); tv_req_doc1_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc1_pdf_name.setText((String) dataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) dataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID2+"_P";
                if (dataJObj.has(fileIDVariable)){
                    ((RadioButton)segmented_doc2.getChildAt(1)).setChecked(true);
                    isSelectDoc2FirstPage = true;
                    isSelectDoc2SecondPage = true;
                    isSecondPDF = true;
                    tv_req_doc2_first_page.setText(getString(R.string.UPLOAD_PDF)); tv_req_doc2_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc2_last_page_uploader.setVisibility(View.GONE); tv_req_doc2_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc2_pdf_name.setText((String) dataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) dataJObj.get(fileIDVariable));
                }
                fileIDVariable = fileID3+"_P";
                if (dataJObj.has(fileIDVariable)){
                    ((RadioButton)segmented_doc3.getChildAt(1)).setChecked(true);
                    isSelectDoc3FirstPage = true;
                    isSelectDoc3SecondPage = true;
                    isThirdPDF = true;
                    tv_req_doc3_first_page.setText(getString(R.string.UPLOAD_PDF)); tv_req_doc3_second_page.setVisibility(View.INVISIBLE);
                    iv_req_doc3_last_page_uploader.setVisibility(View.GONE); tv_req_doc3_pdf_name.setVisibility(View.VISIBLE);
                    iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                    tv_req_doc3_pdf_name.setText((String) dataJObj.get(fileIDVariable));
                    omniFileDataJObj.put(fileIDVariable, (String) dataJObj.get(fileIDVariable));
                }
            } catch (Throwable t) {}
        }
    }

    /**
     * Resets the flags, PDF names and upload icons of all three rows. Layout visibility, segment
     * choice and second-page visibility are not touched here.
     */
    public void refreshDocumentView(){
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
}
