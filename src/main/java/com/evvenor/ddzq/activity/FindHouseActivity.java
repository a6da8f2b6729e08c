/*
 * Shows a filterable, paged list of house listings fetched from a web API and opens a detail
 * screen for a tapped row. onCreate reads the stored city into city_id. On the first visit only,
 * it shows a guide image whose tap runs the setup chain that later visits run at once: views, four
 * filter tabs, first fetch, listeners, and refresh and load-more hooks. Filter picks and
 * pull-to-refresh reset paging to page 1, while load-more advances page_index; both go through a
 * worker thread that posts to myHandler, which sends the POST from the main thread via
 * getIntentData. Replies are parsed into FindHouseBean rows in mList and added to mAdapter, and
 * the filter fields, page_index and flag are shared across all of these steps.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.adapter.FindHouseAdapter;
import com.evvenor.ddzq.bean.FindHouseBean;
import com.evvenor.ddzq.bean.HouseDetail;
import com.evvenor.ddzq.bean.PositionSelect;
import com.evvenor.ddzq.utils.MyActivityManager;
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
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back and publish views and as the item listener for the
 * list.
 */
public class FindHouseActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private ImageView mBack;
    private TextView mSubmit;
    private CustomSelectTabView mTabView;
    private CustomSelectViewItem mSelectAreaOne, mSelectAreaTwo, mSelectAreaThree, mSelectAreaFour;
    private ArrayList<View> mSelectViewArray;
    private CustomListView mListView;
    private List<FindHouseBean> mList;
    private FindHouseAdapter mAdapter;
    /**
     * Message ids for myHandler, also passed to loadData as the action with the meaning swapped:
     * loadData(LOAD_DATA_FINISH) is the refresh path and posts REFRESH_DATA_FINISH, while
     * loadData(REFRESH_DATA_FINISH) is load-more and posts LOAD_DATA_FINISH.
     */
    private static final int LOAD_DATA_FINISH = 0;
    private static final int REFRESH_DATA_FINISH = 1;
    /**
     * 1-based page sent as PageIndex; reset to 1 by refresh and incremented by load-more, so after
     * two load-mores it is 3.
     */
    private int page_index = 1;
    /**
     * Rows requested per page, sent as PageSize.
     */
    private int page_size = 20;
    /**
     * Filter values where 0 means no filter; changeDataState sends 0 as an empty string.
     */
    private int house_property = 0;
    private int house_type = 0;
    private int city_id = 0;

    /**
     * Price bounds where 0.0f leaves that side empty in the request, so 500/0 asks for listings
     * from 500 with no upper limit.
     */
    private Float house_price_star = 0.0f;
    private Float house_price_over = 0.0f;

    /**
     * Request-ready strings, rebuilt by changeDataState before each POST.
     */
    private String string_house_property;
    private String string_house_type;
    private String string_city_id;
    private String string_house_price_star;
    private String string_house_price_over;

    private boolean isRefresh = false;

    /**
     * Default tab text, replaced in onCreate by the city name stored under city_name in
     * preferences.
     */
    private String city_name = "城市";
    /**
     * True for the first load and for refreshes, false after a load-more; setAdapter shows the
     * empty hint only while it is true.
     */
    private boolean flag = true;
    private LinearLayout mNoData;
    private Dialog loadingDialog;
    //用于判断是否是第一次进入
    private Boolean myIsfirst = null;
    private ImageView HouseFristGuide;
    /**
     * Editor and store for the findhouse preferences file, which holds the isfirst flag.
     */
    SharedPreferences.Editor edited = null;
    SharedPreferences share = null;
    /**
     * Created during construction on the main thread, so handleMessage runs there. That lets it
     * touch mAdapter and mListView after loadData's worker thread posts. A refresh fetches page 1
     * even while mAdapter is still null (an empty first page); a load-more then only completes.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Load-more: loadData has already advanced page_index, so getIntentData requests
                // the next page and its rows are appended.
                case LOAD_DATA_FINISH:
                    if (mAdapter != null) {
                        getIntentData();
                    }
                    // The list's indicator is stopped as soon as the request is queued; the reply
                    // arrives later through the Volley callback.
                    mListView.onLoadMoreComplete();
                    break;
                // Refresh: drops the adapter's rows before requesting page 1, so the reply
                // replaces the list rather than extending it.
                case REFRESH_DATA_FINISH:
                    if (mAdapter != null) {
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    getIntentData();
                    mListView.onRefreshComplete();
                    break;
            }
        }
    };
    private RelativeLayout RyHousePublishBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_hourse);
        MyActivityManager.getInstance().addActivity(this);
        // Must run before isFirstJoin, because setSelectAreaData uses city_name as the city tab's
        // starting text and the first fetch sends city_id.
        putCityPosition();
        isFirstJoin();
        // isFirstJoin has already found mListView, so this works on both the first-visit and later
        // paths, even before the guide is tapped.
        mListView.setOnItemClickListener(this);
    }


    private void putCityPosition() {
        // PositionSelect.getCityID maps the stored name to the id sent as RegionID.
        city_name = PreferencesUtils.getSharePreStr(this, "city_name");
        city_id = PositionSelect.getCityID(city_name);
    }


	/*
	 判断是否进入本界面是否是第一次
	 */

    private void isFirstJoin() {
        share = getSharedPreferences("findhouse", MODE_PRIVATE);
        edited = share.edit();
        // isfirst defaults to true, so a device with no stored value gets the guide.
        myIsfirst = share.getBoolean("isfirst", true);
        HouseFristGuide = (ImageView) findViewById(R.id.house_frist_guide);
        RyHousePublishBack = (RelativeLayout) findViewById(R.id.title_house_publish_back);
        mTabView = (CustomSelectTabView) findViewById(R.id.findhouse_select_area);
        // These views are looked up before branching because both branches and onCreate use them.
        mListView = (CustomListView) findViewById(R.id.findhouse_listview);
        if (myIsfirst) {
            //记录已进入过
            edited.putBoolean("isfirst", false);
            edited.commit();    //提交一下
            HouseFristGuide.setVisibility(View.VISIBLE);
            // Nothing loads until the guide is tapped; the tap reveals the hidden views and runs
            // the setup chain.
            HouseFristGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HouseFristGuide.setVisibility(View.GONE);
                    RyHousePublishBack.setVisibility(View.VISIBLE);
                    mTabView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.VISIBLE);
                    // initView must come before initData, which shows loadingDialog, and
                    // setSelectAreaData must come before initListener, which attaches to the four
                    // select items.
                    initView();
                    setSelectAreaData();
                    initData();
                    initListener();
                    refershAndLoad();
                }
            });

        } else {
            HouseFristGuide.setVisibility(View.GONE);
            RyHousePublishBack.setVisibility(View.VISIBLE);
            mTabView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.VISIBLE);

            // Same order as the guide tap handler, run at once on later visits.
            initView();
            setSelectAreaData();
            initData();
            initListener();
            refershAndLoad();


        }
    }


    private void initView() {
        // initData shows this dialog; it is hidden when a reply is applied or the request fails.
        loadingDialog = Progressbar_Dialog.createLoadingDialog(this);
        mBack = (ImageView) findViewById(R.id.house_publish_title_back);
        mSubmit = (TextView) findViewById(R.id.house_publish_submit_txt);
        mNoData = (LinearLayout) findViewById(R.id.findhouse_hint);
    }


    /***
     * @功能描述 设置指定项目的选择数据
     */
    private void setSelectAreaData() {
        Resources res = getResources();
        String[] citys = res.getStringArray(R.array.houseordercitys);
        String[] propertys = res.getStringArray(R.array.houseorderproperty);
        String[] prices = res.getStringArray(R.array.houseorderprice);
        String[] types = res.getStringArray(R.array.houseordertype);

        // Each label array is paired with an id array; willToSelectData expects the chosen id to
        // be a number in 0–6, 10–13, 20–26 or 30–35.
        String[] city_id = res.getStringArray(R.array.house_city_id);
        String[] property_id = res.getStringArray(R.array.house_property_id);
        String[] prices_id = res.getStringArray(R.array.house_price_id);
        String[] types_id = res.getStringArray(R.array.house_type_id);

        // The city item receives city_name as its starting text, while the others receive their
        // fixed label.
        mSelectAreaOne = new CustomSelectViewItem(this, citys, city_id, city_name);
        mSelectAreaTwo = new CustomSelectViewItem(this, propertys, property_id, "产权");
        mSelectAreaThree = new CustomSelectViewItem(this, prices, prices_id, "总价");
        mSelectAreaFour = new CustomSelectViewItem(this, types, types_id, "类型");

        // The order here fixes tab positions 0 to 3, which getPositon and setTitle rely on.
        mSelectViewArray = new ArrayList<View>();
        mSelectViewArray.add(mSelectAreaOne);
        mSelectViewArray.add(mSelectAreaTwo);
        mSelectViewArray.add(mSelectAreaThree);
        mSelectViewArray.add(mSelectAreaFour);

        ArrayList<String> mTextArray = new ArrayList<String>();
        mTextArray.add("城市");
        mTextArray.add("产权");
        mTextArray.add("总价");
        mTextArray.add("类型");

        mTabView.setValue(mTextArray, mSelectViewArray);
        // Titles start as each item's show text.
        mTabView.setTitle(mSelectAreaOne.getShowText(), 0);
        mTabView.setTitle(mSelectAreaTwo.getShowText(), 1);
        mTabView.setTitle(mSelectAreaThree.getShowText(), 2);
        mTabView.setTitle(mSelectAreaFour.getShowText(), 3);
    }


    /***
     * @功能描述 初始化数据
     */
    private void initData() {
        // mList must exist before getIntentData's reply is parsed into it; this first fetch uses
        // page_index 1 and the city from onCreate.
        mList = new ArrayList<FindHouseBean>();
        loadingDialog.show();
        getIntentData();
    }

    private void initListener() {
        mBack.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        // Each listener passes its own item so onRefresh can find which tab to retitle; the first
        // value from getValue is used as the numeric filter id.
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
    }


    /**
     * Closes the open tab panel, retitles the matching tab if its text changed, applies the chosen
     * id to the filter fields and reloads from page 1. Other filters keep their earlier values, so
     * picking a price after a city combines both.
     */
    private void onRefresh(View view, String showText, String ID) {
        mTabView.onPressBack();
        int position = getPositon(view);
        if (position >= 0 && !mTabView.getTitle(position).equals(showText)) {
            mTabView.setTitle(showText, position);
        }
        willToSelectData(ID);
        loadData(LOAD_DATA_FINISH);
    }

    private void willToSelectData(String id) {
        // Integer.valueOf throws NumberFormatException on a non-numeric id; an id outside the
        // listed cases leaves every filter unchanged.
        switch (Integer.valueOf(id)) {
            // Ids 0–6 pick a city, and 0 clears the city filter.
            case 0://城市选择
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
            // Ids 10–13 set property 0–3 in order, and 10 clears the property filter.
            case 10://产权选择
                house_property = 0;
                break;
            case 11:
                house_property = 1;
                break;
            case 12:
                house_property = 2;
                break;
            case 13:
                house_property = 3;
                break;
            // Ids 20–26 pick a price band. For example, 22 sets 100 to 150, sent as StartPrice
            // 100.0 and EndPrice 150.0, and 26 sets only the lower bound of 500.
            case 20://总价选择
                house_price_star = 0.0f;
                house_price_over = 0.0f;
                break;
            case 21:
                house_price_star = 1.0f;
                house_price_over = 100.0f;
                break;
            case 22:
                house_price_star = 100.0f;
                house_price_over = 150.0f;
                break;
            case 23:
                house_price_star = 150.0f;
                house_price_over = 200.0f;
                break;
            case 24:
                house_price_star = 200.0f;
                house_price_over = 300.0f;
                break;
            case 25:
                house_price_star = 300.0f;
                house_price_over = 500.0f;
                break;
            case 26:
                house_price_star = 500.0f;
                house_price_over = 0.0f;
                break;
            // Ids 30–35 set type 0–5 in order, and 30 clears the type filter.
            case 30://类型选择
                house_type = 0;
                break;
            case 31:
                house_type = 1;
                break;
            case 32:
                house_type = 2;
                break;
            case 33:
                house_type = 3;
                break;
            case 34:
                house_type = 4;
                break;
            case 35:
                house_type = 5;
                break;
        }
    }

    /**
     * Matches by reference, not equals, and returns -1 when the view is not one of the four items.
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
        // Back first lets the tab view close its panel; the screen finishes only when onPressBack
        // returns false.
        if (!mTabView.onPressBack()) finish();
    }

    /**
     * Both list gestures go through loadData: the refresh gesture passes LOAD_DATA_FINISH and
     * load-more passes REFRESH_DATA_FINISH.
     */
    private void refershAndLoad() {
        //设置刷新监听
        mListView.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(LOAD_DATA_FINISH);
            }
        });
        //设置加载更多监听
        mListView.setOnLoadListener(new CustomListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("rain", "onLoad");
                loadData(REFRESH_DATA_FINISH);
            }
        });
    }

    /**
     * Updates paging state on a new thread, then returns control to the main thread through
     * myHandler, which makes the actual request.
     */
    private void loadData(final int type) {
        new Thread() {
            public void run() {

                switch (type) {
                    case LOAD_DATA_FINISH://刷新数据
                        // Refresh: goes back to page 1, marks the action as a refresh for the
                        // empty hint and empties the parse buffer.
                        page_index = 1;
                        flag = true;
                        mList.clear();
                        myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
                        break;
                    case REFRESH_DATA_FINISH://加载更多
                        // Load-more: moves to the next page; flag false keeps the list visible if
                        // that page comes back empty.
                        page_index++;
                        flag = false;
                        myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                        break;
                }
            }

            ;
        }.start();

    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, and the submit text opens PublishHouseActivity.
        switch (v.getId()) {
            case R.id.house_publish_title_back:
                finish();
                break;
            case R.id.house_publish_submit_txt:
                Intent intent = new Intent(this, PublishHouseActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Builds the POST body from the current filters and page and sends it; the reply is handled
     * asynchronously, so callers return before mList is filled.
     */
    private void getIntentData() {
        // Must run first so the string fields reflect the latest filter values.
        changeDataState();
        HashMap<String, String> map = new HashMap<String, String>();
        // 匹配好要请求的参数信息
        map.put("Token", PreferencesUtils.getSharePreStr(this, "Token"));
        map.put("Type", string_house_type);
        map.put("Property", string_house_property);
        map.put("RegionID", string_city_id);
        map.put("StartPrice", string_house_price_star);
        map.put("EndPrice", string_house_price_over);
        map.put("PageIndex", String.valueOf(page_index));
        map.put("PageSize", String.valueOf(page_size));
        // State is always sent as 0.
        map.put("State", String.valueOf(0));
        // 填充请求网络格式数据
        VolleyRequest.RequestPost(this, "https://api.example/api/House/GetHouse", "FindHouseActivity", map, new VolleyInterface(this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                // 处理Json数据
                String data = OtherUtils.deCode(result);
                // The reply is passed through OtherUtils.deCode before parsing, and a null result
                // is ignored.
                if (data != null) {
                    getQueryItemJsonData(data);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Rain", "Error:" + error);
                // On failure only the dialog is hidden, and the list keeps its current rows.
                loadingDialog.hide();
            }
        });
    }

    /***
     * @功能描述 筛选条件数据合法化
     */
    private void changeDataState() {

        // For example, house_property 2 becomes "2" and city_id 0 becomes an empty string.
        string_house_property = (house_property == 0) ? "" : String.valueOf(house_property);
        string_house_type = (house_type == 0) ? "" : String.valueOf(house_type);
        string_city_id = (city_id == 0) ? "" : String.valueOf(city_id);

        // Float.equals compares the boxed value with 0.0f, so 0.0f gives an empty string and
        // 150.0f gives "150.0".
        string_house_price_star = (house_price_star.equals(0.0f)) ? "" : String.valueOf(house_price_star);
        string_house_price_over = (house_price_over.equals(0.0f)) ? "" : String.valueOf(house_price_over);
    }

    /**
     * Turns the decoded JSON array into FindHouseBean rows. Any parse failure, including a missing
     * key, ends the whole reply in the catch block, so setAdapter is not reached for it.
     */
    private void getQueryItemJsonData(String result) {
        try {
            JSONArray array = new JSONArray(result);
            // mList holds only this reply's rows; the adapter keeps its own list and addData appends them.
            mList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                String id, houseUrl, villageName, houseType, regionName, houseTag, linkman, telPhone, guarantee, introduction;
                int state, floor, decorate, property, type, allFloor;
                double houseArea, totalPrice;
                // org.json returns the text null for a JSON null, so each field checks for that
                // string and substitutes an empty string or 0; getDouble and getInt also accept
                // numeric strings.
                if (jsonObject.getString("ID").equals("null")) {
                    id = "";
                } else {
                    id = jsonObject.getString("ID");
                }
                if (jsonObject.getString("HouseUrl").equals("null")) {
                    houseUrl = "";
                } else {
                    houseUrl = jsonObject.getString("HouseUrl");
                }
                if (jsonObject.getString("VillageName").equals("null")) {
                    villageName = "";
                } else {
                    villageName = jsonObject.getString("VillageName");
                }
                if (jsonObject.getString("HouseType").equals("null")) {
                    houseType = "";
                } else {
                    houseType = jsonObject.getString("HouseType");
                }
                if (jsonObject.getString("HouseArea").equals("null")) {
                    houseArea = 0;
                } else {
                    houseArea = jsonObject.getDouble("HouseArea");
                }
                if (jsonObject.getString("RegionName").equals("null")) {
                    regionName = "";
                } else {
                    regionName = jsonObject.getString("RegionName");
                }
                if (jsonObject.getString("TotalPrice").equals("null")) {
                    totalPrice = 0;
                } else {
                    totalPrice = jsonObject.getDouble("TotalPrice");
                }
                if (jsonObject.getString("HouseTag").equals("null")) {
                    houseTag = "";
                } else {
                    houseTag = jsonObject.getString("HouseTag");
                }
                if (jsonObject.getString("State").equals("null")) {
                    state = 0;
                } else {
                    state = jsonObject.getInt("State");

                }
                if (jsonObject.getString("Floor").equals("null")) {
                    floor = 0;
                } else {
                    floor = jsonObject.getInt("Floor");
                }
                if (jsonObject.getString("Decorate").equals("null")) {
                    decorate = 0;
                } else {
                    decorate = jsonObject.getInt("Decorate");
                }
                if (jsonObject.getString("Property").equals("null")) {
                    property = 0;
                } else {
                    property = jsonObject.getInt("Property");
                }
                if (jsonObject.getString("Type").equals("null")) {
                    type = 0;
                } else {
                    type = jsonObject.getInt("Type");
                }
                if (jsonObject.getString("Linkman").equals("null")) {
                    linkman = "";
                } else {
                    linkman = jsonObject.getString("Linkman");
                }
                if (jsonObject.getString("TelPhone").equals("null")) {
                    telPhone = "";
                } else {
                    telPhone = jsonObject.getString("TelPhone");
                }
                if (jsonObject.getString("AllFloor").equals("null")) {
                    allFloor = 0;
                } else {
                    allFloor = jsonObject.getInt("AllFloor");
                }
                if(jsonObject.getString("Guarantee").equals("null")){
                    guarantee="";
                }else {
                    guarantee=jsonObject.getString("Guarantee");
                }
                if(jsonObject.getString("Introduction").equals("null")){
                    introduction="";
                }else {
                    introduction=jsonObject.getString("Introduction");
                }
                // The argument order must match the FindHouseBean constructor, with allFloor,
                // guarantee and introduction last.
                FindHouseBean data = new FindHouseBean(id, houseUrl, villageName, houseType,
                        houseArea, regionName, totalPrice, houseTag, state, floor,
                        decorate, property, type, linkman, telPhone,allFloor,guarantee,introduction);
                mList.add(data);
            }
            setAdapter();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("rain", "捕获到异常，已抛出");
        }
    }

    /**
     * Shows the rows when this reply had any. The first non-empty reply creates the adapter with a
     * copy of mList, so clearing mList for the next reply does not empty the list.
     */
    private void setAdapter() {
        if (!mList.isEmpty()) {
            mListView.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
            if (mAdapter == null) {
                mAdapter = new FindHouseAdapter(this, new ArrayList<FindHouseBean>(mList));
                mListView.setAdapter(mAdapter);
            } else {
                // Later replies are appended; for a refresh, myHandler has already cleared the
                // adapter.
                mAdapter.addData(mList);
            }

        }

        // The empty hint shows only when this reply is empty, the adapter holds nothing and the
        // last action was a first load or a refresh; an empty load-more page leaves the list as it
        // is.
        if (mList.size() == 0 && (mAdapter == null || mAdapter.getCount() == 0) && flag) {

            mListView.setVisibility(View.GONE);
            mNoData.setVisibility(View.VISIBLE);
        }
        // Hidden on every path that reaches here, including when the hint is shown.
        loadingDialog.hide();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of adapter indices, so position 1 reads the first bean.
        FindHouseBean data = (FindHouseBean) mAdapter.getItem(position - 1);
        if (data != null) {
            // Copies the row into the HouseDetail setters; the intent below carries no extras.
            HouseDetail.setID(data.getID());
            HouseDetail.setVillageName(data.getVillageName());
            HouseDetail.setTotalPrice(data.getTotalPrice());
            HouseDetail.setHouseTag(data.getHouseTag());
            HouseDetail.setHouseType(data.getHouseType());
            HouseDetail.setHouseArea(data.getHouseArea());
            // HouseZone takes element 0 of OtherUtils.split on a space.
            HouseDetail.setHouseZone(OtherUtils.split(data.getVillageName(), " ")[0]);
            HouseDetail.setRegionName(data.getRegionName());
            HouseDetail.setFloor(data.getFloor());
            HouseDetail.setAllFloor(data.getAllFloor());
            HouseDetail.setDecorate(data.getDecorate());
            HouseDetail.setType(data.getType());
            HouseDetail.setProperty(data.getProperty());
            HouseDetail.setLinkman(data.getLinkman());
            HouseDetail.setTelPhone(data.getTelPhone());
            HouseDetail.setGuarantee(data.getGuarantee());
            HouseDetail.setIntroduction(data.getIntroduction());
            HouseDetail.setHouseUrl(data.getHouseURL());
            Intent intent = new Intent();
            intent.setClass(this, FindHouseDetailActivity.class);
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's memory cache is cleared here on the main thread and its disk cache on a new
        // thread, because Glide requires clearMemory on the main thread and clearDiskCache off it.
        Glide.get(this).clearMemory();
        new Thread(new MyRunnable()).start();
        // System.gc only requests a collection.
        System.gc();
    }
    /**
     * Clears the disk cache for onDestroy; as an inner class it keeps a reference to the activity
     * until run ends.
     */
    public class MyRunnable implements Runnable {
        @Override
        public void run() {
            Glide.get(FindHouseActivity.this).clearDiskCache();
        }
    }
}
