/*
 * Shows one published car buy or sell request from values in the starting Intent's extras, and
 * registers itself with MyActivityManager's shared instance on creation. onCreate binds the views,
 * reads the extras into fields and then renders, so rendering can rely on both. Rendering maps the
 * progress code to a status image and formats the creation time unless progress is 0. It then
 * fills the car fields and masks the contact name and telephone with asterisks. The back image
 * finishes the activity.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenor.ddzq.R;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * @title 出售求购车辆详情
 */
public class CarbuyAndSellActivity extends Activity {

    private ImageView accout_Car_Details_Img;
    private TextView accout_Car_Date_Txt;
    private TextView accout_Car_Time_Txt;
    private TextView accout_Car_Sellproportion_Txt;
    private TextView accout_Car_Brandname_Txt;
    private TextView accout_Car_Isonehandcar_Txt;
    private TextView accout_Car_Color_Txt;
    private TextView accout_Car_Patenumber_Txt;
    private TextView accout_Car_Coty_Txt;
    private TextView accout_Car_Name_Txt;
    private TextView accout_Car_Tel_Txt;
    private TextView accout_Car_Regionname_Txt;
    private TextView accout_Car_Adress_Txt;
    private ImageView accout_Car_Details_Back;
    /**
     * Progress code as a decimal string; disPlay parses it and has images for 0 to 5.
     */
    private String CarProgress;
    private String CreateDate;
    /**
     * Read with getDouble, so it is 0.0 when the extra is missing.
     */
    private double DiscountPrice;
    private String BrandName;
    /**
     * "0" displays 否 and "1" displays 是; other numbers leave the layout text.
     */
    private String IsOnehandcar;
    private String Color;
    private String PateNumber;
    private String Coty;
    private String Linkman;
    private String Telephone;
    private String RegionName;
    private String Adress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_car_details);
        MyActivityManager.getInstance().addActivity(this);
        initView();
        getValue();
        disPlay();
    }

    private void initView() {
        accout_Car_Details_Img = (ImageView) findViewById(R.id.accout_car_details_img);
        accout_Car_Date_Txt = (TextView) findViewById(R.id.accout_car_date_txt);
        accout_Car_Time_Txt = (TextView) findViewById(R.id.accout_car_time_txt);
        accout_Car_Sellproportion_Txt = (TextView) findViewById(R.id.accout_car_sellproportion_txt);
        accout_Car_Brandname_Txt = (TextView) findViewById(R.id.accout_car_brandname_txt);
        accout_Car_Isonehandcar_Txt = (TextView) findViewById(R.id.accout_car_isonehandcar_txt);
        accout_Car_Color_Txt = (TextView) findViewById(R.id.accout_car_color_txt);
        accout_Car_Patenumber_Txt = (TextView) findViewById(R.id.accout_car_patenumber_txt);
        accout_Car_Coty_Txt = (TextView) findViewById(R.id.accout_car_coty_txt);
        accout_Car_Name_Txt = (TextView) findViewById(R.id.accout_car_name_txt);
        accout_Car_Tel_Txt = (TextView) findViewById(R.id.accout_car_tel_txt);
        accout_Car_Regionname_Txt = (TextView) findViewById(R.id.accout_car_regionname_txt);
        accout_Car_Adress_Txt = (TextView) findViewById(R.id.accout_car_adress_txt);
        accout_Car_Details_Back = (ImageView) findViewById(R.id.accout_car_details_back);
        accout_Car_Details_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取详情数据
     */
    private void getValue() {
        // Assumes the Intent carries extras; a null bundle makes every read below throw, and
        // missing string keys leave the fields null.
        Bundle b =this.getIntent().getExtras();

        CarProgress = b.getString("CarProgress");
        CreateDate = b.getString("CreateDate");
        DiscountPrice = b.getDouble("DiscountPrice");
        BrandName = b.getString("BrandName");
        IsOnehandcar = b.getString("IsOnehandcar");
        Color = b.getString("Color");
        PateNumber = b.getString("PateNumber");
        Coty = b.getString("Coty");
        Linkman = b.getString("Linkman");
        Telephone = b.getString("Telephone");
        RegionName = b.getString("RegionName");
        Adress = b.getString("Adress");
    }

    /**
     * 展示数据
     */
    private void disPlay() {
        /**
         * 显示申请进度
         */
        int state = Integer.valueOf(CarProgress);
        // Integer.valueOf throws NumberFormatException for null or non-numeric progress; values
        // outside 0 to 5 keep the layout's image.
        switch (state) {
            case 0:
                accout_Car_Details_Img.setImageResource(R.mipmap.accout_car_zero);
                break;
            case 1:
                accout_Car_Details_Img.setImageResource(R.mipmap.accout_car_one);
                break;
            case 2:
                accout_Car_Details_Img.setImageResource(R.mipmap.accout_car_two);
                break;
            case 3:
                accout_Car_Details_Img.setImageResource(R.mipmap.accout_car_three);
                break;
            case 4:
                accout_Car_Details_Img.setImageResource(R.mipmap.accout_car_four);
                break;
            case 5:
                accout_Car_Details_Img.setImageResource(R.mipmap.accout_car_five);
                break;
            default:
                break;
        }
        // At progress 0 both time views are hidden. Otherwise they are filled only when CreateDate
        // is non-blank, and keep the layout text when it is blank.
        if (Integer.valueOf(CarProgress) == 0) {
            accout_Car_Date_Txt.setVisibility(View.GONE);
            accout_Car_Time_Txt.setVisibility(View.GONE);
        } else {
            /**
             *截取时间获取月 日：时：分 并且转化成普通格式
             */
            if (!OtherUtils.isBlank(CreateDate)) {

                // For "/Date(1000+0800)/" the cut gives "1000". A string lacking "+" makes
                // substring throw, and one lacking "(" starts the cut at 0.
                int fromIndex = CreateDate.indexOf("(") + 1;
                int endIndex = CreateDate.indexOf("+");
                String date = CreateDate.substring(fromIndex,
                        endIndex);
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(Long.parseLong(date));
                // Same shift to the server's (China) time as the billing screen, formatted as
                // "MM-dd" for the date and "HH:mm" for the time.
                cal.add(Calendar.MILLISECOND, 8 * 3600000 - TimeZone.getDefault().getOffset(cal.getTimeInMillis()));
                SimpleDateFormat sdf0 = new SimpleDateFormat("MM-dd");
                String Date = sdf0.format(cal.getTime());
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                String Time = sdf1
                        .format(cal.getTime());
                accout_Car_Date_Txt.setText(Date);
                accout_Car_Time_Txt.setText(Time);
            }

        }
        accout_Car_Sellproportion_Txt.setText(OtherUtils.ChangeMoney(DiscountPrice, 1));
        accout_Car_Brandname_Txt.setText(BrandName);

        // Integer.valueOf throws for null or non-numeric text, so this extra must be present and
        // numeric.
        int IsOnehandcarState = Integer.valueOf(IsOnehandcar);
        switch (IsOnehandcarState) {
            case 0:
                accout_Car_Isonehandcar_Txt.setText("否");
                break;
            case 1:
                accout_Car_Isonehandcar_Txt.setText("是");
                break;
            default:
                break;
        }
        accout_Car_Color_Txt.setText(Color);
        accout_Car_Patenumber_Txt.setText(PateNumber);
        // The year text gets the 年 suffix by string concatenation, so a null Coty shows as
        // "null年".
        accout_Car_Coty_Txt.setText(Coty + "年");

        /**
         *  用*来表示隐藏的数据
         */
        StringBuffer Linkmanshows = new StringBuffer();
        // Names of one character or fewer leave the name view empty; longer names start with their
        // first character followed by "**".
        if (Linkman.length() > 1) {
            Linkmanshows.append(Linkman.substring(0, 1));
            Linkmanshows.append("**");
            Linkmanshows.append(Linkman.substring(Linkman.length() + 0, Linkman.length()));
        }
        accout_Car_Name_Txt.setText(Linkmanshows);

        StringBuffer telPhoneshows = new StringBuffer();
        // Numbers longer than three characters show the first three, four asterisks and the last
        // four, so "12345678901" becomes "123****8901"; shorter numbers leave the view empty.
        if (Telephone.length() > 3) {
            telPhoneshows.append(Telephone.substring(0, 3));
            telPhoneshows.append("****");
            telPhoneshows.append(Telephone.substring(Telephone.length() - 4, Telephone.length()));
        }
        accout_Car_Tel_Txt.setText(telPhoneshows);
        accout_Car_Regionname_Txt.setText(RegionName);
        accout_Car_Adress_Txt.setText(Adress);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // System.gc only asks the runtime to collect; it does not force a collection.
        System.gc();
    }


}
