// Stand-in for RingChart (com.taosif7.android.ringchartlib), which no registry serves: a View that
// draws one ring for each item, one inside the other, filled to the item's value (0 to 1). While
// loading it draws the empty rings only.
package com.taosif7.android.ringchartlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.taosif7.android.ringchartlib.models.RingChartData;

import java.util.ArrayList;

public class RingChart extends View {

    public enum renderMode { MODE_CONCENTRIC }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final ArrayList<RingChartData> items = new ArrayList<>();
    private boolean loading;

    public RingChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    // Concentric rings are the only layout there is.
    public void setLayoutMode(renderMode mode) {
    }

    public void setData(ArrayList<RingChartData> data) {
        items.clear();
        items.addAll(data);
        invalidate();
    }

    public void updateItemByLabel(String label, float value) {
        for (int i = 0; i < items.size(); i++) {
            RingChartData item = items.get(i);
            if (item.getLabel().equals(label)) {
                items.set(i, new RingChartData(value, item.getColor(), label));
            }
        }
        invalidate();
    }

    public void startAnimateLoading() {
        loading = true;
        invalidate();
    }

    public void stopAnimateLoading() {
        loading = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float stroke = size / (items.size() * 2 + 1);
        paint.setStrokeWidth(stroke * 0.8f);
        for (int i = 0; i < items.size(); i++) {
            RingChartData item = items.get(i);
            float radius = size - stroke * (2 * i + 1);
            oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
            paint.setColor(item.getColor());
            paint.setAlpha(60);
            canvas.drawArc(oval, 0, 360, false, paint);
            if (!loading) {
                paint.setAlpha(255);
                canvas.drawArc(oval, -90, 360 * Math.max(0, Math.min(item.getValue(), 1)), false, paint);
            }
        }
    }
}
