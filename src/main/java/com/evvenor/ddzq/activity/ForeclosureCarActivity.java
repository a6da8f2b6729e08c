/*
 * Shows a filterable, paged list of foreclosed cars fetched with a POST request. Four dropdowns in
 * the tab view each turn a chosen numeric id into region, mileage, price or state fields, and each
 * change reloads page one. loadData only posts a message from a worker thread. The main-thread
 * handler then calls getIntentData, which sends the filters and page, decodes the reply, parses it
 * into ForeclosureCar rows and passes them to setAdapter to create or extend the list. A tapped
 * row is copied into ForeclosureDetail's static setters before the detail screen starts.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.adapter.ForeclosureCarAdapter;
import com.evvenor.ddzq.bean.ForeclosureCar;
import com.evvenor.ddzq.bean.ForeclosureDetail;
import com.evvenor.ddzq.bean.PositionSelect;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.evvenor.ddzq.view.CustomListView;
import com.evvenor.ddzq.view.CustomSelectTabView;
import com.evvenor.ddzq.view.CustomSelectViewItem;
import com.evvenor.ddzq.view.Progressbar_Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the list's item-click listener, registered in initListener.
 */
public class ForeclosureCarActivity extends Activity implements AdapterView.OnItemClickListener {
    @Bind(R.id.house_publish_car_back)
    ImageView mBack;
    /**
     * Read from preferences in putCityPosition and used as the region tab's first title.
     */
    private String city_name = "城市"; //选中的城市
    /**
     * 0 means no region filter, and getIntentData then sends an empty RegionID.
     */
    private int city_id = 0; //不限
    /**
     * Price bounds of 0 are sent as empty strings, so 0 on either side means that side is open.
     */
    private int price_star = 0; //不限
    private int price_end = 0;
    private int state = 0;//状态 0：不限
    /**
     * 100 marks "no upper limit": getIntentData sends it as empty, while any other value,
     * including 0, is sent as digits.
     */
    private int miles_end = 100; //不限
    /**
     * Only exactly 0.0 is left out of the request. Any other start, even 0.0001, is sent.
     */
    private double miles_star = 0;
    @Bind(R.id.foreclosure_car_select_area)
    CustomSelectTabView mTabView;
    @Bind(R.id.foreclosure_car_listview)
    CustomListView mListView;
    @Bind(R.id.foreclosure_car_back)
    RelativeLayout foreclosureCarBack;
    @Bind(R.id.foreclosure_car_hint)
    LinearLayout mNoData;
    private CustomSelectViewItem mSelectAreaOne, mSelectAreaTwo, mSelectAreaThree, mSelectAreaFour;
    private ArrayList<View> mSelectViewArray;
    private List<ForeclosureCar> mList;
    private ForeclosureCarAdapter mAdapter;
    /**
     * One-based page sent as PageIndex. It is reset to 1 on refresh or filter change, raised by
     * load-more and lowered again after a failed next page.
     */
    private int page_index = 1;
    private int page_size = 20;
    private Dialog loadingDialog;
    /**
     * True while page one is being loaded. It controls whether an empty result shows the no-data
     * hint and whether an error rolls page_index back.
     */
    private boolean isHint = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foreclosure_car);
        // Must run before initData, which uses mTabView.
        ButterKnife.bind(this);
        // initData makes the first request itself. The onResume refresh sends the same request
        // under the same tag, which cancels the first one, so launching does not list it twice.
        initData();
        refershAndLoad();
        // Has to follow initData, because the four select items it uses are only created in
        // setSelectAreaData.
        initListener();
    }

    //加载数据
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("rain", "我是OnResume,要重新刷新数据");
        // Each return to the screen, including the first one after onCreate, reloads page one with
        // the current filters.
        loadData(LOAD_DATA_FINISH);
    }

    private void initListener() {
        mSelectAreaOne.setOnSelectListener(new CustomSelectViewItem.OnSelectListener() {
            @Override
            public void getValue(String distance, String showText) {
                onRefresh(mSelectAreaOne, showText, distance);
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
        mListView.setOnItemClickListener(this);
    }

    /**
     * Runs when a dropdown reports a choice: it closes the open dropdown, shows the chosen text as
     * that tab's title, applies the numeric id to the filter fields and reloads page one.
     */
    private void onRefresh(View view, String showText, String ID) {
        mTabView.onPressBack();
        int position = getPositon(view);
        // getPositon returns -1 for a view that is not one of the four select items; the title is
        // then left alone.
        if (position >= 0) {
            String title = mTabView.getTitle(position);
            if (!title.equals(showText)) {
                mTabView.setTitle(showText, position);
            }
        }
        willToSelectData(ID);
        loadData(LOAD_DATA_FINISH);
    }

    /**
     * Pull-to-refresh reloads from page one; scrolling to the end asks for the next page.
     */
    private void refershAndLoad() {
        mListView.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            public void onRefresh() {
                loadData(LOAD_DATA_FINISH);
            }
        });
        mListView.setOnLoadListener(new CustomListView.OnLoadMoreListener() {

            public void onLoadMore() {
                Log.e("rain", "onLoad");
                loadData(REFRESH_DATA_FINISH);
            }
        });
    }

    /**
     * Each constant is used both as a loadData type and as a message code, crossed over:
     * loadData(LOAD_DATA_FINISH) resets to page one and posts REFRESH_DATA_FINISH, while
     * loadData(REFRESH_DATA_FINISH) advances the page and posts LOAD_DATA_FINISH.
     */
    private static final int LOAD_DATA_FINISH = 0;
    private static final int REFRESH_DATA_FINISH = 1;

    /**
     * Created on the main thread, so its messages, and through them every request and list update,
     * run there even though loadData posts from a worker thread.
     */
    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case LOAD_DATA_FINISH:
                    // The next page is only requested once an adapter exists. Before that, the
                    // page number has still been raised by loadData.
                    if (mAdapter != null) {
                        getIntentData();

                    }
                    mListView.onLoadMoreComplete();
                    break;

                case REFRESH_DATA_FINISH:
                    if (mAdapter != null) {
                        // Emptying the adapter first lets setAdapter's addData refill it with the
                        // new page one instead of appending to the old rows.
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Also with no adapter yet (an empty or failed first page), so filters and
                    // refresh still load.
                    getIntentData();
                    mListView.onRefreshComplete();
                    break;
            }
        }
    };

    /**
     * The worker thread does no network work. It only sets page_index and isHint and posts the
     * matching message, so the request itself is made from the handler.
     */
    public void loadData(final int type) {
        new Thread() {
            @Override
            public void run() {
                switch (type) {
                    case LOAD_DATA_FINISH:
                        page_index = 1;
                        isHint = true;
                        myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
                        break;
                    case REFRESH_DATA_FINISH:
                        page_index++;
                        isHint = false;
                        myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                        break;

                    default:
                        break;
                }
            }
        }.start();
    }

    private void willToSelectData(String id) {
        // Integer.valueOf throws NumberFormatException for a non-numeric id. Ids 0–6 pick a
        // region, 20–25 a price band, 30–35 a mileage band and 40–44 a state; any other number
        // changes nothing.
        switch (Integer.valueOf(id)) {
            case 0:
                city_id = 0;
                break;
            case 1:
                city_id = 52;
                break;
            case 2:
                city_id = 343;
                break;
            case 3:
                city_id = 138;
                break;
            case 4:
                city_id = 139;
                break;
            case 5:
                city_id = 1187;
                break;
            case 6:
                city_id = 286;
                break;
            case 20:
                price_star = 0;
                price_end = 0;
                break;
            case 21:
                price_star = 0;
                price_end = 5;
                break;
            case 22:
                price_star = 5;
                price_end = 10;
                break;
            case 23:
                price_star = 10;
                price_end = 15;
                break;
            case 24:
                price_star = 15;
                price_end = 20;
                break;
            case 25:
                price_star = 20;
                price_end = 40;
                break;
            case 30:
                miles_star = 0;
                miles_end = 100;
                break;
            case 31:
                // The start is not 0, so getIntentData sends it, as "1.0E-4" because that is what
                // String.valueOf gives for 0.0001.
                miles_star = 0.0001;
                miles_end = 5;
                break;
            case 32:
                miles_star = 5;
                miles_end = 10;
                break;
            case 33:
                miles_star = 10;
                miles_end = 15;
                break;
            case 34:
                miles_star = 15;
                miles_end = 100;
                break;
            case 35:
                // Both bounds are 0 here: the start is left out of the request, but an end of 0 is
                // not 100, so EndMiles is sent as "0".
                miles_star = 0;
                miles_end = 0;
                break;
            //状态
            case 40:
                state = 0;
                break;
            case 41:
                state = 1;
                break;
            case 42:
                state = 2;
                break;
            case 43:
                state = 3;
                break;
            case 44:
                state = 4;
                break;

            default:
                break;
        }
    }

    /**
     * Compares by reference, so only the exact item objects in mSelectViewArray match. The index
     * found is the tab index set in setSelectAreaData, or -1 when there is none.
     */
    private int getPositon(View tView) {
        int result = -1;
        for (int i = 0; i < mSelectViewArray.size(); i++) {
            if (mSelectViewArray.get(i) == tView) {
                result = i;
                break;
            }
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Finishes only when onPressBack returns false; otherwise the press is used by the tab
        // view.
        if (!mTabView.onPressBack()) {
            finish();
        }
    }

    /**
     * putCityPosition must come before setSelectAreaData, which shows city_name, and the dialog
     * must exist before getIntentData shows it.
     */
    private void initData() {
        loadingDialog = Progressbar_Dialog.createLoadingDialog(this);
        putCityPosition();
        setSelectAreaData();
        getIntentData();
    }

    private void getIntentData() {
        // Each request shows the dialog. It is hidden again in setAdapter, when decoding gives
        // null, or on error.
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<String, String>();

        String string_city_id, string_price_star, string_price_end,
                string_miles_star, string_miles_end, stateText;

        // For example, with city_id 0, prices 5 and 10, miles_star 0, miles_end 100 and state 2,
        // the request sends RegionID "", StartPrice "5", EndPrice "10", StartMiles "", EndMiles ""
        // and State "2".
        string_city_id = city_id == 0 ? "" : String.valueOf(city_id);
        string_price_star = price_star == 0 ? "" : String.valueOf(price_star);
        string_price_end = price_end == 0 ? "" : String.valueOf(price_end);
        string_miles_star = miles_star == 0.0 ? "" : String.valueOf(miles_star);
        string_miles_end = miles_end == 100 ? "" : String.valueOf(miles_end);
        stateText = state == 0 ? "" : String.valueOf(state);


        map.put("RegionID", string_city_id);
        map.put("StartPrice", string_price_star);
        map.put("EndPrice", string_price_end);
        map.put("StartMiles", string_miles_star);
        map.put("EndMiles", string_miles_end);
        map.put("State", stateText);
        map.put("PageIndex", String.valueOf(page_index));
        map.put("PageSize", String.valueOf(page_size));

        VolleyRequest.RequestPost(this, "https://api.example/api/ShotCar/GetShotCar", "ForeclosureCarActivity", map, new VolleyInterface(this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);//解密
                // When decoding gives null, only the dialog is hidden and the list stays as it
                // was.
                if (data != null) {
                    getQueryItemJsonData(data);
                } else {
                    loadingDialog.hide();
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Rain", "Error:" + error);
                loadingDialog.hide();
                // A failed next page is asked for again by the next load-more.
                if (!isHint) {
                    page_index--;
                }
            }
        });

    }

    private void getQueryItemJsonData(String data) {
        // A new list is built for every response, and setAdapter either wraps it in a new adapter
        // or appends it to the existing one.
        mList = new ArrayList<ForeclosureCar>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String AuctionPeriod = jsonObject.optString("AuctionPeriod");
                String BeginDate = jsonObject.optString("BeginDate");
                // getString requires the key to be present. A missing key throws, and only the
                // rows before it are listed. A JSON null comes back as the text "null" and is
                // mapped to 0.
                double BeginPrice = jsonObject.getString("BeginPrice").equals("null") ? 0 : jsonObject.optDouble("BeginPrice");
                String CarAdress = jsonObject.optString("CarAdress");
                String CarIntroduction = jsonObject.optString("CarIntroduction");
                String CarName = jsonObject.optString("CarName");
                String CarTag = jsonObject.optString("CarTag");
                String Linkman = jsonObject.optString("Linkman");
                String ContactWay = jsonObject.optString("ContactWay");
                String EndDate = jsonObject.optString("EndDate");
                double GuidancePrice = jsonObject.getString("GuidancePrice").equals("null") ? 0 : jsonObject.optDouble("GuidancePrice");
                String HandleUnit = jsonObject.optString("HandleUnit");
                String ID = jsonObject.optString("ID");
                int KeepPrice = jsonObject.getString("KeepPrice").equals("null") ? 0 : jsonObject.optInt("KeepPrice");
                double MarketPrice = jsonObject.getString("MarketPrice").equals("null") ? 0 : jsonObject.optDouble("MarketPrice");
                // This field uses optString, so a missing key gives "" rather than throwing, and
                // optInt then falls back to 0.
                int PreemptionName = jsonObject.optString("PreemptionName").equals("null") ? 0 : jsonObject.optInt("PreemptionName");
                int State = jsonObject.getString("State").equals("null") ? 0 : jsonObject.optInt("State");
                // getDouble throws JSONException when Miles is not a number, which ends parsing at
                // this row.
                double miles = jsonObject.getString("Miles").equals("null") ? 0 : jsonObject.getDouble("Miles");
                String CarUrl = jsonObject.optString("CarUrl");
                ForeclosureCar car = new ForeclosureCar(AuctionPeriod, BeginDate, BeginPrice, CarAdress, CarIntroduction, CarName, CarTag,
                        Linkman, ContactWay, EndDate, GuidancePrice, HandleUnit, ID, KeepPrice, MarketPrice,
                        PreemptionName, State, CarUrl, miles);
                mList.add(car);
            }
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
            // Rows parsed before the error are still shown. For a reply that is not a JSON array,
            // mList is empty.
            setAdapter();
        }
    }

    /**
     * An empty mList leaves the list untouched, unless the no-data check below applies.
     */
    private void setAdapter() {
        loadingDialog.hide();
        if (!mList.isEmpty()) {
            mListView.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
            if (mAdapter == null) {
                mAdapter = new ForeclosureCarAdapter(this, mList);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.addData(mList);
            }
        }
        // The hint appears only for page one (isHint) when neither this reply nor the adapter
        // holds any row. An empty later page just leaves the list as it was.
        if (mList.size() == 0 && (mAdapter == null || mAdapter.getCount() == 0) && isHint) {
            mListView.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    private void putCityPosition() {
        // Reads the saved "city_name" preference and turns it into the starting region id through
        // PositionSelect.getCityID.
        city_name = PreferencesUtils.getSharePreStr(this, "city_name");
        city_id = PositionSelect.getCityID(city_name);
    }

    //设置筛选栏数据
    private void setSelectAreaData() {
        Resources res = getResources();
        String[] citys = res.getStringArray(R.array.houseordercitys);
        String[] cars = res.getStringArray(R.array.forceclosure_car_mile);
        String[] prices = res.getStringArray(R.array.publishcar_price);
        String[] types = res.getStringArray(R.array.foreclosure_state);

        // This local array hides the city_id field inside this method. It holds the region
        // dropdown's id strings, which later reach willToSelectData.
        String[] city_id = res.getStringArray(R.array.house_city_id);
        String[] property_id = res.getStringArray(R.array.publishcar_mile_id);
        String[] prices_id = res.getStringArray(R.array.publishcar_price_id);
        String[] types_id = res.getStringArray(R.array.foreclosure_state_id);
        // Each item pairs a label array with a matching id array. The last argument is the text
        // shown before any choice.
        mSelectAreaOne = new CustomSelectViewItem(this, citys, city_id, city_name);
        mSelectAreaTwo = new CustomSelectViewItem(this, cars, property_id, "里程");
        mSelectAreaThree = new CustomSelectViewItem(this, prices, prices_id, "价格");
        mSelectAreaFour = new CustomSelectViewItem(this, types, types_id, "状态");

        mSelectViewArray = new ArrayList<View>();
        mSelectViewArray.add(mSelectAreaOne);
        mSelectViewArray.add(mSelectAreaTwo);
        mSelectViewArray.add(mSelectAreaThree);
        mSelectViewArray.add(mSelectAreaFour);

        ArrayList<String> mTextArray = new ArrayList<String>();
        mTextArray.add("区域");
        mTextArray.add("里程");
        mTextArray.add("价格");
        mTextArray.add("状态");

        // Titles and views are added in the same order, so tab index 0–3 matches getPositon's
        // index for each select item.
        mTabView.setValue(mTextArray, mSelectViewArray);
        mTabView.setTitle(mSelectAreaOne.getShowText(), 0);
        mTabView.setTitle(mSelectAreaTwo.getShowText(), 1);
        mTabView.setTitle(mSelectAreaThree.getShowText(), 2);
        mTabView.setTitle(mSelectAreaFour.getShowText(), 3);
    }

    @OnClick(R.id.house_publish_car_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(ForeclosureCarActivity.this, ForeclosureDetailForCarActivity.class);
        //点击跳转时传递数据
        ForeclosureCar car = mAdapter.getItem(position - 1);
        if (car != null) {
            // The data goes through ForeclosureDetail's static setters rather than Intent extras.
            // When getItem gives null, the values from an earlier tap stay in place.
            ForeclosureDetail.setCarName(car.getCarName());
            ForeclosureDetail.setBeginPrice(car.getBeginPrice());
            ForeclosureDetail.setGuidancePrice(car.getGuidancePrice());
            ForeclosureDetail.setMarketPrice(car.getMarketPrice());
            ForeclosureDetail.setAuctionPeriod(car.getAuctionPeriod());
            ForeclosureDetail.setKeepPrice(car.getKeepPrice());
            ForeclosureDetail.setPreemptionName(car.getPreemptionName());
            ForeclosureDetail.setBeginDate(car.getBeginDate());
            ForeclosureDetail.setCarAdress(car.getCarAdress());
            ForeclosureDetail.setID(car.getID());
            // Contact person and contact way are joined with one space into a single field.
            ForeclosureDetail.setLinkman(car.getLinkman() + " " + car.getContactWay());
            ForeclosureDetail.setHandleUnit(car.getHandleUnit());
            ForeclosureDetail.setEndDate(car.getEndDate());
            ForeclosureDetail.setCarIntroduction(car.getCarIntroduction());
            ForeclosureDetail.setState(car.getState());
            ForeclosureDetail.setCarUrl(car.getCarUrl());
        }

        startActivity(intent);
    }
}
