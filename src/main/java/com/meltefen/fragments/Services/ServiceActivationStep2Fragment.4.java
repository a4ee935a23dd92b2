package com.meltefen.fragments.Services;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.meltefen.R;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.api.TaskCompleted;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;
import org.json.JSONObject;

/**
 * Service activation step 2 screen. Holds the selection popup that lets the
 * user pick an option from a list, and the routine that sends the collected
 * form data to the server.
 */
public class ServiceActivationStep2Fragment extends Fragment implements TaskCompleted, DatePickerDialog.OnDateSetListener{

    Activity activity;
    String[] categoryTypeIDList;
    String[] categoryTypeNameList;
    String[] cityIDList;
    String[] cityNameList;
    Context contexts;
    String[] customerTypeIDList;
    String[] customerTypeNameList;
    String[] emiratesIDList;
    String[] emiratesNameList;
    String[] genderIDList;
    String[] genderNameList;
    String[] languageIDList;
    String[] languageNameList;
    String[] nationalityIDList;
    String[] nationalityNameList;
    String[] poBoxCityIDList;
    String[] poBoxCityNameList;
    String[] subCategoryTypeIDList;
    String[] subCategoryTypeNameList;
    String[] titleIDList;
    String[] titleNameList;
    TextView tv_step2_City;
    TextView tv_step2_Emirates;
    TextView tv_step2_category_type;
    TextView tv_step2_customer_type;
    TextView tv_step2_gender;
    TextView tv_step2_nationality;
    TextView tv_step2_perfared_lng;
    TextView tv_step2_pobox_City;
    TextView tv_step2_sub_category_type;
    TextView tv_step2_title;
    RestResponseCommonViewModel viewModel;
    String customerTypeID;
    Boolean isCustomerType;
    String categoryID;
    Boolean isCategoryType;
    String subCategoryID;
    Boolean isSubCategoryType;
    String nationalityID;
    Boolean isNationality;
    String titleID;
    Boolean isTitle;
    String genderID;
    Boolean isGender;
    String prefLanguageID;
    Boolean isprefLanguageID;
    String emiratesID;
    Boolean isEmirates;
    String cityID;
    Boolean isCity;
    String poBoxCityID;
    Boolean isPoBoxID;
    String customerID;

    /*popup select*/
    public void showPopup(String title, String msg)
    {
        AlertDialog.Builder alertDialog4 = new AlertDialog.Builder(contexts);
        LayoutInflater inflater4 = getLayoutInflater();

        final String[] items;

        // msg picks both the list shown here and the field filled on click below; keys are
        // case-sensitive and must match the second switch, e.g. "CitySelect" but
        // "poBoxCitySelect".
        switch (msg)
        {
            case "languagePref":
                items = languageNameList;
                // A list that is still null means its data has not arrived, so no dialog is shown
                // and the tap does nothing.
                if (items == null) return;
                break;
            case "gender":
                items = genderNameList;
                if (items == null) return;
                break;
            case "nationality":
                items = nationalityNameList;
                if (items == null) return;
                break;
            case "title":
                items = titleNameList;
                if (items == null) return;
                break;
            case "customerType":
                items = customerTypeNameList;
                if (items == null) return;
                break;
            case "categoryType":
                items = categoryTypeNameList;
                if (items == null) return;
                break;
            case "subcategoryType":
                items = subCategoryTypeNameList;
                if (items == null) return;
                break;

            case "emiratesSelect":
                items = emiratesNameList;
                if (items == null) return;
                break;
            case "poBoxCitySelect":
                items = poBoxCityNameList;
                if (items == null) return;
                break;
            case "CitySelect":
                items = cityNameList;
                if (items == null) return;

                break;
            default:
                items = null;
        }

        // Not cancelable, so the dialog closes only through the close icon or by picking an item.
        alertDialog4.setCancelable(false);
        View dialogLayout = inflater4.inflate(R.layout.popup_list, null);
        alertDialog4.setView(dialogLayout);
        final AlertDialog alert = alertDialog4.create();
        ListView lv_list = dialogLayout.findViewById(R.id.lv_list);
        lv_list.setAdapter(new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, items));
        lv_list.setDividerHeight(1);

