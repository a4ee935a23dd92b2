/*
 * Works like GuestAdapter: tiles are a third of the parent's measured width, icons and titles come
 * from resource names in each Favorite, the icon is tinted by the saved theme, and a tap passes
 * the bound record's id to the listener. The difference is that only a GuestHomeFragment can be
 * registered as that listener.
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
import com.meltefen.fragments.GuestHomeFragment;
import com.meltefen.utils.Common;

import java.util.List;

public class GuestAdapterMostUsed extends RecyclerView.Adapter<GuestAdapterMostUsed.ViewHolder> {


    List<Favorite> favorites;
    Context context;
    OnClickListener onClickListener;
    Resources resources;
    String packageName;

    /**
     * The assignment compiles only because GuestHomeFragment implements this adapter's
     * OnClickListener. It must be set before the first tap, since clicks call it without a null
     * check.
     */
    public void setOnClickListener(GuestHomeFragment onClickListener) {
        this.onClickListener = onClickListener;
    }

    public GuestAdapterMostUsed(Context context, List<Favorite> favorites) {
        this.context = context;
        this.favorites = favorites;
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guest_services, parent, false);
        // Needs an already measured parent. Example: a width of 720 gives tiles 240 wide and 240 +
        // 24 = 264 tall, with a 120-pixel-high icon.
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
        layoutParamsImg.height = width / 6;
        iv_icon.setLayoutParams(layoutParamsImg);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Favorite favorite = favorites.get(position);
        holder.id = favorite.getId();

        // An unknown name resolves to 0, and getString(0) throws, so the stored icon and title
        // names must match existing resources.
        int drawableId = resources.getIdentifier(favorite.getIcon(), "drawable", packageName);
        int stringId = resources.getIdentifier(favorite.getTitle(), "string", packageName);

        holder.iv_icon.setImageResource(drawableId);

        ColorMatrixColorFilter filter;
        ColorMatrix matrix = new ColorMatrix();
        // "black" and "gray" both drop saturation to 0 for a grayscale icon. Any other theme sets
        // saturation 1, an identity filter that also clears grayscale left on a reused holder.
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
         * Updated on each bind, so the single click handler made in the constructor always sends
         * the current record's id.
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
