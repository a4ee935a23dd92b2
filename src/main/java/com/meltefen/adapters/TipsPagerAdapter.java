/*
 * Reads the tips string array once in the constructor, then builds each page view on demand,
 * adding it to the pager container and removing it when the pager destroys that position.
 */
package com.meltefen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.meltefen.R;
import com.meltefen.databinding.FragmentTipsPagerBinding;

/** One page per tip of the string array "tips". */
public class TipsPagerAdapter extends PagerAdapter {

    private final Context context;
    private final String[] tips;

    public TipsPagerAdapter(Context context) {
        this.context = context;
        tips = context.getResources().getStringArray(R.array.tips);
    }

    @Override
    public int getCount() {
        return tips.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FragmentTipsPagerBinding binding = FragmentTipsPagerBinding.inflate(LayoutInflater.from(context), container, false);
        binding.tvTips.setText(tips[position]);
        // The pager does not add page views itself, so the view is added here and returned as the
        // page's key object.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
