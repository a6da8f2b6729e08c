/*
 * Lists the auction orders the current user has won. onActivityCreated posts a request for the
 * first page of 20 records, using the user id saved in preferences. On success the response goes
 * through OtherUtils.deCode, its JSON array becomes a fresh list of AuctionBean, and that list is
 * shown through a new adapter. When the list is empty or the request fails, a placeholder image is
 * shown instead. The callbacks use the views found in onCreateView, so the request is only sent
 * after the views exist.
 */
package com.evvenor.ddzq.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.adapter.MyAuctionLeftAdapter;
import com.evvenor.ddzq.bean.AuctionBean;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.ArrayList;
import java.util.HashMap;

import net.tsz.afinal.FinalHttp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAuctionLeft extends Fragment {
    private ListView mListView;
    private ArrayList<AuctionBean> list;
    private MyAuctionLeftAdapter adapter;

    /**
     * Scratch fields for one row at a time. After parsing they hold only the last row's values.
     */
    private String OrderCode;//订单号
    private double SuccedPrice;//拍卖价格
    private String SuccedDate;//成交日期
    private int PayState;//付款状态
    private AuctionBean mAuctionBean;

    private FinalHttp http;

    private ImageView mImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_auction_left, container, false);
        initView(view);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
          http = new FinalHttp();
        initData();
    }
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ReceiveUserID", PreferencesUtils.getSharePreStr(getActivity(), "user_id"));
        map.put("PageIndex", "1");
        map.put("PageSize", "20");
        // The request is tagged "WINNING_ORDERS" with Volley. Its callbacks run later, on the main
        // thread, and change mListView and mImageView.
        VolleyRequest.RequestPost(getActivity(), "https://api.service.example/api/Auction/GetAuction", "WINNING_ORDERS", map, new VolleyInterface(getActivity(),
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                // When deCode returns null, nothing is parsed and both views keep their current
                // visibility.
                if (data != null) {
                    getWinningOrdersList(data);
                }

            }

            @Override
            public void onMyError(VolleyError error) {
                // On a network error the list is hidden and the placeholder image is shown.
                mListView.setVisibility(View.GONE);
                mImageView.setVisibility(View.VISIBLE);
                Log.d("Net", "Error:" + error);
            }
        });
    }

    private void getWinningOrdersList(String data) {
        // A new list is built for each response, so a repeated load replaces the rows instead of
        // adding to them.
        list = new ArrayList<AuctionBean>();
        try {
            JSONArray array=new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                    // These getters throw JSONException for a missing key or a wrong type. The
                    // rest of the array is then skipped, the catch below only prints the trace,
                    // and neither view changes visibility.
                    OrderCode = jsonObject.getString("OrderCode");
                    SuccedPrice = jsonObject.getDouble("SuccedPrice");
                    SuccedDate = jsonObject.getString("SuccedDate");
                    PayState = jsonObject.getInt("PayState");
                    mAuctionBean = new AuctionBean();
                    mAuctionBean.setOrderCode(OrderCode);
                    mAuctionBean.setSuccedPrice(SuccedPrice);
                    mAuctionBean.setSuccedDate(SuccedDate);
                    mAuctionBean.setPayState(PayState);
                    list.add(mAuctionBean);
            }
                // An empty JSON array, "[]", shows the placeholder and hides the list.
                if (!list.isEmpty()) {
                    mListView.setVisibility(View.VISIBLE);
                    mImageView.setVisibility(View.GONE);
                    adapter = new MyAuctionLeftAdapter(getActivity(), list);
                    mListView.setAdapter(adapter);
                }else{
                    mListView.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                }
        }catch(JSONException e){
            e.printStackTrace();
        }
    }
    private void initView(View view) {
        mListView=(ListView)view.findViewById(R.id.lv_my_auction_left);
        mImageView=(ImageView)view.findViewById(R.id.img_auction_left_nodata);
    }
}
