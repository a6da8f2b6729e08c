/*
 * Lists the logged-in user's bought or sold cars, grouped under status headings. onCreate sends
 * users without a stored user_id to LoginActivity; otherwise it sets the title from the "carTag"
 * extra and posts one request whose user filter depends on that tag. The response is split by its
 * State field into up to three groups, each a heading bean followed by one bean per matching row.
 * All of these go into the shared mlist, which both the adapter and the item-click handler index
 * into. Tapping a row opens CarbuyAndSellActivity with that car's details.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.adapter.AccoutCarAdapter;
import com.evvenor.ddzq.bean.AccoutCarBean;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 车辆的购买和出售的记录
 */

public class Accout_BuyAndSellCar_Activity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Tag passed with the request to VolleyRequest.
     */
    private static String TAG = "Rain,Accout_BuyAndSellCar_Activity";
    /**
     * Page index sent with the request; nothing here changes it, so every request asks for page 1.
     */
    private int page = 1;
    private int Order;
    private TextView accout_title_txt;
    private ImageView back, ListView_NoData;
    private ListView mListview;
    private AccoutCarAdapter accoutCarAdapter;
    /**
     * Holds heading beans and car beans in display order; it is filled only by
     * getQueryItemJsonData and setData, and onItemClick reads it by position.
     */
    private List<AccoutCarBean> mlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accout__buy_and_sell_car);
        MyActivityManager.getInstance().addActivity(this);//添加自己的Activity到Activity管理器
        //获取保存在SharedPreferences里面最的用户信息。
        String UserID = PreferencesUtils.getSharePreStr(Accout_BuyAndSellCar_Activity.this, "user_id");
        if (OtherUtils.isBlank(UserID)) {
            //如果用户信息为空，重定向到Login，并执行finish方法，关闭本窗口
            Intent intent = new Intent();
            intent.setClass(Accout_BuyAndSellCar_Activity.this, LoginActivity.class);
            startActivity(intent);
            // Calling finish() after starting the login screen keeps this screen out of the back
            // stack behind it.
            finish();
        } else { //如果用户信息不为空，初始化页面并加载数据。
            // initView must run first, because getIntentValue writes into the title view and the
            // response handler writes into mlist and the list views that initView sets up.
            initView();
            getIntentValue();
            getData();
        }
    }

    /**
     * 初始化页面
     */
    private void initView() {
        accout_title_txt = (TextView) findViewById(R.id.accout_car_title_txt);
        back = (ImageView) findViewById(R.id.accout_car_title_back);
        back.setOnClickListener(this);
        mListview = (ListView) findViewById(R.id.accout_car_listview);
        mlist = new ArrayList<>();
        ListView_NoData = (ImageView) findViewById(R.id.listview_car_nodata);
    }

    /**
     * 根据Intent传递的值，并显示标题
     */
    private void getIntentValue() {
        String titleStr = getIntent().getStringExtra("carTag");
        // Integer.valueOf throws NumberFormatException when the extra is missing or not numeric,
        // and nothing here catches it. Values other than 5 and 6 leave the title as the layout set
        // it.
        int titleStrOrder = Integer.valueOf(titleStr);
        switch (titleStrOrder) {
            case 5:
                accout_title_txt.setText("购买的车辆");
                break;
            case 6:
                accout_title_txt.setText("出售的车辆");
                break;
        }
    }

    /**
     * 获取车辆的出售和购买的信息
     */
    private void getData() {
        Intent intent = getIntent();
        //得到Id
        String UserId = PreferencesUtils.getSharePreStr(Accout_BuyAndSellCar_Activity.this, "user_id");
        String carTag = intent.getStringExtra("carTag");
        int titleTag = Integer.valueOf(carTag);
        //请求参数
        HashMap<String, String> map = new HashMap<String, String>();
        // PageSize is fixed at 99, so at most 99 cars come back and no further page is requested.
        map.put("PageIndex", String.valueOf(page));
        map.put("PageSize", String.valueOf(99));
        // Tag 5 (bought) filters by ReceiveUserID; any other tag, such as 6 (sold), filters by
        // PublishUserID.
        if (titleTag == 5) {
            map.put("ReceiveUserID", UserId);
        } else {
            map.put("PublishUserID", UserId);
        }
        // The success callback runs the response through OtherUtils.deCode and parses it only when
        // the result is non-null, so a null result leaves the screen unchanged.
        VolleyRequest.RequestPost(Accout_BuyAndSellCar_Activity.this, "https://api.service.example/api/Car/GetCar", Accout_BuyAndSellCar_Activity.TAG, map, new VolleyInterface(Accout_BuyAndSellCar_Activity.this,
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                //解析数据
                String json = OtherUtils.deCode(result);
                if (json != null) {
                    //获取里面的结果
                    getQueryItemJsonData(json);
                }
            }

            @Override
            public void onMyError(VolleyError error) {

                // On error nothing is shown; the list view and the no-data image stay as the
                // layout set them.
                Log.d("Rain", "Error:" + error);
            }
        });
    }

    /**
     * 获取购买的数据和正在出售的数据...总共是给出了三种类型的购买车辆信息
     */
    private void getQueryItemJsonData(String result) {

        String titleStr = getIntent().getStringExtra("carTag");
        int titleStrOrder = Integer.valueOf(titleStr);
        try {
            // The decoded result must be a JSON array of car objects. Any parse failure jumps to
            // the catch below and leaves mlist as it was built so far.
            JSONArray array = new JSONArray(result);


            // Makes three passes over the same array, one per status: pass 1 keeps State "3", pass
            // 2 "1", pass 3 "2". Each pass appends its heading bean first, then setData appends
            // one bean per matching row, so rows always follow their heading. Example: states
            // 3,1,1 give [已完成 heading, row0, 审核中 heading, row1, row2]; pass 3 adds 已审核 and then
            // removes it, because no row matched.
            for (int j = 1; j <= 3; j++) {
                // index counts matches for the current pass only, since it is reset at the start
                // of each pass.
                int index = 0;
                if (j == 1) {
                    AccoutCarBean accoutCarBean = new AccoutCarBean();
                    // Tag 1 labels the first group 我的订单; every other tag, including 5 and 6,
                    // labels it 已完成.
                    if (titleStrOrder == 1) {
                        accoutCarBean.setItemType("我的订单");
                    } else {
                        accoutCarBean.setItemType("已完成");
                    }
                    mlist.add(accoutCarBean);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        accoutCarBean = new AccoutCarBean();
                        jsonObject = array.getJSONObject(i);
                        // getString throws when a row has no State key, which ends parsing of the
                        // whole array in the catch below.
                        String State = jsonObject.getString("State");
                        if (State.equals("3")) {
                            index++;
                            //数据适配
                            setData(jsonObject, accoutCarBean);
                        }
                    }
                    // When no row matched, the pass scans mlist for its own heading label and
                    // removes it, so an empty group leaves no heading behind.
                    if (index <= 0) {
                        for (int k = 0; k < mlist.size(); k++) {
                            if (mlist.get(k).getItemType() != null) {
                                if (titleStrOrder == 1) {
                                    if (mlist.get(k).getItemType().equals("我的订单")) {
                                        mlist.remove(mlist.get(k));
                                    }
                                } else {
                                    if (mlist.get(k).getItemType().equals("已完成")) {
                                        mlist.remove(mlist.get(k));
                                    }
                                }
                            }
                        }
                    }
                }
                if (j == 2) {
                    AccoutCarBean accoutCarBean = new AccoutCarBean();
                    accoutCarBean.setItemType("审核中");
                    mlist.add(accoutCarBean);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        AccoutCarBean accoutCarBean1 = new AccoutCarBean();
                        jsonObject = array.getJSONObject(i);
                        //数据适配
                        String State = jsonObject.getString("State");
                        if (State.equals("1")) {
                            index++;
                            setData(jsonObject, accoutCarBean1);
                        }
                    }
                    if (index <= 0) {
                        for (int k = 0; k < mlist.size(); k++) {
                            if (mlist.get(k).getItemType() != null) {
                                if (mlist.get(k).getItemType().equals("审核中")) {
                                    mlist.remove(mlist.get(k));
                                }
                            }
                        }
                    }

                }
                if (j == 3) {
                    AccoutCarBean accoutCarBean = new AccoutCarBean();
                    accoutCarBean.setItemType("已审核");
                    mlist.add(accoutCarBean);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        AccoutCarBean accoutCarBean1 = new AccoutCarBean();
                        jsonObject = array.getJSONObject(i);
                        String State = jsonObject.getString("State");
                        if (State.equals("2")) {
                            index++;
                            setData(jsonObject, accoutCarBean1);
                        }
                    }
                    if (index <= 0) {
                        for (int k = 0; k < mlist.size(); k++) {
                            if (mlist.get(k).getItemType() != null) {
                                if (mlist.get(k).getItemType().equals("已审核")) {
                                    mlist.remove(mlist.get(k));
                                }
                            }
                        }
                    }
                }

                // This block runs at the end of every pass, so the adapter is rebuilt up to three
                // times. The list view ends up showing mlist as it stands after the third pass,
                // and an empty mlist shows the no-data image instead.
                if (mlist.size() > 0) {
                    mListview.setVisibility(View.VISIBLE);
                    ListView_NoData.setVisibility(View.GONE);
                    //适配器
                    accoutCarAdapter = new AccoutCarAdapter(this, mlist);
                    accoutCarAdapter.setListView(mListview);
                    mListview.setAdapter(accoutCarAdapter);
                    mListview.setOnItemClickListener(this);
                } else {
                    mListview.setVisibility(View.GONE);
                    ListView_NoData.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 数据适配
     */
    private void setData(JSONObject jsonObject, AccoutCarBean queryaccoutCarBean) {
        // Builds a new bean from one JSON row and appends it to mlist, so rows appear in the order
        // the caller's loop finds them.
        try {
            String CarUrl;
            String BrandName;
            String PateDate;
            double Miles;
            double DiscountPrice;
            double TotalPrice;
            int CarProgress;
            String CreateDate;
            int IsOnehandcar;
            String Color;
            String PateNumber;
            int Coty;
            String Linkman;
            String Telephone;
            String RegionName;
            String Adress;
            int BidType;
            int State;
            // For a JSON null, org.json's getString returns the text "null", so each field is
            // compared against that string and given a default instead: null for CarUrl, "无" for
            // text fields, "" for dates and 0 for numbers.
            if (jsonObject.getString("CarUrl").equals("null")) {
                CarUrl = null;
            } else {
                CarUrl = jsonObject.getString("CarUrl");
            }
            if (jsonObject.getString("BrandName").equals("null")) {
                BrandName = "无";
            } else {
                BrandName = jsonObject.getString("BrandName");
            }
            if (jsonObject.getString("PateDate").equals("null")) {
                PateDate = "";
            } else {
                PateDate = jsonObject.getString("PateDate");
            }
            if (jsonObject.getString("Miles").equals("null")) {
                Miles = 0;
            } else {
                // getDouble and getInt also accept numeric strings, so "12.5" gives 12.5; a
                // non-numeric value throws.
                Miles = jsonObject.getDouble("Miles");
            }
            if (jsonObject.getString("DiscountPrice").equals("null")) {
                DiscountPrice = 0;
            } else {
                DiscountPrice = jsonObject.getDouble("DiscountPrice");
            }
            if (jsonObject.getString("TotalPrice").equals("null")) {
                TotalPrice = 0;
            } else {
                TotalPrice = jsonObject.getDouble("TotalPrice");
            }
            if (jsonObject.getString("CarProgress").equals("null")) {
                CarProgress = 0;
            } else {
                CarProgress = jsonObject.getInt("CarProgress");
            }
            if (jsonObject.getString("CreateDate").equals("null")) {
                CreateDate = "";
            } else {
                CreateDate = jsonObject.getString("CreateDate");
            }
            if (jsonObject.getString("IsOnehandcar").equals("null")) {
                IsOnehandcar = 0;
            } else {
                IsOnehandcar = jsonObject.getInt("IsOnehandcar");
            }
            if (jsonObject.getString("Color").equals("null")) {
                Color = "无";
            } else {
                Color = jsonObject.getString("Color");
            }
            if (jsonObject.getString("PateNumber").equals("null")) {
                PateNumber = "无";
            } else {
                PateNumber = jsonObject.getString("PateNumber");
            }
            if (jsonObject.getString("Coty").equals("null")) {
                Coty = 0;
            } else {
                Coty = jsonObject.getInt("Coty");
            }
            if (jsonObject.getString("Linkman").equals("null")) {
                Linkman = "无";
            } else {
                Linkman = jsonObject.getString("Linkman");
            }
            if (jsonObject.getString("Telephone").equals("null")) {
                Telephone = "无";
            } else {
                Telephone = jsonObject.getString("Telephone");
            }
            if (jsonObject.getString("RegionName").equals("null")) {
                RegionName = "无";
            } else {
                RegionName = jsonObject.getString("RegionName");
            }
            if (jsonObject.getString("Adress").equals("null")) {
                Adress = "无";
            } else {
                Adress = jsonObject.getString("Adress");
            }
            if (jsonObject.getString("BidType").equals("null")) {
                // A null BidType defaults to 2, unlike the other numeric fields, which default to
                // 0.
                BidType = 2;
            } else {
                BidType = jsonObject.getInt("BidType");
            }
            if (jsonObject.getString("State").equals("null")) {
                State = 0;
            } else {
                State = jsonObject.getInt("State");
            }
            // A missing key or an unconvertible value throws before this line, so that row is
            // skipped entirely while rows added earlier stay in mlist.
            queryaccoutCarBean = new AccoutCarBean(CarUrl, BrandName, PateDate, Miles, DiscountPrice, TotalPrice, CarProgress, CreateDate, IsOnehandcar, Color, PateNumber,
                    Coty, Linkman, Telephone, RegionName, Adress, BidType, State);
            mlist.add(queryaccoutCarBean);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件，本活动里面只有返回键。
     */
    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, so any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.accout_car_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 每条item被点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击以后传递几个数据给车辆详情界面
        Bundle bundle = new Bundle();
        // position indexes mlist directly, so heading entries are clickable positions too, and
        // they pass whatever their bean holds. Every numeric field goes into the bundle as a
        // string except DiscountPrice, which stays a double.
        bundle.putString("CarProgress", String.valueOf(mlist.get(position).getCarProgress()));
        bundle.putString("CreateDate", mlist.get(position).getCreateDate());
        bundle.putDouble("DiscountPrice", mlist.get(position).getDiscountPrice());
        bundle.putString("BrandName", mlist.get(position).getBrandName());
        bundle.putString("IsOnehandcar", String.valueOf(mlist.get(position).getIsOnehandcar()));
        bundle.putString("Color", mlist.get(position).getColor());
        bundle.putString("PateNumber", mlist.get(position).getPateNumber());
        bundle.putString("Coty", String.valueOf(mlist.get(position).getCoty()));
        bundle.putString("Linkman", mlist.get(position).getLinkman());
        bundle.putString("Telephone", mlist.get(position).getTelephone());
        bundle.putString("RegionName", mlist.get(position).getRegionName());
        bundle.putString("Adress", mlist.get(position).getAdress());
        Intent intentBundle = new Intent();
        intentBundle.putExtras(bundle);
        intentBundle.setClass(this, CarbuyAndSellActivity.class);
        startActivity(intentBundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
