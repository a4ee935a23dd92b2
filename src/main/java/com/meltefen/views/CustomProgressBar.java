/*
 * Rotates everything a stock ProgressBar draws by a fixed angle around the view's centre: 135
 * degrees by default, or 225 when the stored language preference is "ar". Only the two-argument
 * constructor, which the framework calls when inflating from XML, reads that preference and builds
 * arcPaint, so views built through the other constructors always keep 135 and a null arcPaint.
 */
package com.meltefen.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.meltefen.R;
import com.meltefen.utils.Common;

public class CustomProgressBar extends ProgressBar {


    Paint arcPaint;
    float rotationAngle = 135;

    public CustomProgressBar(Context context) {
        super(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        arcPaint.setDither(true);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(getResources().getColor(R.color.manatee));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2f);
        // The "ar" value turns the drawing 90 degrees further than the default 135.
        if(Common.getDataFromPref(Common.languageIdentifier, context).equals("ar")){
            rotationAngle = 225;
        }
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        int w = this.getMeasuredWidth();
        int h = this.getMeasuredHeight();
        // Saving before rotating and restoring afterwards confines the turn to this view's
        // drawing, so views drawn later on the same canvas stay upright; the pivot uses integer
        // halves, so a 101-pixel width pivots at 50.
        canvas.save();
        canvas.rotate(rotationAngle, w / 2, h / 2);
        super.draw(canvas);
        canvas.restore();
    }

}
