/*
 * Chart marker that shows the selected entry's value followed by 万元 and sits centred above the
 * point.
 */
package com.evvenor.ddzq.view;

import android.content.Context;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

/**
 * 折线图选中点上方的提示框，显示该点的金额（万元）
 */
public class MyMarkerView extends MarkerView {

    private TextView mContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContent = (TextView) findViewById(R.id.marker_content);
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        // The float value is concatenated as is, so 12.5 shows as "12.5万元".
        mContent.setText(e.getVal() + "万元");
    }

    // 提示框水平居中于选中点
    @Override
    public int getXOffset() {
        // Half the marker's width to the left; the offsets use the marker's current width and
        // height.
        return -(getWidth() / 2);
    }

    // 提示框在选中点的上方
    @Override
    public int getYOffset() {
        return -getHeight();
    }
}
