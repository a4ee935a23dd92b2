/*
 * Keeps process-wide static state and small helpers for many screens. Preference keys are read and
 * written through one private SharedPreferences file, and those values persist across restarts.
 * The static flags, totals and drafts that one screen sets for the next live only as long as the
 * process and return to their declared defaults when it restarts. The helpers cover logout,
 * keyboard, network checks, IBAN validation, Base64, image files and a live chat overlay drawn
 * over a given layout.
 */
package com.meltefen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltefen.RESTProject.DataModels.RestResponseModel;
import com.meltefen.RESTProject.MT.MTOmniChannelDataModel;
import com.meltefen.RESTProject.MoveOut.MoveOutOmniChannelModel;
import com.meltefen.RESTProject.NLC.NLCOmniChannelData;
import com.meltefen.RESTProject.OWChange.OWCOmniChannelData;
import com.meltefen.RESTProject.RCC.RCCOmniChannelModel;
import com.meltefen.RESTProject.ServiceActivation.OmniChannelReqResp;
import com.meltefen.api.model.BankFeeRestriction;
import com.meltefen.api.model.BillPayment;
import com.meltefen.model.ActiveFriendsPayment;
import com.meltefen.model.Payment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ae.sdg.libraryuaepass.business.profile.model.ProfileModel;

/**
 * Shared state of the app: the stored preferences, the values one screen hands to the next, and
 * small helpers used by many screens. Every member is static.
 */
public class Common {

    /**
     * Every preference goes into this one file; renaming it makes every stored key read as "nil",
     * because the old file is no longer opened.
     */
    private static final String PREFS_NAME = "meltefen_prefs";

    // preference keys
    public static final String languageIdentifier = "languageIdentifier";
    /**
     * A key is just a name in the preferences file, so changing one of these strings loses
     * whatever was stored under the old name.
     */
    public static final String tokenIdentifier = "tokenIdentifier";
    public static final String customerIDIdentifier = "customerIDIdentifier";
    public static final String customerBPIdentifier = "customerBPIdentifier";
    public static final String customerEmailIdentifier = "customerEmailIdentifier";
    public static final String customerMobileIdentifier = "customerMobileIdentifier";
    public static final String customerSecretAnswerIdentifier = "customerSecretAnswerIdentifier";
    public static final String customerSecretQuestIDIdentifier = "customerSecretQuestIDIdentifier";
    public static final String customerSecretQuestStatusIdentifier = "customerSecretQuestStatusIdentifier";
    public static final String themeIdentifier = "themeIdentifier";
    /**
     * Stored as a string like every preference, since saveDataToPref and getDataFromPref handle
     * only strings; readers parse it to a float.
     */
    public static final String fontSizeScale = "fontSizeScale";
    public static final String isGrayScale = "isGrayScale";
    public static final String touchIdIdentifier = "touchIdIdentifier";
    public static final String usernameIdentifier = "usernameIdentifier";
    public static final String passwordIdentifier = "passwordIdentifier";
    public static final String rememberPassword = "rememberPassword";
    public static final String gcmIdentifier = "gcmIdentifier";
    public static final String innovationIdentifier = "innovationIdentifier";
    public static final String isFirstOpenApp = "isFirstOpenApp";
    public static final String sapBaseUrlIdentifier = "sapBaseUrlIdentifier";
    public static final String sapuserNameIdentifier = "sapuserNameIdentifier";
    public static final String sapuserPasswordIdentifier = "sapuserPasswordIdentifier";
    public static final String urlSchemaActivationCode = "urlSchemaActivationCode";
    public static final String urlSchemaCustomeID = "urlSchemaCustomeID";
    public static final String BPBLKMSGIdentifier = "BPBLKMSGIdentifier";
    public static final String BPBlockModuleIdentifier = "BPBlockModuleIdentifier";
    public static final String CUSTNAME1 = "CUSTNAME1";
    public static final String CUSTNAME2 = "CUSTNAME2";
    public static final String EXISTBP = "EXISTBP";
    public static final String EXISTEID = "EXISTEID";
    public static final String EXISTEMAIL = "EXISTEMAIL";
    public static final String NEWEMAIL = "NEWEMAIL";
    public static final String SHOWTRANSFERFLAG = "SHOWTRANSFERFLAG";
    public static final String NonExistingNLCcustomerEmailIdentifier = "NonExistingNLCcustomerEmailIdentifier";
    public static final String UaePassMaintenenceFlag = "UaePassMaintenenceFlag";

