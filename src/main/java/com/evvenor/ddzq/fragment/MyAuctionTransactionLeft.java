/*
 * Shows the user's transaction records and opens a detail screen for a tapped row.
 * onActivityCreated sends two requests: one for the first 20 records and one for the server date.
 * The records become DetailedBeen rows in mList, shown through a new adapter, or a placeholder
 * image when there are none. The date is stored through IndividualAccountBeen's static setter, and
 * the adapter is refreshed if it exists yet. A row tap reads the same mList at the tapped position
 * and passes that record's fields to BillingDetailsActivity in a Bundle.
 */
package com.evvenor.ddzq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.activity.BillingDetailsActivity;
import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.adapter.MyAuctionTransactionLeftAdapter;
import com.evvenor.ddzq.bean.DetailedBeen;
import com.evvenor.ddzq.bean.IndividualAccountBeen;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalHttp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//我的拍卖页面，交易记录的处理
public class MyAuctionTransactionLeft extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Null until the first non-empty record list arrives. getDate checks it, because the date
     * response can arrive first.
     */
    private MyAuctionTransactionLeftAdapter mAdapter;
    private ListView mLv;
    private LinearLayout ll_transaction_left;
    /**
     * Replaced on each record response. onItemClick uses the list position as an index into it,
     * which matches because the adapter is built from this same list.
     */
    private List<DetailedBeen> mList;
    private FinalHttp fh;
    private ImageView img_auction_transation_left_nodata;
    //交易记录数据源
    private String modifyDate;//操作时间
    /**
     * Like modifyDate, these hold only the row currently being parsed.
     */
    private String useAmount;//交易金额
    private String useDetails;//交易详情
    private String useType;//交易类型
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_auction_transaction_left, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fh = new FinalHttp();
        initData();
    }

    /**
     * Sends two independent requests: the transaction list and the server date. Their callbacks
     * may arrive in either order; when the date comes second, the list is redrawn with it.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ReceiveUserID", PreferencesUtils.getSharePreStr(getActivity(), "user_id"));
        map.put("PageIndex", String.valueOf(1));
        map.put("PageSize", String.valueOf(20));
        // Only page 1 with 20 records is requested. The request tag is "ACCESSLIST".
        VolleyRequest.RequestPost(getActivity(), "https://api.service.example/api/AssetDetails/GetAssetDetails", "ACCESSLIST", map, new VolleyInterface(getActivity(),
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                if (data != null) {
                    getPersonalAssetsData(data);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // A failure is only logged. The list and placeholder keep their layout visibility.
                Log.d("Net", "Error:" + error);
            }
        });

        //获取服务器时间
        HashMap<String, String> map2 = new HashMap<>();
        // The date request sends an empty parameter map.
        VolleyRequest.RequestPost(getActivity(), "https://api.service.example/api/AssetDetails/GetServerDate", "DATE", map2, new VolleyInterface(getActivity(),
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String ServerDate = OtherUtils.deCode(result);
                if (ServerDate != null) {
                    getDate(ServerDate);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Net", "Error:" + error);
            }
        });
    }
    private void getDate(String json) {//解析服务器的时间
        try {
            JSONObject jsonObject = new JSONObject(json);
            // ServerDate starts as the literal "null". It stays "null" when the JSON value is
            // null, because org.json's getString returns the text "null" for JSON null. A missing
            // key throws JSONException instead.
            String ServerDate = "null";
            if (jsonObject.getString("ServerDate").equals("null")) {
            } else {
                ServerDate = jsonObject.optString("ServerDate");
            }
            // Keeps the text between the first "(" and the first space, so "x(ab cd)" gives "ab".
            // With no "(" present, indexOf returns -1 and the start becomes 0; with no space after
            // it the text is kept whole.
            if (ServerDate.indexOf(" ") > ServerDate.indexOf("(")) {
                ServerDate = ServerDate.substring(ServerDate.indexOf("(") + 1, ServerDate.indexOf(" "));
            }
            // Stored through the static setter on IndividualAccountBeen; the adapter reads it.
            IndividualAccountBeen.setServerDate(ServerDate);
            // If the record list arrives after the date, its new adapter is created after the date
            // has already been stored, so no refresh is needed here.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getPersonalAssetsData(String result) {
        mList = new ArrayList<DetailedBeen>();
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // A missing key throws JSONException. The whole list is then dropped and the views
                // keep their visibility.
                modifyDate = jsonObject.getString("ModifyDate");
                useAmount = jsonObject.getString("UseAmount");
                useDetails = jsonObject.getString("UseDetails");
                useType = jsonObject.getString("UseType");
                //对数据的处理
                modifyDate = (modifyDate.equals("null")) ? "null" : jsonObject.getString("ModifyDate");
                useAmount = (useAmount.equals("null")) ? "00.00" : jsonObject.getString("UseAmount");
                useDetails = (useDetails.equals("null")) ? "暂无" : jsonObject.getString("UseDetails");
                useType = (useType.equals("null")) ? "0" : jsonObject.getString("UseType");
                // UseType must be integer text. Any other text throws NumberFormatException, which
                // the JSONException handler below does not catch.
                DetailedBeen mDetail = new DetailedBeen(modifyDate, useAmount, useDetails, Integer.valueOf(useType));
                mList.add(mDetail);
            }
            // An empty array, "[]", shows the placeholder and hides the list container.
            if (!mList.isEmpty()) {
                img_auction_transation_left_nodata.setVisibility(View.GONE);
                ll_transaction_left.setVisibility(View.VISIBLE);
                //设置具体的交易记录
                setAdapter();
            } else {
                img_auction_transation_left_nodata.setVisibility(View.VISIBLE);
                ll_transaction_left.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("look", "捕获到异常，已抛出");
        }
    }

    //给listViews设置adapter
    private void setAdapter() {
        // A new adapter over the current mList each time. It replaces any earlier adapter on the
        // ListView.
        mAdapter = new MyAuctionTransactionLeftAdapter(getActivity(), mList);
        mLv.setAdapter(mAdapter);
    }

    //初始化视图控件
    private void initView(View view) {
        mLv = (ListView) view.findViewById(R.id.transaction_listview);
        img_auction_transation_left_nodata = (ImageView) view.findViewById(R.id.img_auction_transation_left_nodata);
        ll_transaction_left = (LinearLayout) view.findViewById(R.id.ll_transaction_left);
        // The listener is set when the views are created, but rows to click only exist once
        // setAdapter has run.
        mLv.setOnItemClickListener(this);
    }

    //点击进入详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent = getActivity().getIntent();
            Bundle bundle = new Bundle();
                // The position indexes mList directly. This holds only while the adapter shows
                // mList unchanged and in the same order.
                bundle.putString("modifyDate", mList.get(position).getModifyDate());
                bundle.putString("useAmount", mList.get(position).getUseAmount());
                bundle.putString("useDetails", mList.get(position).getUseDetails());
                bundle.putString("UseType", String.valueOf(mList.get(position).getUseType()));
                // An explicit intent to BillingDetailsActivity, carrying the four record fields as
                // String extras. UseType is turned back into text.
                Intent intentBundle = new Intent();
                intentBundle.putExtras(bundle);
                intentBundle.setClass(getActivity(), BillingDetailsActivity.class);
                startActivity(intentBundle);
        }
    }
