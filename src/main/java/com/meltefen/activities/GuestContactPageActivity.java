/*
 * Shows the contact page layout under a custom action bar. The saved locale is applied in
 * attachBaseContext and the theme is set before super.onCreate. setActionBar replaces the default
 * title area with an inflated toolbar that has a title and a hidden star button. Leaving the
 * screen with back plays a slide transition.
 */
package com.meltefen.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;

public class GuestContactPageActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView ivCallBtn, ivEmailBtn, ivLocationBtn, ivTwitterBtn, ivFacebookBtn, ivYoutube, ivInstagramBtn;
    ImageView iv_close, iv_star;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context goes through LocaleHelper so that resources for this screen resolve in
        // the saved app language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the contact layout is inflated with it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_contact_page);
        setActionBar();
    }

    /**
     * Hides the home icon and default title before enabling the custom view, so only the inflated
     * toolbar shows. INVISIBLE, unlike GONE, still reserves the star's space in the toolbar
     * layout.
     */
    private void setActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater mInflater = LayoutInflater.from(this);

        View mCustomView = mInflater.inflate(R.layout.toolbar_icons, null);
        TextView mTitleTextView = mCustomView.findViewById(R.id.title_text);

        iv_star = mCustomView.findViewById(R.id.right_Button);
        iv_star.setVisibility(View.INVISIBLE);
        iv_close = mCustomView.findViewById(R.id.left_button);

        mTitleTextView.setText(R.string.contact_us);
        iv_star.setImageResource(R.drawable.star_selector);

        actionBar.setCustomView(mCustomView);
        actionBar.setDisplayShowCustomEnabled(true);

        iv_star.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        // Placed after super.onBackPressed finishes the activity, so the slide animations replace
        // the default exit transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_right_in, R.anim.left_right_out);

    }

}