    // Module codes, looked up with contains() in the status strings of the token reply
    // (ModuleStat) and of the payment status reply (PaymentModStatus). All have three letters, so
    // none is part of another.
    public static final String mc_BillPayment = "BPY";
    public static final String mc_BillPayment_CC = "BCC";
    public static final String mc_BillPayment_EDirham = "BED";
    public static final String mc_Direct_Debit_Guest = "DDG";
    public static final String mc_Guest_BillPayment = "GBP";
    public static final String mc_Guest_Bill_Inquery = "GBI";
    public static final String mc_MTS = "MTS";
    public static final String mc_MTT = "MTT";
    public static final String mc_Member_Login = "MLG";
    public static final String mc_NLC = "NLC";
    public static final String mc_OWC = "OWC";
    public static final String mc_PTD = "PTD";
    public static final String mc_PTP = "PTP";
    public static final String mc_RCC = "RCC";
    public static final String mc_Refund = "REF";
    public static final String mc_Register_Click = "REG";
    public static final String mc_SSH = "SSH";
    public static final String mc_Samrt_Pass = "SMP";
    public static final String mc_Service_Activation = "SAV";
    public static final String mc_Suggestion = "SUG";
    public static final String mc_TMC = "TMC";
    public static final String mc_TRA = "TRA";
    /**
     * Also three letters, so the contains() rule above holds for it as well.
     */
    public static final String chat_MCH = "MCH";
    // looked up in the blocked-module list of the login reply
    public static final String bp_Block_SAV = "SAV";

    /**
     * Ends at the token query parameter; requestPulseToken in Application appends the pulse token
     * straight after the final "=".
     */
    public static final String lanriDorSurveyGeneralLink = "https://pulse.utility.example/survey/?token=";

    // flags the screens hand each other
    public static boolean isFromSAP, isFromCupola, isFromGuestPage, isLogin, isFrom3DTouch, isFromFriendListPage,
            isFromSAStep1, isFromToken, isReuploadDoc, paymentDone;

    /**
     * Shared between the payment screens; both totals start at 0 in a fresh process and keep their
     * last value until a screen overwrites them.
     */
    public static float CommonBillTotal, NIBankTotalFee;
    /**
     * Null until a payment screen assigns them; the arrays are shared by reference, not copied.
     */
    public static Payment[] CommonPayments, CommonTempPayments;
    public static BillPayment commonBillPayment;
    /**
     * Null until filled; each entry is one friend's account with its amount due.
     */
    public static ArrayList<ActiveFriendsPayment> commonFriendBillPayment;
    public static List<BankFeeRestriction> bankFeesList;

    /**
     * These start empty rather than null, so screens can compare or concatenate them without a
     * null check.
     */
    public static String responseCode = "", responseMsg = "", cclResponceMsg = "", resendCodeReg = "";
    /** "transaction,amount,status,message,receipt" of the last payment, or null. */
    public static String paymentGTResult;
    /**
     * Uses the same "nil" sentinel that getDataFromPref returns for a key never saved.
     */
    public static String isPaymentGTEdirham = "nil";
    public static String commonNIorderPaymentLink = "", commonNItransactionNumber = "", commonNITotalPayment = "",
            totalAmountForPaidServices = "";
    public static String selectedAccountForPayment = "", tempAccountNumber = "", tempFriendName = "", tempOTP = "",
            tempResult = "", commonMoveOutRefferenceNumber = "";
    /** Folder and namespace of the ColdFusion services; the token reply sets them. */
    public static String folderPathName, atributePathName;
    public static String urlForSideBarItems = "", whichFragment = "1", selectedLocationType = "", serviceCardServiceID = "";
    public static String omniChannelYesNo = "No", fromFileList = "0", fileListOmni = "", fileDataOmni = "";
    public static String EWDivisonString = "", EWDivisonNameString = "", meterShiftingDivsionString = "";
    public static String SSAccountNumberString = "", SSApplicationFee = "", TCApplicationFee = "", TCTempRefNumber = "",
            OCTempRefNumber = "", OCPropType = "", NLCTempRefNumber = "", OtherServicesEmailAddress = "";
    public static String OmniServIDIdentifier = "", OmniServNameEnIdentifier = "", OmniServNameArIDentifier = "";
    public static String saStep1IdType = "", saStep1EmiratesID = "", saStep1EmiratesNameType = "", saStep1EmiratesNumber = "",
            saStep1PremiseID = "", saStep1PurposeOfUSeID = "", saPermiseNUmber = "", saRefferenceNo = "",
            tempColdFusionSAReffno = "";
    /** UAE PASS settings from the token reply. */
    public static String UaePass, UaePassAcrWebVal, UaePassClientId, UaePassClientSecret, UaePassDocSignScope,
            UaePassPackageId, UaePassQaPackageId, UaePassRedirectUrl, UaePassResponseType, UaePassScope;

