/*
 * Stand-in for MPAndroidChart's XAxis: LineChart's x-axis, along the bottom, labelled with the
 * data's x values; labelsToSkip labels are left out between two drawn ones.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private int mLabelsToSkip;
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public void setLabelsToSkip(int count) {
        mLabelsToSkip = Math.max(0, count);
    }

    public int getLabelsToSkip() {
        return mLabelsToSkip;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
