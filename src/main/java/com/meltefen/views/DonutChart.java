/*
 * Draws a fixed three-colour donut whose size comes entirely from the donut_radius dimension. The
 * constructor turns that radius into two squares: the outer one inset by 3.8% of the radius and
 * the inner one by 62.6%. For a radius of 100 the ring runs from 37.4 to 96.2 pixels out from a
 * centre at (100, 100). onMeasure asks for a 2 x radius square, and onDraw fills three ring
 * segments covering 0 to 80, 80 to 280 and 280 to 360 degrees, so together they close the circle.
 */
package com.meltefen.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.meltefen.R;

public class DonutChart extends View {

    Paint paint;
    Path myPath;
    Paint textPaint;

    RectF outterCircle;
    RectF innerCircle;
    RectF shadowRectF;

    float radius;

    public DonutChart(Context context, AttributeSet attrs){
        super(context, attrs);

        // getDimensionPixelSize rounds the dimension to whole pixels, so radius always holds an
        // integer value.
        radius = context.getResources().getDimensionPixelSize(R.dimen.donut_radius);
        paint = new Paint();
        //dither flag if toggled provides better color sampling during scaling which results in nicer image.
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        textPaint = new Paint();
        //dither flag if toggled provides better color sampling during scaling which results in nicer image.
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        myPath = new Path();

        outterCircle = new RectF();
        innerCircle = new RectF();
        shadowRectF = new RectF();
        // Both squares share the centre (radius, radius), which is why each is inset by the same
        // margin on all four sides.
        float margin = radius * 0.038f;
        outterCircle.set(margin, margin, radius * 2 - margin, radius * 2 - margin);

        float innerMargin = radius *0.626f;
        innerCircle.set(innerMargin, innerMargin, radius * 2 - innerMargin, radius * 2 - innerMargin);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        paint.setColor(Color.parseColor("#FF00abf3"));
        drawDonut(c, paint, 0, 80);
        paint.setColor(Color.parseColor("#FFf55e4e"));
        drawDonut(c, paint, 80, 200);
        paint.setColor(Color.parseColor("#FFffff00"));
        drawDonut(c, paint, 280, 80);
    }


    /**
     * Builds an annular sector: the outer arc runs clockwise from startAngle (0 is three o'clock),
     * the inner arc runs back from the end angle to the start, and close() joins them. Passing
     * false to arcTo links each arc to the previous point with a straight edge instead of starting
     * a new contour, which keeps the shape filled as one piece.
     */
    public void drawDonut(Canvas canvas, Paint paint, float startAngle, float sweepAngle) {
        // The path is shared between calls, so it must be cleared before each segment is built.
        myPath.reset();
        myPath.arcTo(outterCircle, startAngle, sweepAngle, false);
        myPath.arcTo(innerCircle, startAngle + sweepAngle, -sweepAngle, false);
        myPath.close();
        canvas.drawPath(myPath, paint);
    }

    private void drawText(Canvas canvas, String text, String value, float startAngle, float sweepAngle){
        if(text==null){
            return;
        }
        // For a segment starting at 80 with a sweep of 200 this gives 140, which is half the end
        // angle rather than the segment's midpoint.
        float angle = (startAngle + sweepAngle) / 2;
        float normalizedAngle = angle % 360;
        int directionY = (normalizedAngle > 180 && normalizedAngle < 360) ? -1 : 1;
        float x = (float)(radius + Math.cos(Math.toRadians(-angle)) * radius / 2.0);
        // Continuing with 140 degrees, sin is about 0.64 and directionY is 1, so y is about 0.82 x
        // radius and x is about 0.62 x radius.
        float y = (float)(radius / 2 + directionY * Math.abs(Math.sin(Math.toRadians(-angle))) * radius / 2.0);
        canvas.drawText(value +"\n"+ text, x, y, textPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's result is replaced at once by the setMeasuredDimension call below, which is
        // the one that counts.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Casting radius to int before doubling loses nothing, because radius already holds a
        // whole pixel value; a radius of 100 requests 200 x 200.
        int desiredWidth = (int)radius * 2;
        int desiredHeight = (int)radius * 2;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize);
        } else {
            //Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize);
        } else {
            //Be whatever you want
            height = desiredHeight;
        }

        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

}
