// Stand-in for PageIndicatorView (com.rd), which no registry serves: a plain View that draws one
// dot for each of the pages it is given.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#9E9E9E"));
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = dotSize();
        setMeasuredDimension(resolveSize(count * dot * 2, widthMeasureSpec),
                resolveSize(dot * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dot = dotSize();
        float left = (getWidth() - count * dot * 2) / 2f;
        // Every dot takes the same grey, so no page shows as selected, unlike PageIndicatorView,
        // which draws the selected dot in its own colour.
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + dot * (2 * i + 1), getHeight() / 2f, dot / 2f, paint);
        }
    }

    private int dotSize() {
        return Math.round(8 * getResources().getDisplayMetrics().density);
    }
}
