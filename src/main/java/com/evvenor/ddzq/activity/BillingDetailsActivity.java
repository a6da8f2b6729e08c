/*
 * Shows one billing record passed in through the starting Intent's extras. onCreate must bind the
 * views first, then copy the extras into fields, then render, because rendering writes to the
 * views and reads those fields. The amount gets a sign chosen by the record type. The time text is
 * cut out of a server date string and shown as year, month, day and hours:minutes. The back image
 * only finishes the activity.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenor.ddzq.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * @title 账单详情
 */
public class BillingDetailsActivity extends Activity {


    private TextView BillingPriceTxt;
    private TextView BillingDetailsGoodsnameTxt;
    private TextView BillingDetailsPaymentTxt;
    private TextView BillingDetailsTradingtimeTxt;
    private ImageView BillingDetailsBack;

    /**
     * 获得值
     */
    private String modifyDateStr;
    private String useAmountStr;
    private String useDetailsStr;
    private String useType;


    public BillingDetailsActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_details);
        initView();
        getValue();
        disPlay();
    }

    private void disPlay() {

        // useType must be a decimal string, since null or non-numeric text throws
        // NumberFormatException. Type 1 puts "-" before the amount, type 2 puts "+", type 0 shows
        // a no-income-or-expense message, and any other number leaves the layout text.
        switch (Integer.valueOf(useType)) {
            case 0:
                BillingPriceTxt.setText("暂无支出或收入");
                break;
            case 1:
                BillingPriceTxt.setText("-" +useAmountStr);
                break;
            case 2:
                BillingPriceTxt.setText("+" +useAmountStr);
                break;
            default:
                break;
        }

        BillingDetailsGoodsnameTxt.setText(useDetailsStr);
        // The payment line shows the unsigned amount with the yuan suffix, whatever the type.
        BillingDetailsPaymentTxt.setText(useAmountStr + "元");
        /**
         *截取时间获取年 月 日 时：分 并且转化成普通格式
         */
        int fromIndex = modifyDateStr.indexOf("(") + 1;
        // For "/Date(1000+0800)/", fromIndex is just after "(" and endIndex is at "+", so date
        // becomes "1000". Without "(" the start falls to 0, and without "+" substring throws.
        int endIndex = modifyDateStr.indexOf("+");
        String date = modifyDateStr.substring(fromIndex, endIndex);
        Log.e("date", date);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Long.parseLong(date));
        // Shifts the instant by the server's +0800 less the device's own offset, so that formatting
        // in the device's default time zone shows the server's (China) time.
        cal.add(Calendar.MILLISECOND, 8 * 3600000 - TimeZone.getDefault().getOffset(cal.getTimeInMillis()));
        // Example: for an instant at 00:00 UTC on a device at UTC+1, the shift adds 7 hours, and
        // formatting in UTC+1 then shows 08:00, the UTC+8 clock time.
        SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy");
        String year = sdf0.format(cal.getTime());
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM");
        String month = sdf1.format(cal.getTime());
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd");
        String day = sdf2.format(cal.getTime());
        SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm");
        String Time = sdf3.format(cal.getTime());
        BillingDetailsTradingtimeTxt.setText(year + "年" + month + "月" + day + "日" + Time);

    }

    private void getValue() {
        /**
         * 获取详情内容
         */
        Bundle bundle = getIntent().getExtras();
        // Assumes the Intent has extras; with none, bundle is null and these reads throw. Missing
        // keys leave the fields null.
        modifyDateStr = bundle.getString("modifyDate");
        useAmountStr = bundle.getString("useAmount");
        useDetailsStr = bundle.getString("useDetails");
        useType = bundle.getString("UseType");


    }

    private void initView() {
        BillingPriceTxt = (TextView) findViewById(R.id.billing_price_txt);
        BillingDetailsGoodsnameTxt = (TextView)
                findViewById(R.id.billing_details_goodsname_txt);
        BillingDetailsPaymentTxt = (TextView)
                findViewById(R.id.billing_details_payment_txt);
        BillingDetailsTradingtimeTxt = (TextView)
                findViewById(R.id.billing_details_tradingtime_txt);
        BillingDetailsBack = (ImageView) findViewById(R.id.billing_details_back);
        BillingDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
