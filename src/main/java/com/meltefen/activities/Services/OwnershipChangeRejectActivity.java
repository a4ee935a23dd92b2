/*
 * Shows the screen for a rejected ownership change. It applies the saved locale and theme, then
 * fills the action bar with a title, a back icon and a favorite star read from the local database.
 * When the listener callback reports a back press, it runs the default back handling and then
 * opens the follow-up services screen with a slide animation.
 */
package com.meltefen.activities.Services;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltefen.R;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.interfaces.OwnerShipRejectedListner;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;
import com.google.android.material.tabs.TabLayout;

public class OwnershipChangeRejectActivity extends AppCompatActivity implements View.OnClickListener, OwnerShipRejectedListner {

    ImageView iv_star, iv_happiness, iv_close;
    boolean isClose;
    boolean isCancelled;
    TabLayout tabLayout;


    /**
     * Key of this screen's row in the favorites table; setActionBar reads the star's selected
     * state from it.
     */
    private static final int FAVORITE_ID = 38;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped so that resources resolve in the locale LocaleHelper picks,
        // before onCreate loads any strings.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void ownerShipRejectedBackClicked() {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the window and the inflated views use it.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_ownerchange);
        setActionBar();
    }


    public void goBack() {
        // The default back handling runs first, then the follow-up screen starts with the
        // right-to-left slide.
        super.onBackPressed();
        Intent resultIntent = new Intent(this,ActivityFollowupOtherServices.class);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.right_left_in, R.anim.right_left_out);
        startActivity(resultIntent,options.toBundle());
    }



    private void setActionBar() {
        TextView title = findViewById(R.id.title_text);
        iv_happiness = findViewById(R.id.right_button);
        iv_close = findViewById(R.id.left_button);
        iv_star = findViewById(R.id.right_button2);

        // A missing favorites row leaves the star unselected.
        Favorite favorite = AppDatabase.getInstance(this).favoriteDao().loadFavorites(FAVORITE_ID);
        if( favorite!= null) iv_star.setSelected(favorite.isFavorite());

        title.setText(R.string.MAINMENU30);
        iv_close.setOnClickListener(this);
        if (isClose) {
            iv_close.setImageResource(R.drawable.ic_close);
        } else {
            iv_close.setImageResource(R.drawable.ic_arrow_left);
        }

        // A partner number of "0" hides the star but keeps its space, since it is made INVISIBLE
        // rather than GONE.
        if(Common.getPartnerNumber().equals("0")){
            iv_star.setVisibility(View.INVISIBLE);
        }


        iv_star.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

    }

}
