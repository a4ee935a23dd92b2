// Stand-in for StepView (com.shuhart.stepview), which no registry serves: a plain View that draws
// its steps as numbered circles on a line, the current step and those before it filled.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StepView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stepsNumber;
    private int currentStep;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStepsNumber(int stepsNumber) {
        this.stepsNumber = stepsNumber;
        invalidate();
    }

    // The step is drawn at once; there is no animation to run.
    public void go(int step, boolean animate) {
        currentStep = step;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepsNumber <= 0) {
            return;
        }
        float stepWidth = getWidth() / (float) stepsNumber;
        float cy = getHeight() / 2f;
        float radius = Math.min(stepWidth, getHeight()) * 0.35f;
        paint.setStrokeWidth(radius / 4f);
        paint.setTextSize(radius);
        for (int i = 0; i < stepsNumber; i++) {
            float cx = stepWidth * (i + 0.5f);
            int color = i <= currentStep ? Color.parseColor("#EA4762") : Color.parseColor("#BDBDBD");
            paint.setColor(color);
            if (i > 0) {
                canvas.drawLine(cx - stepWidth + radius, cy, cx - radius, cy, paint);
            }
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(i + 1), cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
