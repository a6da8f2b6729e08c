/*
 * Shows a paged list of foreclosed houses fetched from a web API and filtered by four dropdown
 * tabs (area, total price, type, state), each of which writes into an int field. Filter picks,
 * pull-to-refresh, load-more and onResume all go through loadData. loadData sets page_index and
 * isHint on a worker thread and posts a message, and myHandler then calls getIntentData on the
 * main thread. getIntentData sends the request, and on success the JSON page is parsed and either
 * creates the adapter or is appended to it. Tapping a row copies that house into static
 * ForeclosureDetail setters before the detail screen opens.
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
import com.bumptech.glide.Glide;
import com.evvenor.ddzq.adapter.ForeclosureHouseAdapter;
import com.evvenor.ddzq.bean.ForeclosureDetail;
import com.evvenor.ddzq.bean.ForeclosureHouse;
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

public class ForeclosureHouseActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Also the tag passed with every request this screen sends.
     */
    private static String TAG = "ForeclosureHouseActivity";
    @Bind(R.id.house_publish_title_back)
    ImageView mBack;
    @Bind(R.id.foreclosure_house_select_area)
    CustomSelectTabView mTabView;
    RelativeLayout foreclosureCarBack;
    @Bind(R.id.foreclosure_house_listview)
    CustomListView mListView; /**
     * 加载
     */
    private static final int LOAD_DATA_FINISH_INDEX = 0;
    /**刷新*/
    private static final int REFRESH_DATA_FINISH_INDEX = 1;


    /**
     * The four dropdown items, one per tab. onRefresh tells them apart by reference.
     */
    private CustomSelectViewItem mSelectAreaOne;
    private CustomSelectViewItem mSelectAreaTwo;
    private CustomSelectViewItem mSelectAreaThree;
    private CustomSelectViewItem mSelectAreaFour;
    /**
     * Holds the same four items in tab order, so an item's index here is its tab position for
     * setTitle.
     */
    private ArrayList<View> mSelectViewArray;

    private ForeclosureHouseAdapter mAdapter;
    /**
     * Holds only the rows from the latest parsed response; it is replaced on each parse, not
     * accumulated.
     */
    private List<ForeclosureHouse> mList;
    @Bind(R.id.foreclosure_house_hint)
    LinearLayout mNoData;
    private Dialog loadingDialog;

    /**
     * Overwritten in putCityPosition by the stored city name and used as the area tab's initial
     * text.
     */
    private String city_name = "城市";
    /**
     * Filter values for the request. A 0 in any of them is sent as an empty string. city_id is
     * seeded from the stored city and later set by the area picker.
     */
    private int city_id = 0;
    private int price_star = 0;
    private int price_end = 0;
    private int house_state = 0;
    private int state = 0;
    /**
     * 1-based page number sent as PageIndex. It is reset to 1 for a fresh load and incremented for
     * load-more; page_size fixes 20 rows per page.
     */
    private int page_index=1;
    private int page_size=20;
    /**
     * True while the pending request is for page 1. Only then may an empty result show the no-data
     * hint.
     */
    private boolean isHint=true;

    /**
     * loadData(LOAD_DATA_FINISH_INDEX) posts REFRESH_DATA_FINISH_INDEX and the reverse. So the
     * first case below serves a next-page load and the second a reload from page 1.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_FINISH_INDEX:
                    // A next page is fetched only once an adapter exists, that is, after some page
                    // returned rows. Otherwise only the footer state is reset.
                    if (mAdapter != null) {
                        getIntentData();
                    }
                    mListView.onLoadMoreComplete();
                    break;
                case REFRESH_DATA_FINISH_INDEX:
                    if (mAdapter != null) {
                        // Emptied before page 1 is fetched again, because setAdapter appends to an
                        // existing adapter.
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Also with no adapter yet (an empty first page), so filters and refresh still
                    // load; at launch this request cancels initData's one, which has the same tag.
                    getIntentData();
                    // Both complete calls run as soon as the request is queued, not when its
                    // response arrives.
                    mListView.onRefreshComplete();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foreclosure_house);
        ButterKnife.bind(this);
        // Must run before initListener, which attaches listeners to the dropdown items created
        // here, and before onResume, whose loadData shows loadingDialog.
        initData();
        refershAndLoad();
        initListener();
    }

    private void refershAndLoad() {
        // Pull-to-refresh restarts from page 1.
        mListView.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(LOAD_DATA_FINISH_INDEX);
            }
        });
        // Load-more asks for the following page.
        mListView.setOnLoadListener(new CustomListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("rain", "onLoad");
                loadData(REFRESH_DATA_FINISH_INDEX);
            }
        });
    }

    /**
     * The worker thread only changes the paging fields and posts a message; the network call is
     * made afterwards by myHandler on the main thread. Because the fields are written before the
     * message is posted, getIntentData reads the new page.
     */
    public void loadData(final int type) {
        loadingDialog.show();
        new Thread() {
            public void run() {
                switch (type) {
                    case LOAD_DATA_FINISH_INDEX:
                        page_index=1;
                        isHint = true;
                        myHandler.sendEmptyMessage(REFRESH_DATA_FINISH_INDEX);
                        break;
                    case REFRESH_DATA_FINISH_INDEX:
                        page_index++;
                        isHint = false;
                        myHandler.sendEmptyMessage(LOAD_DATA_FINISH_INDEX);
                        break;
                    default:
                        // Any other type posts nothing and leaves the paging fields unchanged,
                        // while the dialog shown above stays visible.
                        break;
                }
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("rain", "我是OnResume,要重新刷新数据");
        // This also runs right after onCreate. So the first screen load becomes a page-1 reload,
        // and every return from the detail screen reloads page 1 with the current filters.
        loadData(LOAD_DATA_FINISH_INDEX);
    }

    private void initListener() {
        // Each item reports an id and its display text. The id picks the filter field and value in
        // willToSelectData.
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
     * Closes the open dropdown, refreshes that tab's title if the text changed, applies the picked
     * id, then reloads from page 1. Filters set from other tabs are kept, so picks combine.
     */
    private void onRefresh(View view, String showText, String ID) {
        mTabView.onPressBack();
        int position = getPositon(view);
        // position is -1 only for a view that is not one of the four items; its title is then left
        // as it is.
        if (position >= 0 && !mTabView.getTitle(position).equals(showText)) {
            mTabView.setTitle(showText, position);
        }
        willToSelectData(ID);
        loadData(LOAD_DATA_FINISH_INDEX);
    }

    /**
     * Ids come in bands, one per tab: 0-6 region, 20-26 price, 30-35 type, 40-44 state. Each case
     * changes only its own filter. For example, "22" sets price_star 1000000 and price_end
     * 1500000. Any other number changes nothing, and a non-numeric id makes Integer.valueOf throw
     * NumberFormatException.
     */
    private void willToSelectData(String id) {
        switch (Integer.valueOf(id)) {
            case 0://市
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
            case 20://价格
                // Both bounds at 0 send StartPrice and EndPrice empty, which removes the price
                // filter.
                price_star = 0;
                price_end = 0;
                break;
            case 21:
                price_star = 10000;//1万
                price_end = 1000000;//100万
                break;
            case 22:
                price_star = 1000000;
                price_end = 1500000;//150万
                break;
            case 23:
                price_star = 1500000;
                price_end = 2000000;//200万
                break;
            case 24:
                price_star = 2000000;
                price_end = 3000000;//300万
                break;
            case 25:
                price_star = 3000000;
                price_end = 5000000;//500万
                break;
            case 26:
                // An end of 0 is sent empty, so only StartPrice 5000000 bounds the search.
                price_star = 5000000;
                price_end = 0;//500万以上
                break;
            case 30://类型
                house_state = 0;//所有
                break;
            case 31:
                house_state = 1;
                break;
            case 32:
                house_state = 2;
                break;
            case 33:
                house_state = 3;
                break;
            case 34:
                house_state = 4;
                break;
            case 35:
                house_state = 5;
                break;
            case 40://状态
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
            default:break;
        }
    }

    /**
     * Matches by identity, not equals. Returns the tab index of the given item, or -1 when it is
     * none of the four.
     */
    private int getPositon(View tView) {
        int position = -1;
        for (int i = 0; i < mSelectViewArray.size(); i++) {
            if (mSelectViewArray.get(i) == tView) {
                position = i;
                break;
            }
        }

        return position;
    }

    @Override
    public void onBackPressed() {
        // A false result from onPressBack ends the activity; a true result keeps the screen open.
        if (!mTabView.onPressBack()) {
            finish();
        }
    }

    private void initData() {
        // Created first, since getIntentData and loadData show it.
        loadingDialog = Progressbar_Dialog.createLoadingDialog(this);
        putCityPosition();
        setSelectAreaData();
        // First fetch: page 1, filtered only by the stored city.
        getIntentData();
    }

    /**
     * Builds the request from the filter and paging fields. For example, city 0, price 1000000 to
     * 1500000 and page 2 send RegionID "", StartPrice "1000000", EndPrice "1500000", PageIndex "2"
     * and PageSize "20".
     */
    private void getIntentData() {
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        // A 0 becomes an empty string for every filter, so each key is always present, even when
        // unused.
        String string_city_id = city_id == 0 ? "" : String.valueOf(city_id);
        String string_price_star = price_star == 0 ? "" : String.valueOf(price_star);
        String string_price_end = price_end == 0 ? "" : String.valueOf(price_end);
        String string_house_state = house_state == 0 ? "" : String.valueOf(house_state);
        String string_state = state == 0 ? "" : String.valueOf(state);
        map.put("RegionID", string_city_id);
        map.put("StartPrice", string_price_star);
        map.put("EndPrice", string_price_end);
        map.put("HouseType", string_house_state);
        map.put("State", string_state);
        map.put("PageIndex", String.valueOf(page_index));
        map.put("PageSize", String.valueOf(page_size));

        // Sends the map under TAG through VolleyRequest.RequestPost. The reply is decoded and
        // parsed in onMySuccess.
        VolleyRequest.RequestPost(this, "https://api.foreclosure-app.example/api/ShotHouse/GetShotHouse", TAG, map, new VolleyInterface(this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                // A null from deCode skips parsing and leaves the list and hint as they were, but
                // the dialog is still hidden.
                if (data!=null) {
                    getQueryItemJsonData(data);
                }
                loadingDialog.hide();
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

    /**
     * Expects a JSON array of house objects. Most fields use getString or getInt, so a missing key
     * throws JSONException, and the whole page is dropped, rows already parsed included, without
     * setAdapter being called. Android's org.json returns the text "null" from getString for a
     * JSON null, and the numeric fields below turn that into 0.
     */
    private void getQueryItemJsonData(String data) {
        mList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String Result = jsonObject.getString("Result");
                String AuctionPeriod = jsonObject.getString("AuctionPeriod");
                String BeginDate = jsonObject.getString("BeginDate");
                double BeginPrice;
                if (jsonObject.getString("BeginPrice").equals("null")) {
                    BeginPrice = 0.0;
                }else {
                    // optDouble yields NaN for text that is not a number.
                    BeginPrice=jsonObject.optDouble("BeginPrice");
                }

                String ContactWay = jsonObject.getString("ContactWay");
                String EndDate = jsonObject.getString("EndDate");
                // EndPrice stays text, unlike the other prices.
                String EndPrice = jsonObject.getString("EndPrice");

                double GuidancePrice;
                if (jsonObject.getString("GuidancePrice").equals("null")) {
                    GuidancePrice = 0.0;
                }else {
                    GuidancePrice=jsonObject.optDouble("GuidancePrice");
                }

                String HandleUnit = jsonObject.getString("HandleUnit");
                String HouseAdress = jsonObject.getString("HouseAdress");
                String HouseIntroduction = jsonObject.getString("HouseIntroduction");
                String HouseName = jsonObject.getString("HouseName");
                String HouseTag = jsonObject.getString("HouseTag");
                int HouseType = jsonObject.getInt("HouseType");
                String HouseUrl = jsonObject.getString("HouseUrl");
                String ID = jsonObject.getString("ID");

                int KeepPrice;
                if (jsonObject.getString("KeepPrice").equals("null")) {
                    KeepPrice = 0;
                } else {
                    KeepPrice=jsonObject.optInt("KeepPrice");
                }

                String Linkman = jsonObject.getString("Linkman");
                double MarketPrice;
                if (jsonObject.getString("MarketPrice").equals("null")) {
                    MarketPrice = 0.0;
                }else {
                    MarketPrice=jsonObject.optDouble("MarketPrice");
                }
                int PreemptionName;
                // Uses optString, unlike the others: a missing PreemptionName gives "", and optInt
                // then gives 0 instead of throwing.
                if (jsonObject.optString("PreemptionName").equals("null")) {
                    PreemptionName = 0;
                } else {
                    PreemptionName=jsonObject.optInt("PreemptionName");
                }
                int State;
                if (jsonObject.getString("State").equals("null")) {
                    State = 0;
                } else {
                    State=jsonObject.optInt("State");
                }

                // The arguments are positional; their order must match the ForeclosureHouse
                // constructor.
                ForeclosureHouse fHouse = new ForeclosureHouse(AuctionPeriod, BeginDate, BeginPrice, ContactWay, EndDate,
                        EndPrice, GuidancePrice, HandleUnit, HouseAdress, HouseIntroduction, HouseName,
                        HouseTag, HouseType, HouseUrl, ID, KeepPrice, Linkman, MarketPrice, PreemptionName, State);
                mList.add(fHouse);
            }
            // Reached only when every element parsed.
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-empty page, creating the adapter on first use and appending afterwards. The
     * no-data hint appears only for an empty page 1 with nothing already listed. For example, a
     * load-more that returns [] has isHint false, so the list and its rows stay visible.
     */
    private void setAdapter() {
        loadingDialog.hide();
        if (!mList.isEmpty()) {
            mListView.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
            // Later non-empty pages are appended, including a fresh page 1 after myHandler cleared
            // the adapter.
            if (mAdapter == null) {
                mAdapter = new ForeclosureHouseAdapter(this, mList);
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.addData(mList);
            }
        }
        // mList.size() == 0 skips the hint when this page had rows. An adapter that still holds
        // rows also suppresses it.
        if (mList.size() == 0 && (mAdapter == null || mAdapter.getCount() == 0) && isHint) {
            //数据为空显示
            mListView.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }


    }

    private void putCityPosition() {
        // Reads the saved city name, and PositionSelect turns it into the region id that
        // getIntentData sends as RegionID.
        city_name = PreferencesUtils.getSharePreStr(this, "city_name");
        city_id = PositionSelect.getCityID(city_name);
    }

    /**
     * Builds the four tab dropdowns. Each is built from a display-text array and a parallel id
     * array whose entries reach willToSelectData as the picked id.
     */
    private void setSelectAreaData() {
        Resources res = getResources();
        String[] citys = res.getStringArray(R.array.houseordercitys);//市
        String[] propertys = res.getStringArray(R.array.houseorderprice);//价格
        String[] prices = res.getStringArray(R.array.houseordertype);//类型
        String[] types = res.getStringArray(R.array.foreclosure_state);//状态

        // This local city_id array shadows the int field inside this method.
        String[] city_id = res.getStringArray(R.array.house_city_id);
        String[] property_id=res.getStringArray(R.array.house_price_id);
        String[] prices_id = res.getStringArray(R.array.house_type_id);
        String[] types_id=res.getStringArray(R.array.foreclosure_state_id);

        // Runs after putCityPosition, so the area tab shows the stored city.
        mSelectAreaOne = new CustomSelectViewItem(this, citys, city_id, city_name);
        mSelectAreaTwo = new CustomSelectViewItem(this, propertys, property_id, "总价");
        mSelectAreaThree = new CustomSelectViewItem(this, prices, prices_id, "类型");
        mSelectAreaFour=new CustomSelectViewItem(this,types,types_id,"状态");

        // Order must match mTextArray, since the index found by getPositon is used as the tab
        // position.
        mSelectViewArray = new ArrayList<>();
        mSelectViewArray.add(mSelectAreaOne);
        mSelectViewArray.add(mSelectAreaTwo);
        mSelectViewArray.add(mSelectAreaThree);
        mSelectViewArray.add(mSelectAreaFour);

        ArrayList<String> mTextArray = new ArrayList<>();
        mTextArray.add("区域");
        mTextArray.add("总价");
        mTextArray.add("类型");
        mTextArray.add("状态");

        // The default titles are then replaced by each item's current text, which for the area tab
        // is the stored city.
        mTabView.setValue(mTextArray, mSelectViewArray);
        mTabView.setTitle(mSelectAreaOne.getShowText(), 0);
        mTabView.setTitle(mSelectAreaTwo.getShowText(), 1);
        mTabView.setTitle(mSelectAreaThree.getShowText(), 2);
        mTabView.setTitle(mSelectAreaFour.getShowText(), 3);
    }

    @OnClick(R.id.house_publish_title_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The house reaches the detail screen through static ForeclosureDetail setters; the intent
        // carries only the target class.
        Intent intent = new Intent();
        intent.setClass(this, ForeclosureDetailForHouseActivity.class);
        // The adapter index is the list position minus one, so position 1 reads item 0.
        ForeclosureHouse house = mAdapter.getItem(position - 1);
        if (house!=null) {
            ForeclosureDetail.setHouseName(house.getHouseName());
            ForeclosureDetail.setHouseBeginPrice(house.getBeginPrice());
            ForeclosureDetail.setHouseGuidancePrice(house.getGuidancePrice());
            ForeclosureDetail.setHouseMarketPrice(house.getMarketPrice());
            ForeclosureDetail.setHouseAuctionPeriod(house.getAuctionPeriod());
            ForeclosureDetail.setHouseKeepPrice(house.getKeepPrice());
            ForeclosureDetail.setHousePreemptionName(house.getPreemptionName());
            ForeclosureDetail.setHouseBeginDate(house.getBeginDate());
            ForeclosureDetail.setHouseAdress(house.getHouseAdress());
            ForeclosureDetail.setHouseID(house.getID());
            // Linkman and contact way are joined by one space into a single value.
            ForeclosureDetail.setHouseLinkman(house.getLinkman()+ " " +house.getContactWay());
            ForeclosureDetail.setHouseHandleUnit(house.getHandleUnit());
            ForeclosureDetail.setHouseEndDate(house.getEndDate());
            ForeclosureDetail.setHouseIntroduction(house.getHouseIntroduction());
            ForeclosureDetail.setHouseState(house.getState());
            ForeclosureDetail.setHouseUrl(house.getHouseUrl());
            ForeclosureDetail.setHouseType(house.getHouseType());
        }
        // Starts the detail screen even when no house was found, without setting any detail
        // values.
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The memory cache is cleared here on the main thread. The disk cache is cleared on a
        // worker thread, because Glide's clearDiskCache must not run on the main thread.
        Glide.get(this).clearMemory();
        new Thread(new MyRunnable()).start();
        System.gc();
    }

    /**
     * As an inner class it keeps a reference to the activity until the disk-cache clear ends.
     */
    public class MyRunnable implements Runnable {
        @Override
        public void run() {
            Glide.get(ForeclosureHouseActivity.this).clearDiskCache();
        }
    }
}
