/*
 * Shows the second-level regions under the parent chosen on the previous screen, then acts on the
 * user's pick according to the TAG extra. onCreate reads the stored user ID, the parent ID and the
 * full type 3 list, filters that list to the parent's children, and shows them. With TAG 4 the
 * pick is posted to the server, and the screen closes only on a success code. With any other TAG
 * the pick goes into PublishMonrySelectCity and the screen closes at once.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.adapter.QueryHouseCityAdapter;
import com.evvenor.ddzq.bean.CityBeen;
import com.evvenor.ddzq.bean.PublishMonrySelectCity;
import com.evvenor.ddzq.utils.Base64Utils;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * B_选择城市.
 */
public class HousePublishBCityListActivity extends Activity {

    private ListView mlistview;
    private List<CityBeen> mList_B;
    private List<CityBeen> mList_C;
    private QueryHouseCityAdapter mAdapter;
    private String Parent_ID, Region_ID, FullRegionName, Region_Name; //ParentID.
    private ImageView city_B_Back; //返回.
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_publish_b_citylistview);
        MyActivityManager.getInstance().addActivity(this);
        userid = PreferencesUtils.getSharePreStr(HousePublishBCityListActivity.this, "user_id");
        // getValue and initView must both precede getJsonData. The filter reads Parent_ID and
        // mList_B, and getCityView sets the adapter on mlistview.
        getValue();
        initView();
        getJsonData();
    }

    //获取值.
    private void getValue() {
        Parent_ID = getIntent().getStringExtra("house_publish_parent_id");
        // Casts the list sent by HousePublishACityListActivity. If the extra is absent this is
        // null, and getJsonData throws on it.
        mList_B = (List<CityBeen>) getIntent().getSerializableExtra("MListB");
        Log.i("Parent_ID", Parent_ID + "");
    }

    private void getCityView() {
        if (!mList_C.isEmpty()) {
            mAdapter = new QueryHouseCityAdapter(this, mList_C);
            mlistview.setAdapter(mAdapter);
        }
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                // TAG is read again from the Intent on every click. It must be an integer string,
                // because null or non-numeric text throws here.
                int intentTAG = Integer.valueOf(getIntent().getStringExtra("TAG"));
                FullRegionName = mList_C.get(position).getFullRegionName();
                Region_ID = String.valueOf(mList_C.get(position).getRegionID());
                Region_Name = String.valueOf(mList_C.get(position).getRegionName());

                switch (intentTAG) {
                    case 4: //更新房屋归属地区码.
                        UpLoadRegionID(Region_ID, FullRegionName);
                        break;
                    default: //记录所选城市并返回.
                        PublishMonrySelectCity.setTAG(String.valueOf(intentTAG));
                        PublishMonrySelectCity.setRegion_ID(Region_ID);
                        PublishMonrySelectCity.setFullRegionName(FullRegionName);
                        finish();
                        break;
                }
            }
        });
    }

    //上传 -- 房屋归属地区码.
    private void UpLoadRegionID(String region_id, String fullRegion_name) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("UserID", userid);
        params.put("RegionID", region_id);
        // The full region name is sent Base64-encoded from its bytes in the platform default
        // charset. UserID is the user_id preference read in onCreate.
        params.put("RegionName", Base64Utils.encode(fullRegion_name.getBytes()));
        VolleyRequest.RequestPost(HousePublishBCityListActivity.this, "https://api.house-app.example/api/UserDetail/UpdateDetail", "HousePublishBCityListActivity", params, new VolleyInterface(
                HousePublishBCityListActivity.this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String json) {

                // The response goes through OtherUtils.deCode; a null result is ignored and the
                // screen stays open.
                String data = OtherUtils.deCode(json);
                if (data != null) {
                    getQueryItemJsonData(data);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // Network errors are only logged, so the user stays on the list and may pick
                // again.
                Log.d("Rain", "Error:" + error);
            }
        });
    }

    //解析(上传给服务器的数据).
    private void getQueryItemJsonData(String item_data) {
        try {
            JSONObject jsonObject = new JSONObject(item_data);
            // MSG000 closes the screen, and any other result code is passed to ToastUtils.Request
            // with this activity. A response without Result throws, and the exception is only
            // printed.
            String Result = jsonObject.getString("Result");

            switch (Result) {
                case "MSG000":
                    finish();
                    break;

                default:
                    ToastUtils.Request(HousePublishBCityListActivity.this, Result);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void getJsonData() {
        mList_C = new ArrayList<>();
        // Keeps only entries whose ParentID equals the chosen parent. With Parent_ID "12", an
        // entry with ParentID 12 is copied and one with 13 is skipped. A non-numeric Parent_ID
        // throws on the first entry, and an empty mList_B gives an empty list.
        for (int i = 0; i < mList_B.size(); i++) {
            CityBeen data = mList_B.get(i);
            int parent_i = data.getParentID();
            if (parent_i == Integer.valueOf(Parent_ID)) {
                int RegionID = data.getRegionID();
                String RegionName = data.getRegionName();
                String FullRegionName = data.getFullRegionName();
                int ParentID = data.getParentID();
                // A new CityBeen is built from the same five values, in the constructor's order
                // with ParentID first.
                mList_C.add(new CityBeen(ParentID, RegionID, RegionName, data.getRegionType(), FullRegionName));
            }
        }

        // If no entry matched, getCityView sets no adapter, yet the click listener is still
        // attached.
        getCityView();
    }

    private void initView() {
        mlistview = (ListView) findViewById(R.id.house_pubish_b_city_listview);
        city_B_Back = (ImageView) findViewById(R.id.city_b_back);

        city_B_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after teardown; the runtime may ignore the request.
        System.gc();
    }
}
