/*
 * Shows Favorite records as square two-column cards with an icon, a title and a description, each
 * looked up by the resource name the record stores. Cards are sized from the parent's measured
 * width when created and filled on bind. A tap hands the bound record's id to the registered
 * listener, which must be set before the first tap because it is called without a null check.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltefen.R;
import com.meltefen.database.Favorite;
import com.meltefen.utils.LocaleHelper;

import java.util.List;

public class NewUserAdapter extends RecyclerView.Adapter<NewUserAdapter.ViewHolder> {


    List<Favorite> favorites;
    Context context;
    OnClickListener onClickListener;
    Resources resources;
    String packageName;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public NewUserAdapter(Context context, List<Favorite> favorites) {
        this.context = context;
        this.favorites = favorites;
        this.resources = context.getResources();
        this.packageName = context.getPackageName();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_dashboard, parent, false);
        // The parent's width must already be measured. Example: 1080 gives 540 by 540 cards with a
        // 180-pixel-high icon, while 0 gives zero sizes.
        int width = parent.getMeasuredWidth();
        int itemWidth = width / 2;
        view.setMinimumWidth(itemWidth);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height = itemWidth;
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

        // Names with no matching resource resolve to 0, and getString(0) throws, so title and
        // description must both name existing strings.
        int drawableId = resources.getIdentifier(favorite.getIcon(), "drawable", packageName);
        int stringId = resources.getIdentifier(favorite.getTitle(), "string", packageName);
        int descriptionId = resources.getIdentifier(favorite.getDescription(), "string", packageName);

        holder.iv_icon.setImageResource(drawableId);

        holder.tv_title.setText(context.getString(stringId));
        holder.tv_description.setText(context.getString(descriptionId));

        // For Arabic the icon is scaled to fit and pushed to the right and bottom edges with
        // FIT_END. Other languages keep whatever scale type the holder already has.
        String lang=LocaleHelper.getLanguage(context);
        if (lang.equals("ar")){
            holder.iv_icon.setScaleType(ImageView.ScaleType.FIT_END);
        }
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_description;
        ImageView iv_icon;
        /**
         * Refreshed on each bind so the click handler sends the id of the record shown now.
         */
        long id;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_description = itemView.findViewById(R.id.tv_description);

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
