/*
 * Pages through home banners, loading each image by URL in the current language, and falls back to
 * one built-in banner drawable when the list is null or empty. Each page is mirrored for Arabic
 * and shown in grayscale for the black and gray themes. On tap, it hands the banner's link in the
 * current language to the listener set through setOnItemClickListener.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.meltefen.R;
import com.meltefen.api.model.Banners;
import com.meltefen.utils.Common;
import com.meltefen.utils.LocaleHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    onItemClickListener onItemClickListener;
    /**
     * Placeholder pages drawn when there is no banner list; its length sets the fallback page
     * count of 1.
     */
    private int [] images = {R.drawable.banner1};
    private List<Banners.Body.GetHomeBannersResponse.GetHomeBannersResult.HomeBanners.HomebannerModel> banners;

    public BannerAdapter(Context context, List<Banners.Body.GetHomeBannersResponse.GetHomeBannersResult.HomeBanners.HomebannerModel> banners) {
        mContext = context;
        this.banners = banners;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Null and empty lists are treated alike: both give images.length pages, so the pager
        // always has at least one page.
        return banners==null || banners.size()==0 ?  images.length: banners.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.item_banner, container, false);

      final ImageView imageView = itemView.findViewById(R.id.iv_image);

        if(banners!=null && banners.size()>0){

            String url  ;
            // The URL language comes from LocaleHelper, while the mirroring below reads the
            // languageIdentifier preference instead.
            String lan = LocaleHelper.getLanguage(mContext);
            if(lan.equals("ar")) {
                url = banners.get(position).getBannerAr();

            }else{
                url = banners.get(position).getBannerEn();
            }

            // Picasso shows banner1 until the download completes, so the page is never blank while
            // the image loads.
            Picasso.get()
                    .load(url)
                        .placeholder(R.drawable.banner1)
                     .into(imageView);
        }else {
            imageView.setImageResource(images[position]);

        }
        // A rotation of 180 degrees about the Y axis mirrors the image horizontally for a
        // right-to-left reading order.
        if(Common.getDataFromPref(Common.languageIdentifier,mContext).equals("ar")) {
            imageView.setRotationY(180);

        }

        if(Common.getDataFromPref(Common.themeIdentifier,mContext).equals("ar")) {
            imageView.setRotationY(180);

        }


        ColorMatrix matrix = new ColorMatrix();

        // Saturation 0 drops all color, so the black and gray themes show the banner in grayscale;
        // any other theme value uses saturation 1, which leaves the colors as they are.
        switch (Common.getDataFromPref(Common.themeIdentifier, mContext)) {
            case "black":
                matrix.setSaturation(0);
                imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
                break;
            case "gray":
                matrix.setSaturation(0);
                imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
                break;
            default:
                matrix.setSaturation(1);
                imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
                break;
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // placeholder banners have no backing model to click through
                if(banners!=null && position<banners.size() && banners.get(position).isClick()) {
                    String link;
                    String lan = LocaleHelper.getLanguage(mContext);
                    if (lan.equals("ar")) {
                        link = banners.get(position).getLinkAr();

                    } else {
                        link = banners.get(position).getLinkEn();

                    }
                    // The listener must already be set through setOnItemClickListener, since a tap
                    // on a clickable banner calls it directly.
                    onItemClickListener.onBannerClick(link);
                }

            }
        });

        // Index 0 puts the new page before any child the container already holds.
        container.addView(itemView,0);

        return itemView;
    }

    public void setOnItemClickListener(BannerAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener{
        void onBannerClick(String link);

    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, so the empty restoreState has nothing to restore.
        return null;
    }
}
