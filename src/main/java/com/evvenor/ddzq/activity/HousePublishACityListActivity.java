/*
 * Lets the user pick a first-level region from a region list bundled in the app's assets, then
 * opens HousePublishBCityListActivity for the second level. The JSON array is split by RegionType.
 * Type 2 entries fill the visible list, and type 3 entries are passed whole to the next screen,
 * which filters them by the chosen parent. The TAG extra received here is forwarded unchanged.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvenor.ddzq.R;
import com.evvenor.ddzq.adapter.QueryHouseCityAdapter;
import com.evvenor.ddzq.bean.CityBeen;
import com.evvenor.ddzq.utils.MyActivityManager;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A_选择城市.
 */
public class HousePublishACityListActivity extends Activity {
    private ListView mlistview;
    private List<CityBeen> mList_A, mList_B;
    private QueryHouseCityAdapter mAdapter;
    private String Parent_ID;
    private TextView Beijing, Shijiazhuang, Tianjin, Baoding, Sanheshi;
    private ImageView city_A_Back; //返回.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_publish_a_citylistview);
        MyActivityManager.getInstance().addActivity(this);
        initView();
        getjsondata();
    }

    private void getjsondata() {

        try {
            // The whole asset is read into memory and decoded as UTF-8. Any exception here is
            // caught and ignored, so parsing never runs and the list gets no adapter.
            InputStream is = getAssets().open("house_publish_city_list.json");
            int len = is.available();
            byte[] buffer = new byte[len];
            is.read(buffer);
            String str = new String(buffer, "UTF-8");
            getJsonData(str);

        } catch (Exception e) {
        }
    }

    /**
     * 解析json文件数据
     *
     * @param result
     */
    private void getJsonData(String result) {

        // Both lists are rebuilt on each parse. Entries whose RegionType is neither 2 nor 3 are
        // dropped.
        mList_A = new ArrayList<>();
        mList_B = new ArrayList<>();

        try {
            JSONArray jsonarray = new JSONArray(result);
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonObject = jsonarray.getJSONObject(i);
                // Every kept entry needs integer RegionType, RegionID and ParentID and string
                // RegionName and FullRegionName. One missing or mistyped key throws JSONException,
                // which ends the whole parse and skips getCityView.
                int RegionType = jsonObject.getInt("RegionType");
                if (RegionType == 2) {
                    int RegionID = jsonObject.getInt("RegionID");
                    String RegionName = jsonObject.getString("RegionName");
                    String FullRegionName = jsonObject.getString("FullRegionName");
                    int ParentID = jsonObject.getInt("ParentID");
                    // CityBeen takes ParentID first and RegionID second.
                    mList_A.add(new CityBeen(ParentID, RegionID, RegionName, RegionType, FullRegionName));

                } else if (RegionType == 3) {
                    int RegionID = jsonObject.getInt("RegionID");
                    String RegionName = jsonObject.getString("RegionName");
                    String FullRegionName = jsonObject.getString("FullRegionName");
                    int ParentID = jsonObject.getInt("ParentID");
                    mList_B.add(new CityBeen(ParentID, RegionID, RegionName, RegionType, FullRegionName));
                }
            }
            getCityView();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getCityView() {
        // An empty first-level list leaves the ListView without an adapter, so nothing can be
        // clicked.
        if (!mList_A.isEmpty()) {
            mAdapter = new QueryHouseCityAdapter(this, mList_A);
            mlistview.setAdapter(mAdapter);
        }
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                String TAG = getIntent().getStringExtra("TAG");
                // The clicked region's ID becomes the parent ID that the next screen filters on.
                // For example, clicking a region with RegionID 12 sends "12" as a string.
                Parent_ID = String.valueOf(mList_A.get(position).getRegionID());
                Intent intent = new Intent();
                intent.putExtra("house_publish_parent_id", Parent_ID);
                // The whole type 3 list travels as a Serializable extra, so its CityBeen elements
                // must be serializable for the Intent to carry them.
                intent.putExtra("MListB", (Serializable) mList_B);
                intent.putExtra("TAG", TAG);
                intent.setClass(HousePublishACityListActivity.this, HousePublishBCityListActivity.class);
                startActivity(intent);
                // Finishing here means Back from the second-level list does not return to this
                // screen.
                finish();
            }
        });

    }

    private void initView() {
        mlistview = (ListView) findViewById(R.id.house_pubish_a_city_listview);
        city_A_Back = (ImageView) findViewById(R.id.city_a_back);

        city_A_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
