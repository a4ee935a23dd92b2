/*
 * Clips the web view to a rounded rectangle whose bottom edge sits one radius below the view, so
 * only the top two corners show as rounded and the bottom stays square.
 */
package com.lanridor.customerpulsesurvey.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.webkit.WebView;

/** The survey page of the bottom sheet, clipped to rounded top corners. */
public class RoundedWebView extends WebView {

    public RoundedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16 dp converted to pixels; at density 2.0 the radius is 32 px.
        final float radius = 16 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), (int) (view.getHeight() + radius), radius);
            }
        });
        setClipToOutline(true);
    }
}
