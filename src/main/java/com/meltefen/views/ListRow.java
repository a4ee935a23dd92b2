/*
 * A list row built from XML attributes: it inflates item_list_row into itself, fills the title,
 * description and icon, and shows a favourite star backed by the app database. favoriteId links
 * the row to its stored favourite; the default of -1 hides the star. The star's state is read from
 * the database while the row is constructed and written back on each click. Both queries run
 * synchronously on whichever thread builds the row or handles the click.
 */
package com.meltefen.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltefen.R;
import com.meltefen.database.AppDatabase;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;

/**
 * A compound view including an image and text to be displayed in a list
 */
public class ListRow extends LinearLayout implements View.OnClickListener{

    private TextView tv_title;
    private TextView tv_description;
    ImageView iv_icon, iv_fav;
    int favoriteId;

    public ListRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context,attrs);
    }

    /**
     * Inflates the views in the layout.
     *
     * @param context
     *           the current context for the view.
     */
    private void initializeViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as the root, the layout is attached to the row and the returned view is the
        // row itself, so the lookups below search its new children.
        View view = inflater.inflate(R.layout.item_list_row, this);

        String title;
        String description;
        int imageResource;
        // The TypedArray is recycled in finally so it is returned even if reading an attribute
        // throws.
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.ListRow,0,0);
        try {
            // Indices into the ListRow styleable
            title=a.getString(R.styleable.ListRow_rowTitle);
            description = a.getString(R.styleable.ListRow_rowDescription);
            // Rows that set no rowIcon fall back to ic_list_row.
            imageResource=a.getResourceId(R.styleable.ListRow_rowIcon,R.drawable.ic_list_row);
            favoriteId=a.getInteger(R.styleable.ListRow_rowFavoriteId, -1);
        } finally {
            a.recycle();
        }
        tv_title=view.findViewById(R.id.tv_title);
        tv_description=view.findViewById(R.id.tv_description);
        iv_icon=view.findViewById(R.id.iv_icon);
        iv_fav=view.findViewById(R.id.iv_favorite);

        tv_title.setText(title);
        tv_description.setText(description);
        iv_icon.setImageResource(imageResource);

        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 1 leaves the icon's colours unchanged, while the "black" and "gray"
        // themes use 0 to render it in grayscale; any other stored theme value takes the default
        // branch.
        switch (Common.getDataFromPref(Common.themeIdentifier,context)){
            default:
                matrix.setSaturation(1);

                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                iv_icon.setColorFilter(filter);
                break;
            case "black":
                matrix.setSaturation(0);

                ColorMatrixColorFilter filter1 = new ColorMatrixColorFilter(matrix);
                iv_icon.setColorFilter(filter1);
                break;
            case "gray":
                matrix.setSaturation(0);

                ColorMatrixColorFilter filter2 = new ColorMatrixColorFilter(matrix);
                iv_icon.setColorFilter(filter2);
                break;
        }

        // This runs even when favoriteId is -1; if no row is found, the star simply stays
        // unselected.
        updateFavorite(context);

        if(favoriteId<0){
            iv_fav.setVisibility(GONE);
        }
        // The listener is attached even when the star is hidden, but a GONE view receives no
        // clicks.
        iv_fav.setOnClickListener(this);
    }

    public void updateFavorite(Context context){
        AppDatabase mDb = AppDatabase.getInstance(context);
        // A null result means there is no stored entry, so the star keeps its current state
        // instead of being cleared.
        Favorite favorite = mDb.favoriteDao().loadFavorites(favoriteId);

        if(favorite!=null) {
            iv_fav.setSelected(favorite.isFavorite());
        }
    }

    @Override
    public void onClick(View v) {
        // The star's state is flipped first and then written, so the database always receives the
        // new state.
        iv_fav.setSelected(iv_fav.isSelected() ? false : true);
        AppDatabase mDb = AppDatabase.getInstance(getContext());
        mDb.favoriteDao().updateFavorite(favoriteId, iv_fav.isSelected());
    }
}
