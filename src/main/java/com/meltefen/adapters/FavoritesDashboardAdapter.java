/*
 * Shows saved favorites as dashboard tiles with an icon, title and description, whose stored names
 * are resolved at bind time as drawable and string resources of this package. Tiles are sized from
 * the parent's measured width when created, and the icon is tinted for the stored theme on each
 * bind. A tap reports the favorite's id to the listener set through setOnClickListener.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;

import java.util.List;

public class FavoritesDashboardAdapter extends RecyclerView.Adapter<FavoritesDashboardAdapter.ViewHolder> {

    List<Favorite> favorites;
    Context context;
    Resources resources;
    String packageName;
    /**
     * Must be set before any tile is tapped, since the click handler calls it without a null
     * check.
     */
    OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        public void onItemClick(long id);
    }

    public FavoritesDashboardAdapter(Context context, List<Favorite> favorites) {
        this.context = context;
        this.favorites = favorites;
        resources = context.getResources();
        packageName = context.getPackageName();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_dashboard, parent, false);
        // Each tile is half the parent's measured width wide, and that width plus margin_x_large
        // tall. With a parent 800 px wide, the tile is 400 px wide and the icon, at one eighth, is
        // 100 px high. The parent must already be measured, or these sizes become 0.
        int width = parent.getMeasuredWidth() / 2;
        view.setMinimumWidth(width);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = width + resources.getDimensionPixelSize(R.dimen.margin_x_large);
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);

        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.height = parent.getMeasuredWidth() / 8;
        iv_icon.setLayoutParams(imageParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Favorite favorite = favorites.get(position);
        // Kept on the holder so the click handler reports the favorite currently bound to it.
        holder.id = favorite.getId();

        // getIdentifier returns 0 when no resource has the given name, so the stored icon, title
        // and description must match resource names exactly.
        int iconId = resources.getIdentifier(favorite.getIcon(), "drawable", packageName);
        int titleId = resources.getIdentifier(favorite.getTitle(), "string", packageName);
        int descriptionId = resources.getIdentifier(favorite.getDescription(), "string", packageName);

        holder.iv_icon.setImageResource(iconId);
        holder.tv_title.setText(context.getString(titleId));
        holder.tv_description.setText(context.getString(descriptionId));

        // For Arabic the icon is aligned to the end of its view; no other case sets the scale type
        // here.
        if (LocaleHelper.getLanguage(context).equals("ar"))
            holder.iv_icon.setScaleType(ImageView.ScaleType.FIT_END);

        //set icon color according to theme
        ColorMatrix matrix = new ColorMatrix();
        // Gray and black both set saturation to 0, which shows the icon in grayscale. Any other
        // theme value uses saturation 1, which keeps the drawable's colors. A filter is set on
        // every bind because a recycled holder keeps the filter of its last bind.
        switch (Common.getDataFromPref(Common.themeIdentifier, context)) {
            case "gray":
                //Set Grey
                matrix.setSaturation(0);
                ColorMatrixColorFilter filterGrey = new ColorMatrixColorFilter(matrix);
                holder.iv_icon.setColorFilter(filterGrey);
                break;

            case "black":
                matrix.setSaturation(0);
                ColorMatrixColorFilter filterWhite = new ColorMatrixColorFilter(matrix);
                holder.iv_icon.setColorFilter(filterWhite);
                break;

            default:
                //Set Color
                matrix.setSaturation(1);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                holder.iv_icon.setColorFilter(filter);
        }
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_title, tv_description;
        long id;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_description = itemView.findViewById(R.id.tv_description);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onItemClick(id);
                }
            });
        }
    }
}
