/*
 * Shows a paged, filterable grid of cars for sale loaded from a remote endpoint, and opens a
 * detail screen when a car is tapped. onCreate reads the saved city, then isFirstJoin either shows
 * a one-time guide image and waits for a tap, or builds the screen at once: intiview,
 * setSelectAreaData, getData, initListener, in that order. A choice in any of the four filter
 * dropdowns goes through onRefresh to willToSelectData, which sets the shared filter fields;
 * getData turns them into POST parameters, and getJsonData parses each reply into mList, which
 * setAdapter appends to the grid. page_index and flag are shared by the filter path, the pull
 * gestures and setAdapter, and they decide whether a reply starts a new list or extends the
 * current one.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.adapter.FindCarGridViewAdapter;
import com.evvenor.ddzq.bean.CarBeen;
import com.evvenor.ddzq.bean.CarDetail;
import com.evvenor.ddzq.bean.PositionSelect;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.evvenor.ddzq.view.CustomSelectTabView;
import com.evvenor.ddzq.view.CustomSelectViewItem;
import com.evvenor.ddzq.view.Progressbar_Dialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back and publish views and as the grid's item listener;
 * the four filter dropdowns get anonymous listeners in initListener.
 */
public class FindCarActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private CustomSelectViewItem mSelectAreaOne;    //控件部分
    private CustomSelectViewItem mSelectAreaTwo;
    private CustomSelectViewItem mSelectAreaThree;
    private CustomSelectViewItem mSelectAreaFour;

    private LinearLayout mNoData;    //隐藏显示内容
    private CustomSelectTabView mTabView;
    private ImageView mBack;
    private TextView mPublish;
    private PullToRefreshGridView mGridview;
    private Dialog loadingDialog;
    private FindCarGridViewAdapter mAdapter;
    /**
     * After each reply, getJsonData replaces this with a new list that holds only that page, so it
     * is never the full set of rows shown in the grid.
     */
    private List<CarBeen> mList = new ArrayList<CarBeen>();

    /**
     * Holds the four dropdown views in tab order (area, brand, price, mileage), so an index here
     * is the matching tab index in mTabView.
     */
    private ArrayList<View> mSelectViewArray;

    /**
     * In each filter field, 0 means no limit; changeDataState sends such a value as an empty
     * string, and willToSelectData or putCityPosition change them.
     */
    private int city_id = 0;
    private int car_id = 0;
    private int price_star = 0;
    private int price_end = 0;
    private int miles_star = 0;
    private int miles_end = 0;
    /**
     * Pages start at 1: a new filter or a pull-down resets the page to 1, and a pull-up adds 1 to
     * it.
     */
    private int page_index = 1;
    private int page_size = 10;
    private boolean isRefresh = false;  //是否为刷新

    private String city_name = "城市";
    private String RegionName;
    private String TotalPrice;
    private String Miles;
    /**
     * Read from the "findcar" preferences; it is true only until the first visit has been
     * recorded.
     */
    private Boolean myIsfirst = null;
    private ImageView CarFristGuideImg;
    SharedPreferences.Editor edited = null;
    SharedPreferences share = null;
    private RelativeLayout RyCarPublishBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_car);
        // putCityPosition must run before isFirstJoin, because setSelectAreaData uses city_name as
        // the first dropdown's starting label; the item listener is set last because mGridview is
        // only assigned inside isFirstJoin.
        MyActivityManager.getInstance().addActivity(this);
        putCityPosition();
        isFirstJoin();
        mGridview.setOnItemClickListener(this);
    }

    private void isFirstJoin() {
        share = getSharedPreferences("findcar",MODE_PRIVATE);
        edited = share.edit();
        myIsfirst = share.getBoolean("isfirst",true);
        CarFristGuideImg = (ImageView) findViewById(R.id.car_new_guide);
        RyCarPublishBack = (RelativeLayout) findViewById(R.id.findcar_title);
        mTabView = (CustomSelectTabView) findViewById(R.id.findcar_select_area);
        mGridview = (PullToRefreshGridView) findViewById(R.id.showcar_gridview);
        // On the first visit only the guide image is shown, and all setup plus the first request
        // waits until the user taps it.
        if (myIsfirst)
        {
            // The flag is saved before the guide is tapped, so a user who leaves without tapping
            // will not see the guide again.
            edited.putBoolean("isfirst",false);
            edited.commit();
            CarFristGuideImg.setVisibility(View.VISIBLE);
            CarFristGuideImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    CarFristGuideImg.setVisibility(View.GONE);
                    RyCarPublishBack.setVisibility(View.VISIBLE);
                    mTabView.setVisibility(View.VISIBLE);
                    mGridview.setVisibility(View.VISIBLE);
                    // The order matters: intiview creates loadingDialog, which getData shows, and
                    // setSelectAreaData creates the dropdowns that initListener attaches listeners
                    // to.
                    intiview();
                    setSelectAreaData();    //设置头部显示数据
                    getData();
                    initListener();
                }
            });
        }else
        {
            CarFristGuideImg.setVisibility(View.GONE);
            RyCarPublishBack.setVisibility(View.VISIBLE);
            mTabView.setVisibility(View.VISIBLE);
            mGridview.setVisibility(View.VISIBLE);
            intiview();
            setSelectAreaData();    //设置头部显示数据
            getData();
            initListener();
        }
    }



    /**
     * 读取保存的城市并获取城市ID
     */
    private void putCityPosition() {
        // The saved city name is turned into a numeric region ID, and this ID is the starting
        // RegionID filter.
        city_name = PreferencesUtils.getSharePreStr(this,"city_name");
        city_id = PositionSelect.getCityID(city_name);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 监听事件
     */
    private void initListener() {
        mPublish.setOnClickListener(this);
        mBack.setOnClickListener(this);
        // Every dropdown sends its chosen option ID and label to onRefresh; willToSelectData tells
        // the filters apart by the range the ID falls in.
        mSelectAreaOne.setOnSelectListener(new CustomSelectViewItem.OnSelectListener() {
            @Override
            public void getValue(String distance, String showText) {
                onRefresh(mSelectAreaOne,showText,distance);
            }
        });

        mSelectAreaTwo.setOnSelectListener(new CustomSelectViewItem.OnSelectListener() {
            @Override
            public void getValue(String distance, String showText) {
                onRefresh(mSelectAreaTwo, showText, distance);
            }
        });

        mSelectAreaThree.setOnSelectListener(new CustomSelectViewItem.OnSelectListener() {
            @Override
            public void getValue(String distance, String showText) {
                onRefresh(mSelectAreaThree, showText, distance);
            }
        });

        mSelectAreaFour.setOnSelectListener(new CustomSelectViewItem.OnSelectListener() {
            @Override
            public void getValue(String distance, String showText) {
                onRefresh(mSelectAreaFour, showText, distance);
            }
        });
    }

    /**
     * 选中相应的数据并刷新
     *
     * @param view    只要是获取这个view的值
     * @param showText 选中的内容
     * @param ID       选中的ID
     */
    private void onRefresh(View view, String showText, String ID) {
        // The boolean result of onPressBack is ignored here; the call only serves to close the
        // open dropdown before the list reloads.
        mTabView.onPressBack();
        // The tab title is updated only when the view is found (index 0 to 3) and the label has
        // changed.
        int position = getPositon(view);
        if (position >= 0) {
            if (!mTabView.getTitle(position).equals(showText)) {
                mTabView.setTitle(showText, position);
            }
        }
        // A new filter always starts from page 1 with an empty grid, and flag is true so that an
        // empty reply shows the no-data hint.
        willToSelectData(ID);
        page_index = 1;    //重置页数
        flag = true;  //已经为刷新
        mList.clear();
        if (mAdapter!=null){
            mAdapter.clear();
        }
        getData();
        mGridview.onRefreshComplete();
    }

    /**
     * 更改当前的id以及价格等值
     *
     * @param id 上拉框返回来的ID
     */
    private void willToSelectData(String id) {
        // A non-numeric ID throws NumberFormatException here, and that exception is not caught.
        int new_id = Integer.valueOf(id);
        // The option ID range picks which filter changes: 0–6 sets the city, 20–25 the price
        // range, 30–35 the mileage range, and 100 and up the brand. An ID that matches no case
        // leaves every filter as it was.
        switch (new_id) {

            case 0: city_id = 0; break;
            case 1: city_id = 52; break;
            case 2: city_id = 343; break;
            case 3: city_id = 138; break;
            case 4: city_id = 139; break;
            case 5: city_id = 1187; break;
            case 6: city_id = 286; break;

            // For example, ID "23" sets price_star=10 and price_end=15, which changeDataState
            // sends as StartPrice "10" and EndPrice "15"; ID "20" zeroes both, so both are sent
            // empty.
            case 20: price_star = 0; price_end = 0; break;
            case 21: price_star = 0; price_end = 5; break;
            case 22: price_star = 5; price_end = 10; break;
            case 23: price_star = 10; price_end = 15; break;
            case 24: price_star = 15; price_end = 20; break;
            case 25: price_star = 20; price_end = 40; break;

            case 30: miles_star = 0; miles_end = 0; break;
            case 31: miles_star = 0; miles_end = 1; break;
            case 32: miles_star = 1; miles_end = 3; break;
            case 33: miles_star = 3; miles_end = 5; break;
            case 34: miles_star = 5; miles_end = 10; break;
            // Here only a lower bound is set: StartMiles is sent as "10" and EndMiles as an empty
            // string.
            case 35: miles_star = 10; miles_end = 0; break;

            case 100: car_id = 0;break;
            case 101: car_id = 2;break;
            case 102: car_id = 1;break;
            case 103: car_id = 15;break;
            case 104: car_id = 20;break;
            case 105: car_id = 18;break;
            case 106: car_id = 8;break;
            case 107: car_id = 7;break;
            case 108: car_id = 21;break;
            case 109: car_id = 3;break;
            case 110: car_id = 10;break;
            case 111: car_id = 26;break;
            case 112: car_id = 35;break;
            case 113: car_id = 28;break;
            case 115: car_id = 47;break;
            case 116: car_id = 44;break;
            case 117: car_id = 46;break;
            case 118: car_id = 57;break;
            case 119: car_id = 67;break;
            case 120: car_id = 71;break;
            case 121: car_id = 79;break;
            case 122: car_id = 81;break;
            case 123: car_id = 69;break;
            case 124: car_id = 84;break;
            case 125: car_id = 86;break;
            case 126: car_id = 87;break;
            case 127: car_id = 90;break;
            case 128: car_id = 96;break;
            case 129: car_id = 91;break;
            case 130: car_id = 88;break;
            case 131: car_id = 89;break;
            case 132: car_id = 105;break;
            case 133: car_id = 110;break;
            case 134: car_id = 109;break;
            case 135: car_id = 119;break;
            case 136: car_id = 118;break;
            case 137: car_id = 122;break;
            case 138: car_id = 124;break;
            case 139: car_id = 125;break;
            case 140: car_id = 138;break;
            case 141: car_id = 128;break;
            case 142: car_id = 134;break;
            case 143: car_id = 135;break;
            case 144: car_id = 432;break;
            case 145: car_id = 149;break;
            case 146: car_id = 145;break;
            case 147: car_id = 161;break;
            case 148: car_id = 155;break;
            case 149: car_id = 154;break;
            case 150: car_id = 161;break;
            case 151: car_id = 170;break;
            case 152: car_id = 164;break;
            case 153: car_id = 174;break;
        }
    }

    private int getPositon(View mView) {
        // Matches by reference, not by equals(), and returns -1 when the view is not one of the
        // four dropdowns.
        int position = -1;
        for (int i = 0; i < mSelectViewArray.size(); i++) {
            View view = mSelectViewArray.get(i);
            if (view == mView) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 按下返回键
     */
    @Override
    public void onBackPressed() {
        // When onPressBack reports that it handled the key (true), the activity stays open;
        // otherwise it finishes.
        if (!mTabView.onPressBack()) {
            finish();
        }
    }

    /**
     * 设置头部初始数据
     */
    private void setSelectAreaData() {
        // The label arrays and their *_id arrays are passed together to each dropdown, so matching
        // entries pair one label with the option ID later sent to willToSelectData.
        Resources res = getResources();
        String[] citys = res.getStringArray(R.array.ordercitys);
        String[] cars = res.getStringArray(R.array.publishcar_name);
        String[] prices = res.getStringArray(R.array.publishcar_price);
        String[] miles = res.getStringArray(R.array.publishcar_mile);

        String[] citys_id = res.getStringArray(R.array.city_id);
        String[] cars_id = res.getStringArray(R.array.publishcar_name_id);
        String[] prices_id = res.getStringArray(R.array.publishcar_price_id);
        String[] miles_id = res.getStringArray(R.array.publishcar_mile_id);
        // The first dropdown starts on the saved city name; the others start on fixed placeholder
        // labels.
        mSelectAreaOne = new CustomSelectViewItem(this, citys,citys_id,city_name);
        mSelectAreaTwo = new CustomSelectViewItem(this, cars,cars_id,"品牌");
        mSelectAreaThree = new CustomSelectViewItem(this, prices,prices_id,"价格");
        mSelectAreaFour = new CustomSelectViewItem(this, miles,miles_id,"里程");
        mSelectViewArray = new ArrayList<>();
        mSelectViewArray.add(mSelectAreaOne);
        mSelectViewArray.add(mSelectAreaTwo);
        mSelectViewArray.add(mSelectAreaThree);
        mSelectViewArray.add(mSelectAreaFour);
        ArrayList<String> mTextArray = new ArrayList<>();
        mTextArray.add("区域");
        mTextArray.add("品牌");
        mTextArray.add("价格");
        mTextArray.add("里程");

        // The four tab captions are set first, and each tab title is then replaced with its
        // dropdown's current text.
        mTabView.setValue(mTextArray, mSelectViewArray);
        mTabView.setTitle(mSelectAreaOne.getShowText(), 0);
        mTabView.setTitle(mSelectAreaTwo.getShowText(), 1);
        mTabView.setTitle(mSelectAreaThree.getShowText(), 2);
        mTabView.setTitle(mSelectAreaFour.getShowText(), 3);
    }

    private void intiview() {
        // The loading dialog is created here and getData shows it, so getData must not run before
        // this method.
        loadingDialog = Progressbar_Dialog.createLoadingDialog(this);
        mBack = (ImageView) findViewById(R.id.find_car_back);
        mPublish = (TextView) findViewById(R.id.findcar_btn_publish);
        mNoData = (LinearLayout) findViewById(R.id.findcar_hint);

        // BOTH turns on pull-down (reload from page 1) and pull-up (next page).
        mGridview.setMode(PullToRefreshBase.Mode.BOTH);
        mGridview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                    // flag=true marks a reload, so an empty first page shows the no-data hint
                    // instead of leaving the old rows.
                    page_index = 1;
                    flag = true;
                    if (mAdapter!=null){
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    getData();
                    mGridview.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                    page_index++;
                    // flag=false makes an empty reply leave the grid and the rows already loaded
                    // as they are.
                    flag = false;
                    getData();
                    mGridview.onRefreshComplete();
            }

        });
    }

    // 值为0表示不限，请求时传空字符串
    private void changeDataState() {
        // For example, city_id=52 and car_id=0 give str_city_id "52" and str_car_id "", so only
        // the region is filtered.
        str_car_id = (car_id == 0 ? "" : String.valueOf(car_id));
        str_city_id = (city_id == 0 ? "" : String.valueOf(city_id));
        str_price_star = (price_star == 0 ? "" : String.valueOf(price_star));
        str_price_end = (price_end == 0 ? "" : String.valueOf(price_end));
        str_miles_star = (miles_star == 0 ? "" : String.valueOf(miles_star));
        str_miles_end = (miles_end == 0 ? "" : String.valueOf(miles_end));
    }

    private String str_car_id, str_city_id, str_price_star, str_price_end, str_miles_star, str_miles_end;

    private void getData() {
        // This relies on intiview having created loadingDialog first.
        loadingDialog.show();
        changeDataState();
        String MyUrl = "https://api.carmarket.example/api/Car/GetCar";
        HashMap<String, String> mMap = new HashMap<String, String>();
        // With page_index=3 and page_size=10, the request asks for the third block of 10 rows
        // under the current filters.
        mMap.put("PageIndex", String.valueOf(page_index));
        mMap.put("PageSize", String.valueOf(page_size));
        mMap.put("RegionID", str_city_id);
        mMap.put("BrandID", str_car_id);
        mMap.put("StartPrice", str_price_star);
        mMap.put("EndPrice", str_price_end);
        mMap.put("StartMiles", str_miles_star);
        mMap.put("EndMiles", str_miles_end);
        // State is always sent as 0 from this screen.
        mMap.put("State", String.valueOf(0));
        VolleyRequest.RequestPost(this, MyUrl, "FindCar123", mMap, new VolleyInterface(this, VolleyInterface.mListener,
                VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                // The raw reply goes through OtherUtils.deCode before it is parsed as JSON; a null
                // result is skipped and nothing is parsed.
                String GetData = OtherUtils.deCode(result);
                if (GetData != null) {
                    getJsonData(GetData);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                        Log.d("Rain", "Error:" + error);
                        loadingDialog.hide();
            }
        });
    }

    private void getJsonData(String result) {
        // The reply must be a JSON array of car objects; a missing key or a malformed value throws
        // JSONException, so the whole page is dropped and no row is added.
        mList = new ArrayList<CarBeen>();
        try {
            JSONArray arry = new JSONArray(result);
            for (int i = 0; i < arry.length(); i++) {
                JSONObject object = arry.getJSONObject(i);
                String ID = object.getString("ID");
                String Carurl = object.getString("CarUrl");
                String BrandName = object.getString("BrandName");
                String PateDate = object.getString("PateDate");
                double Miles;
                // With org.json, getString on a JSON null returns the text "null", so these checks
                // turn null numeric fields into 0 instead of letting getDouble or getInt throw.
                if (object.getString("Miles").equals("null")) {
                    Miles = 0;
                } else {
                    Miles = object.getDouble("Miles");
                }
                double TotalPrice;
                if (object.getString("TotalPrice").equals("null")) {
                    TotalPrice = 0;
                } else {
                    TotalPrice = object.getDouble("TotalPrice");
                }
                double DiscountPrice;
                if (object.getString("DiscountPrice").equals("null")) {
                    DiscountPrice = 0;
                } else {
                    DiscountPrice = object.getDouble("DiscountPrice");
                }
                int BidType;
                if (object.getString("BidType").equals("null")) {
                    BidType = 0;
                } else {
                    BidType = object.getInt("BidType");
                }
                int State;
                if (object.getString("State").equals("null")) {
                    State = 0;
                } else {
                    State = object.getInt("State");
                }
                int coty;
                if (object.getString("Coty").equals("null")) {
                    coty = 0;
                } else {
                    coty = object.getInt("Coty");
                }
                // The address is read from the key "Adress", spelled as the server sends it.
                String Color = object.getString("Color");
                String Displacement = object.getString("Displacement");
                String PateNumber = object.getString("PateNumber");
                String Linkman = object.getString("Linkman");
                String TelPhone = object.getString("Telephone");
                String Address = object.getString("Adress");
                String Introduction = object.getString("Introduction");
                String Guarantee = object.getString("Guarantee");
                // The argument order must match the CarBeen constructor exactly; several arguments
                // are Strings, so a swap would still compile.
                CarBeen data = new CarBeen(ID, BrandName, PateDate, Miles, TotalPrice, DiscountPrice, Carurl, Color,
                        Displacement, coty, PateNumber, Linkman, TelPhone, Address, Introduction, State, BidType, Guarantee);
                mList.add(data);
            }
            // The loading dialog is hidden once a page parses without error (or, in onMyError, when
            // the request fails).
            loadingDialog.hide();
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("findcar","捕获到异常，已抛出");
        }
    }

    private boolean flag = true;    //下拉刷新为true，上拉加载为false
    /**
     * A non-empty page is appended, or becomes the adapter's first data; an empty page hides the
     * grid only when flag marks a reload.
     */
    private void setAdapter() {
        if (!mList.isEmpty()) {
            mGridview.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
            // The adapter is created once; later pages, including reloads after mAdapter.clear(),
            // go through addData.
            if (mAdapter == null) {
                mAdapter = new FindCarGridViewAdapter(this, mList);
                mGridview.setAdapter(mAdapter);
            } else {
                mAdapter.addData(mList);
            }
            mAdapter.notifyDataSetChanged();
            mGridview.onRefreshComplete();
        }
        // An empty page after a pull-up (flag false) changes nothing, so the rows already loaded
        // stay on screen.
        if (mList.isEmpty() && flag) {
            mGridview.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_car_back:
                finish(); break;
            case R.id.findcar_btn_publish: {
                Intent mPublish = new Intent();
                mPublish.setClass(this, PublishCarActivity.class);
                startActivity(mPublish);
            }
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the adapter index, and a null item is ignored.
        CarBeen data = (CarBeen) mAdapter.getItem(position);
        if (data != null) {

            // The chosen car is passed through CarDetail's static setters, not through the Intent,
            // so FindCarDetailActivity reads whichever car was set last.
            CarDetail.setID(data.getID());
            CarDetail.setBrandName(data.getBrandName());
            CarDetail.setPateDate(data.getPateDate());
            CarDetail.setMiles(data.getMiles());
            CarDetail.setTotalPrice(data.getTotalPrice());
            CarDetail.setDiscountPrice(data.getDiscountPrice());
            CarDetail.setColor(data.getColor());
            CarDetail.setDisplacement(data.getDisplacement());
            CarDetail.setCoty(data.getCoty());
            CarDetail.setPateNumber(data.getPateNumber());
            CarDetail.setLinkman(data.getLinkman());
            CarDetail.setTelPhone(data.getTelPhone());
            CarDetail.setAddress(data.getAddress());
            CarDetail.setIntroduction(data.getIntroduction());
            CarDetail.setGuarantee(data.getGuarantee());
            Log.i("FindCarActivity","车辆保障："+CarDetail.getGuarantee());
            CarDetail.setCarUrl(data.getCarUrl());
            Intent mDetail = new Intent();
            mDetail.setClass(this, FindCarDetailActivity.class);
            startActivity(mDetail);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.get(this).clearMemory();//清理内存缓存  可以在UI主线程中进行
        new Thread(new MyRunnable()).start();
    }
    /**
     * An inner (not static) class, so it can reach the activity through FindCarActivity.this to
     * get the Glide instance off the main thread.
     */
    public class MyRunnable implements Runnable{
        @Override
        public void run() {
            //清理磁盘缓存 需要在子线程中执行
            Glide.get(FindCarActivity.this).clearDiskCache();
        }
    }
}
