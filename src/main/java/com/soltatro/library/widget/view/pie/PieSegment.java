/*
 * Holds one chart segment's color, value and optional label, plus the sweep in degrees that
 * PieChartView's computeSweeps writes from the value and later reads for drawing and hit testing.
 */
package com.soltatro.library.widget.view.pie;

public class PieSegment {

    private int color;

    private float value;

    private float sweep;

    private String label;


    public PieSegment(int color, float value, String label) {
        this.color = color;
        this.value = value;
        this.label = label;
    }

    /*最后计算出的角度*/
    public float getSweep() {
        return sweep;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return value;
    }

    public void setSweep(float sweep) {
        this.sweep = sweep;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Without a label, drawSegmentText draws no text for this segment.
     */
    public PieSegment(int color, float value) {
        this.color = color;
        this.value = value;
    }
}
