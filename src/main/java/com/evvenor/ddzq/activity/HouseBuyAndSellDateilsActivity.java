/*
 * Shows the details of one property listing, taking every value from Intent extras. onCreate binds
 * the views, copies the extras into fields, then fills the views. That order is needed because the
 * display step reads both the views and the fields. The progress code picks a stage image and
 * decides whether the creation date and time appear. Coded values become text through State_Enum,
 * and the contact name and phone are partly masked.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenor.ddzq.R;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.State_Enum;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 物业详情
 */
public class HouseBuyAndSellDateilsActivity extends Activity {
    private String houseTagStr;
    private TextView totalprice_txt;
    private TextView villagename_txt;
    private TextView housetype_txt;
    private TextView floor_txt;
    private TextView housearea_txt;
    private TextView decorate_txt;
    private TextView property_txt;
    private TextView type_txt;
    private TextView linkman_txt;
    private TextView telPhone_txt;
    private TextView regionname_txt;
    private TextView date_txt;
    private TextView time_txt;
    private String HouseProgressStr, DecorateStr, PropertyStr, TypeStr, CreateDateStr;
    private double TotalPrice;
    private String VillageNameStr, HouseTypeStr, FloorStr, AllFloorStr, HouseAreaStr;
    private String LinkmanStr, TelPhoneStr, RegionNameStr;
    private ImageView accout_House_Detail_Back, progress_img; //返回.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyandsell_house_details);
        MyActivityManager.getInstance().addActivity(this);
        initView();
        getValue();
        disPlay();
    }


    /**
     * 显示
     * <p>
     * 楼苑名，房屋户型，楼层，建筑面积，装修费用，产权年限，物业类型，联系人，联系电话 ，所在区域.
     */
    private void disPlay() {

        // HouseProgressStr must hold an integer string; null or other text makes Integer.valueOf
        // throw and the screen fails to open. Codes 0 to 5 each pick one stage image, and any
        // other value keeps the layout's own image.
        int Order = Integer.valueOf(HouseProgressStr);
        switch (Order) {
            case 0: //已发布.
                progress_img.setImageResource(R.mipmap.room_zero);
                break;

            case 1: //已上架.
                progress_img.setImageResource(R.mipmap.room_one);
                break;

            case 2: //已选定.
                progress_img.setImageResource(R.mipmap.room_two);
                break;


            case 3: //签约放款.
                progress_img.setImageResource(R.mipmap.room_three);
                break;

            case 4: //过户完成.
                progress_img.setImageResource(R.mipmap.room_four);
                break;

            case 5: //交易完成.
                progress_img.setImageResource(R.mipmap.room_five);
                break;

            default:
                break;
        }

        //发布物业 -- 日期时间
        if (Integer.valueOf(HouseProgressStr) == 0) {
            date_txt.setVisibility(View.GONE);
            time_txt.setVisibility(View.GONE);

        } else {
            // The text between the first "(" and the first "+" is read as epoch milliseconds, e.g.
            // "Date(1500000000000+0800)" yields "1500000000000". Without "(" fromIndex becomes 0,
            // and without a "+" after it substring throws. The part after "+" is dropped, so the
            // time is formatted in the device's default zone.
            int fromIndex = CreateDateStr.indexOf("(") + 1;
            int endIndex = CreateDateStr.indexOf("+");
            String date = CreateDateStr.substring(fromIndex, endIndex);
            Log.e("date", date);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(date));
            String Date = new SimpleDateFormat("MM-dd").format(cal.getTime());
            String Time = new SimpleDateFormat("HH:mm").format(cal.getTime());
            date_txt.setText(Date);
            time_txt.setText(Time);
        }


        // The price goes through OtherUtils.ChangeMoney with 1 as the second argument, then
        // subZeroAndDot strips trailing zeros and a bare dot.
        totalprice_txt.setText(subZeroAndDot(OtherUtils.ChangeMoney(Double.valueOf(TotalPrice), 1)));
        villagename_txt.setText(VillageNameStr); //楼苑.
        housetype_txt.setText(HouseTypeStr); //户型.
        floor_txt.setText(FloorStr + "/" + AllFloorStr); //楼层.
        // An area of "89.50" shows as "89.5m²"; a null area string throws inside subZeroAndDot.
        housearea_txt.setText(subZeroAndDot(HouseAreaStr) + "m²"); //建筑面积.

        //装修费用.
        int DecorateTag = Integer.valueOf(DecorateStr);
        String Decoratetxt = State_Enum.getRenovation(DecorateTag).getText();
        decorate_txt.setText(Decoratetxt);

        //产权年份.
        int PropertyTag = Integer.valueOf(PropertyStr);
        String Propertytxt = State_Enum.getLife(PropertyTag).getText();
        property_txt.setText(Propertytxt);

        //物业类型.
        int TypeTag = Integer.valueOf(TypeStr);
        String Typetxt = State_Enum.getProperty_right(TypeTag).getText();
        type_txt.setText(Typetxt);

        /**
         * 联系人名字只显示第1个字，其后跟隐藏**号.
         * 电话号码只显示前3位后面4位   其余隐藏****.
         */
        //联系人.
        StringBuffer nameshows = new StringBuffer();
        // A name of two or more characters keeps only its first character followed by "**". A
        // one-character or empty name leaves the field blank.
        if (LinkmanStr.length() > 1) {
            nameshows.append(LinkmanStr.substring(0, 1));
            nameshows.append("**");
            nameshows.append(LinkmanStr.substring(0 + LinkmanStr.length(), LinkmanStr.length()));
        }
        linkman_txt.setText(nameshows);

        //联系电话.
        StringBuffer telPhoneshows = new StringBuffer();
        // A phone longer than three digits keeps its first three and last four digits around
        // "****", e.g. 13812345678 becomes 138****5678. Three or fewer digits leave the field
        // blank.
        if (TelPhoneStr.length() > 3) {
            telPhoneshows.append(TelPhoneStr.substring(0, 3));
            telPhoneshows.append("****");
            telPhoneshows.append(TelPhoneStr.substring(TelPhoneStr.length() - 4, TelPhoneStr.length()));
        }
        telPhone_txt.setText(telPhoneshows);

        regionname_txt.setText(RegionNameStr);

        //返回.
        accout_House_Detail_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //获取.
    private void getValue() {
        // If the Intent has no extras, bundle is null and this throws. A missing string key yields
        // null, and a missing TotalPrice yields 0.0.
        Bundle bundle = getIntent().getExtras();
        houseTagStr = bundle.getString("houseTag");
        HouseProgressStr = bundle.getString("HouseProgress");
        TotalPrice = bundle.getDouble("TotalPrice");
        VillageNameStr = bundle.getString("VillageName");
        HouseTypeStr = bundle.getString("HouseType");
        FloorStr = bundle.getString("Floor");
        AllFloorStr = bundle.getString("AllFloor");
        HouseAreaStr = bundle.getString("HouseArea");
        DecorateStr = bundle.getString("Decorate");
        PropertyStr = bundle.getString("Property");
        TypeStr = bundle.getString("Type");
        LinkmanStr = bundle.getString("Linkman");
        TelPhoneStr = bundle.getString("TelPhone");
        RegionNameStr = bundle.getString("RegionName");
        CreateDateStr = bundle.getString("CreateDate");
    }

    //找控件.
    private void initView() {
        // This must run before disPlay, which writes into each of these views.
        progress_img = (ImageView) findViewById(R.id.progress_img);
        date_txt = (TextView) findViewById(R.id.date_txt);
        time_txt = (TextView) findViewById(R.id.time_txt);
        totalprice_txt = (TextView) findViewById(R.id.totalprice_txt);
        villagename_txt = (TextView) findViewById(R.id.villagename_txt);
        housetype_txt = (TextView) findViewById(R.id.housetype_txt);
        floor_txt = (TextView) findViewById(R.id.floor_txt);
        housearea_txt = (TextView) findViewById(R.id.housearea_txt);
        decorate_txt = (TextView) findViewById(R.id.decorate_txt);
        property_txt = (TextView) findViewById(R.id.property_txt);
        type_txt = (TextView) findViewById(R.id.type_txt);
        linkman_txt = (TextView) findViewById(R.id.linkman_txt);
        telPhone_txt = (TextView) findViewById(R.id.telPhone_txt);
        regionname_txt = (TextView) findViewById(R.id.regionname_txt);
        accout_House_Detail_Back = (ImageView) findViewById(R.id.accout_house_detail_back);
    }

    /**
     * Strips trailing zeros and then a trailing dot, but only when a dot appears after the first
     * character. "120.00" becomes "120." and then "120", while "1200" has no dot and keeps its
     * zeros.
     */
    public static String subZeroAndDot(String s) {
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after teardown; the runtime may ignore the request.
        System.gc();
    }
}
