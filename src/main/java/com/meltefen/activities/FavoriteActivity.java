/*
 * Shows the saved favorites from the app database in a vertical list and lets the user flip each
 * entry's favorite flag. The list object is created once and handed to FavoriteAdapter.
 * updateDisplay refills that same list from favoriteDao, and toggles change it only in memory.
 * Only the done button writes the list back with insertOrReplaceFavorites and then closes the
 * screen; the close button and back press leave without writing.
 */
package com.meltefen.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.adapters.FavoriteAdapter;
import com.meltefen.application.Application;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.meltefen.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends AppCompatActivity implements FavoriteAdapter.OnClickListener,View.OnClickListener {

    @Override
    protected void attachBaseContext(Context newBase) {
        // LocaleHelper.onAttach wraps the incoming context before the framework stores it, so
        // resource lookups in this activity go through the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));

    }

    RecyclerView rv_favorites;
    /**
     * The adapter holds this same list instance, so the list is refilled in place rather than
     * reassigned; a new list would leave the adapter showing the old one.
     */
    List<Favorite> favorites;
    FavoriteAdapter adapter;
    TextView tv_done;
    ImageView iv_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the theme it applies is already in
        // effect when the layout inflates.
        Utils.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        rv_favorites=(RecyclerView)findViewById(R.id.rv_favorites);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        rv_favorites.setLayoutManager(layoutManager);
        favorites=new ArrayList<>();
        adapter=new FavoriteAdapter(this,favorites);
        rv_favorites.setAdapter(adapter);
        adapter.setOnClickListener(this);
        updateDisplay();
        setActionBar();


    }
    private void setActionBar(){
        View rootView = findViewById(R.id.toolbar);
        TextView titleText = (TextView) rootView.findViewById(R.id.title_text);
        tv_done = (TextView) rootView.findViewById(R.id.tv_done);
        iv_close=(ImageView)rootView.findViewById(R.id.left_button);

        titleText.setText(R.string.favorites);
        tv_done.setOnClickListener(this);
        iv_close.setOnClickListener(this);

    }
    private void updateDisplay(){
        // Clearing first keeps a repeated call from appending duplicates, and notifyDataSetChanged
        // then redraws every row from the refilled list.
        favorites.clear();
        favorites.addAll(AppDatabase.getInstance(FavoriteActivity.this).favoriteDao().loadAllFavorites());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(int position) {
        // Only the in-memory flag flips here; nothing reaches the database until the done button
        // saves the whole list.
        favorites.get(position).setFavorite(!favorites.get(position).isFavorite());
        adapter.notifyDataSetChanged();
    }
    private void goToHappinessMetre(){
        Application.getInstance().lanriDorToken(FavoriteActivity.this,Common.lanriDorSurveyGeneralLink);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_done:AppDatabase.getInstance(FavoriteActivity.this).favoriteDao().insertOrReplaceFavorites(favorites);
            onBackPressed();
                break;
            case R.id.left_button:
                onBackPressed();
                break;
            case R.id.right_Button:
                goToHappinessMetre();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(-1,R.anim.top_bottom_out);
    }
}
