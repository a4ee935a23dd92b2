/*
 * Builds the home screen for a user with no linked partner number. It shows a fixed two-item
 * horizontal shortcut list, a looping tips pager and a theme-dependent avatar. When the stored
 * transfer flag is "1" it also shows a card with the existing and new account details read from
 * preferences. Shortcut taps go through onItemClick either to an activity or to the
 * service-disabled popup. The transfer button leads through alertBPTransfer's confirmation dialog
 * to trnsfrBpToUaePass, which sends encrypted fields through the view model and, on result code
 * "00", rewrites the stored customer preferences, blanks the transfer keys and restarts
 * MainActivity.
 */
package com.meltefen.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.RESTProject.LoginRegister.CommonJsonModel;
import com.meltefen.RESTProject.Repository.RestResponseCommonViewModel;
import com.meltefen.activities.AddLinkActivity;
import com.meltefen.activities.Dashboard.MainActivity;
import com.meltefen.activities.LoginRegister.NewQuizActivity;
import com.meltefen.activities.Services.ServiceActivationReqActivity;
import com.meltefen.adapters.InfinitePagerAdapter;
import com.meltefen.adapters.NewUserAdapter;
import com.meltefen.adapters.TipsPagerAdapter;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.ServiceDisablePopup;
import com.meltefen.utils.Utils;
import com.meltefen.views.InfiniteViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeNewUserFragment extends Fragment implements View.OnClickListener, NewUserAdapter.OnClickListener {

    NewUserAdapter adapter;
    RecyclerView rv_favorites;
    TextView tv_eid,tv_bp,tv_old_email,tv_new_email;
    /**
     * Backing list for the shortcut adapter; showFavorites changes this same instance in place and
     * then notifies, so the adapter must be built with this object and not a copy.
     */
    List<Favorite> favorites;
    ImageView edit_proffile_icon;
    InfiniteViewPager tipsPager;
    /**
     * Assigned only inside the transfer observer, from the response whose code is "00", and then
     * read to save the new customer values.
     */
    CommonJsonModel loginModel;
    RestResponseCommonViewModel viewModel;
    Button transfer_btn;
    CardView card_view_transfer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.w("Home","OnCreateView");
        View view = inflater.inflate(R.layout.fragment_home_new_user, container, false);
        // Calling create on the factory directly builds a new view model on every onCreateView
        // instead of fetching one scoped to an owner, so its live data is not shared with other
        // screens.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getActivity()
                .getApplication())
                .create(RestResponseCommonViewModel.class);

        rv_favorites = view.findViewById(R.id.rv_favorites);
        TextView tv_partnerNumber = view.findViewById(R.id.tv_partnerNumber);

        // The partner label always shows two lines here, the partner number caption and the
        // not-linked text, since this screen is for users without a linked number.
        String str = getString(R.string.partner_number)+"\n"+getString(R.string.not_linked);

        tv_partnerNumber.setText(str);

        favorites = new ArrayList<>();

        edit_proffile_icon=view.findViewById(R.id.userImage);

        // The adapter gets the still-empty favorites list; it is filled later by showFavorites
        // once the adapter is attached.
        adapter = new NewUserAdapter(getActivity(), favorites);

        LinearLayoutManager lLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_favorites.setLayoutManager(lLayout);
        rv_favorites.setAdapter(adapter);
        adapter.setOnClickListener(this);

        card_view_transfer = view.findViewById(R.id.card_view_transfer);
        // Only the exact string "1" shows the card; null or any other value hides it. The four
        // detail views and the transfer button are looked up only in this branch, so tv_new_email,
        // which alertBPTransfer reads, is assigned only when the card is visible.
        String showTransfer = Common.getDataFromPref(Common.SHOWTRANSFERFLAG,getActivity());
        if(showTransfer != null && showTransfer.equals("1")){

            card_view_transfer.setVisibility(View.VISIBLE);
            tv_eid = (TextView) view.findViewById(R.id.tv_eid);
            tv_bp = (TextView) view.findViewById(R.id.tv_bp);
            tv_old_email = (TextView) view.findViewById(R.id.tv_old_email);
            tv_new_email = (TextView) view.findViewById(R.id.tv_new_email);

            tv_eid.setText(Common.getDataFromPref(Common.EXISTEID, getActivity()));
            tv_bp.setText(Common.getDataFromPref(Common.EXISTBP, getActivity()));
            tv_old_email.setText(Common.getDataFromPref(Common.EXISTEMAIL, getActivity()));
            tv_new_email.setText(Common.getDataFromPref(Common.NEWEMAIL, getActivity()));
            //Init Views
            transfer_btn = view.findViewById(R.id.transfer_btn);

            transfer_btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    alertBPTransfer();
                }
            });

        }else{

            card_view_transfer.setVisibility(View.GONE);
        }
        // Runs after the adapter is attached so that its notifyDataSetChanged reaches the
        // RecyclerView.
        showFavorites();

        tipsPager = view.findViewById(R.id.tipsPager);
        // tipsPager must be assigned before this call, because setupTipsPager configures that
        // field directly.
        setupTipsPager();
        // A stored value of "1" opens the quiz screen straight away, each time this view is
        // created.
        if (Common.getDataFromPref(Common.innovationIdentifier,getContext()).equals("1")){
            showInnovationPopup();
        }

        String themeName = Common.getDataFromPref(Common.themeIdentifier, getContext());
        // Only "green" and "gray" pick a tinted avatar; any other theme value, including an empty
        // one, falls through to the default profile avatar.
        switch (themeName) {
            case "green":

                edit_proffile_icon.setImageDrawable(getContext().getDrawable(R.drawable.userimage_green));

                break;
            case "gray":
                edit_proffile_icon.setImageDrawable(getContext().getDrawable(R.drawable.userimage_grey));

                break;
            default:
                edit_proffile_icon.setImageDrawable(getContext().getDrawable(R.drawable.ic_profile_avatar));

                break;
        }

        return view;
    }

    /**
     * Wraps the tips adapter in InfinitePagerAdapter so the pager can keep scrolling. Turning off
     * clipToPadding and giving equal side padding lets the neighbouring pages show at the edges,
     * with the large margin between them.
     */
    private void setupTipsPager() {
        InfinitePagerAdapter infinitePagerAdapter =
                new InfinitePagerAdapter(new TipsPagerAdapter(getContext()));

        tipsPager.setAdapter(infinitePagerAdapter);
        tipsPager.setClipToPadding(false);
        tipsPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.margin_large));
        // getDimension returns a float and the cast truncates it, so a value of 40.7px becomes
        // 40px of padding on each side.
        int paddingMargin = (int) getResources().getDimension(R.dimen.margin_xxx_large);
        tipsPager.setPadding(paddingMargin, 0, paddingMargin, 0);
        // One offscreen page on each side stays created, which the neighbouring pages need to be
        // visible through the padding.
        tipsPager.setOffscreenPageLimit(1);
        tipsPager.setCurrentItem(2);

    }


    /**
     * Hands this fragment's inflater to ServiceDisablePopup, which shows the popup used when a
     * service module is switched off.
     */
    public void showServiceModulePopup() {
        LayoutInflater layoutInflater = getLayoutInflater();

        ServiceDisablePopup.showServiceModulePopup(getContext(),layoutInflater);

    }

    /**
     * Opens the quiz screen with a bottom-to-top slide-in and a fade-out of the current screen.
     */
    public void showInnovationPopup(){
        Intent intent = new Intent(getActivity(), NewQuizActivity.class);

        Bundle options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out).toBundle();
        startActivity(intent, options);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Clears the list before adding, so repeated calls keep exactly two entries. Their ids 1 and 2
     * are the keys that onItemClick switches on.
     */
    private void showFavorites(){
        favorites.clear();
        //Add Account
        favorites.add(new Favorite(1, "NEWMENU1", "NEWSUBMENU1", "menu_icon_add_account", true));
        favorites.add(new Favorite(2, "NEWMENU2", "NEWSUBMENU2", "menu_icon_apply_account", true));

        adapter.notifyDataSetChanged();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(long id) {
        // Id 1 always opens AddLinkActivity. Id 2 opens service activation only when the module
        // status contains mc_Service_Activation; otherwise it shows the popup and leaves intent
        // null. Any other id also leaves intent null, so nothing is started.
        Intent intent = null;
        switch ((int) id) {
            case 1:
                intent = new Intent(getActivity(), AddLinkActivity.class);
                break;
            case 2:
                if (Common.getModuleServiceStat(getContext()).contains(Common.mc_Service_Activation))
                    intent = new Intent(getActivity(), ServiceActivationReqActivity.class);
                else
                    showServiceModulePopup();
                break;
        }
        if (intent != null) {
            Bundle options = ActivityOptions.makeCustomAnimation(getActivity(), R.anim.bottom_top_in, R.anim.fade_out).toBundle();
            // Every screen opened from a shortcut gets isClose set to true, along with the same
            // slide-in animation.
            intent.putExtra("isClose", true);
            startActivity(intent, options);
        }
    }

    @Override
    public void onClick(View view) {
        // The switch has no cases, so clicks delivered here do nothing.
        switch (view.getId()) {
        }
    }

    private void goToHappiness() {
        String appLanguage = Common.getDataFromPref(Common.languageIdentifier, getActivity());
        String url;
        // Only the exact value "en" selects the English page; every other language value gets the
        // Arabic page. Both share the same host and the Common.folderPathName segment.
        if(appLanguage.equals("en")){
            url = "https://app.sample-utility.example/" + Common.folderPathName + "happinessEn.html";
        }else{
            url = "https://app.sample-utility.example/" + Common.folderPathName + "happinessAr.html";
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    /**
     * Builds the confirmation text from the new email that is currently shown, for example
     * "<transfer text> name@mail <confirm text>". The dialog is not cancelable, so the user must
     * pick YES or NO.
     */
    public void alertBPTransfer(){

        String str1 = getString(R.string.TRANSFER_NEW_EMAIL);
        String str2 = tv_new_email.getText().toString();
        String str3 = getString(R.string.PLEASE_CONFIRM);

        final String message = str1 + " " + str2 + " " + str3;

        new CFAlertDialog.Builder(getActivity())
                .setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCancelable(false)
                .setCornerRadius(50f)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_logout_layout)
                .setTitle(getString(R.string.ALERT))
                .setMessage(message)
                .addButton(getString(R.string.YES), Color.parseColor("#FFFFFF"), Color.parseColor("#EA4762"), CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> {

                    dialog.dismiss();
                    // The dialog is dismissed before the request starts, so it does not stay on
                    // screen behind the progress indicator.
                    trnsfrBpToUaePass();
                })
                .addButton(getString(R.string.NO), -1, -1, CFAlertDialog.CFAlertActionStyle.DEFAULT, CFAlertDialog.CFAlertActionAlignment.JUSTIFIED, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Reads the customer id and the four stored transfer values, encrypts each one, including the
     * constant transfer type "1", with Utils.encryptToAESString, and posts them as one JSON string
     * through the view model.
     */
    void trnsfrBpToUaePass(){

        // prepare the encrypted request body
        JSONObject jsonObject = new JSONObject();
        String customerId = Common.getDataFromPref(Common.customerIDIdentifier, getActivity());
        String exists_eid = Common.getDataFromPref(Common.EXISTEID,getActivity());
        String exists_bp = Common.getDataFromPref(Common.EXISTBP,getActivity());
        String exists_email = Common.getDataFromPref(Common.EXISTEMAIL,getActivity());
        String new_email = Common.getDataFromPref(Common.NEWEMAIL,getActivity());

        // The progress indicator shown here is dismissed in every branch of the observer below,
        // whether the result is null, has a null code, has a failing code or throws.
        ProgressManager.showProgress(getActivity());
        try {
            jsonObject.put("custId", Utils.encryptToAESString(customerId));
            jsonObject.put("transferType", Utils.encryptToAESString("1"));
            jsonObject.put("existBp", Utils.encryptToAESString(exists_bp));
            jsonObject.put("existEid", Utils.encryptToAESString(exists_eid));
            jsonObject.put("newEmail", Utils.encryptToAESString(new_email));
            jsonObject.put("existEmail", Utils.encryptToAESString(exists_email));
        } catch (Exception e) {
            // Alert SHOW ERROR
            Utils.alertShow(getString(R.string.GENERAL_ERROR), getString(R.string.GENERAL_ERROR_MESSAGE), getActivity());
        }

        viewModel.doTrnsfrBpToUaePass(jsonObject.toString());
        // The observer is tied to this fragment's lifecycle. A null model, a null RESCODE or any
        // code other than "00" only dismisses the progress.
        viewModel.getBpTransferLiveData().observe(this, bpListLiveDataModel -> {
            if (bpListLiveDataModel != null) {
                ProgressManager.dismissProgress();
                if (bpListLiveDataModel.getRESCODE() != null) {
                    if (bpListLiveDataModel.getRESCODE().equals("00")) {
                        try{
                            //Transfer bp to customer and logged in as partner
                            System.out.println("JSON Object: "+bpListLiveDataModel.getCUSTBPNO());
                            // On success the response replaces the stored customer id, partner
                            // number, names and ID fields. The transfer keys are then blanked,
                            // including SHOWTRANSFERFLAG, so the transfer card stays hidden the
                            // next time the home view is built.
                            loginModel = bpListLiveDataModel;
                            Common.saveDataToPref(Common.customerIDIdentifier, loginModel.getCUSTID(), getActivity());
                            Common.saveDataToPref(Common.customerBPIdentifier, loginModel.getCUSTBPNO(), getActivity());
                            Common.setPartnerNumber(loginModel.getCUSTBPNO());
                            Common.saveDataToPref(Common.CUSTNAME1, loginModel.getCUSTNAME1(), getActivity());
                            Common.saveDataToPref(Common.CUSTNAME2, loginModel.getCUSTNAME2(), getActivity());
                            Common.saveDataToPref("custEIDIdentifier", loginModel.getEIDA(), getActivity());
                            Common.saveDataToPref("custETYPEIdentifier", loginModel.getEIDATYPE(), getActivity());
                            Common.saveDataToPref(Common.EXISTEID,"",getActivity());
                            Common.saveDataToPref(Common.EXISTBP,"",getActivity());
                            Common.saveDataToPref(Common.EXISTEMAIL,"",getActivity());
                            Common.saveDataToPref(Common.NEWEMAIL,"",getActivity());
                            Common.saveDataToPref(Common.SHOWTRANSFERFLAG,"",getActivity());

                            // MainActivity is started again and the current activity is finished,
                            // so pressing back does not return to the old screen.
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                            getActivity().finish();

                        }catch (Exception ignored) {
                            ProgressManager.dismissProgress();
                        }
                    }else{
                        ProgressManager.dismissProgress();
                    }
                }else{
                    ProgressManager.dismissProgress();
                }
            }else{
                ProgressManager.dismissProgress();
            }
        });

    }


}
