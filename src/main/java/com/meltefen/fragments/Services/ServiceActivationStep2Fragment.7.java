package com.meltefen.fragments.Services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import com.meltefen.R;
import com.meltefen.api.FileService;
import com.meltefen.api.TaskCompleted;
import com.meltefen.utils.Common;
import com.meltefen.utils.FileUtil;
import com.meltefen.utils.ProgressManager;
import com.meltefen.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Handles picking images and PDFs for the required documents, building PDFs
 * from the captured pages and uploading the files.
 */
public class ServiceActivationStep2Fragment extends Fragment implements TaskCompleted, DatePickerDialog.OnDateSetListener {

    ImageView iv_req_doc1_first_page_uploader, iv_req_doc1_last_page_uploader,
            iv_req_doc2_first_page_uploader, iv_req_doc2_last_page_uploader,
            iv_req_doc3_first_page_uploader, iv_req_doc3_last_page_uploader;

    Activity activity;

    String customerID;
    Context contexts;
    /**
     * Request code for gallery picks.
     */
    private int GALLERY = 1, CAMERA = 2;
    private String imageSelection;
    File pathName;
    /**
     * Per-document flags that record whether each page has been picked. They are reset once a
     * document's PDF has been built.
     */
    Boolean isSelectDoc1FirstPage, isSelectDoc1SecondPage, isSelectDoc2FirstPage, isSelectDoc2SecondPage,
            isSelectDoc3FirstPage, isSelectDoc3SecondPage;
    String doc1_first_page_imagestr, doc1_last_page_imagestr,
            doc2_first_page_imagestr, doc2_last_page_imagestr,
            doc3_first_page_imagestr, doc3_last_page_imagestr;
    String fileID1, fileSize1, fileID2, fileSize2, fileID3, fileSize3;
    List<File> imageUploadFile;
    List<Bitmap> imageUploadBitmap, imageUploadBitmap2, imageUploadBitmap3;
    TextView tv_req_doc1_pdf_name, tv_req_doc2_pdf_name, tv_req_doc3_pdf_name;
    PdfDocument pdfDocument;
    EditText etDateOfBirth;
    String pdfPath;
    String[] fileNameList, fileIDList, fileSizeList;
    /**
     * Holds the server's file identifier for each uploaded document, keyed by document ID and page
     * side.
     */
    JSONObject omniFileDataJObj;

