/*
 * Lists the user's bank cards. onCreate binds a CommonAdapter to mList and calls initData, which
 * posts the user_id as PublishUserID. getData parses the decoded reply, a JSON array, into
 * BankCardMsg objects and appends them to mList before the adapter is told to redraw. The add
 * button opens MyBankAddOneActivity and closes this screen.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.app.AppContext;
import com.evvenor.ddzq.bean.BankCardMsg;
import com.evvenor.ddzq.utils.CommonAdapter;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.ViewHolder;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的银行卡：列出已绑定的银行卡，可添加新卡
 */
public class MyBankCardActivity extends Activity implements View.OnClickListener {

    /**
     * Tag passed with every request from this screen.
     */
    private static String TAG = "MyBankCardActivity";

    /**
     * Shared by the adapter and getData; the adapter reads this same list, so items added to it
     * show after notifyDataSetChanged.
     */
    private List<BankCardMsg> mList = new ArrayList<BankCardMsg>();
    private CommonAdapter<BankCardMsg> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        MyActivityManager.getInstance().addActivity(this);
        findViewById(R.id.my_bankcard_back).setOnClickListener(this);
        findViewById(R.id.my_bankcard_add).setOnClickListener(this);
        mAdapter = new CommonAdapter<BankCardMsg>(this, mList, R.layout.my_bankcard_item) {
            @Override
            public void convert(ViewHolder holder, BankCardMsg card) {
                // Masks all but the last four digits, so "6222020012345678" shows as "**** ****
                // **** 5678". Math.max keeps a number shorter than four characters, such as "12",
                // from throwing, and that number is shown whole.
                String number = card.getAccountNumber();
                holder.setText(R.id.my_bankcard_item_bank, card.getBank())
                        .setText(R.id.my_bankcard_item_type, "1".equals(card.getCardType()) ? "贷记卡"
                                : "2".equals(card.getCardType()) ? "借记卡" : "")
                        .setText(R.id.my_bankcard_item_number, "**** **** **** "
                                + number.substring(Math.max(0, number.length() - 4)));
            }
        };
        ((ListView) findViewById(R.id.my_bankcard_listview)).setAdapter(mAdapter);
        initData();
    }

    //获取银行卡列表
    private void initData() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("PublishUserID", PreferencesUtils.getSharePreStr(this, "user_id"));
        VolleyRequest.RequestPost(this, AppContext.BANKCARDLIST, TAG, map, new VolleyInterface(this,
                VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                // A null from deCode leaves the list unchanged, with no message.
                if (data != null) {
                    getData(data);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Rain", "Error:" + error);
            }
        });
    }

    private void getData(String data) {
        try {
            JSONArray array = new JSONArray(data);
            // Each object must carry all six keys. The first missing key throws, so later cards
            // are skipped and the redraw below does not run.
            for (int i = 0; i < array.length(); i++) {
                JSONObject card = array.getJSONObject(i);
                mList.add(new BankCardMsg(card.getString("AccountNumber"), card.getString("Bank"),
                        card.getString("CardID"), card.getString("CardType"), card.getString("ModifyDate"),
                        card.getString("PublishUserID")));
            }
            // One redraw after the whole loop instead of one per card.
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_bankcard_back:
                finish();
                break;
            case R.id.my_bankcard_add:
                //添加银行卡，添加完成后回到新的银行卡列表
                startActivity(new Intent(MyBankCardActivity.this, MyBankAddOneActivity.class));
                // Closing here means this screen is not left behind the add flow.
                finish();
                break;
            default:
                break;
        }
    }
}
