/*
 * Animates the sub action items of a circular floating action menu. Opening grows each item from
 * zero scale and alpha to full size at an offset position, with a slight overshoot. Closing
 * shrinks and fades each item toward the menu's center point. Every item gets its own animator
 * with a staggered start delay. The animator of the item at index 0 has the longest delay and so
 * ends last, which is why it alone gets the base class's LastAnimationListener. The animating flag
 * is raised when either animation begins.
 */
package com.meltefen.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.animation.MenuAnimationHandler;

/**
 * Opens sub action items from bottom to top (not in semicircle as default)
 */
public class SOSAnimationHandler extends MenuAnimationHandler {

    /**
     * Length in milliseconds of every item's animator.
     */
    protected static final int DURATION = 500;
    /**
     * Step in milliseconds between item start delays.
     */
    protected static final int LAG_BETWEEN_ITEMS = 20;
    /**
     * Backs isAnimating; set true whenever an opening or closing run begins.
     */
    private boolean animating;

    public SOSAnimationHandler() {
        setAnimating(false);
    }

    /**
     * Opens sub action items from bottom to top (not in semicircle as default)
     *
     * @param centerPoint center point of the main action view relative to main FloatingActionMenu bounds
     */
    @Override
    public void animateMenuOpening(Point centerPoint) {
        super.animateMenuOpening(centerPoint);
        setAnimating(true);
        Animator lastAnimator = null;
        for (int i = 0; i < menu.getSubActionItems().size(); i++) {
            // Starts each view collapsed and transparent so it visibly grows in.
            menu.getSubActionItems().get(i).view.setScaleX(0f);
            menu.getSubActionItems().get(i).view.setScaleY(0f);
            menu.getSubActionItems().get(i).view.setAlpha(0f);
            // Target x is the item's x plus the center's x, e.g. item x 10 and center x 100 give a
            // translation of 110. Target y is the item's y plus its height.
            PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, menu.getSubActionItems().get(i).x + centerPoint.x);
            PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, menu.getSubActionItems().get(i).y + menu.getSubActionItems().get(i).height);
            PropertyValuesHolder rotationHolder = PropertyValuesHolder.ofFloat(View.ROTATION, 0f);
            PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
            PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1f);
            ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(menu.getSubActionItems().get(i).view, xHolder, yHolder, rotationHolder,
                    scaleXHolder, scaleYHolder, alphaHolder);
            animation.setDuration(DURATION);
            animation.setInterpolator(new OvershootInterpolator(0.9f));
            animation.addListener(new SubActionItemAnimationListener(menu.getSubActionItems().get(i), ActionType.OPENING));
            // Index 0 gets the largest delay (size times LAG_BETWEEN_ITEMS). With equal durations
            // it finishes last, so it marks the end of the whole run.
            if (i == 0) {
                lastAnimator = animation;
            }
            // With 3 items the delays are 60, 40 and 20 ms for indexes 0, 1 and 2, so the last
            // item in the list starts first.
            animation.setStartDelay((menu.getSubActionItems().size() - i) * LAG_BETWEEN_ITEMS);
            animation.start();
        }
        // Null only when the menu has no sub items, in which case no LastAnimationListener is
        // attached.
        if (lastAnimator != null) {
            lastAnimator.addListener(new LastAnimationListener());
        }
    }

    /**
     * Closes sub action items back into the main action view
     *
     * @param centerPoint center point of the main action view relative to main FloatingActionMenu bounds
     */
    @Override
    public void animateMenuClosing(Point centerPoint) {
        super.animateMenuOpening(centerPoint);
        setAnimating(true);
        Animator lastAnimator = null;
        for (int i = 0; i < menu.getSubActionItems().size(); i++) {
            // Moves the item's center onto the center point. For example, x 40, width 20 and
            // center x 100 give -(40 + 10 - 100) = 50.
            PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -(menu.getSubActionItems().get(i).x + menu.getSubActionItems().get(i).width / 2 - centerPoint.x));
            PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -(menu.getSubActionItems().get(i).y + menu.getSubActionItems().get(i).height / 2 - centerPoint.y));
            PropertyValuesHolder rotationHolder = PropertyValuesHolder.ofFloat(View.ROTATION, 0f);
            PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f);
            PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f);
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0f);
            ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(menu.getSubActionItems().get(i).view, xHolder, yHolder, rotationHolder,
                    scaleXHolder, scaleYHolder, alphaHolder);
            animation.setDuration(DURATION);
            // Closing uses a plain ease-in-out curve with no overshoot.
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.addListener(new SubActionItemAnimationListener(menu.getSubActionItems().get(i), ActionType.CLOSING));
            if (i == 0) {
                lastAnimator = animation;
            }
            animation.setStartDelay((menu.getSubActionItems().size() - i) * LAG_BETWEEN_ITEMS);
            animation.start();
        }
        if (lastAnimator != null) {
            lastAnimator.addListener(new LastAnimationListener());
        }
    }

    /**
     * Reports this class's own flag rather than the base class state.
     */
    @Override
    public boolean isAnimating() {
        return animating;
    }

    @Override
    protected void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /**
     * Hands each item back to the base class restore step on both end and cancel, so an
     * interrupted animation still leaves the view finalized.
     */
    protected class SubActionItemAnimationListener implements Animator.AnimatorListener {
        private FloatingActionMenu.Item subActionItem;
        private ActionType actionType;

        public SubActionItemAnimationListener(FloatingActionMenu.Item subActionItem, ActionType actionType) {
            this.subActionItem = subActionItem;
            this.actionType = actionType;
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            restoreSubActionViewAfterAnimation(subActionItem, actionType);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            restoreSubActionViewAfterAnimation(subActionItem, actionType);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