    public void performFileSearch() {
        // Picking a file requires all three file lists to be loaded. Otherwise the user gets an
        // alert instead of the picker.
        if (fileNameList != null && fileIDList != null && fileSizeList != null) {
            boolean haspermission = Utils.checkPermission(getContext());
            // Without the permission nothing is opened here.
            if (haspermission) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                startActivityForResult(intent, 42);
            }
        } else {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), activity);
        }
    }

    private void showPictureDialog() {
        // The same file-list precondition applies as for picking a PDF.
        if (fileNameList != null && fileIDList != null && fileSizeList != null) {
            final CharSequence[] items = {getString(R.string.CAMERA), getString(R.string.GALLERY), getString(R.string.CANCEL)};
            AlertDialog.Builder builder = new AlertDialog.Builder(contexts);
            builder.setTitle(getString(R.string.CHOOSE_IMG));

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    boolean result = Utils.checkPermission(contexts);

                    // Items are matched by their localized text, so these strings must match the
                    // ones used to build the array.
                    if (items[item].equals(getString(R.string.GALLERY))) {
                        if (result) {
                            choosePhotoFromGallary();
                        }

                    } else if (items[item].equals(getString(R.string.CAMERA))) {
                        if (ActivityCompat.checkSelfPermission(
                                requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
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
        } else {
            Utils.alertShow(getString(R.string.ALERT), getString(R.string.PLEASE_SELECT_IMAGE_UPLOAD), activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Request code 5 is handled as the camera permission and 42 as the gallery permission. An
        // empty grantResults array counts as not granted.
        if (requestCode == 5) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhotoFromCamera();
            } else {
                Toast.makeText(getActivity(), "camera permission denied - Please click again", Toast.LENGTH_LONG).show();

            }
        } else if (requestCode == 42) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choosePhotoFromGallary();
            }
        }
    }

    public void choosePhotoFromGallary() {
        // Gallery results come back under request code GALLERY, which is 1.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(galleryIntent, GALLERY);
    }

    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Camera results come back under request code 1888.
        startActivityForResult(intent, 1888);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored for every request code, so earlier picks and flags stay as
        // they were.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        if (requestCode == GALLERY) {
            if (data != null) {
                Uri contentURI = data.getData();

                try {
                    Bitmap mysrc = MediaStore.Images.Media.getBitmap(contexts.getContentResolver(), contentURI);

                    Bitmap bitmap = Utils.getResizedBitmap(mysrc, 1024);

                    getImage(bitmap, contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(contexts, "Failed!", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (requestCode == 1888) {
            if (resultCode == Activity.RESULT_OK) {
                Uri contentURI = data.getData();
                Bitmap bitmap;
                try {
                    if (contentURI == null) {
                        // Without a URI the camera returns only a thumbnail in the extras.
                        Bitmap thumbnail = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
                        bitmap = thumbnail;
                    } else {
                        bitmap = getBitmapFromUri(contentURI);
                    }

                    getImage(bitmap, contentURI);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            // The URI of the picked document comes back in the result intent.
            Uri uri = null;
            String name = null;
            if (data != null) {
                uri = data.getData();
            }

            try {
                File myFile = FileUtil.from(contexts, uri);
                Log.d("file", "File...:::: uti - " + myFile.getPath() + " file -" + myFile + " : " + myFile.exists());
                pdfPath = myFile.getPath();
                name = myFile.getName();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Choosing a PDF marks both pages of that document as picked, so the save check treats
            // the document as complete. If copying the file fails, name stays null and the label
            // is cleared.
            if (imageSelection.equals("firstPage_doc1_pdf")) {
                isSelectDoc1FirstPage = true;
                isSelectDoc1SecondPage = true;
                iv_req_doc1_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc1_pdf_name.setText(name);
                uploadFile(uri, "2", "P", fileID1, fileSize1);
            }
            if (imageSelection.equals("firstPage_doc2_pdf")) {
                isSelectDoc2FirstPage = true;
                isSelectDoc2SecondPage = true;
                iv_req_doc2_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc2_pdf_name.setText(name);
                uploadFile(uri, "2", "P", fileID2, fileSize2);
            }
            if (imageSelection.equals("firstPage_doc3_pdf")) {
                isSelectDoc3FirstPage = true;
                isSelectDoc3SecondPage = true;
                iv_req_doc3_first_page_uploader.setImageResource(R.drawable.ic_podf_icon);
                tv_req_doc3_pdf_name.setText(name);
                uploadFile(uri, "2", "P", fileID3, fileSize3);
            }
        }

    }

    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        // The descriptor is closed once the bitmap has been decoded. BitmapFactory returns null
        // when the data cannot be decoded.
        ParcelFileDescriptor parcelFileDescriptor =
                requireActivity().getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    private void getImage(Bitmap bitmap, Uri uri) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value does not change the byte count measured below.
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, byteArrayOutputStream);
        // The image is saved before the size check, so pathName holds the latest picked image even
        // when it is rejected.
        pathName = Common.saveImageFile(bitmap, activity);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Reading the image size.

        float imageSizefloat = (byteArray.length / 1024);

        imageSizefloat = (float) (Math.round(imageSizefloat * 10)) / 10;

        if (imageSizefloat > 1024) {
            String wholeText = getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(wholeText).append(getString(R.string.FILE_SIZE_EXCEEDED_SUB));
            String imageSizeMessage = stringBuilder.toString();
            Toast.makeText(contexts, imageSizeMessage, Toast.LENGTH_SHORT).show();
        } else {
            // imageSelection decides which slot receives the image. Only the first page of
            // document 1 is also added to imageUploadFile.
            if (imageSelection.equals("firstPage_doc1")) {
                doc1_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc1_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc1FirstPage = true;
                imageUploadFile.add(pathName);
                imageUploadBitmap.add(bitmap);
            }

            if (imageSelection.equals("secondPage_doc1")) {
                doc1_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc1_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc1SecondPage = true;
                imageUploadBitmap.add(bitmap);
            }
            if (imageSelection.equals("firstPage_doc2")) {
                doc2_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc2_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc2FirstPage = true;
                imageUploadBitmap2.add(bitmap);
            }

            if (imageSelection.equals("secondPage_doc2")) {
                doc2_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc2_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc2SecondPage = true;
                imageUploadBitmap2.add(bitmap);
            }

            if (imageSelection.equals("firstPage_doc3")) {
                doc3_first_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc3_first_page_uploader.setImageBitmap(bitmap);
                isSelectDoc3FirstPage = true;
                imageUploadBitmap3.add(bitmap);
            }

            if (imageSelection.equals("secondPage_doc3")) {
                doc3_last_page_imagestr = Base64.encodeToString(byteArray, Base64.DEFAULT);
                iv_req_doc3_last_page_uploader.setImageBitmap(bitmap);
                isSelectDoc3SecondPage = true;
                imageUploadBitmap3.add(bitmap);
            }

            // Once both pages of a document are picked, turn them into one PDF and upload it.
            if (fileIDList.length == 2) {
                if (isSelectDoc1FirstPage && isSelectDoc1SecondPage) {
                    // Pages go into the PDF in the order they were picked, not first page then
                    // second. Picking the same page again before its partner adds a further
                    // bitmap, which becomes an extra page.
                    makePDF(imageUploadBitmap, fileID1, fileSize1);
                    // Clearing the list and resetting both flags starts the document over, so the
                    // next two picks build a new PDF.
                    imageUploadBitmap.clear();
                    isSelectDoc1FirstPage = false;
                    isSelectDoc1SecondPage = false;
                }
                if (isSelectDoc2FirstPage && isSelectDoc2SecondPage) {
                    makePDF(imageUploadBitmap2, fileID2, fileSize2);
                    imageUploadBitmap2.clear();
                    isSelectDoc2FirstPage = false;
                    isSelectDoc2SecondPage = false;
                }

            } else if (fileIDList.length > 2) {
                if (isSelectDoc1FirstPage && isSelectDoc1SecondPage) {
                    makePDF(imageUploadBitmap, fileID1, fileSize1);
                    imageUploadBitmap.clear();
                    isSelectDoc1FirstPage = false;
                    isSelectDoc1SecondPage = false;
                }
                if (isSelectDoc2FirstPage && isSelectDoc2SecondPage) {
                    makePDF(imageUploadBitmap2, fileID2, fileSize2);
                    imageUploadBitmap2.clear();
                    isSelectDoc2FirstPage = false;
                    isSelectDoc2SecondPage = false;
                }
                if (isSelectDoc3FirstPage && isSelectDoc3SecondPage) {
                    makePDF(imageUploadBitmap3, fileID3, fileSize3);
                    imageUploadBitmap3.clear();
                    isSelectDoc3FirstPage = false;
                    isSelectDoc3SecondPage = false;
                }
            }

        }
    }

    /**
     * Builds one PDF from the given bitmaps, one page per bitmap, sized to its pixel dimensions.
     * The file is saved under Downloads/ServiceDocs as "<fileId>_<date time>.pdf" and then
     * uploaded as type "2", side "P".
     */
    public void makePDF(List<Bitmap> bmps, String fileId, String fileSize) {
        if (ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            askPermission();
        }

        pdfDocument = new PdfDocument();
        for (int i = 0; i < bmps.size(); i++) {
            Bitmap bitmap = bmps.get(i);
            //Create page info with the width and height
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();

            //Start page
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            Canvas canvas = page.getCanvas();

            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#FFFFFF"));

            canvas.drawBitmap(bitmap, 0, 0, null);
            pdfDocument.finishPage(page);
        }

        if (pdfDocument == null) {
            Log.i("local-dev", "pdfDocument in 'saveFile' function is null");
            return;
        }
        // write document content
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ServiceDocs");

        if (!directory.exists())  //if folder is deleted , it will be created again
            directory.mkdir();
        String mFileName = fileId + "_" + Utils.getCurrentDateTime() + ".pdf";

        File file = new File(directory, mFileName);
        // uploadFile reads this field when the call is built, so it must point to the file written
        // just below.
        pdfPath = file.getPath();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            pdfDocument.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();

        }

        pdfDocument.close();//close the document
        // A null uri makes uploadFile send the file at pdfPath rather than a content URI.
        uploadFile(null, "2", "P", fileId, fileSize);


    }


    /**
     * Upload type "1" sends the image last saved to pathName. Any other type sends the file at
     * pdfPath. Both are read when the request is built.
     */
    private void uploadFile(Uri uri, String uploadType, String pageSide, String docID, final String fileSize) {
        ProgressManager.showProgress(contexts);
        String fileParenetURL = Common.getDataFromPref("FileUpldURLIdentifier", activity);
        // Retrofit needs a base URL that ends in '/'. For example, "x/y/FileUpload.cfm" becomes
        // "x/y/", so the stored value must have a slash before the page name.
        String filePath = fileParenetURL.replace("FileUpload.cfm", "");

        String strToken = Common.getDataFromPref(Common.tokenIdentifier, activity);

        File file;

        if (uploadType.equals("1")) {
            file = pathName;
        } else {
            file = new File(pdfPath);
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse((uploadType.equals("1") ? "image/jpg" : "pdf")), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("valFile", file.getName(), requestFile);

        RequestBody objectName = RequestBody.create(MediaType.parse("text/plain"), "CustSAFileUpload");
        RequestBody objectTranID = RequestBody.create(MediaType.parse("text/plain"), strToken);
        RequestBody objectID = RequestBody.create(MediaType.parse("text/plain"), customerID);
        RequestBody fileType = RequestBody.create(MediaType.parse("text/plain"), uploadType);
        RequestBody fileFB = RequestBody.create(MediaType.parse("text/plain"), pageSide);
        RequestBody fileLI = RequestBody.create(MediaType.parse("text/plain"), docID);
        RequestBody serviceRefNo = RequestBody.create(MediaType.parse("text/plain"), Common.tempColdFusionSAReffno);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(filePath)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        FileService fileService = retrofit.create(FileService.class);
        Call<ResponseBody> call = fileService.postImage(body, objectName, objectTranID, objectID, fileType, fileFB, fileLI, serviceRefNo);
        String finalFileSize = fileSize;
        // Both callbacks dismiss the progress shown at the start of the upload.
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                ProgressManager.dismissProgress();
                String etihad_toast_message = "";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(activity.getString(R.string.FILE_SIZE_EXCEEDED_MESSAGE)).append(" ").append(finalFileSize);
                etihad_toast_message = stringBuilder.toString();

                if (response.body() != null) {
                    try {
                        // The response is a '|' separated list; its fourth item identifies the uploaded file.
                        String fileResponse = response.body().string();
                        List<String> imageResponse = Arrays.asList(fileResponse.split("\\|"));
                        System.out.println("Img List:" + imageResponse);
                        System.out.println("Img size: " + imageResponse.size());
                        if (imageResponse.size() > 3) {
                            // The key is the document ID and page side, for example "12_P". A
                            // later upload of the same document replaces the stored entry.
                            omniFileDataJObj.put(docID + "_" + pageSide, imageResponse.get(3));
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Any status other than 200 is reported as a size problem, with the allowed size
                // appended to the message.
                if (response.code() != 200) {
                    Utils.alertShow(activity.getString(R.string.FILE_SIZE_EXCEEDED_TITLE), etihad_toast_message, activity);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Any network or conversion failure shows the generic upload-failed alert. Nothing
                // is stored in omniFileDataJObj in that case.
                ProgressManager.dismissProgress();
                Utils.alertShow(activity.getString(R.string.ERROR), activity.getString(R.string.IMAGE_UPLOAD_FAILED), activity);

            }
        });
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        Calendar cal = Calendar.getInstance();
        // Zeroing the time first clears the milliseconds, so the chosen date is exactly midnight.
        cal.setTimeInMillis(0);
        cal.set(year, month, dayOfMonth, 0, 0, 0);
        Date chosenDate = cal.getTime();

        // DatePicker months are zero based, and the US locale keeps the digits ASCII. For example,
        // year 1990, month 0, day 5 gives "05-01-1990".
        @SuppressLint("SimpleDateFormat") DateFormat df_medium_us = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String df_medium_us_str = df_medium_us.format(chosenDate);

        etDateOfBirth.setText(df_medium_us_str);
    }

    private void setDateTimeField() {
        // For ID type "2" no date picker is shown.
        if (Common.saStep1IdType.equals("2")) {
            return;
        }
        Calendar newCalendar = Calendar.getInstance();

        int year = newCalendar.get(Calendar.YEAR);
        int month = newCalendar.get(Calendar.MONTH);
        int day = newCalendar.get(Calendar.DAY_OF_MONTH);

        // The picker opens on today's date, and this fragment receives the chosen date in
        // onDateSet.
        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(
                requireActivity(), DatePickerDialog.THEME_HOLO_LIGHT, this, year, month, day);

        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(10, 10, 10, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 20);
        textView.setText(R.string.SER_STEP2_ROW15);
        textView.setTextColor(Color.parseColor("#293e81"));
        textView.setBackgroundColor(Color.parseColor("#FFD2DAA7"));

        fromDatePickerDialog.setTitle(R.string.SER_STEP2_ROW15);

        fromDatePickerDialog.show();
    }

    public void serviceActivtionStep1SaveClicked() {

        // Saving is blocked when any document has exactly one page picked. Both pages or neither
        // is accepted. After a PDF is built the flags are reset, so a finished document counts as
        // neither. All six flags must be non-null here, since unboxing a null Boolean throws.
        if (isSelectDoc1FirstPage && !isSelectDoc1SecondPage) {
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
        } else if (!isSelectDoc1FirstPage && isSelectDoc1SecondPage) {
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
        } else if (isSelectDoc2FirstPage && !isSelectDoc2SecondPage) {
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
        } else if (!isSelectDoc2FirstPage && isSelectDoc2SecondPage) {
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
        } else if (isSelectDoc3FirstPage && !isSelectDoc3SecondPage) {
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
        } else if (!isSelectDoc3FirstPage && isSelectDoc3SecondPage) {
            Utils.alertShow(activity.getString(R.string.ERROR), "Can not Save. Please upload both the images.", activity);
        } else {
            setOmniChannelData();
        }

    }
}
