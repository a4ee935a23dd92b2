/*
 * Gathers static helpers and shared constants for the app: endpoint base URLs, service file names,
 * SOAP action names and envelope fragments for building requests, plus device, validation, date,
 * currency, dialog, theme and encryption helpers. A SOAP request text is formed by placing a body
 * between one of the header strings and its matching end string, while the action and method
 * strings pick the operation. Each date converter parses one pattern and formats another, and
 * returns its input unchanged when parsing fails. Almost every field is public, static and
 * non-final, so any class can read or replace it, and fields such as FROM_MENU_DRAWER and
 * SAaccountValidationResponse act as process-wide shared state rather than constants.
 */
package com.meltefen.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.meltefen.R;
import com.meltefen.RESTProject.DataModels.AccountValidateGetModel;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Mutable process-wide flag that starts as the text "No"; being static and non-final, its
     * value is shared by every caller and persists for as long as the process lives.
     */
    public static String FROM_MENU_DRAWER="No";
    /**
     * The only final field among the URLs; the other base URLs below are plain static fields and
     * can be reassigned at runtime.
     */
    public static final String COLD_FUSION_REST_BASEURL = "https://api.utility.example/rest/CUSTMOB/";
    /**
     * Has no initializer, so it reads as null until some code assigns it.
     */
    public static String COLD_FUSION_BaseURL_ENCRYPTION;


    /**
     * Non-final statics, so any class can replace these values at runtime.
     */
    public static String TOKEN_REQ_USERNAME = "TOKEN_REQ_USERNAME_PLACEHOLDER";
    public static String TOKEN_REQ_PASSWORD = "TOKEN_REQ_PASSWORD_PLACEHOLDER";
    public static String TOKEN_REQUEST_URL = "https://app.utility.example/ITCSSAP/MOBSERVICE/";
    public static String COLD_FUSION_BaseURL = "https://app.utility.example/";


    /**
     * Ends in "?" so that one of the channel=... strings below can follow directly as the query
     * part.
     */
    public static String SAPCommonURL = "/XISOAPAdapter/MessageServlet?";
    public static String getPaymentHistoryReqMethod = "channel=:ChannelPartnersSOAP:SOAPSenderPaymentHistory";
    public static String getViewBillReqMethod = "channel=:ChannelPartnersSOAP:SOAPSenderViewBill";
    public static String getAccountSummaryReqMethod = "channel=:ChannelPartnersSOAP:SOAPSenderGetAccountSummary";
    public static String getAccountStatementsReqMethod = "channel=:ChannelPartnersSOAP:SOAPSenderStatOfAccount";
    public static String getBillConsumptionReqMethod = "channel=:ChannelPartnersSOAP:SOAPSenderBillConsumptionHistory";
    public static String getClearenceCertificateReqMethod = "channel=:ChannelPartnersSOAP:SOAPSenderClearCert";
    public static String getSAPBillSummarySoapActionName = "channel=:ChannelPartnersSOAP:SOAPSenderGetBillSummary";
    public static String getSAPBillPaymentListSoapActionName = "channel=:ChannelPartnersSOAP:SOAPSenderGetBillPayment";
    public static String getSAPAccountListSoapActionName = "channel=:ChannelPartnersSOAP:SOAPSenderGetAccountList";
    public static String updateGreenBillSoapAction ="channel=:ChannelPartnersSOAP:SOAPSenderUpdGreenBill" ;
    public static String getSAAccountVerificationReqMethod = "channel=:ChannelPartnersSOAP:SOAPSenderAccountValidation";
    public static String getSAFollowUpReqMethod="channel=:ChannelPartnersSOAP:SOAPSenderBackOfficeDashboard";
    public static String getServiceActFinalSubmitReqMethod = "channel=:ChannelPartnersSOAP:SOAPSenderCaptureMasterData";
    public static String duplicateBillReqMethod="channel=:ChannelPartnersSOAP:SOAPSenderDuplicateBill_Unreg";
    public static String getCCRFollowUpReqMethod = "channel=:ChannelPartnersSOAP:SOAPSenderGetReqFollowUp";

    /**
     * The urn: values are SOAP action names, while the .cfc values name a service file; two
     * different fields may hold the same file name, as the two refund entries below do.
     */
    public static String refundAccountDetailsSoapAction = "urn:getAccountDetails";
    public static String validateIBANSaopAction = "urn:validateIban";
    public static String refundSubmitSoapAction = "urn:postCreditBalanceRefund";
    public static String refundSubmitMethod = "SecurityRefund.cfc";
    public static String refundReqMethod = "SecurityRefund.cfc";

    public static String sapCFReqMethod = "UserSAPRequest.cfc";
    public static String loginReqMethod = "UserOperation.cfc";
    public static String tokenReqMethod = "RequestSecToken.cfc";
    public static String otherServiceMethod = "OtherService.cfc";
    public static String serviceActivationReqMethod = "UserServiceActivation.cfc";
    public static String tempServiceActivationReqMethod = "TempUserServiceActivation.cfc";
    public static String transactionReqMethod = "UserTransaction.cfc";
    public static String servayReqMethod = "UserSurvey.cfc";

    public static String pdfReqMethod = "GetPDFURL.cfc";

    /**
     * Opening fragment of a SOAP 1.1 envelope that declares the pg prefix; a body using pg:
     * elements goes after it, and an end string such as commonSoapEndForColdFusion closes it.
     */
    public static String commonSoapHeaderForPGForNISDK = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:pg=\"http://pg.mobsrv.itcssap\"><soapenv:Header/><soapenv:Body>";
    /**
     * Declared without a value, so it is null until assigned; concatenating it while still null
     * would insert the text "null" into a request.
     */
    public static String commonSoapHeaderForColdFusionSecure;
    /**
     * Declares the mob prefix for request bodies; close it with commonSoapEndForColdFusion so the
     * Body and Envelope elements balance.
     */
    public static String commonSoapHeaderForColdFusion = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:mob=\"http://mobservice.itcssap\"><soapenv:Header/><soapenv:Body>";
    public static String commonSoapEndForColdFusion = "</soapenv:Body></soapenv:Envelope>";


    public static String commonSoapHeaderForYourVoice = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\"><soapenv:Header/><soapenv:Body>";
    public static String commonSoapEndForYourVoice = "</soapenv:Body></soapenv:Envelope>";

    public static String ResendActivationCode="urn:ResendActivationCode";
    public static String ValidatePremisePD="urn:ValidatePremisePD";
    public static String UpdateReasonPD="urn:UpdateReasonPD";

    public static String SubmitMTSoapAction="urn:SubmitMT";
    public static String ValidatePremiseMTSoapAction="urn:ValidatePremiseMT";

    public static String ValidatePremiseTC="urn:ValidatePremiseTC";
    /**
     * Starts empty and, being non-final, can be filled at runtime; nearByPremiseTC below is set up
     * the same way.
     */
    public static String ValidatePremiseTCResponse="";
    public static String AddPremiseDataTC="urn:AddPremiseDataTC";
    public static String nearByPremiseTC="";

    public static String ValidatePremiseMS="urn:ValidatePremiseMS";
    public static String SetMeterShiftDataMS="urn:SetMeterShiftDataMS";

    public static String SubmitRCCSoapAction="urn:SubmitRCC";
    public static String ResubmitRejectedRCC="urn:ResubmitRejectedRCC";
    public static String GetAccountDataRCCSoapAction="urn:GetAccountDataRCC";
    public static String GetSelectedAccountRCCSoapAction="urn:GetSelectedAccountRCC";
    public static String GetRejectedDataRCC="urn:GetRejectedDataRCC";

    public static String GetPremiseDetailsOC="urn:GetPremiseDetailsOC";
    public static String SetCustomerDetailsOC="urn:SetCustomerDetailsOC";
    public static String GetRejectedDataOC="urn:GetRejectedDataOC";
    public static String ResubmitRejectedOC="urn:ResubmitRejectedOC";

    public static String InsertInitialStatNLC="urn:InsertInitialStatNLC";
    public static String GetAccountNumbersTA="urn:GetAccountNumbersTA";
    public static String GetAccountDetailsTA ="urn:GetAccountDetailsTA";
    public static String GetAccountDetailsNLC ="urn:GetAccountDetailsNLC";
    public static String SetShiftingDataSS="urn:SetShiftingDataSS";
    public static String ValidatePremiseSS="urn:ValidatePremiseSS";

    public static String NIOrderRequestSoapAction="urn:getNGeniusOrder";
    public static String NIOrderOStSoapAction="urn:getNGeniusOrderOS";
    /**
     * Unlike the other .cfc names this one carries a folder prefix, so it resolves under pg/
     * relative to whatever base URL it is joined to.
     */
    public static String NIOrderRequestReqMethod = "pg/NIPaymentDetails.cfc";
    public static String NIPaymentStatusSubmitSoapAction="urn:setPaymentData";
    public static String NIPaymentAccessTokenURL = "";

    public static String DDAIBANRequest="urn:IBANToBankRequest";
    public static String GetDDAValidRequest="urn:IPValidRequest";
    public static String IPPlanDetailsRequest="urn:IPPlanDetailsRequest";
    public static String PostDDADataRequest="urn:PostDDADataRequest";
    public static String ddaInstallmentMethod = "InstallmentPlan.cfc";

    public static String GetTempReferenceNumberSoapAction="urn:GetTempReferenceNumber";

    public static String validategetNITransactFee = "urn:getNITransactFee";

    public static String pdfViewBillMethod  = "urn:ViewBillRequest";

    public static String submitMobUpdateMethod = "urn:UpdateMobNumber";

    public static String getPTPMethod = "urn:ValidatePromiseToPay";
    public static String submitPTPMethod = "urn:addReqPromiseToPay";

    public static String GetServiceTypes = "urn:GetServiceTypes";

    public static String GetTempReferenceNumber="urn:GetTempReferenceNumber"; //common API

    public static String GetServiceFollowupList="urn:GetServiceFollowupList"; //Service Follow-Up

    public static String GetOtherServicesSendOTP="urn:SendOTP";
    public static String GetOtherServicesSubmitTA="urn:SubmitTA";
    public static String GetOtherServicesValidateOTP="urn:ValidateOTP";
    public static String otherServicesFollowupSoap="urn:GetServRequestStatus";

    public static String DeleteFileSoapAction="urn:DeleteFile";
    public static String GetFileListSoapAction="urn:GetFileList";
    public static String UploadFilesSoapAction="urn:UploadFiles";
    public static String UploadRejectedFiles="urn:UploadRejectedFiles";

    //youcupola info
    public static String youVoiceReqMethod  = "urn:UsrFrgtPassUpdRequest";
    public static String youCupolaHistoryReqMethod  = "urn:GetCompEFRefNumber";

    public static String youVoiceCupolaReqMethod  = "urn:SubmitSuggCompEF";
    public static String CUPOLA_PASSWORD ="CUPOLA_PASSWORD_PLACEHOLDER" ;
    public static String CUPOLA_USERNAME="CUPOLA_USERNAME_PLACEHOLDER" ;
    public static String CUPOLA_REQUEST_URL=  "https://tickets.vendor.example/emservice/tickets/" ;
    public static String CupolaReqMethod ="CupolaSuggCompEF.cfc" ;

    /**
     * Reports whether the active network is connected or still connecting, so a link that is being
     * brought up already counts as online. A null context short-circuits to true, meaning callers
     * proceed as if online instead of stopping.
     */
    public static boolean checkConnection(Context context) {
        if (context == null) {
            return true;
        } else {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo gives null when there is no default network, which the && turns
            // into false before isConnectedOrConnecting would be called.
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }
    }


    /**
     * Builds a display name from the build constants. The prefix test avoids repeating the maker:
     * manufacturer "acme" with model "acme x1" gives "Acme X1", and model "X1" also gives "Acme
     * X1" by joining the capitalized maker to the model as is. The test is case-sensitive, so
     * "Acme" with "acme x1" takes the joining branch and yields "Acme acme x1".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Uppercases the first letter of each whitespace-separated word and leaves every other
     * character as given. The flag stays set across non-letters, so "1plus two" becomes "1Plus
     * Two"; empty or null input is returned unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                // continue skips the append at the bottom of the loop, so the letter is added
                // once, in its uppercase form.
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }

    /**
     * Reads Settings.Secure.ANDROID_ID; any exception, including the one a null context causes, is
     * printed and the initial empty string is returned instead.
     */
    public static String getDeviceID(Context context) {
        String id = "";
        try {

            id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Email Validation method
     */
    public static boolean isEmailValid(String s) {
        // matches() needs the whole input to fit the platform e-mail pattern, so leading or
        // trailing spaces make the check fail.
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
            return true;
        }
        return false;
    }

    /**
     * Password Validation method
     */
    public static boolean isPwdValidMethod(String s) {
        // The lookaheads require at least one digit, one uppercase letter and one of @#$%^&+=!,
        // (?=\S+$) bars any whitespace, and .{4,} sets a minimum of four characters: "Ab1!"
        // passes, "ab1!" fails for want of an uppercase letter, and "Ab1 !" fails on the space.
        if (Pattern.compile("^(?=.*[0-9])(?=.*[A-Z])(?=.*[@#$%^&+=!])(?=\\S+$).{4,}$").matcher(s).matches()) {
            return true;
        }
        return false;

    }

    /**
     * Maps a category label to its numeric code as text; labels are matched exactly and
     * case-sensitively, and any unlisted label keeps the default "1", the same code as Assistance.
     */
    public static String getRequestTypeForCustomerVoice(String requestName) {
        String result = "1";
        switch (requestName) {
            case "Assistance":
                result = "1";
                break;

            case "Enquiry":
                result = "2";
                break;

            case "Suggestion":
                result = "3";
                break;

            case "Emergency":
                result = "4";
                break;
        }


        return result;
    }

    /**
     * Returns true when READ_EXTERNAL_STORAGE is already granted or the device runs below API 23,
     * where permissions are granted at install. Otherwise it starts a request and returns false at
     * once, so the caller must wait for the result delivered with request code 123 rather than
     * calling again in a loop. The context must be an Activity, because both request paths cast
     * it.
     */
    public static boolean checkPermission(final Context context) {
        int currentAPIVersion = android.os.Build.VERSION.SDK_INT;
        if (currentAPIVersion >= android.os.Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // When the user has denied once before, an explanatory dialog comes first and the
                // permission request fires only if they press the positive button; cancelling that
                // dialog sends no request.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Both paths use the same request code, so the result handler cannot
                            // tell whether the explanatory dialog was shown.
                            ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                // False means not granted yet, which includes the time while the request is still
                // pending.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Request code sent with the permission request; the activity's onRequestPermissionsResult
     * receives it and must compare against 123 to recognise this answer.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    /**
     * Scales the image so its longer side equals maxSize while keeping the aspect ratio and
     * truncating the other side: 4000x2000 with maxSize 1000 gives ratio 2.0, width 1000 and
     * height 500, while 1500x3000 gives height 1000 and width 500. A square image takes the else
     * branch and becomes maxSize on both sides, and smaller images are scaled up.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }


    /**
     * Returns dateCount month labels in "MMM yyyy" form, ordered oldest first and ending with the
     * current month; for dateCount 3 that is two months ago, last month, then this month. Zero
     * gives an empty array, and a negative count throws NegativeArraySizeException.
     */
    public static String[] getDateList(int dateCount, Context context) {
            String[] month_list = new String[dateCount];
            // The default locale makes the labels follow the device language, which is why the
            // month-name converters below also parse with Locale.getDefault().
            SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
            Calendar cal = Calendar.getInstance();

            for (int i = 0; i < dateCount; i++) {


                // Formats before stepping back, so index 0 holds the current month and each later
                // index is one month earlier.
                month_list[i] = sdf.format(cal.getTime());
                cal.add(Calendar.MONTH, -1);
            }

            List<String> wordList;
            String[] finalArr=null;
            wordList = Arrays.asList(month_list);
            // Arrays.asList is backed by month_list, so this reverses month_list itself; the copy
            // that follows keeps the same oldest-first order in a new array.
            Collections.reverse(wordList);
            finalArr = wordList.toArray(new String[0]);
            String[] monthList= new String[dateCount];
            for(int i=0;i<finalArr.length;i++){

                monthList[i]= finalArr[i];
            }
            return monthList;
        }

    /**
     * Same walk and ordering as getDateList but with "MMM,yyyy", a comma and no space, which is
     * the form arabicToEnglish parses back; labels still use the device language.
     */
    public static String[] getDuplicateBillDateList(int dateCount, Context context) {
        String[] monthList = new String[dateCount];
        SimpleDateFormat sdf = new SimpleDateFormat("MMM,yyyy", Locale.getDefault());
        Calendar cal = Calendar.getInstance();

        for (int i = 0; i < dateCount; i++) {


            monthList[i] = sdf.format(cal.getTime());
            cal.add(Calendar.MONTH, -1);
        }

        List<String> wordList;
        String[] finalArr=null;
        wordList = Arrays.asList(monthList);
        Collections.reverse(wordList);
        finalArr = wordList.toArray(new String[0]);
        String[] monthNameList= new String[dateCount];
        for(int i=0;i<finalArr.length;i++){

            monthNameList[i]= finalArr[i];
        }
        return monthNameList;
    }

    /**
     * Draws a number with the given count of digits. nextInt's bound is exclusive, so for 4 digits
     * min is 1000, max 9999, range 8999 and the result lies in 1000..9998. Zero digits gives range
     * 0 and nextInt throws IllegalArgumentException; the int cast clamps large powers to
     * Integer.MAX_VALUE, which still leaves a valid range at 10 digits, while from 11 digits min
     * exceeds max and nextInt throws.
     */
    public static int nDigitRandomNo(int digits) {
        int max = (int) Math.pow(10.0, digits) - 1;
        int min = (int) Math.pow(10.0, digits - 1);
        int range = max - min;

        Random r = new Random();
        return r.nextInt(range) + min;
    }

    /**
     * Steps back one month, then sets the day to that month's own maximum, giving the last day of
     * the previous month in "dd-MMM-yyyy" with English month abbreviations. The order matters:
     * add() clamps the day into a shorter month, and the set() afterwards moves it to the true end
     * of that month.
     */
    public static String getLastMonthLastDate() {

        Calendar aCalendar = Calendar.getInstance();
        aCalendar.add(Calendar.MONTH, -1);
        aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        return dateFormatter.format(aCalendar.getTime());
    }

    //date functions

    /**
     *MMM yyyy to MMMM,yyyy
     * */
    public static String stringToFullMonthDate(String dtStart) {
        // Parses with the device locale, so the input must use that locale's month abbreviations,
        // as getDateList produces; unparseable text is returned as given.
        SimpleDateFormat format = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(dtStart);
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM,yyyy", Locale.getDefault());
            return sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return dtStart;
    }

    /**
     *MMMM,yyyy to 01-MM-yyyy
     * */
    public static String stringToFirstDate(String dtStart) {
        // Parsing yields day 1 of the month, so only month and year are formatted, with US digits,
        // and the fixed "01-" prefix supplies the day; a full month name in the device language is
        // expected.
        SimpleDateFormat format = new SimpleDateFormat("MMMM,yyyy", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(dtStart);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy", Locale.US);
            return "01-" + sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return dtStart;
    }

    /**
     * Reads a "MMM,yyyy" label in the device language, such as one from getDuplicateBillDateList,
     * and writes the same pattern with English month abbreviations; on a parse failure the label
     * comes back untouched, still in the device language.
     */
    public static String arabicToEnglish(String dtStart) {
        SimpleDateFormat format = new SimpleDateFormat("MMM,yyyy", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(dtStart);
            SimpleDateFormat sdf = new SimpleDateFormat("MMM,yyyy", Locale.US);
            return sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return dtStart;
    }

    /**
     *MMMM,yyyy to dd-MM-yyyy (last day of the month)
     * */
    public static String stringToLastDate(String dtLast) {
        // Parsing gives day 1 of the month; adding a month, resetting to day 1 and stepping back
        // one day lands on the last day of the input month, which is 30 for a 30-day month and 29
        // for February in a leap year.
        SimpleDateFormat format = new SimpleDateFormat("MMMM,yyyy", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(dtLast);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            Date lastDay = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            return sdf.format(lastDay);

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return dtLast;
    }

    /**
     *MMMM,yyyy to yyyy-MM-01
     * */
    public static String stringToFirstDateConsumption(String dtStart) {
        // Takes the same input as stringToFirstDate but writes the year first and appends "-01", a
        // form whose text order matches date order.
        SimpleDateFormat format = new SimpleDateFormat("MMMM,yyyy", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(dtStart);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.US);
            return sdf.format(date) + "-01";

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return dtStart;
    }

    /**
     *MMMM,yyyy to yyyy-MM-dd (last day of the month)
     * */
    public static String stringToLastDateConsumption(String dtLast) {
        // Uses the same next-month-minus-one-day steps as stringToLastDate and differs only in
        // writing the result year first.
        SimpleDateFormat format = new SimpleDateFormat("MMMM,yyyy", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(dtLast);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.MONTH, 1);
            c.set(Calendar.DATE, 1);
            c.add(Calendar.DATE, -1);
            Date lastDateOfPreviousMonth = c.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return sdf.format(lastDateOfPreviousMonth);

        } catch (ParseException e) {
            e.printStackTrace();

        }

        return dtLast;
    }

    /**
     *MMMM,yyyy to MM-yyyy
     * */
    public static String getPDFDateString(String fromdate) {
        // Keeps only a two-digit month and four-digit year, with Western digits from the US
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("MMMM,yyyy", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(fromdate);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy", Locale.US);
            return sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fromdate;
    }

    /**
     * Drops the time part of a "dd-MM-yyyy HH:mm:ss" value; this and the converters below parse
     * with the US locale, so their input does not depend on the device language.
     */
    public static String getAccountSummary(String fromdate) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        Date date = null;
        try {
            date = format.parse(fromdate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            return sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fromdate;
    }

    /**
     * Turns a slash-separated day value into an English "MMM,yyyy" label, discarding the day.
     */
    public static String getGraphDate(String fromdate) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Date date = null;
        try {
            date = format.parse(fromdate);
            SimpleDateFormat sdf = new SimpleDateFormat("MMM,yyyy", Locale.US);
            return sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fromdate;
    }

    /**
     * Keeps the slash layout and removes the time of day.
     */
    public static String getBillSummaryDate(String fromdate) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        Date date = null;
        try {
            date = format.parse(fromdate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            return sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fromdate;
    }

    /**
     * Null, empty, "0" and "0.00" all return "0.0", with one decimal and without parsing. Any
     * other text must parse as a double, or Double.parseDouble throws NumberFormatException.
     */
    public static String currenyFormat(String n) {

        if (n == null || n.equals("0.00") || n.equals("0") || n.length() == 0) {
            return "0.0";
        }
        Double money0 = Double.parseDouble(n);
        // Rounding through "%.2f" and parsing back fixes the value to two decimals before
        // formatting, so "1234.567" becomes 1234.57.
        String amt = String.format(java.util.Locale.ENGLISH, "%.2f", money0);
        Double money = Double.parseDouble(amt);
        Locale l = Locale.ENGLISH;
        NumberFormat formatter = NumberFormat.getCurrencyInstance(l);
        Currency currency = Currency.getInstance("AED");
        formatter.setCurrency(currency);
        // The currency formatter adds grouping and two fraction digits, giving digits such as
        // 1,234.57; the replace removes the three letters AED if the formatter prints them, but
        // not any separator printed next to them.
        String aedAmt = formatter.format(money);
        aedAmt = aedAmt.replace("AED", "");
        return aedAmt;
    }

    /**
     * Reorders a year-month-day date into day-month-year.
     */
    public static String getYourVoiceDate(String fromdate){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date date = null;
        try {
            date = format.parse(fromdate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            return sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fromdate;
    }

    /**
     * Keeps only the date of a timestamp with a literal T; anything after the seconds, such as a
     * fraction or a zone suffix, is ignored, since parse stops once the pattern is satisfied.
     */
    public static String getNewsDate(String fromdate){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Date date = null;
        try {
            date = format.parse(fromdate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fromdate;
    }

    public static String getRCCEffectiveDate(String fromdate) {
        // The single S reads the digits after the dot as a millisecond count; only the date
        // survives into the "dd-MM-yyyy" output.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US);
        Date date = null;
        try {
            date = format.parse(fromdate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            return sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fromdate;
    }

    /**
     * Expands a compact eight-digit date into dashed day-month-year form.
     */
    public static String getSADOB(String fromdate){
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Date date = null;
        try {
            date = format.parse(fromdate);
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            return sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fromdate;
    }

    /**
     * Parses a T-separated timestamp with milliseconds and keeps only the year-month-day part.
     */
    public static String getCupolaDate(String fromdate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        Date date = null;
        try {
            date = format.parse(fromdate);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return fromdate;
    }

    /**
     * Fourteen-digit timestamp in 24-hour time from the device clock and default time zone, with
     * US digits.
     */
    public static String getCurrentDateTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        return sdf.format(new Date());
    }

    /**
     * An empty string passes as all digits. Character.isDigit accepts any Unicode decimal digit,
     * so Arabic-Indic digits also return true.
     */
    public static boolean containsOnlyNumbers(String str) {

        for (int i = 0; i < str.length(); i++) {

            //If we find a non-digit character we return false.
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }

    /**
     * Builds an envelope opening whose second namespace the caller supplies: urlNameSpace is
     * written before "=" and url right after it with no quotes added, so url must carry its own
     * quote characters; urlNameSpace xmlns:x with url "ns", quotes included, yields xmlns:x="ns".
     * Close it with commonSAPSoapEnd.
     */
    public static String  getSAPSOAPXMLHeader(String url, String urlNameSpace){
        return  "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "+urlNameSpace+"="+url+"><soapenv:Header/><soapenv:Body>";
    }

    public static String commonSAPSoapActionName = "http://sap.com/xi/WebService/soap1.1";
    public static String commonSAPSoapEnd = "</soapenv:Body></soapenv:Envelope>";

    public static String commonSAPRequestSoapAction = "urn:UserSAPPIRequest";
    public static String commonTopazRequestSoapAction = "urn:UserTOPAZRequest";

    public static String getNewsListSoapAction = "http://tempuri.org/GetNews";

    public static String getBannerSoapAction = "http://tempuri.org/GetHomeBanners";
    public static String tokenReqSoapAction = "urn:TOKENRequest";
    public static String loginReqSoapAction = "urn:UserLoginRequest";
    public static String UaePassLoginRequest = "urn:UaePassLoginRequest";
    public static String UaePassUserRegisterRequest = "urn:UaePassUserRegisterRequest";
    public static String changePwdSoapAction = "urn:UsrPassordUpdRequest";
    public static String regStep1ReqSoapAction = "urn:UserRegisterRequest";
    public static String regStep2ActivationReqSoapAction = "urn:UserActivationRequest";
    public static String regStep2RsendCodeReqSoapAction = "urn:ResendActivationCodeRequest";
    public static String forPwdStep1ActivationReqSoapAction = "urn:UsrFrgtPasswordRequest";

    public static String getProfileSoapAction = "urn:GetProfileRequest";
    public static String getQuestionSoapAction = "urn:GetSecQSTListRequest";
    public static String getOTPReqSoapAction = "urn:OTPSendRequest";
    public static String servayQuestionReqSoapAction = "urn:CustSurveyRequest";
    public static String servayQuestionAddSoapAction = "urn:CustSurveyAdd";

    public static String suggestionSubmissionSoapAction = "http://tempuri.org/CreateRequest1";
    public static String getContactSoapAction = "http://tempuri.org/GetContactList";
    public static String complaintsStatusSoapAction = "http://tempuri.org/GetComplaintStatus";
    public static String complaintsHistorySoapAction = "http://tempuri.org/GetComplaintHistory";
    public static String emergencyFaultStatusSoapAction = "http://tempuri.org/GetEmergencyFaultStatus";
    public static String emergencyFaultHistorySoapAction = "http://tempuri.org/GetEmergencyFaultHistory";
    public static String createEmergencyFaultSoapAction = "http://tempuri.org/CreateEmergencyFault";

    public static String newsWebAPIURL = "http://utility.example/AppWebservices/";

    public static String yourVoiceWebAPIURL = "http://172.16.17.47:7070/WebServices/";

    public static String getNewsDetailsSoapAction = "http://tempuri.org/GetNewsItem";

    public static String yourVoiceCategoryRequestsSoapAction = "http://tempuri.org/InitRequestCategories";
    public static String yourVoiceSubCategoryRequestsSoapAction = "http://tempuri.org/InitRequestSubCategories";
    public static String yourVoiceRegionRequestsSoapAction = "http://tempuri.org/InitRegions";
    public static String yourVoiceSubAreaRequestsSoapAction = "http://tempuri.org/InitSubAreas";
    public static String yourVoiceServicesRequestsSoapAction = "http://tempuri.org/InitServicesRequests";
    public static String yourVoiceServiceCentreRequestsSoapAction = "http://tempuri.org/InitServiceCenters";
    public static String yourVoiceFaultRequestsSoapAction = "http://tempuri.org/InitFaultTypes";

    public static String getCitySoapAction = "urn:CustSADropDownVal";
    public static String getSAReuploadOTPReqSoapAction = "urn:sendSaRejectOtp";
    public static String getSAReuploadGetDataSoapAction = "urn:GetCustData";
    public static String submitSAReuploadSoapAction = "urn:ReSubmitSA";
    public static String updateQuestionSoapAction = "urn:UpdateSecQSTRequest";
    public static String questionPromtSoapAction = "urn:UpdPrmptSecQSTRequest";
    public static String pulseTokenReqSoapAction = "urn:pulseTokenReq";
    public static String submitSAReffNoSoapAction = "urn:DoServiceActivation";


    public static String addFriendReqSoapAction = "urn:AddFriendRequest";
    public static String verifyFriendReqSoapAction = "urn:VerifyFriendRequest";
    public static String friendListReqSoapAction = "urn:FriendsListRequest";
    public static String friendPaymentHistReqSoapAction = "urn:FriendsPaymentList";
    public static String getFriendOTPReqSoapAction = "urn:ResendFriendActivationCodeRequest";
    public static String deleteFriendReqSoapAction = "mob:FriendDeleteRequest";
    public static String forgotQuestionSoapAction = "urn:SecQSTResetRequest";
    public static String editProfileSoapAction = "urn:EditProfileRequest";
    public static String forPwdStep2ActivationReqSoapAction = "urn:UsrFrgtPassUpdRequest";

    public static String mobileLocationSoapAction = "urn:MobileCordinateRequest";
    public static String clearenceCertificateDownloadSoapAction = "urn:CreateMoveOutCertificate";
    public static String clearenceCertificateMoveoutSoapAction = "urn:MoveOutStatus";
    public static String moveOutNewProcessClearCertRequest = "urn:ClearCertRequest";
    public static String getServiceAvailableSoapAction = "urn:ServiceReqValid";
    public static String getServiceActivationAvailableSoapAction = "urn:ServiceStatReq";
    public static String languageChangeSoapAction = "urn:UpdateLanguageRequest";
    public static String brokenTransactionSoapAction = "urn:TransacBokenRequest";
    public static String reTryTransactionSoapAction = "urn:RePostBokenRequest";
    public static String accountLinkSoapAction = "urn:CustLinkBPRequest";

    /**
     * This and chatBotURLAR differ only in page name; the qmWebURL and fewaMultipleBillPayURL
     * pairs below likewise differ only in their last query parameter, lang or z.
     */
    public static String chatBotURL = "https://utility.example/Style%20Library/en-us/Html/chatfile.aspx?mobile=true";
    public static String chatBotURLAR = "https://utility.example/Style%20Library/en-us/Html/chatar.aspx?mobile=true";

    public static String qmWebURL = "https://app.utility.example/QMS/index.cfm?fuseaction=home.RkJBQ0I0RjI3REI3RjU1QjNBOEI1NTU3Q0JBMTc0RDY0RjJCMEQ5MThENEVFQTQxNjAxNzE5N0RBODM3RjNGNw==&rType=0&lang=1";
    public static String qmWebURLAr = "https://app.utility.example/QMS/index.cfm?fuseaction=home.RkJBQ0I0RjI3REI3RjU1QjNBOEI1NTU3Q0JBMTc0RDY0RjJCMEQ5MThENEVFQTQxNjAxNzE5N0RBODM3RjNGNw==&rType=0&lang=2";

    //URL to enter into Bill pay screen
    public static String fewaMultipleBillPayURL = "https://app.utility.example/ITCSSAP/Customer/index.cfm?fuseaction=SmartPay.NTUzMzk4NTU2OTU4RkNBRjhGRDE1ODU1MjkzRTRBQjY4RkZBNjhCNDU5NEVCODY0OTk0MEMwNzAwQzg2M0FBMzkxMUM4ODBGMEU1MDAxNTdDN0RFMkZCODREQzU5MTdE&z=1";
    public static String fewaMultipleBillPayURLAR = "https://app.utility.example/ITCSSAP/Customer/index.cfm?fuseaction=SmartPay.NTUzMzk4NTU2OTU4RkNBRjhGRDE1ODU1MjkzRTRBQjY4RkZBNjhCNDU5NEVCODY0OTk0MEMwNzAwQzg2M0FBMzkxMUM4ODBGMEU1MDAxNTdDN0RFMkZCODREQzU5MTdE&z=2";

    private static java.util.Locale locale;

    /**
     * Shows a centred alert with the given title and message, a custom header layout and one
     * full-width Close button that only dismisses it. The Activity supplies both the dialog window
     * and the button label, so it must still be alive when this is called.
     */
    public static void alertShow(String title, String message, final Activity context) {

        final CFAlertDialog.Builder alertDialogBuilder = new CFAlertDialog.Builder(context);

        alertDialogBuilder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT)
                .setCornerRadius(50)
                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                .setHeaderView(R.layout.dialog_header_layout)
                .setTitle(title)
                .setMessage(message)
                .addButton(
                        context.getString(R.string.CLOSE),
                        Color.parseColor("#FFFFFF"), //color
                        Color.parseColor("#EA4762"), //color
                        CFAlertDialog.CFAlertActionStyle.NEGATIVE,
                        CFAlertDialog.CFAlertActionAlignment.JUSTIFIED,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
        // show() on the builder both creates and displays the dialog; the dialog it returns is not
        // kept, so the caller cannot dismiss it later.
        alertDialogBuilder.show();
    }

    /**
     * Process-wide holder for one validation result; it is null until assigned and keeps whatever
     * was stored last, so readers should not assume it belongs to the current request.
     */
    public static AccountValidateGetModel SAaccountValidationResponse;

    //key-value pair object convert to string JSON format
    public static String convertWithIteration(Map<String, String> map) {
        // Each key and value is JSON-quoted and followed by ", ", and the trailing pair is cut
        // once at the end, so a map of a=1 and b=x becomes {"a":"1", "b":"x"} and an empty map
        // gives {}. String.valueOf turns a null value into the text "null", emitted as a quoted
        // string, and entry order follows the map's iteration order.
        StringBuilder mapAsString = new StringBuilder("{");
        for (String key : map.keySet()) {
            mapAsString.append(JSONObject.quote(key) + ":" + JSONObject.quote(String.valueOf(map.get(key))) + ", ");
        }
        if (!map.isEmpty()) {
            mapAsString.delete(mapAsString.length() - 2, mapAsString.length());
        }
        mapAsString.append("}");
        return mapAsString.toString();
    }

    //Json string to  hashmap key-value pair
    public static HashMap<String, String> convertToHashMap(String json) {
        // Expects a JSON array of objects such as [{"a":"1"},{"b":"2"}], not the single object
        // convertWithIteration builds. Only the first name that names() returns from each object
        // is used, values are read as strings, a repeated key keeps the later value, and on
        // malformed JSON the entries collected so far are returned.
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONArray jArray = new JSONArray(json);
            for (int i = 0; i < jArray.length(); i++) {

                JSONObject jObject = jArray.getJSONObject(i);
                String key = jObject.names().get(0).toString();
                String value = jObject.getString(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Shows a message dialog from dialog_custom that back presses and outside touches cannot
     * close, so its button is the only way out. Text aligns right when the stored language is "ar"
     * and left otherwise.
     */
    public static void showDialogCustom(final Activity activity, String msg) {

        //custom dialog
        final Dialog dialog = new Dialog(activity);
        // The title must be removed before setContentView, because window features cannot be
        // requested once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_custom);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText(msg);
        // The language is read from preferences on every call, so a changed language applies to
        // the next dialog shown.
        if (Common.getDataFromPref(Common.languageIdentifier,activity).equals("ar")) {
            text.setGravity(Gravity.RIGHT);
        } else {
            text.setGravity(Gravity.LEFT);
        }
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Maps the code "1", "2" or "3" to a localized ID type label; any other code falls back to the
     * same label as "1".
     */
    public static String getIDType(String data, Context mContext){
        String IDType = mContext.getString(R.string.EMIRATES_ID);
        if (data.equals("1")){
            IDType = mContext.getString(R.string.EMIRATES_ID);
        } else if (data.equals("2")){
            IDType = mContext.getString(R.string.PASSPORT);
        } else if (data.equals("3")){
            IDType = mContext.getString(R.string.TRADE_LICENSE);
        }
        return IDType;
    }

    /**
     * Applies the stored theme name to the context; Android only uses a theme set this way if it
     * is set before views are inflated, so call this before setContentView. Names other than the
     * five listed fall back to the blue theme.
     */
    public static void setTheme(Context context) {
        String theme = Common.getDataFromPref(Common.themeIdentifier, context);
        switch (theme)
        {
            case "blue":
                context.setTheme(R.style.Theme_Blue);
                break;
            case "green":
                context.setTheme(R.style.Theme_Green);
                break;
            case "black":
                context.setTheme(R.style.Theme_Black);
                break;
            case "gray":
                context.setTheme(R.style.Theme_Gray);
                break;
            case "brown":
                context.setTheme(R.style.Theme_Brown);
                break;
            default:
                context.setTheme(R.style.Theme_Blue);
                break;
        }
    }

    /**
     * Returns the colour for the stored theme name; any unlisted name maps to the blue value.
     */
    private static int getThemeColor(Activity activity) {
        int colorId;
        String theme = Common.getDataFromPref(Common.themeIdentifier, activity);
        switch (theme)
        {
            case "blue":
                colorId = Color.parseColor("#293e81");
                break;
            case "green":
                colorId = Color.parseColor("#009c37");
                break;
            case "black":
                colorId = Color.parseColor("#000000");
                break;
            case "gray":
                colorId = Color.parseColor("#49494b");
                break;
            default:
                colorId = Color.parseColor("#293e81");
                break;
        }
        return colorId;
    }

    /**
     * Reverses encryptToAESString: decrypts with CryptoHelper first, then Base64-decodes the
     * result. Null input returns an empty string without decrypting; if decryption throws, the
     * error is printed and the initial empty text is what gets decoded.
     */
    public static String decryptFromAESString(String cipherText) {
        if (cipherText == null){
            return "";
        }
        String actualData="";
        try {
            actualData = CryptoHelper.decrypt(cipherText);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return Common.decodeBase64String(actualData);
    }

    /**
     * Base64-encodes the text first and then encrypts that, the mirror order of
     * decryptFromAESString. If encryption throws, the Base64 text is returned without encryption,
     * so callers receive a value either way and cannot tell which from the return alone.
     */
    public static String encryptToAESString(String plainText) {
        String result=Common.encodeBase64String(plainText);
        try {
            result = CryptoHelper.encrypt(result);

        } catch (Exception e) {
            e.printStackTrace();
        }


        return result;
    }

    /**
     * Lowercases both build strings before the substring test, so the match ignores case, and
     * either the manufacturer or the brand field alone is enough to return true.
     */
    public static boolean isHuaweiDevice() {
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        return (manufacturer.toLowerCase().contains("huawei") || brand.toLowerCase().contains("huawei"));
    }
}
