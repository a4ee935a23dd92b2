/*
 * First step of the ownership-change flow: the user picks a premise type from a popup list and
 * enters an account number, and tapping proceed validates both before sending a request. The
 * request is a JSON body whose values are AES-encrypted through Utils, sent via the view model's
 * REST call; the reply arrives through the view model's live data. On a "00" result, the account
 * number, the premise code and the reply model go to the host activity, which is then told to move
 * to step two. The TaskCompleted callbacks parse an XML reply instead and, on success, also move
 * to step two. The host activity must implement OwnerShipChangeEventRest; OwnerShipChangeListner
 * is picked up only if it implements it.
 */
package com.meltefen.fragments.Services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.meltefen.R;
import com.meltefen.RESTProject.OWChange.OwnerChangeDataModels;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.api.TaskCompleted;
import com.meltefen.interfaces.OwnerShipChangeEventRest;
import com.meltefen.interfaces.OwnerShipChangeListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class OwnerShipChangeFragment1 extends Fragment implements TaskCompleted {

    TextView tv_prop_type, tv_oc_step1_proceed;
    EditText et_oc_acc_number;
    private OwnerShipChangeListner listener;
    Context contexts;
    String[] premiseTypeArray;
    Activity activity;
    /**
     * Empty until a popup item is picked, then "F" or "C"; proceed and the request both rely on it
     * being non-empty.
     */
    String premiseTypeString = "";
    OwnerShipChangeEventRest step1ProceedListener;
    OwnerChangeDataModels GetPremiseDetailsOCData;
    RestResponseCommonViewModel viewModel;

    public OwnerShipChangeFragment1() {
        // Required empty public constructor
    }

    public static OwnerShipChangeFragment1 newInstance() {
        return new OwnerShipChangeFragment1();
    }

    /**
     * Stores the context and host activity for later dialogs and preference reads. listener stays
     * null when the activity does not implement OwnerShipChangeListner. A host that does not
     * implement OwnerShipChangeEventRest fails here with a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.contexts = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            if (activity instanceof OwnerShipChangeListner) {
                listener = (OwnerShipChangeListner) activity;
            }
        }
        try {
            step1ProceedListener = (OwnerShipChangeEventRest) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement onButtonPressed");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_owner_change_step1, container, false);
        // Keeps the soft keyboard hidden when the step opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        premiseTypeArray = new String[]{getString(R.string.OC_TYPE1),
                getString(R.string.OC_TYPE2)};

        // Calling create on the factory directly builds a new view model each time the view is
        // created, rather than taking one retained by a ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(RestResponseCommonViewModel.class);

        tv_prop_type = (TextView) view.findViewById(R.id.tv_prop_type);
        et_oc_acc_number = (EditText) view.findViewById(R.id.et_oc_acc_number);
        tv_oc_step1_proceed = (TextView) view.findViewById(R.id.tv_oc_step1_proceed);

        tv_prop_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupPremiseType(getString(R.string.PLEASE_SELECT));
            }
        });

        tv_oc_step1_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type check comes before the account check, so with neither filled only the
                // type error shows. For example, "12345" with a type chosen flags the account
                // field, while ten digits with no type flag the type field.
                if (et_oc_acc_number.getText().toString().length() >= 10 && premiseTypeString.length() > 0) {
                    getPremiseDetailsOC();
                } else if (premiseTypeString.equals("")) {
                    tv_prop_type.setError(getString(R.string.PLEASE_SELECT) + getString(R.string.SECTION_HEADER7));
                } else {
                    et_oc_acc_number.setError(getString(R.string.ENTER_ACCOUNT_NUMBER));
                }
            }
        });

        return view;
    }

    /**
     * Needs a connection; without one it only shows an alert and sends nothing.
     */
    public void getPremiseDetailsOC() {
        boolean connected = true;
        if (!Utils.checkConnection(contexts)) {
            Utils.alertShow(getString(R.string.NO_INTERNET_TITLE),
                    getString(R.string.NO_INTERNET_MESSAGE), getActivity());
            connected = false;
        }
        if (connected) {
            ProgressManager.showProgress(getActivity());
            String customerID = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());

            // Keeps the chosen type code in shared static state for later steps.
            Common.OCPropType = premiseTypeString;

            // NumOfPremise is always sent as "1". If encryption throws, an alert shows, but the
            // request still goes out with whatever keys were added.
            JSONObject object = new JSONObject();
            try {
                object.put("CustId", Utils.encryptToAESString(customerID));
                object.put("PremiseNumber", Utils.encryptToAESString(et_oc_acc_number.getText().toString()));
                object.put("PropType", Utils.encryptToAESString(premiseTypeString));
                object.put("NumOfPremise", Utils.encryptToAESString("1"));
            } catch (Exception e) {
                Utils.alertShow(getString(R.string.GENERAL_ERROR),
                        getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
            }

            viewModel.dogetPremiseDetailsOCRest(object.toString());
            // A null model counts as failure. The progress indicator is dismissed in both branches
            // before any next step.
            viewModel.getPremiseDetailsOCLiveData().observe(this, dataModel -> {
                if (dataModel != null) {
                    ProgressManager.dismissProgress();
                    // Only "00" is success here, and the step-one data is handed over before
                    // navigation, so the host has it when step two opens.
                    if (dataModel.getRESCODE() != null && dataModel.getRESCODE().equals("00")) {
                        Common.dismissKeyboard(activity);
                        step1ProceedListener.ownerShipEventClickedRest(et_oc_acc_number.getText().toString(), premiseTypeString, dataModel);
                        listener.ownerShipChange2ButtonClicked();
                    } else {
                        Utils.alertShow(getString(R.string.GENERAL_ERROR), dataModel.getRESMSG(),
                                getActivity());
                    }
                } else {
                    Utils.alertShow(getString(R.string.GENERAL_ERROR),
                            getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
                    ProgressManager.dismissProgress();
                }
            });
        }
    }


    @Override
    public void onTaskComplete(String result) throws IOException, XmlPullParserException {
        ProgressManager.dismissProgress();
        parseOCResponse(result);
    }

    /**
     * Walks the XML events and keeps the most recent text node. When a SuccessCode or
     * SuccessMessage end tag closes, it decrypts the text held at that point. For example,
     * <SuccessCode>X</SuccessCode> stores X on the TEXT event, then decrypts it at the end tag.
     */
    public void parseOCResponse(String result) {
        Log.d(" error API:->", result);
        try {

            String successCode = "", successMsg = "", encryptedData = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(result));
            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagname[] = {"SuccessCode", "SuccessMessage"};
                // getName is null on TEXT events; it is compared only under END_TAG, where it is
                // set.
                String s = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        encryptedData = xpp.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if (s.equals(tagname[0])) {
                            successCode = Utils.decryptFromAESString(encryptedData);
                        }
                        if (s.equals(tagname[1])) {
                            successMsg = Utils.decryptFromAESString(encryptedData);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xpp.next();
            }

            // Unlike the REST path, both "0" and "00" count as success.
            if (successCode.equals("0") || successCode.equals("00")) {
                ProgressManager.dismissProgress();
                Common.dismissKeyboard(activity);
                listener.ownerShipChange2ButtonClicked();
            } else {
                Utils.alertShow(getString(R.string.ERROR), successMsg, getActivity());
            }

        } catch (XmlPullParserException | IOException e) {
            ProgressManager.dismissProgress();
        }
    }

    @Override
    public void onTokenRequestComplete(Boolean flag) {
        ProgressManager.dismissProgress();
    }

    @Override
    public void onTaskFailure(String code, String message) {
        Utils.alertShow(getString(R.string.GENERAL_ERROR), message, getActivity());
        ProgressManager.dismissProgress();
    }


    /**
     * Shows the premise types in a list dialog that back and outside taps cannot cancel. Only the
     * close icon or an item pick closes it.
     */
    public void showPopupPremiseType(String title) {
        String finalItems[];
        finalItems = premiseTypeArray;
        final ListAdapter listAdapter = new ArrayAdapter<String>(requireActivity(), android.R.layout.simple_list_item_1, finalItems);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(contexts);
        builder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        final View alertLayout = inflater.inflate(R.layout.popup_list, null);
        builder.setView(alertLayout);
        // create alert dialog
        final AlertDialog alert = builder.create();
        final ListView popup_list_view = (ListView) alertLayout.findViewById(R.id.lv_list);
        popup_list_view.setAdapter(listAdapter);
        popup_list_view.setDividerHeight(1);
        alert.show();
        TextView tv_title = (TextView) alertLayout.findViewById(R.id.tv_title);
        tv_title.setText(title);
        ImageView iv_close = (ImageView) alertLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.cancel();
            }
        });
        popup_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_prop_type.setText(finalItems[position]);
                // Maps the label back to a code: OC_TYPE1 gives "F", and any other item gives "C".
                if (tv_prop_type.getText().toString().equals(getString(R.string.OC_TYPE1))){
                    premiseTypeString="F";
                } else {
                    premiseTypeString="C";
                }
                alert.cancel();
            }
        });
    }

}
