// Stand-in for RingChart's item model (com.taosif7.android.ringchartlib), which no registry serves:
// a value from 0 to 1, its colour and its label.
package com.taosif7.android.ringchartlib.models;

public class RingChartData {

    private final float value;
    private final int color;
    private final String label;

    public RingChartData(float value, int color, String label) {
        this.value = value;
        this.color = color;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }
}
