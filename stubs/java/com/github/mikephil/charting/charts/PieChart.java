/*
 * Stand-in for MPAndroidChart's PieChart (the library is served by no registry): draws one slice
 * per entry of its data set, sized by the entry's share of the total and coloured from the data
 * set's colours, starting at the rotation angle, with the formatted values on the slices, a hole
 * (and a lighter ring out to the transparent circle radius) of the hole colour, and the centre
 * text. A tap on a slice selects it (the slice moves out by the selection shift), a tap elsewhere
 * clears the selection, and a drag turns the pie when rotation is enabled.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawCenterText = true;
    private String mCenterText;
    private int mCenterTextColor = Color.BLACK;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A transparent hole shows what is behind the chart; a later setHoleColor paints it again. */
    public void setHoleColorTransparent(boolean transparent) {
        mHoleColor = transparent ? Color.TRANSPARENT : Color.WHITE;
        invalidate();
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
        invalidate();
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    /** In degrees, clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
        invalidate();
    }

    public void setCenterText(String text) {
        mCenterText = text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
        invalidate();
    }

    /** Builds the slices up over the two durations; Linear, the only easing, runs evenly. */
    public void animateXY(int durationX, int durationY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        // Both easing arguments are ignored, so the build-up always runs evenly, unlike
        // MPAndroidChart, which applies the easing given for each axis.
        animatePhase(true, durationX);
        animatePhase(false, durationY);
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSetByIndex(0);
        List<String> xVals = mData.getXVals();
        for (int i = 0; i < set.getEntries().size(); i++) {
            int xIndex = set.getEntries().get(i).getXIndex();
            labels.add(xIndex < xVals.size() ? xVals.get(xIndex) : "");
            colors.add(set.getColor(i));
        }
    }

    private float total(PieDataSet set) {
        float total = 0;
        for (Entry e : set.getEntries()) {
            total += Math.abs(e.getVal());
        }
        return total;
    }

    @Override
    protected void drawData(Canvas c, RectF r) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float shift = dp(set.getSelectionShift());
        mCenterX = r.centerX();
        mCenterY = r.centerY();
        mRadius = Math.max(0, Math.min(r.width(), r.height()) / 2 - shift);
        float inner = mDrawHole ? mRadius * mHoleRadius / 100f : 0f;
        float total = total(set);
        Entry selected = entryFor(mHighlight);
        List<Entry> entries = set.getEntries();
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float sweep = total == 0 ? 0 : Math.abs(e.getVal()) / total * 360f * mPhaseX * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            float out = e == selected ? shift : 0f;
            float cx = mCenterX + (float) Math.cos(mid) * out;
            float cy = mCenterY + (float) Math.sin(mid) * out;
            Path slice = new Path();
            slice.arcTo(new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius), angle, sweep);
            if (inner > 0) {
                slice.arcTo(new RectF(cx - inner, cy - inner, cx + inner, cy + inner), angle + sweep, -sweep);
            } else {
                slice.lineTo(cx, cy);
            }
            slice.close();
            mPaint.setColor(set.getColor(i));
            c.drawPath(slice, mPaint);
            if (set.isDrawValuesEnabled() && sweep > 0) {
                float at = (mRadius + inner) / 2;
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(dp(set.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(set.getValueFormatter().getFormattedValue(e.getVal()),
                        cx + (float) Math.cos(mid) * at, cy + (float) Math.sin(mid) * at, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole) {
            float ring = mRadius * mTransparentCircleRadius / 100f;
            if (ring > inner && Color.alpha(mHoleColor) != 0) {
                mPaint.setColor(mHoleColor);
                mPaint.setAlpha(100);
                c.drawCircle(mCenterX, mCenterY, ring, mPaint);
            }
            if (inner > 0 && Color.alpha(mHoleColor) != 0) {
                mPaint.setColor(mHoleColor);
                c.drawCircle(mCenterX, mCenterY, inner, mPaint);
            }
        }
        if (mDrawCenterText && mCenterText != null) {
            String[] lines = mCenterText.split("\n");
            float size = dp(12);
            mPaint.setColor(mCenterTextColor);
            mPaint.setTextSize(size);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float y = mCenterY - (lines.length - 1) * size * 1.2f / 2 + size / 3;
            for (String line : lines) {
                c.drawText(line, mCenterX, y, mPaint);
                y += size * 1.2f;
            }
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float inner = mDrawHole ? mRadius * mHoleRadius / 100f : 0f;
        if (distance > mRadius || distance < inner) {
            return null;
        }
        PieDataSet set = mData.getDataSetByIndex(0);
        float total = total(set);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        float start = 0;
        for (Entry e : set.getEntries()) {
            float sweep = total == 0 ? 0 : Math.abs(e.getVal()) / total * 360f;
            if (angle < start + sweep) {
                return new Highlight(e.getXIndex(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected void onDrag(MotionEvent e, float dx, float dy) {
        if (!mRotationEnabled) {
            return;
        }
        double now = Math.atan2(e.getY() - mCenterY, e.getX() - mCenterX);
        double before = Math.atan2(e.getY() + dy - mCenterY, e.getX() + dx - mCenterX);
        mRotationAngle = (mRotationAngle + (float) Math.toDegrees(now - before)) % 360f;
        invalidate();
    }
}
