// Stand-in for SidebarDrawerLayout (com.cicadalabs.sidebardrawernav), which no registry serves: an
// androidx DrawerLayout that, for a drawer given a custom behaviour, shrinks the content view, rounds
// its corners, lifts it and moves it aside as that drawer slides open.
package com.cicadalabs.sidebardrawernav;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

public class SidebarDrawerLayout extends DrawerLayout {

    // Per drawer gravity: scale of the content when open (0 to 1), corner radius and elevation in dp.
    private final SparseArray<float[]> behaviors = new SparseArray<>();

    public SidebarDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                float[] behavior = behaviors.get(absolute(((LayoutParams) drawerView.getLayoutParams()).gravity));
                View content = contentView();
                if (behavior != null && content != null) {
                    slideContent(content, drawerView, behavior, slideOffset);
                }
            }
        });
    }

    public void useCustomBehavior(int gravity) {
        behaviors.put(absolute(gravity), new float[]{1f, 0f, 0f});
    }

    public void setViewScale(int gravity, float scale) {
        set(gravity, 0, scale);
    }

    public void setRadius(int gravity, float radius) {
        set(gravity, 1, radius);
    }

    public void setElevation(int gravity, float elevation) {
        set(gravity, 2, elevation);
    }

    private void set(int gravity, int index, float value) {
        float[] behavior = behaviors.get(absolute(gravity));
        if (behavior != null) {
            behavior[index] = value;
        }
    }

    private int absolute(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY) {
                return child;
            }
        }
        return null;
    }

    private void slideContent(View content, View drawer, float[] behavior, float offset) {
        float density = getResources().getDisplayMetrics().density;
        final float radius = behavior[1] * density * offset;
        float scale = 1f - (1f - behavior[0]) * offset;
        content.setScaleX(scale);
        content.setScaleY(scale);
        content.setElevation(behavior[2] * density * offset);
        int side = absolute(((LayoutParams) drawer.getLayoutParams()).gravity) == Gravity.LEFT ? 1 : -1;
        content.setTranslationX(side * drawer.getWidth() * offset);
        content.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        content.setClipToOutline(radius > 0);
    }
}
