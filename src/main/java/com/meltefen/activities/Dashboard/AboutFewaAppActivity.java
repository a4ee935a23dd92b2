/*
 * Shows an about screen whose share button sends a store link and, when the logo can be saved to
 * the media store, attaches that logo as a JPEG. onCreate applies the theme, inflates the layout,
 * wires the share button to shareImage and fills the title bar through setActionBar. shareImage
 * first calls isPermissionGranted, which requests write access to external storage when it is
 * missing and returns false, so that tap only triggers the request and a later tap performs the
 * share. Back navigation plays a left-right slide, and the right title-bar button opens a survey
 * link through Application.lanriDorToken.
 */
package com.meltefen.activities.Dashboard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.meltefen.R;
import com.meltefen.application.Application;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;

public class AboutFewaAppActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView iv_star, iv_close,logoImage;
    TextView shareBtn;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the one from LocaleHelper.onAttach so the resources of this
        // activity resolve in the locale it selects.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the views inflated
        // below are styled with it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_fewa_app);
        logoImage = findViewById(R.id.tv_fewa);
        shareBtn = findViewById(R.id.tv_share_btn);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });
        setActionBar();
    }
    /**
     * Returns true only when write access is already held; otherwise it fires a permission request
     * with request code 0 and returns false at once, without waiting for the user's answer.
     */
    public static boolean isPermissionGranted(Activity activity) {
        String[] PERMISSION_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, 0);
            return false;
        } else {
            return true;
        }
    }

    protected void shareImage() {
        if (isPermissionGranted(this)) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Both branches build the same intent and differ only in the store link placed in
            // EXTRA_TEXT.
            if (Utils.isHuaweiDevice()){
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out Etihad WE Application - https://appgallery.huawei.com/#/app/C101177553");
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");
                Bitmap icon = null;
                try {
                    // If the logo has no drawable, or insertImage returns null and Uri.parse gets
                    // null, the NullPointerException is caught before setType runs, so the chooser
                    // still opens as text/plain with only the link.
                    icon = ((BitmapDrawable) logoImage.getDrawable()).getBitmap();
                    sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "", null)));
                    sendIntent.setType("image/jpeg");
                } catch (NullPointerException | OutOfMemoryError e) {
                    e.printStackTrace();
                }
                startActivity(Intent.createChooser(sendIntent, "Share"));

            }
            else {

                sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out Etihad WE Android Application - https://play.google.com/store/apps/details?id=com.meltefen.eService");
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");
                Bitmap icon;
                try {
                    icon = ((BitmapDrawable) logoImage.getDrawable()).getBitmap();
                    sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "", null)));
                    sendIntent.setType("image/jpeg");
                } catch (NullPointerException | OutOfMemoryError e) {
                    e.printStackTrace();
                }
                startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        }
    }
    private void setActionBar() {
        TextView tv = (TextView) findViewById(R.id.title_text);
        iv_star = (ImageView) findViewById(R.id.right_button);
        iv_close = (ImageView) findViewById(R.id.left_button);
        tv.setText(R.string.ABOUT_FEWA_APP);
        iv_close.setImageResource(R.drawable.ic_arrow_left);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_button:
                goToHappinessMetre();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);
    }
    private void goToHappinessMetre() {
        Application.getInstance().lanriDorToken(this, Common.lanriDorSurveyGeneralLink);
    }
}
