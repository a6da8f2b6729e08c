/*
 * Collects a loan application for a house or car whose name, price, id and type arrive as Intent
 * extras. The user picks a city on another screen, an income band from a dialog and an amount on a
 * seek bar, and the form is then posted to the server. The chosen city comes back through static
 * state in PublishMonrySelectCity, which onResume reads only when its TAG is 22 and then resets.
 * onProgressChanged keeps money_change up to date for submitResource. The decoded reply goes to
 * getGetmoneyJsonData, which on MSG000 shows a dialog that opens the car or house list and closes
 * this form.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.adapter.DialogSelectAdapter;
import com.evvenor.ddzq.bean.PublishMonrySelectCity;
import com.evvenor.ddzq.utils.Base64Utils;
import com.evvenor.ddzq.utils.CustomDialog;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is its own seek bar listener, registered in initListener after ButterKnife has
 * bound mSeekbar.
 */
public class ActivityoreclosureGetMoney extends Activity implements SeekBar.OnSeekBarChangeListener {
    /**
     * Passed as the Volley request tag for the submit call.
     */
    private static String TAG = "Rain,ActivityoreclosureGetMoney";
    @Bind(R.id.foreclosure_getmoney_shopname)
    TextView mShopName;     //房屋名称
    @Bind(R.id.foreclosure_getmoney_price)
    TextView mShopPrice;     //房屋价格
    @Bind(R.id.foreclosure_getmoney_username)
    EditText mUserName;     //用户名称
    @Bind(R.id.foreclosure_getmoney_userphone)
    EditText mUserPhone;    //用户电话
    @Bind(R.id.foreclosure_getmoney_usercity)
    TextView mUserCity;     //用户所在城市
    @Bind(R.id.foreclosure_getmoney_usermoney)
    TextView mUserMoney;    //用户月收入
    @Bind(R.id.foreclosure_getmoney_seekbar_price)
    TextView mSeekbarPrice; //用户所要申请的贷款总金额
    @Bind(R.id.foreclosure_getmoney_seekbar)
    SeekBar mSeekbar;
    @Bind(R.id.foreclosure_getmoney_messagr)
    EditText mMessagr;      //留言或备注
    @Bind(R.id.foreclosure_getmoney_submit)
    Button mSubmit;

    private DialogSelectAdapter mAdapter;
    Intent intent;
    private String name;            //房屋名称
    private double marketPrice;     //原先房屋的价格
    private String CapitalName;     //用户姓名
    private String CapitalPhone;    //用户手机
    private String CapitaldCity;    //用户所在城市
    private String CapitalRemarks;  //用户留言
    private String CapitalConnID;   //贷款来源的id
    private String Capitaltype;     //房屋或车TYPE id
    /**
     * Recomputed from marketPrice on every progress change, in units of ten thousand yuan.
     */
    private double ShopMoney = 0;   //房屋单位是万元
    /**
     * Stays 0 when no income band is picked; a pick stores position plus one.
     */
    private int inCome_num = 0;     //用户月收入的选项序号
    /**
     * Stays 0 until a city is chosen, and 0 is then what gets submitted.
     */
    private int RegionID = 0;       //用户的地区在城市中的ID
    /**
     * Stays 0 until the seek bar first moves, so submitting before that sends "0.0".
     */
    private double money_change;    //贷款金额滑动时实时更改的金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activityoreclosure_get_money);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    /**
     * 根据跳转传回的数据进行初始化
     */
    private void initData() {
        // Any missing extra leaves its field null, or 0.0 for the price, and those values flow
        // into the request map unchanged.
        intent = getIntent();
        name = intent.getStringExtra("Name");
        if (name != null) {
            mShopName.setText(name);
        } else {
            mShopName.setText("无");
        }
        marketPrice = intent.getDoubleExtra("MarketPrice", 0.0);
        // Dividing by 10000 shows the price in 万 units, for example 1500000 becomes "￥150.0万元".
        mShopPrice.setText("￥" + (marketPrice / 10000) + "万元");
        CapitalConnID = intent.getStringExtra("ID");
        Capitaltype = intent.getStringExtra("TYPE");
    }

    /**
     * 滑动条的滑动监听
     */
    private void initListener() {
        mSeekbar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TAG 22 marks a region chosen for this screen. Resetting it to "0" stops the same region
        // from being applied again on later resumes.
        if (Integer.valueOf(PublishMonrySelectCity.getTAG()) == 22) {
            RegionID = Integer.valueOf(PublishMonrySelectCity.getRegion_ID());
            mUserCity.setText(PublishMonrySelectCity.getFullRegionName());
            CapitaldCity = PublishMonrySelectCity.getFullRegionName();
            PublishMonrySelectCity.setTAG("0");
        }
    }

