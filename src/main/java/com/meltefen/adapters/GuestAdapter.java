/*
 * Shows a strip of service tiles built from Favorite records, each tile an icon and a title looked
 * up from the resource names stored in the record. onCreateViewHolder sizes every tile from the
 * parent's measured width, and onBindViewHolder fills it and tints the icon by the saved theme. A
 * tap hands the record's id to the registered OnClickListener. The list passed in is held by
 * reference, so later edits show up once the owner notifies the adapter.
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

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.database.Favorite;
import com.meltefen.utils.Common;

import java.util.List;

public class GuestAdapter extends RecyclerView.Adapter<GuestAdapter.ViewHolder> {


    List<Favorite> favorites;
    Context context;
    OnClickListener onClickListener;
    Resources resources;
    String packageName;

    /**
     * Must be called before any tile is tapped, since the click handler calls the listener with no
     * null check.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public GuestAdapter(Context context, List<Favorite> favorites) {
        this.context = context;
        this.favorites = favorites;
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guest_services, parent, false);
        // The parent has to be measured already, because a width of 0 makes every size below 0.
        // Example: a width of 1080 gives tiles 360 wide and 360 + 36 = 396 tall, with a
        // 180-pixel-high icon.
        int width = parent.getMeasuredWidth();
        int itemWidth = width / 3;
        view.setMinimumWidth(itemWidth);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int height = itemWidth + (width / 30);
        layoutParams.height = height;
        layoutParams.width = itemWidth;
        view.setLayoutParams(layoutParams);

        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        LinearLayout.LayoutParams layoutParamsImg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsImg.height= width / 6;
        iv_icon.setLayoutParams(layoutParamsImg);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Favorite favorite = favorites.get(position);
        holder.id = favorite.getId();

        // getIdentifier returns 0 for a name with no matching resource, and getString(0) then
        // throws, so icon and title must name an existing drawable and string.
        int drawableId = resources.getIdentifier(favorite.getIcon(), "drawable", packageName);
        int stringId = resources.getIdentifier(favorite.getTitle(), "string", packageName);

        holder.iv_icon.setImageResource(drawableId);

        ColorMatrixColorFilter filter;
        ColorMatrix matrix = new ColorMatrix();
        // Both "black" and "gray" turn the icon grayscale. The default saturation of 1 leaves
        // colors unchanged and also replaces a grayscale filter that a recycled holder may still
        // carry.
        switch (Common.getDataFromPref(Common.themeIdentifier, context)){
            case "black":
                matrix.setSaturation(0);
                filter = new ColorMatrixColorFilter(matrix);
                holder.iv_icon.setColorFilter(filter);
                break;
            case "gray":
                matrix.setSaturation(0);
                filter = new ColorMatrixColorFilter(matrix);
                holder.iv_icon.setColorFilter(filter);
                break;
            default:
                matrix.setSaturation(1);
                filter = new ColorMatrixColorFilter(matrix);
                holder.iv_icon.setColorFilter(filter);
                break;
        }

        holder.tv_title.setText(context.getString(stringId));
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_icon;
        /**
         * Set on every bind so the listener, made once in the constructor, reports the id of the
         * record shown now.
         */
        long id;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onItemClick(id);
                }
            });
        }
    }

    public interface OnClickListener {
        void onItemClick(long id);
    }
}
