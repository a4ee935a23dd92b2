package com.meltefen.fragments.Services;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.CategoryTypeData;
import com.meltefen.RESTProject.DataModels.CustomerTypeDataModel;
import com.meltefen.RESTProject.DataModels.DATA;
import com.meltefen.RESTProject.DataModels.SubCategoryData;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.RESTProject.ServiceActivation.DropDownRestResponseModel;
import com.meltefen.RESTProject.ServiceActivation.OmniChannelReqResp;
import com.meltefen.api.TaskCompleted;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import java.net.URLDecoder;
import org.json.JSONObject;

/**
 * Second step of service activation. It prefills the form from stored omni-channel data, then
 * loads the drop-down lists one request at a time: customer type, category, nationality, title.
 */
public class ServiceActivationStep2Fragment extends Fragment implements TaskCompleted,
        DatePickerDialog.OnDateSetListener {

    TextView tv_step2_nationality, tv_step2_id_type, tv_step2_gender, tv_step2_customer_type;
    TextView tv_step2_title, tv_step2_Emirates, tv_step2_City, tv_step2_pobox_City, tv_step2_category_type, tv_step2_sub_category_type, tv_step2_perfared_lng;
    EditText etDateOfBirth;
    EditText et_step2_id_no, et_step2_first_name_english, et_step2_last_name_english, et_step2_first_name_arabic, et_step2_last_name_arabic, et_step2_full_name_arabic, et_step2_premise_number, et_step2_po_box_no, et_step2_street_name, et_step2_building_name, et_step2_flat_name;
    Context contexts;
    DropDownRestResponseModel viewModelDropDown;
    OmniChannelReqResp omniResponse;
    CustomerTypeDataModel omniFileResponse;
    String customerTypeID;
    String categoryID, subCategoryID, nationalityID, titleID, genderID, emiratesID, cityID, poBoxCityID;

    /**
     * Parallel arrays: entry i of each describes the same document, so they must be filled and
     * resized together.
     */
    String[] fileNameList;
    String[] fileIDList;
    String[] fileSizeList;

    /**
     * Each name list pairs by index with its ID list; a name picked at position i maps to the ID
     * at position i.
     */
    String[] customerTypeNameList;
    String[] customerTypeIDList;
    String[] categoryTypeNameList;
    String[] categoryTypeIDList;
    String[] subCategoryTypeNameList;
    String[] subCategoryTypeIDList;
    String[] nationalityNameList;
    String[] nationalityIDList;
    String[] titleNameList;
    String[] titleIDList;

    RestResponseCommonViewModel viewModel;


    /**
     * Starts the prefill and, through its callback, the whole drop-down chain. Each call registers
     * another observer on the same LiveData.
     */
    public void getOmniChannelData(String CustomerID) {
        JSONObject mRadJsonObj = new JSONObject();
        try {
            // Each value is encrypted on its own before going into the JSON body.
            mRadJsonObj.put("MODULEID", Utils.encryptToAESString("28"));
            mRadJsonObj.put("CUSTID", Utils.encryptToAESString(CustomerID));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

        }

        viewModel.doGetOmniChannelData(mRadJsonObj.toString());

        // LiveData hands an observer its latest value when it starts observing, so a result kept
        // from an earlier call can arrive before the new response.
        viewModel.getOmnichannelLiveData().observe(getViewLifecycleOwner(), applicationDataModel -> {
            if (applicationDataModel != null) {

                if (applicationDataModel.getRESCODE() != null) {

                    // Any code other than "00" only dismisses the progress dialog. No alert is
                    // shown and no drop-down request starts.
                    if (applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("JSON Object: " + applicationDataModel.getFORMDATA());

                            Gson gson = new Gson();
                            omniResponse = gson.fromJson(applicationDataModel.getFORMDATA(), OmniChannelReqResp.class);
                            // Kept in shared static state so it outlives this fragment.
                            Common.serviceActivationOmniData = omniResponse;
                            etDateOfBirth.setText(omniResponse.getDob());
                            et_step2_premise_number.setText(omniResponse.getPremiseNumber());
                            // An empty value shows the "please select" prompt. A null value
                            // throws, which lands in the catch below.
                            tv_step2_id_type.setText((omniResponse.getIdTypeValue().length() > 0 ? omniResponse.getIdTypeValue() : getString(R.string.PLEASE_SELECT)));
                            et_step2_id_no.setText(omniResponse.getIdNumber());
                            et_step2_first_name_english.setText(omniResponse.getFirstName_En());
                            et_step2_last_name_english.setText(omniResponse.getLastName_En());
                            et_step2_first_name_arabic.setText(omniResponse.getFirstName_Ar());
                            et_step2_last_name_arabic.setText(omniResponse.getLastName_Ar());
                            et_step2_full_name_arabic.setText(omniResponse.getFirstName_Ar());
                            et_step2_street_name.setText(omniResponse.getStreetName());
                            et_step2_building_name.setText(omniResponse.getBuildingName());
                            et_step2_flat_name.setText(omniResponse.getFlatNumber());

                            tv_step2_title.setText((omniResponse.getTitleValue().length() > 0 ? omniResponse.getTitleValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_nationality.setText((omniResponse.getNationalityValue().length() > 0 ? omniResponse.getNationalityValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_gender.setText((omniResponse.getGender().length() > 0 ? omniResponse.getGender() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_Emirates.setText((omniResponse.getEmiratesStateValue().length() > 0 ? omniResponse.getEmiratesStateValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_City.setText((omniResponse.getCityValue().length() > 0 ? omniResponse.getCityValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_pobox_City.setText((omniResponse.getPoBoxCityValue().length() > 0 ? omniResponse.getPoBoxCityValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_perfared_lng.setText((omniResponse.getPreferLangValue().length() > 0 ? omniResponse.getPreferLangValue() : getString(R.string.PLEASE_SELECT)));
                            et_step2_po_box_no.setText((omniResponse.getPoBoxNumber().length() > 0 ? omniResponse.getPoBoxNumber() : getString(R.string.SER_STEP2_ROW21)));
                            // Stored under this name as it stands, from getIdType.
                            Common.saStep1EmiratesID = omniResponse.getIdType();
                            // These IDs stay in step with the prefilled display texts. Later
                            // lookups such as the nationality match read them.
                            titleID = omniResponse.getTitleID();
                            genderID = omniResponse.getGenderID();
                            categoryID = omniResponse.getCategory();
                            subCategoryID = omniResponse.getSubCategory();
                            nationalityID = omniResponse.getNationalityID();
                            emiratesID = omniResponse.getEmirates();
                            cityID = omniResponse.getCity();
                            poBoxCityID = omniResponse.getPoBoxCity();


                            tv_step2_category_type.setText((omniResponse.getCategoryValue().length() > 0 ? omniResponse.getCategoryValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_sub_category_type.setText((omniResponse.getSubCategoryValue().length() > 0 ? omniResponse.getSubCategoryValue() : getString(R.string.PLEASE_SELECT)));
                            tv_step2_customer_type.setText((omniResponse.getCustomerTypeValue().length() > 0 ? omniResponse.getCustomerTypeValue() : getString(R.string.PLEASE_SELECT)));
                            // Falls back to "1" when purpose of use is empty. The category and
                            // sub-category requests send this value.
                            Common.saStep1IdType = (omniResponse.getPurposeOfUse().length() > 0 ? omniResponse.getPurposeOfUse() : "1");
                            // Empty when unset; never null from this branch.
                            customerTypeID = (omniResponse.getCustomerType().length() > 0 ? omniResponse.getCustomerType() : "");


                            // Parsing runs before the length check below. An exception from it
                            // skips the rest of the prefill and goes to the catch.
                            omniFileResponse = gson.fromJson(omniResponse.getFileList(), CustomerTypeDataModel.class);

                            // Use the stored file list if present, otherwise fetch it from the server
                            if (omniResponse.getFileList().length() > 0) {
                                // Reference number from the stored file list, kept in shared
                                // state.
                                Common.tempColdFusionSAReffno = omniFileResponse.getTREFNO();
                                String lang = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                fileNameList = new String[omniFileResponse.getCUSTTYPE().size()];
                                fileIDList = new String[omniFileResponse.getCUSTTYPE().size()];
                                fileSizeList = new String[omniFileResponse.getCUSTTYPE().size()];

                                // Every array index i comes from the same CUSTTYPE entry, which
                                // keeps the three arrays aligned.
                                for (int i = 0; i < omniFileResponse.getCUSTTYPE().size(); i++) {

                                    // Only the English label is URL-decoded. URLDecoder turns '+'
                                    // into a space and %XX into the byte, so
                                    // "Passport+Copy%281%29" becomes "Passport Copy(1)".
                                    String fileName = URLDecoder.decode(omniFileResponse.getCUSTTYPE().get(i).DOCLABLE, "UTF-8");

                                    // Any language value other than "en" selects the Arabic label,
                                    // which is used as stored.
                                    fileNameList[i] = (lang.equals("en") ? fileName : omniFileResponse.getCUSTTYPE().get(i).DOCLABLEAR);
                                    fileIDList[i] = omniFileResponse.getCUSTTYPE().get(i).DOCID;
                                    fileSizeList[i] = omniFileResponse.getCUSTTYPE().get(i).DOCSIZE;
                                }

                                showDocuments();
                            } else {
                                getFileListRest();
                            }

                            // The drop-down chain starts only after the prefill, so nationalityID
                            // is set before the nationality list is matched against it.
                            getCustomerTypeListREST();

                        } catch (Exception e) {
                            // Starting the chain here as well means the drop-downs still load when
                            // the prefill throws.
                            getCustomerTypeListREST();

                            System.out.println("Error " + e.toString());
                        }

                    }
                }

                // Dismissed for any non-null response, whatever its result code.
                ProgressManager.dismissProgress();

            } else {
                ProgressManager.dismissProgress();

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });

    }


    private void loadImage(String filename, ImageView iv) {

        // The stored base URL must end with '/', since "images/" is appended with no separator.
        String URL = Common.getDataFromPref("SAFileURLIdentifier", contexts);

        URL += ("images/" + filename);

        Picasso.get().load(URL).into(iv);
    }

    public void getCustomerTypeListREST() {
        JSONObject mRadJsonObj = new JSONObject();
        try {
            mRadJsonObj.put("VALDDTYPE", Utils.encryptToAESString("4"));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

        }

        // Customer type, nationality and title all use this one LiveData. The next request is sent
        // only from inside the previous callback, so their responses do not overlap.
        viewModelDropDown.getDropDownResponseLiveData(mRadJsonObj.toString());

        viewModelDropDown.getDropDownResponseLiveData().observe(getViewLifecycleOwner(), applicationDataModel -> {
            if (applicationDataModel != null) {
                // The dialog is dismissed before the next request in the chain is sent.
                ProgressManager.dismissProgress();

                if (applicationDataModel.getRESCODE() != null) {

                    if (applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("Cus Res: " + applicationDataModel.getCUSTTYPE().toString());

                            // An empty list leaves the arrays as they were (null on first load),
                            // but the chain still continues.
                            if (applicationDataModel.getCUSTTYPE().size() > 0) {
                                String lang = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                customerTypeNameList = new String[applicationDataModel.getCUSTTYPE().size()];
                                customerTypeIDList = new String[applicationDataModel.getCUSTTYPE().size()];

                                for (int i = 0; i < applicationDataModel.getCUSTTYPE().size(); i++) {
                                    customerTypeNameList[i] = (lang.equals("en") ? applicationDataModel.getCUSTTYPE().get(i).getCONODENAMEEN() : applicationDataModel.getCUSTTYPE().get(i).getCONODENAMEAR());
                                    customerTypeIDList[i] = applicationDataModel.getCUSTTYPE().get(i).getDDCODE();
                                }
                            }

                            // The next link in the chain. An exception above skips it and stops
                            // the chain.
                            getCategoryTypeListRest();


                        } catch (Exception e) {
                            System.out.println("Error " + e.toString());
                        }

                    }
                }

            } else {
                ProgressManager.dismissProgress();

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });

    }

    public void getCategoryTypeListRest() {
        JSONObject mRadJsonObj = new JSONObject();
        try {
            // Sends the purpose-of-use value set during prefill, "1" by default.
            mRadJsonObj.put("VALPREMTYPE", Utils.encryptToAESString(Common.saStep1IdType));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

        }

        viewModelDropDown.getDropDownResponseCategoryLiveData(mRadJsonObj.toString());

        viewModelDropDown.getCategoryDropDownResponseLiveData().observe(getViewLifecycleOwner(), applicationDataModel -> {
            if (applicationDataModel != null) {
                ProgressManager.dismissProgress();

                if (applicationDataModel.getRESCODE() != null) {

                    if (applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("Cat Res: " + applicationDataModel.getCATTYPE().toString());

                            if (applicationDataModel.getCATTYPE().size() > 0) {
                                String lang = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                categoryTypeNameList = new String[applicationDataModel.getCATTYPE().size()];
                                categoryTypeIDList = new String[applicationDataModel.getCATTYPE().size()];

                                for (int i = 0; i < applicationDataModel.getCATTYPE().size(); i++) {
                                    // Names come from CATNAME1 in English, otherwise CATNAME2. IDs
                                    // come from CONNCATID.
                                    categoryTypeNameList[i] = (lang.equals("en") ? applicationDataModel.getCATTYPE().get(i).getCATNAME1() : applicationDataModel.getCATTYPE().get(i).getCATNAME2());
                                    categoryTypeIDList[i] = applicationDataModel.getCATTYPE().get(i).getCONNCATID();
                                }
                            }

                            // Nationality is requested only after categories have loaded.
                            getNationalityListRest();


                        } catch (Exception e) {
                            System.out.println("Error " + e.toString());
                        }

                    }
                }

            } else {
                ProgressManager.dismissProgress();

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });

    }

    /**
     * Not part of the chain. It needs categoryID, taken from the prefill or a later selection, and
     * sends it with the purpose-of-use value.
     */
    public void getSubCategoryTypeListRest() {
        JSONObject mRadJsonObj = new JSONObject();
        try {
            mRadJsonObj.put("VALCONCATTYPE", Utils.encryptToAESString(Common.saStep1IdType));
            mRadJsonObj.put("VALCONCATID", Utils.encryptToAESString(categoryID));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

        }

        viewModelDropDown.getDropDownResponseSubCategoryLiveData(mRadJsonObj.toString());

        // The owner here is the fragment itself, not its view lifecycle, so this observer stays
        // registered across view recreation.
        viewModelDropDown.getDropDownResponseSubCategoryLiveData().observe(this, applicationDataModel -> {
            if (applicationDataModel != null) {
                ProgressManager.dismissProgress();

                if (applicationDataModel.getRESCODE() != null) {

                    if (applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("SubCat Res: " + applicationDataModel.getSUBCATTYPE().toString());

                            if (applicationDataModel.getSUBCATTYPE().size() > 0) {
                                String lang = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                subCategoryTypeNameList = new String[applicationDataModel.getSUBCATTYPE().size()];
                                subCategoryTypeIDList = new String[applicationDataModel.getSUBCATTYPE().size()];

                                for (int i = 0; i < applicationDataModel.getSUBCATTYPE().size(); i++) {
                                    // The ID comes from DDVALUE, unlike the other lists, which use
                                    // DDCODE or CONNCATID.
                                    subCategoryTypeNameList[i] = (lang.equals("en") ? applicationDataModel.getSUBCATTYPE().get(i).getPREMISENAME1() : applicationDataModel.getSUBCATTYPE().get(i).getPREMISENAME2());
                                    subCategoryTypeIDList[i] = applicationDataModel.getSUBCATTYPE().get(i).getDDVALUE();
                                }
                            }

                        } catch (Exception e) {
                            System.out.println("Error " + e.toString());
                        }

                    }
                }

            } else {
                ProgressManager.dismissProgress();

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });

    }

    public void getNationalityListRest() {
        JSONObject mRadJsonObj = new JSONObject();
        try {
            mRadJsonObj.put("VALDDTYPE", Utils.encryptToAESString("6"));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

        }

        viewModelDropDown.getDropDownResponseLiveData(mRadJsonObj.toString());

        viewModelDropDown.getDropDownResponseLiveData().observe(getViewLifecycleOwner(), applicationDataModel -> {
            if (applicationDataModel != null) {
                ProgressManager.dismissProgress();

                if (applicationDataModel.getRESCODE() != null) {

                    if (applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            System.out.println("NA Res: " + applicationDataModel.getCUSTTYPE().toString());

                            if (applicationDataModel.getCUSTTYPE().size() > 0) {
                                String lang = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                nationalityNameList = new String[applicationDataModel.getCUSTTYPE().size()];
                                nationalityIDList = new String[applicationDataModel.getCUSTTYPE().size()];

                                for (int i = 0; i < applicationDataModel.getCUSTTYPE().size(); i++) {
                                    nationalityNameList[i] = (lang.equals("en") ? applicationDataModel.getCUSTTYPE().get(i).getCONODENAMEEN() : applicationDataModel.getCUSTTYPE().get(i).getCONODENAMEAR());
                                    nationalityIDList[i] = applicationDataModel.getCUSTTYPE().get(i).getDDCODE();

                                    // nationalityID comes from the prefill. A match replaces the
                                    // prefilled text with the name in the current language. An
                                    // exception here skips the title request.
                                    if (nationalityID.equals(nationalityIDList[i])) {
                                        tv_step2_nationality.setText(nationalityNameList[i]);
                                    }
                                }
                            }

                            getTitleListRest();


                        } catch (Exception e) {
                            System.out.println("Error " + e.toString());
                        }

                    }
                }

            } else {
                ProgressManager.dismissProgress();

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });

    }

    public void getTitleListRest() {
        JSONObject mRadJsonObj = new JSONObject();
        // Sends "1" only when the purpose-of-use ID is "1", otherwise "7". This reads
        // saStep1PurposeOfUSeID, not saStep1IdType.
        String idType = (!Common.saStep1PurposeOfUSeID.equals("1") ? "7" : "1");
        try {
            mRadJsonObj.put("VALDDTYPE", Utils.encryptToAESString(idType));

        } catch (Exception e) {
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());

        }

        viewModelDropDown.getDropDownResponseLiveData(mRadJsonObj.toString());

        viewModelDropDown.getDropDownResponseLiveData().observe(getViewLifecycleOwner(), applicationDataModel -> {
            if (applicationDataModel != null) {
                ProgressManager.dismissProgress();

                if (applicationDataModel.getRESCODE() != null) {

                    if (applicationDataModel.getRESCODE().equals("00")) {
                        try {
                            // Last link in the chain; nothing is requested after titles load.
                            System.out.println("NA Res: " + applicationDataModel.getCUSTTYPE().toString());

                            if (applicationDataModel.getCUSTTYPE().size() > 0) {
                                String lang = Common.getDataFromPref(Common.languageIdentifier, contexts);

                                titleNameList = new String[applicationDataModel.getCUSTTYPE().size()];
                                titleIDList = new String[applicationDataModel.getCUSTTYPE().size()];

                                for (int i = 0; i < applicationDataModel.getCUSTTYPE().size(); i++) {
                                    titleNameList[i] = (lang.equals("en") ? applicationDataModel.getCUSTTYPE().get(i).getCONODENAMEEN() : applicationDataModel.getCUSTTYPE().get(i).getCONODENAMEAR());
                                    titleIDList[i] = applicationDataModel.getCUSTTYPE().get(i).getDDCODE();
                                }
                            }
                        } catch (Exception e) {
                            System.out.println("Error " + e.toString());
                        }

                    }
                }

            } else {
                ProgressManager.dismissProgress();

                Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }
        });

    }

}
