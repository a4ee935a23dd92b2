// Stand-in for MPAndroidChart's bar chart (com.github.mikephil.charting), which no registry serves:
// a View that holds its data and draws plain bars from zero, the x labels below them, then the
// data set's label and the description. It neither zooms nor takes touches.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /**
     * These three setters are empty in this stub, so zoom, touch and auto scaling never change,
     * unlike MPAndroidChart's chart, which acts on each of them.
     */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data text
        // instead.
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float textSize = 11 * density;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Only the first data set is drawn, and no axis lines, grid or legend, unlike
        // MPAndroidChart.
        BarDataSet set = data.getDataSets().get(0);
        List<BarEntry> entries = set.getEntries();
        float max = 0;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        float bottom = getHeight() - textSize * 4;
        float top = textSize * 2;
        float slot = getWidth() / (float) Math.max(entries.size(), 1);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float height = max > 0 ? (bottom - top) * entry.getY() / max : 0;
            List<Integer> colors = set.getColors();
            paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawRect(slot * i + slot * 0.15f, bottom - height, slot * (i + 0.85f), bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(entry.getY()), slot * (i + 0.5f), bottom - height - textSize / 3, paint);
            if (xAxis.isEnabled()) {
                canvas.drawText(xAxis.getFormattedLabel(entry.getX()), slot * (i + 0.5f), bottom + textSize * 1.3f, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(set.getLabel(), 0, getHeight() - textSize * 0.3f, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth(), getHeight() - textSize * 0.3f, paint);
    }
}
