/*
 * Loads the signed-in user's yearly totals of money paid out and money received, and draws them as
 * a two-slice pie chart with a one-line summary. Once the activity exists, initData posts the
 * stored user_id to the YearGrossEarnings endpoint. A decoded reply that is not empty and not "[]"
 * goes to getCakeData; otherwise the no-data image replaces the chart area. getCakeData fills the
 * string fields and mults, writes the summary, then calls initLayout, which styles the chart and
 * hands mults to setData. The fragment is its own chart selection listener, and that listener only
 * logs.
 */
package com.evvenor.ddzq.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.PercentFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalHttp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAuctionTransactionRight extends Fragment implements OnChartValueSelectedListener {
    private PieChart mChart;
    /**
     * Shows the summary sentence: the year, then the total, the outgoing amount and the incoming
     * amount, each divided by ten thousand.
     */
    private TextView CakeDataTxt;
    private ImageView img_auction_transation_right_nodata;
    private String yearNumber;//年数
    private String payAmount;//总共支出
    private String getAmount;//总共收入
    private FinalHttp fh;
    private LinearLayout ll_transaction_right;
    /**
     * Holds the two slice percentages, outgoing first and incoming second; getCakeData must set it
     * before initLayout passes it to setData.
     */
    private float[] mults;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_auction_transaction_right,container, false);
        initView(view);
        return view;
    }
    private void initView(View view) {
        mChart = (PieChart)view.findViewById(R.id.chart);
        CakeDataTxt=  (TextView)view.findViewById(R.id.cakedata_txt);
        img_auction_transation_right_nodata=(ImageView)view.findViewById(R.id.img_auction_transation_right_nodata);
        ll_transaction_right =(LinearLayout)view.findViewById(R.id.ll_transaction_right);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fh=new FinalHttp();
        initData();

    }

    private void initData() {
        HashMap<String, String> CurMap = new HashMap<String, String>();
        // The user id comes from shared preferences, and the request asks for page 1 with a page
        // size of 20.
        CurMap.put("ReceiveUserID", PreferencesUtils.getSharePreStr(getActivity(), "user_id"));
        CurMap.put("PageIndex", String.valueOf(1));
        CurMap.put("PageSize", String.valueOf(20));

        VolleyRequest.RequestPost(getActivity(), "https://api.service.example/api/AssetDetails/YearGrossEarnings", "CAKEDATA", CurMap, new VolleyInterface(getActivity(),
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                // Every reply is run through OtherUtils.deCode before it is checked or parsed.
                String str=  OtherUtils.deCode(result);
                // A null from deCode changes neither view, so both keep the visibility they were
                // inflated with.
                if (str!=null) {
                    if (!TextUtils.isEmpty(str)&& !str.equals("[]")) {
                        img_auction_transation_right_nodata.setVisibility(View.GONE);
                        ll_transaction_right.setVisibility(View.VISIBLE);
                        getCakeData(str);
                    }else {
                        img_auction_transation_right_nodata.setVisibility(View.VISIBLE);
                        ll_transaction_right.setVisibility(View.GONE);
                    }

                }
            }
            @Override
            public void onMyError(VolleyError error) {
                // Errors are only logged, so the views also keep their inflated visibility.
                Log.d("Rain","Error:"+error);
            }
        });

    }

    /**
     * PayAmount is read only from element 0 and GetAmount only from element 1 (0 when there is no
     * such element). YearNumber is read on every pass, so the last element's value is the one
     * shown. A reply that cannot be read shows the no-data image.
     */
    private void getCakeData(String str) {
        JSONArray  jsonArray=null;
        // Both amounts are reset to "0.0" before parsing, so a one-element reply gives an income
        // of 0 and values from an earlier call never carry over.
        payAmount = "0.0";
        getAmount = "0.0";
        try {
            jsonArray=new JSONArray(str);
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                // Android's org.json returns the text "null" from getString for a JSON null, and
                // that text is mapped to "0.0"; a missing key throws and lands in the catch below.
                yearNumber=    jsonObject.getString("YearNumber").equals("null")?"0.0":jsonObject.getString("YearNumber");
                switch (i){
                    case 0:
                        payAmount=jsonObject.getString("PayAmount").equals("null")?"0.0":jsonObject.getString("PayAmount");
                        break;
                    case 1:
                        getAmount=jsonObject.getString("GetAmount").equals("null")?"0.0":jsonObject.getString("GetAmount");
                        break;
                }

            }

        } catch (JSONException e) {
            // Any parse failure, such as a missing key or a reply that is not an array, hides the
            // chart area and returns before the chart is built.
            e.printStackTrace();
            Log.e("look","捕获到异常，已抛出");
            img_auction_transation_right_nodata.setVisibility(View.VISIBLE);
            ll_transaction_right.setVisibility(View.GONE);
            return;

        }

        //进行百分比的算法
        float amountpay=Float.parseFloat(payAmount);//转成float类型的值
        float amountget=Float.parseFloat(getAmount);
        // This sum is the base for both percentages and for the total shown in the chart centre.
        float allamount=amountpay+amountget;//做总值相加

        //算出比分比
        DecimalFormat df = new DecimalFormat("0.0");
        // Worked example: pay 30000 and get 10000 give a total of 40000, so percentagepay is
        // "75.0" and percentageget is "25.0".
        String percentagepay=df.format(amountpay/allamount*100);
        //算出比分比
        String percentageget=df.format(amountget/allamount*100);

        // Formatting to one decimal and parsing back rounds each slice value; for example, two
        // thirds of the total becomes 66.7.
        float paytermination=Float.parseFloat(percentagepay);//转成float类型的值用于设置饼状图
        float gettermination=Float.parseFloat(percentageget);

        mults= new float[]{paytermination, gettermination};//设置饼状图
         //除以一万为了让数字缩小
        String andt=String.valueOf(allamount/10000);
        // In the 40000 example, String.valueOf(40000f/10000) gives "4.0", which
        // OtherUtils.subZeroAndDot then reworks before display.
        String andthousand= OtherUtils.subZeroAndDot(andt);//设置总的计算金额

        String payt=String.valueOf(amountpay/10000);
        String paythousand=OtherUtils.subZeroAndDot(payt);

        String gett=String.valueOf(amountget/10000);
        String getthousand=OtherUtils.subZeroAndDot(gett);

        // yearNumber here holds the year from the last array element, and it is joined with the
        // three scaled amounts.
        CakeDataTxt.setText(yearNumber+"年"+","+"总额为"+andthousand+"万元"+","+"总支出"+paythousand+"万元"+","+"总收入"+getthousand+"万元"+".");
        // The chart's centre text uses the same scaled total as the summary.
        initLayout(andthousand);
    }

    private void initLayout(String str) {
        // 描述信息
        mChart.setDescription("");
        mChart.setHoleColorTransparent(true);
        mChart.setHoleColor(Color.BLUE);
        // 环内半径大小
        mChart.setHoleRadius(0f);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setOnChartValueSelectedListener(this);
        //绘制图内文本
        mChart.setDrawHoleEnabled(true);
        mChart.setDrawCenterText(true);
        mChart.setTransparentCircleRadius(0);
        mChart.setCenterText(str+"\n万元");
        mChart.setCenterTextColor(Color.WHITE);
        // This radius and the colour below replace the earlier 0f and blue, so the chart draws as
        // a ring whose coloured centre holds the white total text.
        mChart.setHoleRadius(40f);
        mChart.setHoleColor(Color.parseColor("#2BB7AA"));
        /******************************************************/
        ArrayList<String> xVals = new ArrayList<String>();
        // Labels, colours and mults line up by index: index 0 is outgoing and index 1 is incoming.
        xVals.add("支出");
        xVals.add("收入");
        //颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.rgb(246, 112, 100));
        colors.add(Color.rgb(76, 164, 200));
        setData(xVals,mults, colors);
        // Both axes animate linearly over 2500 ms.
        mChart.animateXY(2500, 2500, Easing.EasingOption.Linear, Easing.EasingOption.Linear);
        // 图例
        Legend mLegend = mChart.getLegend();
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        mLegend.setXEntrySpace(7f);
        mLegend.setYEntrySpace(5f);

    }

    // arrayList放置文本，mults放置所占百分比的浮点值，colors放置饼状图不同部分颜色
    private void setData(ArrayList<String> xVals, float[] mults, ArrayList<Integer> colors) {
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        // A null or empty mults gives a data set with no entries.
        if(null != mults &&mults.length>0){
            for (int i = 0; i < mults.length; i++) {
                float val = mults[i];
                // The second Entry argument is the x index, which ties the value to the label in
                // xVals and the colour in colors at the same position.
                Entry entry = new Entry(val, i);
                yVals.add(entry);
            }
        }
        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setColors(colors);
        dataSet.setSelectionShift(5f);
        PieData data = new PieData(xVals, dataSet);
        // PercentFormatter only adds a percent sign; the values are already percentages, so 75.0
        // shows as 75.0 %.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // Passing null clears any highlighted slice before the new data is drawn.
        mChart.highlightValues(null);
        mChart.invalidate();
    }
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // A selection is only logged, and a null entry is ignored.
        if (e == null) {
            return;
        } else {
            Log.i("VAL SELECTED", "Value: " + e.getVal()
                    + ", xIndex: " + e.getXIndex()
                    + ", DataSet index: "
                    + dataSetIndex);
        }
    }
    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }
}
