/*
 * Builds and styles a line chart with two lines, using MPAndroidChart. getLineData turns month
 * labels and two value arrays into a LineData: a red series labelled 总支出 and a white one labelled
 * 总收入. showChart applies fixed colors and axis and legend settings to a LineChart, attaches the
 * given data and starts the entry animation. Build the data with getLineData first, then pass it
 * to showChart.
 */
package com.evvenor.ddzq.view;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

public class ChartLine {
    /**
     * Styles the chart, sets the data, then configures the legend and runs 2000 ms animations on
     * both axes.
     */
    public static void showChart(LineChart lineChart, LineData lineData) {
        lineChart.setDrawGridBackground(false); // 是否显示表格颜色背景,背景色
        lineChart.setBackgroundColor(Color.parseColor("#2BB7AA"));
        lineChart.setDescription(""); // 数据描述
        lineChart.setNoDataTextDescription("You need to provide data for the chart.");// 没有数据时显示的文字
        lineChart.setHighlightEnabled(false);// 设置标记的启用
        lineChart.setTouchEnabled(true); // 设置是否触摸
        lineChart.setDragEnabled(true);// 设置是否可拖动，左右
        lineChart.setScaleEnabled(true); // 设置是否可缩放
        lineChart.setPinchZoom(true); // 设置x轴和y轴能否同时缩放
        // Only the left y axis is shown, so both series share its scale.
        lineChart.getAxisRight().setEnabled(false); // 隐藏右边的坐标轴
        XAxis xAxis = lineChart.getXAxis(); // 得到x坐标轴对象
        xAxis.setAxisLineColor(Color.WHITE); // x轴的颜色
        xAxis.setAxisLineWidth(1); // x轴的宽度
        xAxis.setDrawAxisLine(true); // 绘制x坐标轴
        xAxis.setDrawLabels(true); // 绘制的坐标轴的值，默认开启
        xAxis.setLabelsToSkip(0); // 绘制坐标轴值的间隔，不跳过任何值
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x坐标轴的位置在底部
        xAxis.setTextColor(Color.BLACK); // 设置x轴坐标值的颜色
        xAxis.setTextSize(12f); // 设置x轴坐标值的大小
        xAxis.setTypeface(null); // 设置坐标轴值的类型，如加粗
        xAxis.setGridColor(Color.GREEN); // 绘制的竖线的颜色，表格行对应的竖线颜色
        xAxis.setDrawGridLines(false);// 是否绘制竖线（表格行对应的竖线），默认为true
        // left y-axis
        YAxis leftAxis = lineChart.getAxisLeft(); // 得到图形左方y坐标轴对象
        leftAxis.removeAllLimitLines(); // 移除所有的限制线
        // Keeps zero as the axis floor even when every value is larger.
        leftAxis.setStartAtZero(true); // 坐标轴起点从0开始
        leftAxis.setAxisLineColor(Color.WHITE); // y轴颜色
        leftAxis.setAxisLineWidth(1); // y轴的宽度
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); // 绘制坐标值的位置，OUTSIDE_CHART表示外面
        leftAxis.setDrawAxisLine(true); // 设置是否绘制坐标轴
        leftAxis.setShowOnlyMinMax(false); // 是否只显示最大值和最小值
        leftAxis.setDrawGridLines(false); // 是否绘制和坐标轴平行的网格线
        leftAxis.setGridColor(Color.DKGRAY); // 网格线的颜色
        leftAxis.setGridLineWidth(1); // 网格线宽度
        leftAxis.setDrawLabels(true); // 是否绘制坐标轴的值，默认为true
        leftAxis.setDrawTopYLabelEntry(true); //值是否显示在顶点

        lineChart.setData(lineData);
        Legend mLegend = lineChart.getLegend(); // 设置比例图标示
        mLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE); // 设置比例图的位置，在图表内右侧
        mLegend.setFormSize(6f); // 图例形状大小
        mLegend.setTextColor(Color.WHITE); // 颜色
        lineChart.animateX(2000); // 立即执行的动画，x轴
        lineChart.animateY(2000);
    }

    /**
     * month, lineOne and lineTwo each need at least count elements, or indexing throws
     * ArrayIndexOutOfBoundsException. A count of 0 yields data sets with no points.
     */
    public static LineData getLineData(int count, String[] month, float[] lineOne, float[] lineTwo) {

        ArrayList<String> xValues = new ArrayList<String>();

        for (int i = 0; i < count; i++) {

            // x轴显示的数据，使用月份
            xValues.add(month[i]);
        }

        // y轴的数据
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            // The second Entry argument is the x index, which ties value i to label month[i].
            yValues.add(new Entry(lineOne[i], i));
        }

        // create a dataset and give it a type
        // y轴的数据集合
        LineDataSet set1 = new LineDataSet(yValues, "总支出");

        // 用y轴的集合来设置参数
        set1.setDrawCircles(true); // 是否绘制点
        set1.disableDashedLine(); // 禁用虚线
        set1.setCircleSize(3f); // 设置点的大小
        set1.setCircleColor(Color.RED); // 设置点的颜色
        set1.setDrawCircleHole(true); //点是否为空心
        set1.setColor(Color.RED); // 线条的颜色
        set1.setLineWidth(1f); // 线条宽度
        // Values are hidden, so the text size set next has no effect unless this is turned back
        // on.
        set1.setDrawValues(false); // 点上的文字不显示
        set1.setValueTextSize(9f);
        set1.setFillAlpha(65);// 设置区域透明度
        set1.setFillColor(Color.BLACK);

        // create a dataset and give it a type
        ArrayList<Entry> yVals2 = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            yVals2.add(new Entry(lineTwo[i], i));
        }
        // y轴的数据集合
        LineDataSet set2 = new LineDataSet(yVals2, "总收入");

        // 用y轴的集合来设置参数
        set2.setDrawCircles(true); // 是否绘制点
        set2.disableDashedLine(); // 禁用虚线
        set2.setCircleSize(3f); // 设置点的大小
        set2.setCircleColor(Color.WHITE); // 设置点的颜色
        set2.setDrawCircleHole(true); //点是否为空心
        set2.setColor(Color.WHITE); // 线条的颜色
        set2.setLineWidth(1f); // 线条宽度
        set2.setDrawValues(false); // 点上的文字不显示
        set2.setValueTextSize(9f);
        set2.setFillAlpha(65);// 设置区域透明度
        set2.setFillColor(Color.BLACK);

        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        lineDataSets.add(set1); // add the datasets
        lineDataSets.add(set2);

        // Data sets are drawn in list order, so the white income line lies over the red spending
        // line.
        LineData lineData = new LineData(xValues, lineDataSets); // 将x轴的数据集合和y轴的数据集合加入折线图

        return lineData;
    }
}