    // omni-channel drafts restored into the service screens
    public static OmniChannelReqResp serviceActivationOmniData;
    /**
     * Like the drafts around it, this stays null until a draft is restored and keeps its value
     * until overwritten; nothing in this class, logout included, resets it.
     */
    public static RestResponseModel serviceCardModel;
    public static MoveOutOmniChannelModel moveOutOmniData;
    public static MTOmniChannelDataModel MTOmniChannelData;
    public static OWCOmniChannelData OWCOmniChannelData;
    public static RCCOmniChannelModel RCCOmniChannelData;
    public static NLCOmniChannelData NLCOmniChannelData;

    /** "0" while no business partner is linked. */
    private static String partnerNumber = "0";
    private static String submissionRefferenceNumber;
    /**
     * Null until the setters run; each getter returns the stored array itself, so changing an
     * element changes the shared state for every screen.
     */
    private static String[] accounts, activeAccounts, refundAccounts, totalAmountofEachAccounts;
    /** Empty until a signed-in home lists the accounts: ServiceMainFragment reads its length. */
    private static String[] fullRefundAccounts = new String[0];
    /**
     * Null until setUAEPassProfile is called.
     */
    private static ProfileModel uaePassProfile;

    /**
     * logout puts this back to "0".
     */
    public static String getPartnerNumber() { return partnerNumber; }
    public static void setPartnerNumber(String partnerNumber) { Common.partnerNumber = partnerNumber; }
    public static void setSubmissionRefferenceNumber(String number) { submissionRefferenceNumber = number; }
    public static String[] getAccounts() { return accounts; }
    public static void setAccounts(String[] accounts) { Common.accounts = accounts; }
    public static String[] getActiveAccounts() { return activeAccounts; }
    public static void setActiveAccounts(String[] activeAccounts) { Common.activeAccounts = activeAccounts; }
    public static String[] getRefundAccounts() { return refundAccounts; }
    public static void setRefundAccounts(String[] refundAccounts) { Common.refundAccounts = refundAccounts; }
    public static String[] getFullRefundAccounts() { return fullRefundAccounts; }
    public static void setFullRefundAccounts(String[] fullRefundAccounts) { Common.fullRefundAccounts = fullRefundAccounts; }
    public static String[] getTotalAmountofEachAccounts() { return totalAmountofEachAccounts; }
    public static void setTotalAmountofEachAccounts(String[] amounts) { totalAmountofEachAccounts = amounts; }
    public static ProfileModel getUAEPassProfile() { return uaePassProfile; }
    public static void setUAEPassProfile(ProfileModel profile) { uaePassProfile = profile; }

    /**
     * Android caches SharedPreferences by name, so calling this on every read and write reuses one
     * in-memory instance.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or "nil" for a key never saved. */
    public static String getDataFromPref(String key, Context context) {
        // A value saved as "" comes back as "", not "nil", so a cleared value and a value never
        // saved are told apart here.
        return prefs(context).getString(key, "nil");
    }

    public static void saveDataToPref(String key, String value, Context context) {
        // apply updates memory at once and writes the file in the background, so a read straight
        // after already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void clearPref(Context context) {
        // Removes every key in the file, language, theme and token included, not only session
        // data.
        prefs(context).edit().clear().apply();
    }

    /**
     * Reads a fixed key that is not among the constants above; it holds the status string searched
     * for the module codes.
     */
    public static String getModuleServiceStat(Context context) {
        return getDataFromPref("ModuleStatusCheckIdentifier", context);
    }

    public static String getPaymentServiceStat(Context context) {
        return getDataFromPref("BillPaymentStatusCheckIdentifier", context);
    }