        alert.show();
        TextView tv_title = dialogLayout.findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView iv_close = dialogLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                switch (msg)
                {
                    case "languagePref":
                        tv_step2_perfared_lng.setText(items[position]);
                        // Name and ID arrays are parallel: the row index picked in the name list
                        // is read straight from the matching ID array, so both must keep the same
                        // order and length.
                        prefLanguageID = languageIDList[position];
                        isprefLanguageID = true ;
                        tv_step2_perfared_lng.setError(null);

                        break;
                    case "gender":
                        tv_step2_gender.setText(items[position]);
                        genderID = genderIDList[position];
                        isGender = true ;
                        tv_step2_gender.setError(null);

                        break;
                    case "nationality":
                        tv_step2_nationality.setText(items[position]);
                        nationalityID = nationalityIDList[position];
                        isNationality = true ;
                        tv_step2_nationality.setError(null);

                        break;
                    case "title":
                        tv_step2_title.setText(items[position]);
                        titleID = titleIDList[position];
                        isTitle = true ;
                        tv_step2_title.setError(null);

                        break;
                    case "customerType":
                        tv_step2_customer_type.setText(items[position]);
                        customerTypeID = customerTypeIDList[position];
                        isCustomerType = true ;
                        tv_step2_customer_type.setError(null);

                        //unset values
                        categoryID = "0";
                        // Category and sub-category depend on customer type, so a new customer
                        // type drops both back to "0" with their flags false, forcing the user to
                        // pick them again.
                        isCategoryType = false;
                        tv_step2_category_type.setText(getString(R.string.PLEASE_SELECT));
                        subCategoryID = "0";
                        isSubCategoryType = false;
                        tv_step2_sub_category_type.setText(getString(R.string.PLEASE_SELECT));

                        break;
                    case "categoryType":
                        tv_step2_category_type.setText(items[position]);
                        categoryID = categoryTypeIDList[position];
                        isCategoryType = true ;
                        tv_step2_category_type.setError(null);

                        //unset values
                        subCategoryID = "0";
                        isSubCategoryType = false;
                        tv_step2_sub_category_type.setText(getString(R.string.PLEASE_SELECT));

                        // Reloads the sub-category list for the newly chosen categoryID; the old
                        // list stays in place until the response replaces it.
                        getSubCategoryTypeListRest();

                        break;
                    case "subcategoryType":
                        tv_step2_sub_category_type.setText(items[position]);
                        subCategoryID = subCategoryTypeIDList[position];
                        isSubCategoryType = true ;
                        tv_step2_sub_category_type.setError(null);
                        // Picking a sub-category triggers loading the file list for it.
                        getFileListRest();

                        break;

                    case "emiratesSelect":
                        tv_step2_Emirates.setText(items[position]);
                        emiratesID = emiratesIDList[position];
                        isEmirates = true ;
                        tv_step2_Emirates.setError(null);

                        //unset values
                        cityID = "0";
                        // City depends on the emirate, so it is cleared and then reloaded for the
                        // new emiratesID.
                        isCity = false;
                        tv_step2_City.setText(getString(R.string.PLEASE_SELECT));


                        getCityListRest();
                        break;
                    case "poBoxCitySelect":
                        tv_step2_pobox_City.setText(items[position]);
                        // The PO box city is independent of the emirate and is not reset when the
                        // emirate changes.
                        poBoxCityID = poBoxCityIDList[position];
                        isPoBoxID = true ;
                        tv_step2_pobox_City.setError(null);

                        break;

                    case "CitySelect":
                        tv_step2_City.setText(items[position]);
                        cityID = cityIDList[position];
                        isCity = true ;
                        tv_step2_City.setError(null);

                        break;
                }


                // Every pick closes the dialog, including a msg that matches no case here.
                alert.cancel();

            }
        });
    }



    /* Create OC**/
    public void setOmniChannelData() {

        // Connectivity is read first but only acted on after the form model has been checked.
        boolean presence = Utils.checkConnection(contexts);
        // createOmniJSONModel signals a failed build with the string "error"; the request is built
        // only when it returns anything else.
        if (createOmniJSONModel().equals("error")) {
            Utils.alertShow(getString(R.string.ERROR), "Data Sync Failed", activity);
        } else {
            boolean isConnected = false;
            if (!presence) {
                Utils.alertShow(getString(R.string.NO_INTERNET_TITLE), getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            } else {
                isConnected = true;
            }
            if (isConnected) {
                JSONObject parent4 = new JSONObject();
                try {
                    // Every field is sent as an AES-encrypted string through
                    // Utils.encryptToAESString, the numeric codes included.
                    parent4.put("CHANNEL", Utils.encryptToAESString("1"));
                    parent4.put("MODULEID", Utils.encryptToAESString("28"));
                    // The form model is built a second time here, so both calls must give the same
                    // result for the check above to hold.
                    parent4.put("FORMDATA", Utils.encryptToAESString(createOmniJSONModel()));
                    parent4.put("CUSTID", Utils.encryptToAESString(customerID));

                } catch (Exception e) {
                    Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                }

                viewModel.doSetOmniChannelData(parent4.toString());
                // A null model means the request failed: progress is dismissed and a general error
                // is shown.
                viewModel.setOmnichannelLiveData().observe(this, applicationDataModel -> {
                    if (applicationDataModel != null) {
                        ProgressManager.dismissProgress();
                        // Only RESCODE "00" shows the saved message; any other code just dismisses
                        // progress with no alert.
                        if (applicationDataModel.getRESCODE() != null && applicationDataModel.getRESCODE().equals("00")) {
                                Utils.alertShow(getString(R.string.ACT_CODE_ALERT_TITLE), "Your data saved.", getActivity());
                        }
                    } else {
                        ProgressManager.dismissProgress();
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                    }
                });
            }
        }
    }


}
