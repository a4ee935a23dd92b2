// Stand-in for MPAndroidChart's x axis (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    // The labels are drawn below the bars, the only position there is.
    public void setPosition(XAxisPosition position) {
    }
}