    /**
     * Ends the session and starts the app afresh at its launcher, which leads to the guest home as
     * the logout of the drawer does; the stored settings stay.
     */
    public static void logout(Activity activity) {
        // Session state is reset before the restart, so the new launcher task starts in the guest
        // state.
        isLogin = false;
        partnerNumber = "0";
        // The token is overwritten with "" rather than removed, so getDataFromPref returns "" for
        // it afterwards, not "nil".
        saveDataToPref(tokenIdentifier, "", activity);
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // NEW_TASK together with CLEAR_TASK finishes every activity in the existing task before
        // the launcher activity starts in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void dismissKeyboard(Activity activity) {
        // Falls back to the decor view when nothing has focus, so there is always a window token
        // to hide the keyboard from.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** ISO 13616: the first four characters move to the end, letters become 10..35, mod 97 is 1. */
    public static boolean isIbanValid(String iban) {
        // Spaces are removed and letters upper-cased first, so "ae07 12" and "AE0712" are checked
        // alike.
        String s = iban.replaceAll("\\s", "").toUpperCase();
        // Rejects anything shorter than 15 or longer than 34 characters, and anything not starting
        // with two letters and two digits, before the checksum.
        if (s.length() < 15 || s.length() > 34 || !s.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]+")) {
            return false;
        }
        StringBuilder digits = new StringBuilder();
        // The country code and check digits move from the front to the end, for example "AE07XXXX"
        // is read as "XXXXAE07".
        for (char c : (s.substring(4) + s.substring(0, 4)).toCharArray()) {
            // getNumericValue gives 0 to 9 for digits and 10 to 35 for letters, so the trailing
            // "AE07" becomes "10", "14", "0", "7", that is "101407".
            digits.append(Character.getNumericValue(c));
        }
        // BigInteger is needed because the digit string can reach about 68 digits, far beyond a
        // long.
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    public static String encodeBase64String(String text) {
        // Encodes the UTF-8 bytes; NO_WRAP keeps the result on one line with no line breaks.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decodeBase64String(String text) {
        // Throws IllegalArgumentException on incorrect padding; the bytes are read back as UTF-8.
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** Writes the picked image to a new JPEG file in the cache, for upload. */
    public static File saveImageFile(Bitmap bitmap, Activity activity) {
        // Named by the current time in milliseconds, so each call creates a new file unless two
        // run within the same millisecond.
        File file = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 keeps the upload smaller than the original bitmap.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // On an IOException the stack trace is printed and the file is still returned,
            // possibly empty or partly written.
            e.printStackTrace();
        }
        return file;
    }

    /** Saves a receipt screenshot to the app's pictures folder, named after the reference. */
    public static void store(Bitmap bitmap, String fileName, Activity activity) {
        // Keeps only letters, digits, "_" and "-", for example "REF/12 34" becomes "REF1234"; an
        // all-removed name falls back to "receipt".
        String name = fileName.replaceAll("[^A-Za-z0-9_-]", "");
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Does nothing when the folder already exists.
        dir.mkdirs();
        // The same reference always gives the same file name, so saving again overwrites the
        // earlier receipt.
        try (FileOutputStream out = new FileOutputStream(new File(dir, (name.isEmpty() ? "receipt" : name) + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Opens the live chat page over the given screen; the caller shows the progress first. */
    public static void showLiveChat(final RelativeLayout layout, Activity activity, String url) {
        // A white full-size container covers the screen underneath while the page loads.
        final RelativeLayout chat = new RelativeLayout(activity);
        chat.setBackgroundColor(0xFFFFFFFF);
        WebView webView = new WebView(activity);
        // JavaScript is turned on for the chat page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the progress dialog the caller opened once the page finishes loading.
                ProgressManager.dismissProgress();
            }
        });
        chat.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("\u2715");
        close.setTextSize(24);
        // Padding is in pixels, not dp, so the tap area size varies with screen density.
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(v -> {
            // Removing the overlay and destroying the WebView together releases the page when the
            // chat is closed.
            layout.removeView(chat);
            webView.destroy();
        });
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_END puts the button top-right in left-to-right layouts and top-left in
        // right-to-left ones.
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        chat.addView(close, closeParams);
        // Added last, so it is drawn above every existing child of the layout.
        layout.addView(chat, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The page loads only after the views are attached, so the progress dismissal in
        // onPageFinished comes after the overlay is visible.
        webView.loadUrl(url);
    }

    /** Bill summary shown on an account card when the live one cannot be fetched. */
    public static String sampleBillReq() {
        // The fixed totals agree: 250.00 + 120.00 + 30.00 = 400.00, which is also the DueAmt and
        // TOTAL_AMOUNT_DUE.
        return "<Envelope><Header/><Body><GetBillSummaryResponse>"
                + "<DueAmt>400.00</DueAmt><TOTAL_AMOUNT_DUE>400.00</TOTAL_AMOUNT_DUE>"
                + "<TOTAL_ELECTRICITY>250.00</TOTAL_ELECTRICITY><TOTAL_WATER>120.00</TOTAL_WATER><TOTAL_WW>30.00</TOTAL_WW>"
                + "<BL_CONSUMPTION_E>1200</BL_CONSUMPTION_E><BL_CONSUMPTION_W>3500</BL_CONSUMPTION_W>"
                + "<BL_CONSUMPTION_WW>3500</BL_CONSUMPTION_WW><ResponseCode>00</ResponseCode>"
                + "</GetBillSummaryResponse></Body></Envelope>";
    }
}