    @OnClick({R.id.foreclosure_getmoney_back, R.id.foreclosure_getmoney_usercity, R.id.foreclosure_getmoney_usermoney, R.id.foreclosure_getmoney_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.foreclosure_getmoney_back:    //返回键
                this.finish();
                break;

            case R.id.foreclosure_getmoney_usercity:   //用户所在城市
                Intent intent = new Intent();
                // This "22" marks the request as coming from this screen and matches the value
                // onResume checks.
                intent.putExtra("TAG", "22");
                intent.setClass(this, HousePublishACityListActivity.class);
                startActivity(intent);
                break;

            case R.id.foreclosure_getmoney_usermoney:  //用户的月收入
                // The dialog layout, list and adapter are rebuilt on every click, so each dialog
                // is independent.
                LinearLayout layoutin = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_publish_listview,
                        null);
                TextView dialog_head_text = (TextView) layoutin.findViewById(R.id.dialog_publish_header);

                ListView mListViewuse = (ListView) layoutin.findViewById(R.id.pubish_listview);
                String[] strs_data2 = getResources().getStringArray(R.array.monthMoney);
                final List<String> list2 = Arrays.asList(strs_data2);
                mAdapter = new DialogSelectAdapter(this, list2);
                mListViewuse.setAdapter(mAdapter);
                dialog_head_text.setText("请选择月收入");

                final Dialog dialog2 = new AlertDialog.Builder(this).create();
                dialog2.setCancelable(false);
                dialog2.show();
                // The custom layout is set on the window after show(), because the alert dialog
                // installs its own content when first shown.
                dialog2.getWindow().setContentView(layoutin);
                // Tapping outside closes the dialog without a pick, which leaves the earlier
                // income band and inCome_num unchanged.
                dialog2.setCanceledOnTouchOutside(true);
                mListViewuse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mUserMoney.setText(list2.get(position));
                        // For example, picking the first band (position 0) submits CapitalMonthPay
                        // "1".
                        inCome_num = position + 1;        //序号从1开始
                        dialog2.dismiss();
                    }
                });
                break;

            case R.id.foreclosure_getmoney_submit:     //提交申请
                CapitalName = mUserName.getText().toString().trim();
                CapitalPhone = mUserPhone.getText().toString().trim();
                CapitalRemarks = mMessagr.getText().toString().trim();
                // Only the name and phone are checked; the remarks may be empty, and city or
                // income left unchosen are sent as 0.
                if (TextUtils.isEmpty(CapitalName) || (!OtherUtils.isMobileNO(CapitalPhone))) {  //验证
                    ToastUtils.wantToast(this, "输入信息有误", "3");
                } else {
                    submitResource();    //请求提交
                }
                break;
            default:
                break;
        }
    }


    /**
     * 上传资料
     */
    private void submitResource() {
        HashMap<String, String> map = new HashMap<>();
        // Name, city and remarks are Base64-encoded from their default-charset bytes, while the
        // phone and numbers go in plain text. A null city is encoded as an empty string.
        map.put("CapitalName", Base64Utils.encode(CapitalName.getBytes()));
        map.put("CapitalPhone", CapitalPhone);
        // The amount is in 万 units as a double string, for example "71.4".
        map.put("CapitalMoney", "" + money_change);
        map.put("RegionID", "" + RegionID);
        map.put("CapitaldCity", Base64Utils.encode((CapitaldCity == null ? "" : CapitaldCity).getBytes()));
        map.put("CapitalMonthPay", "" + inCome_num);
        map.put("CapitalRemarks", Base64Utils.encode(CapitalRemarks.getBytes()));
        map.put("CapitalConnID", CapitalConnID);
        map.put("Capitaltype", Capitaltype);

        VolleyRequest.RequestPost(this, "https://api.app.example/api/WithCapital/AddWithCapital", TAG, map,
                new VolleyInterface(this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
                    @Override
                    public void onMySuccess(String result) {
                        // A null decode result is dropped with no message to the user.
                        String data = OtherUtils.deCode(result);
                        if (data != null) {
                            getGetmoneyJsonData(data);
                        }
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        Log.d("Rain", "Error:" + error);
                        // Network failures show a toast and leave the form filled in so it can be
                        // sent again.
                        ToastUtils.wantToast(ActivityoreclosureGetMoney.this, "配资申请提交失败", "2");
                    }
                });
    }

    private void getGetmoneyJsonData(String data) {
        try {
            String result = null;
            JSONObject jsonObject = new JSONObject(data);
            // A reply without Result throws JSONException, which the catch below swallows. A code
            // other than MSG000 gives no feedback.
            result = jsonObject.getString("Result");
            Log.e("rain", "我的到的resule:" + result);
            if (TextUtils.equals(result, "MSG000")) {
                CustomDialog.Builder builder = new CustomDialog.Builder(ActivityoreclosureGetMoney.this);
                builder.setImageview("1");
                builder.setMessage("您的申请资料已提交成功，我们会尽快与您取得联系，请耐心等待。");
                builder.setTitle("温馨提示");
                builder.setPositiveButton("我知道了", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        /**
                         * 此处的TYPE是房产还是车辆的判断.
                         * 如果是车辆----------1
                         * 其他为房产
                         */
                        if (Capitaltype.equals("1")) {
                            intent.setClass(ActivityoreclosureGetMoney.this, ForeclosureCarActivity.class);
                        } else {
                            intent.setClass(ActivityoreclosureGetMoney.this, ForeclosureHouseActivity.class);
                        }
                        startActivity(intent);
                        dialog.dismiss();
                        //删除自己的Activity
                        finish();
                    }
                });
                // Navigation happens only when the user confirms this dialog; until then the form
                // stays open behind it.
                builder.create().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据滑动进度计算贷款金额(最多为房屋价格的七成)
     *
     * @param seekBar  当前的seekBar.
     * @param progress 当前进度.
     * @param fromUser 是否由用户操作
     */
    //滑动改变
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The amount is the price in 万 times 0.7 times progress/100, and anything below 2 becomes
        // 1. For a 2000000 yuan item, progress 51 gives 200*0.7/100*51 = 71.4, shown as "71万元" but
        // sent as 71.4. Progress 0 or 1 yields 1, so 1 is the smallest amount ever set. The 70%
        // cap holds when the seek bar's maximum is 100.
        ShopMoney = marketPrice / 10000;
        money_change = ShopMoney * 0.7 / 100 * progress < 2 ? 1 : (ShopMoney * 0.7 / 100) * progress;
        // The (int) cast truncates for display only; money_change keeps its fraction.
        mSeekbarPrice.setText("贷款金额为:" + (int) money_change + "万元");
    }

    //开始滑动
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    //停止滑动
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
