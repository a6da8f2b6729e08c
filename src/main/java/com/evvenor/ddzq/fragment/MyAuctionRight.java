/*
 * Lists the current user's security deposit records: order code, start date and deposit state.
 * ButterKnife binds the two views in onCreateView, and onActivityCreated sends a request for the
 * first page of 20 records. A successful response is decoded and parsed into AuctionBean rows for
 * a new adapter, or the placeholder image is shown when there are none. onDestroyView cancels the
 * tagged request and then unbinds the views.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.adapter.MyAuctionRightAdapter;
import com.evvenor.ddzq.app.DDZQApplication;
import com.evvenor.ddzq.bean.AuctionBean;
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

public class MyAuctionRight extends Fragment {
    /**
     * These fields can't be private, because MyAuctionRight$$ViewBinder, in the same package,
     * assigns them directly.
     */
    @Bind(R.id.img_auction_right_nodata)
    ImageView imgAuctionRightNodata;
    @Bind(R.id.lv_my_auction_right)
    ListView lvMyAuctionRight;
    private FinalHttp http;
    private MyAuctionRightAdapter adapter;
    private List<AuctionBean> mList;
    private AuctionBean mAuction;
    /**
     * Scratch values for the row being parsed. After the loop they hold only the last row.
     */
    private String order_code;//订单号
    private String forzen_time;//冻结时间
    private int PromissState;//保证金状态

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_auction_right, container, false);
        // Runs MyAuctionRight$$ViewBinder.bind. It must come before initData, whose callbacks use
        // both fields.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        http = new FinalHttp();
        initData();
    }

    private void initData() {
        HashMap<String,String> map = new HashMap<>();
        map.put("ReceiveUserID", PreferencesUtils.getSharePreStr(getActivity(), "user_id"));
        map.put("PageIndex", "1");
        map.put("PageSize", "20");
        // The tag "SECURITY_DEPOSIT_LIST" must stay equal to the one passed to cancelAll in
        // onDestroyView, or the request won't be cancelled.
        VolleyRequest.RequestPost(getActivity(), "https://api.service.example/api/Auction_Record/GetAssetDetails", "SECURITY_DEPOSIT_LIST", map, new VolleyInterface(getActivity(),
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                if (data != null) {
                    parseJsonData(data);
                }

            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Net", "Error:" + error);
                // A network error shows the placeholder image and hides the list.
                lvMyAuctionRight.setVisibility(View.GONE);
                imgAuctionRightNodata.setVisibility(View.VISIBLE);
            }
        });
    }
    private void parseJsonData(String result) {
        // A new list for each response, so a reload replaces the rows.
        mList = new ArrayList<AuctionBean>();
        try {
            JSONArray array=new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                mAuction = new AuctionBean();
                order_code = jsonObject.getString("OrderCode");
                // The key is read exactly as "BrginDate" and stored with setBeginDate. A response
                // without that key throws JSONException.
                forzen_time = jsonObject.getString("BrginDate");
                PromissState = jsonObject.getInt("PromissState");

                mAuction.setOrderCode(order_code);
                mAuction.setBeginDate(forzen_time);
                mAuction.setPromissState(PromissState);

                mList.add(mAuction);
            }
               // An empty array shows the placeholder. If parsing throws, neither branch runs and
               // both views keep their visibility.
               if (!mList.isEmpty()) {
                   lvMyAuctionRight.setVisibility(View.VISIBLE);
                   imgAuctionRightNodata.setVisibility(View.GONE);
                   adapter = new MyAuctionRightAdapter(mList,getActivity());
                   lvMyAuctionRight.setAdapter(adapter);
               }else{
                   lvMyAuctionRight.setVisibility(View.GONE);
                   imgAuctionRightNodata.setVisibility(View.VISIBLE);
               }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, both view fields are null until the next onCreateView binds them again, so
        // the pending request, whose callbacks use them, goes too (onActivityCreated sends it again).
        DDZQApplication.getHttpQueues().cancelAll("SECURITY_DEPOSIT_LIST");
        ButterKnife.unbind(this);
    }
}
