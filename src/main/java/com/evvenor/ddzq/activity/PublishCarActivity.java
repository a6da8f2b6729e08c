/*
 * Collects a used-car listing form and posts it to the server. Choices made on other screens
 * (model, region, colour) come back through static holders that onResume reads and resets, while
 * typed fields are read only when submit is tapped. Submit runs getCarData to copy every view into
 * the c_ fields, idCarEmpty to check them in a fixed order, isPhone to check the number, and then
 * getCarSubmit to build the form map and send it. The SlideSwitch callbacks keep isFistCar in step
 * with the first-hand toggle.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.adapter.DialogSelectAdapter;
import com.evvenor.ddzq.bean.AllCarList;
import com.evvenor.ddzq.bean.CarColor;
import com.evvenor.ddzq.bean.CarName;
import com.evvenor.ddzq.bean.PublishMonrySelectCity;
import com.evvenor.ddzq.bean.PublishSelectArea;
import com.evvenor.ddzq.utils.Base64Utils;
import com.evvenor.ddzq.utils.DESHelper;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.evvenor.ddzq.view.ScreenInfo;
import com.evvenor.ddzq.view.SlideSwitch;
import com.evvenor.ddzq.view.WheelMain;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalHttp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishCarActivity extends Activity implements View.OnClickListener, SlideSwitch.SlideListener {

    private ImageView heaback;
    private RelativeLayout car_choose_car;
    private RelativeLayout car_choose_city;
    private RelativeLayout car_choose_colour;
    private RelativeLayout car_choose_time;
    private SlideSwitch sws;
    private TextView car_submit;
    private TextView type;
    private int car_city_id = 0;   //确定车的城市ID
    /**
     * Sent as IsOnehandcar; starts at 1 and is changed only by the open and close switch
     * callbacks.
     */
    private int isFistCar = 1;   //默认为是一手车

    private TextView citys;
    private EditText km;
    private EditText price;
    private TextView car_type;
    private TextView car_city;
    private EditText displacement;
    private EditText age;
    private EditText number;
    private TextView time;
    private EditText linkman;
    private EditText linkphone;
    private EditText linkaddress;
    private EditText description;
    private TextView colour;
    private DialogSelectAdapter mAdapter;
    private TextView dialog_carheader_text;
    private TextView dialog_header_text_colour;
    private ListView mDialogListView;
    private String[] strs_data_car;
    private TextView dialog_choose_colour_txt;
    private TextView dialog_chead_cartext;
    private int car_year, car_month, car_day;
    WheelMain wheelMain;

    /**
     * Form values trimmed from the views, where null stands for a blank field, which is what
     * idCarEmpty tests. c_name and c_type come from the model picker in onResume, not from
     * getCarData.
     */
    private String c_type;
    private String c_name;
    /**
     * Region id and full name from the region picker, set in onResume when the tag is 5;
     * getCarSubmit sends both.
     */
    private String Region_ID;
    private String FullRegionName;
    private String c_city;
    private String c_km;
    private String c_price;
    private String c_colour;
    private String c_displacement;
    private String c_age;
    private String c_number;
    private String c_time;
    private String c_linkman;
    private String c_linkphone;
    private String c_link_add;
    private String c_description;
    FinalHttp finalHttp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_car);
        MyActivityManager.getInstance().addActivity(PublishCarActivity.this);  //将实例添加到应用管理器中
        finalHttp = new FinalHttp();
        initView();
        initListener();
        intinten();
        //设置汽车品牌数据
        getCarJsonData();
    }

    //获取汽车品牌的数据
    private void getCarJsonData() {
        // The brand list is read from a local JSON file shipped with the app, not from the
        // network, every time this screen is created.
        String data = OtherUtils.readLocalJson(PublishCarActivity.this, "car_hot_list.json");
        List<CarName> cars_one = new ArrayList<CarName>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Only entries whose BrandType is 1 are kept; other types match no case and are
                // skipped.
                switch (object.getInt("BrandType")) {
                    case 1:
                        int id = object.getInt("CarID");
                        String name = object.getString("BrandName");
                        cars_one.add(new CarName(name, name, id));
                        // The same list object is handed over after each add, so after the loop
                        // AllCarList was last given the list holding every type-1 brand that was
                        // read.
                        AllCarList.setmList_one(cars_one);
                        break;
                }
            }
        } catch (JSONException e) {
            // A malformed entry stops the loop there; brands added before it stay in the list
            // already passed to AllCarList.
            e.printStackTrace();
        }
    }

    //处理意图的来源
    private void intinten() {
        getIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断是否有返回的数据，
        if (PublishSelectArea.isFlag()) {
            c_name = PublishSelectArea.getArea();
            c_type = PublishSelectArea.getNum();
            type.setText(c_name);
            PublishSelectArea.setFlag(false);
        }
        if (CarColor.isFlag()) {
            c_colour = CarColor.getColor();
            colour.setText(c_colour);
            CarColor.setFlag(false);
        }
        // The tag is 5 after the region picker, which onClick starts with TAG 5, and 0 after the
        // back button. For 0 the field shows a grey hint, and any other value leaves the field as
        // it is.
        String tag = PublishMonrySelectCity.getTAG();
        if (Integer.valueOf(tag) == 0) {
            citys.setHintTextColor(Color.parseColor("#aeaeae"));
            citys.setHint("请选择区域");
        } else if (Integer.valueOf(tag) == 5) {
            Region_ID = PublishMonrySelectCity.getRegion_ID();
            FullRegionName = PublishMonrySelectCity.getFullRegionName();
            citys.setTextColor(Color.parseColor("#000000"));
            citys.setText(FullRegionName);

        }
    }

    private void initView() {
        heaback = (ImageView) findViewById(R.id.car_publish_back);
        car_choose_car = (RelativeLayout) findViewById(R.id.pcar_re_first_car);
        car_choose_city = (RelativeLayout) findViewById(R.id.pcar_re_second_city);
        car_choose_colour = (RelativeLayout) findViewById(R.id.pcar_re_six_colour);
        car_choose_time = (RelativeLayout) findViewById(R.id.pcar_re_time);
        sws = (SlideSwitch) findViewById(R.id.car_publish_swits);
        car_submit = (TextView) findViewById(R.id.publish_car_submit);

        type = (TextView) findViewById(R.id.pbulish_car_type);   //车型号的标记
        citys = (TextView) findViewById(R.id.publish_car_choose_city);
        km = (EditText) findViewById(R.id.publish_car_put_km);
        price = (EditText) findViewById(R.id.publish_car_put_price);
        displacement = (EditText) findViewById(R.id.publish_car_put_displacement);
        age = (EditText) findViewById(R.id.publish_car_put_carage);
        number = (EditText) findViewById(R.id.publish_car_put_carnumber);
        time = (TextView) findViewById(R.id.publish_car_put_time);

        linkman = (EditText) findViewById(R.id.publish_car_put_linkman);
        linkphone = (EditText) findViewById(R.id.publish_car_put_linkphone);
        linkaddress = (EditText) findViewById(R.id.publish_car_put_linkaddress);
        description = (EditText) findViewById(R.id.publish_car_put_description);

        colour = (TextView) findViewById(R.id.car_choose_colour_txt);

    }

    private void initListener() {
        heaback.setOnClickListener(this);
        car_choose_car.setOnClickListener(this);
        car_choose_city.setOnClickListener(this);
        car_choose_colour.setOnClickListener(this);
        car_choose_time.setOnClickListener(this);
        car_submit.setOnClickListener(this);
        sws.setSlideListener(this);
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = LayoutInflater.from(PublishCarActivity.this);
        LinearLayout item = (LinearLayout) inflater.inflate(R.layout.dialog_publishcar_city_item, null);
        dialog_carheader_text = (TextView) item.findViewById(R.id.dialog_publishcar_item_header);
        List<String> mBeans = new ArrayList<String>();
        mDialogListView = (ListView) item.findViewById(R.id.dialog_publishcar_item_listview);
        getResources();
        switch (v.getId()) {
            case R.id.car_publish_back:
                // Resetting the tag to 0 makes the next visit show the empty region hint instead
                // of an old region.
                PublishMonrySelectCity.setTAG("0");   //清空标签
                finish();
                break;
            //处理所有数据，进行提交
            case R.id.publish_car_submit:
                // getCarData must run first, because idCarEmpty and getCarSubmit read only the c_
                // fields it fills.
                getCarData();
                idCarEmpty();
                break;

            case R.id.pcar_re_first_car:
                //选择车型
                Intent intent = new Intent();
                intent.setClass(PublishCarActivity.this, FindCarSelectActivity.class);
                this.startActivity(intent);
                break;
            case R.id.pcar_re_second_city:
                Intent intent1 = new Intent();
                // The picker gets TAG 5, the value onResume looks for before it takes Region_ID
                // and FullRegionName.
                String TAG = "5";
                intent1.putExtra("TAG", TAG);
                intent1.setClass(PublishCarActivity.this, HousePublishACityListActivity.class);
                PublishCarActivity.this.startActivity(intent1);
                break;
            case R.id.pcar_re_six_colour:
                //选择颜色
                Intent intent3 = new Intent();
                intent3.setClass(PublishCarActivity.this, PublishCarSelectColorActivity.class);
                this.startActivity(intent3);
                break;
            case R.id.pcar_re_time:
                //上牌时间的选择框
                inflater = LayoutInflater.from(PublishCarActivity.this);
                final View timeselect = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(PublishCarActivity.this);
                wheelMain = new WheelMain(timeselect, 1);
                wheelMain.screenheight = screenInfo.getHeight();
                // The wheel starts on today's date. Calendar.MONTH is zero-based, so March is
                // passed as 2.
                Calendar calendar = Calendar.getInstance();
                car_year = calendar.get(Calendar.YEAR);
                car_month = calendar.get(Calendar.MONTH);
                car_day = calendar.get(Calendar.DAY_OF_MONTH);

                wheelMain.initDateTimePicker(car_year, car_month, car_day);
                new AlertDialog.Builder(PublishCarActivity.this)
                        .setTitle("请选择上牌时间")
                        .setView(timeselect)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The picked date lands in the time view, which getCarData later
                                // reads as c_time.
                                time.setText(wheelMain.getTime());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            default:
                break;
        }
    }

    //获取汽车发布的所有数据
    private void getCarData() {
        // Every field follows the same rule: trim it, and store null if nothing is left, so a
        // field holding only spaces counts as blank.
        c_city = citys.getText().toString().trim().isEmpty() ? null : citys.getText().toString().trim();
        c_km = km.getText().toString().trim().isEmpty() ? null : km.getText().toString().trim();
        // A price text that is not a number (only "." say) counts as no price.
        try {
            // The text is parsed as a double and formatted through OtherUtils.ChangeMoney with 0
            // as the second argument, so c_price holds that formatted text rather than the raw
            // input.
            c_price = price.getText().toString().trim().isEmpty() ? null : OtherUtils.ChangeMoney(Double.valueOf(price.getText().toString().trim()), 0);
        } catch (NumberFormatException e) {
            c_price = null;
        }
        c_colour = colour.getText().toString().trim().isEmpty() ? null : colour.getText().toString().trim();
        c_displacement = displacement.getText().toString().trim().isEmpty() ? null : displacement.getText().toString().trim();
        c_age = age.getText().toString().trim().isEmpty() ? null : age.getText().toString().trim();
        c_number = number.getText().toString().trim().isEmpty() ? null : number.getText().toString().trim();
        c_time = time.getText().toString().trim().isEmpty() ? null : time.getText().toString().trim();
        c_linkman = linkman.getText().toString().trim().isEmpty() ? null : linkman.getText().toString().trim();
        c_linkphone = linkphone.getText().toString().trim().isEmpty() ? null : linkphone.getText().toString().trim();
        c_link_add = linkaddress.getText().toString().trim().isEmpty() ? null : linkaddress.getText().toString().trim();
        // The description is optional and is stored already Base64-encoded from its bytes in the
        // platform default charset.
        c_description = (description.getText().toString().trim().isEmpty() ? null : Base64Utils.encode(description.getText().toString().trim().getBytes()));
    }

    /**
     * 判断是否为空
     */
    private void idCarEmpty() {
        // Checks run in a fixed order and stop at the first blank field, so only one toast shows
        // per tap. The description is optional, and the phone is left to isPhone, which runs only
        // when every other field is filled.
        if (c_name == null) {
            ToastUtils.wantToast(PublishCarActivity.this, "车型不能为空", "2");
        } else if (c_city == null) {
            ToastUtils.wantToast(PublishCarActivity.this, "城市不能为空", "2");
        } else if (c_km == null) {
            ToastUtils.wantToast(PublishCarActivity.this, "里程数不能为空", "2");
        }else if (c_price == null) {
            ToastUtils.wantToast(PublishCarActivity.this, "价格不能为空", "2");
        }else if (c_colour == null) {
            ToastUtils.wantToast(PublishCarActivity.this, "颜色不能为空", "2");
        }else if (c_displacement == null) {
            ToastUtils.wantToast(PublishCarActivity.this, "排量为不能空", "2");
        }else if (c_age == null) {
            ToastUtils.wantToast(PublishCarActivity.this, "车龄不能为空", "2");
        }else if (c_number == null) {
            ToastUtils.wantToast(PublishCarActivity.this, "车牌号不能为空", "2");
        }else if (c_time == null) {
            ToastUtils.wantToast(PublishCarActivity.this, "上牌时间不能为空", "2");
        }else if (c_linkman == null) {
            ToastUtils.wantToast(PublishCarActivity.this, "联系人不能为空", "2");
        }else if (c_link_add == null) {
            ToastUtils.wantToast(PublishCarActivity.this, "联系地址不能为空", "2");
        } else {
            if (isPhone()) {
                // Only a number that passes isPhone leads to the network request.
                getCarSubmit();
            }
        }
    }

    /**
     * 请求网络，发送汽车数据信息，进行提交到后台处理
     */
    private void getCarSubmit() {
        // Free text goes out Base64-encoded, numbers and the date go as typed, and the price is
        // passed through DESHelper.doWork with true before sending.
        HashMap<String, String> map = new HashMap<String, String>();
        if (c_description != null && !c_description.isEmpty()) {
            Base64Utils.encode(c_description.getBytes());
        }

        // The publishing user's id is read from shared preferences under the key user_id.
        map.put("PublishUserID", PreferencesUtils.getSharePreStr(PublishCarActivity.this, "user_id"));
        map.put("RegionID", String.valueOf(Region_ID));
        map.put("RegionName", Base64Utils.encode(FullRegionName.getBytes()));//城市
        map.put("BrandName", Base64Utils.encode(c_name.getBytes()));  //类型
        map.put("BrandID", c_type);  //类型的ID
        map.put("Color", Base64Utils.encode(c_colour.getBytes()));   //颜色
        map.put("Displacement", c_displacement);  //排量
        map.put("PateNumber", Base64Utils.encode(c_number.getBytes()));  //车牌号
        map.put("Linkman", Base64Utils.encode(c_linkman.getBytes()));  //联系人
        map.put("Telephone", c_linkphone);//电话号码
        map.put("Adress", Base64Utils.encode(c_link_add.getBytes()));   //联系地址
        map.put("IsOnehandcar", String.valueOf(isFistCar));  //是否为第一手车
        map.put("PateDate", c_time); //上牌时间
        // A blank description goes as an empty string rather than being left out of the map.
        map.put("Introduction", c_description == null ? "" : c_description);  //简介
        map.put("Miles", c_km);  //里程
        map.put("Coty", c_age);   //车龄
        map.put("TotalPrice", DESHelper.doWork(c_price, true));   //价格
        VolleyRequest.RequestPost(PublishCarActivity.this, "https://api.carapp.example/api/Car/AddCar", "CARPUBLISH", map, new VolleyInterface(PublishCarActivity.this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                // OtherUtils.deCode turns the response into data. A non-null result opens the
                // account page with carTag 6 and closes this form, while null leaves the user on
                // the form with no message.
                String data = OtherUtils.deCode(result);
                if (data !=null){
                    Intent intent = new Intent();
                    intent.setClass(PublishCarActivity.this,Accout_BuyAndSellCar_Activity.class);
                    intent.putExtra("carTag", "6");
                    PublishCarActivity.this.startActivity(intent);
                    PublishCarActivity.this.finish();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // A failed request is only logged, and the form keeps its values so submit can be
                // tapped again.
                Log.d("Rain", "Error:" + error);
            }
        });

    }

    //电话号码的验证
    public boolean isPhone() {
        // Shows its own toast on failure and returns true only when the number matches. The
        // pattern wants 11 digits starting with 1: 13812345678 matches as 138 plus eight digits,
        // while 11012345678 fails on its second digit and a 10-digit number fails on length.
        boolean isPhone = false;
        if (TextUtils.isEmpty(c_linkphone)) {
            ToastUtils.wantToast(PublishCarActivity.this, "手机号不能为空", "2");
        } else {
            Pattern p = Pattern.compile("^((1[2-9][0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
            //验证手机号

            Matcher m = p.matcher(c_linkphone);
            if (!m.matches()) {

                ToastUtils.wantToast(PublishCarActivity.this, "请输入正确的手机号！", "2");
            } else {
                isPhone = true;
            }
        }
        return isPhone;
    }

    @Override
    public void open() {
        Log.e("rain","我是一手车");
        // Callback for the switch's on position. The value is read only when getCarSubmit builds
        // the form.
        isFistCar = 1;
    }

    @Override
    public void close() {
        Log.e("rain","我不是一手车");
        // The off position makes the form send 0 as IsOnehandcar.
        isFistCar = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // System.gc only asks the VM to collect, and the VM may do nothing.
        System.gc();
    }
}
