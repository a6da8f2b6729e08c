/*
 * Collects a house-for-sale listing from a form, checks it and posts it to a server. Fixed choice
 * lists for decoration, property type and term are built in onCreate and shown in list dialogs
 * from onClick; each pick puts its text in a view and its position plus one in a number field. The
 * region is read from the static PublishMonrySelectCity holder on each onResume. Submitting runs
 * getData, which copies trimmed inputs into string fields, then isNonEntry, which validates them
 * in a fixed order and only then calls getSubmit; getJsonData handles the server reply.
 */
package com.evvenor.ddzq.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.adapter.publishAdapter;
import com.evvenor.ddzq.bean.DialogTag;
import com.evvenor.ddzq.bean.PublishMonrySelectCity;
import com.evvenor.ddzq.bean.QueryBeen;
import com.evvenor.ddzq.utils.Base64Utils;
import com.evvenor.ddzq.utils.CustomDialog;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.State_Enum;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form state lives in three layers: the views, the string copies made by getData, and the
 * selection numbers and region fields set by the dialogs and onResume. getSubmit reads only the
 * latter two.
 */
public class PublishHouseActivity extends Activity implements View.OnClickListener {
    private ImageView house_Publish_Back;
    private RelativeLayout housePublishArea;
    private RelativeLayout housePublishRenovation;
    private RelativeLayout housePublishPropertyRight;
    private RelativeLayout housePublishLife;
    private publishAdapter mAdapter;
    private List<QueryBeen> mList_renovations;
    private List<QueryBeen> mList_property_rights;
    private List<QueryBeen> mList_lifes;
    private TextView mAreaTxt, mRenovationTxt, mPropertyRightTxt, mLifeTxt, dialog_header;
    private FinalHttp fh;
    private ListView mListViewHousePublish;
    private EditText mDistrictNameEdTxt, mRoomEdTxt, mHallEdTxt, mWeiEdTxt, mFloorEdTxt, mTotalFloorEdTxt,
            mAcreageEdTxt, mPriceEdTxt, mNameEdTxt, mIphoneEdTxt;
    //装修，房屋类型，年限的选中序号
    private int renovation_num = 0, property_right_num = 0, life_num = 0;
    private TextView mApproveUserSubmitTxt;
    /**
     * Filled only by getData, so they reflect the form as of the last submit tap; empty input
     * becomes null.
     */
    private String mDistrictNameValue, mRoomValue, mHallValue, mWeiValue, mFloorValue, mTotalFloorValue,
            mAcreageValue, mPriceValue, mNameValue, mIphoneValue, mAreaTxtValue,
            mRenovationValue, mPropertyRightValue, mLifeValue,
            mHouseTypeValue, mDoorNumValue, mUnitNumValue;
    /**
     * Region_ID and FullRegionName stay null until onResume sees the selection flag set to 1.
     */
    private String Region_ID, Parent_ID, FullRegionName, Region_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.activity_house_publish);
        // 添加当前Activity到Activity容器中
        MyActivityManager.getInstance().addActivity(this);
        fh = new FinalHttp();
        initView();
        getOthersData();
    }

    /**
     * Lists are built once. List index i holds the text of code i+1 from State_Enum, which is why
     * the dialogs store position + 1 as the code; reordering these adds would send wrong codes.
     */
    private void getOthersData() {
        //装修
        mList_renovations = new ArrayList<QueryBeen>();
        String Blank = State_Enum.getRenovation(1).getText();
        String Simple = State_Enum.getRenovation(2).getText();
        String Medium = State_Enum.getRenovation(3).getText();
        String Hardcover = State_Enum.getRenovation(4).getText();
        String Luxury = State_Enum.getRenovation(5).getText();
        mList_renovations.add(new QueryBeen(Blank));
        mList_renovations.add(new QueryBeen(Simple));
        mList_renovations.add(new QueryBeen(Medium));
        mList_renovations.add(new QueryBeen(Hardcover));
        mList_renovations.add(new QueryBeen(Luxury));
        //房屋类型
        mList_property_rights = new ArrayList<QueryBeen>();
        String Commodity = State_Enum.getProperty_right(1).getText();
        String Economics = State_Enum.getProperty_right(2).getText();
        String Public = State_Enum.getProperty_right(3).getText();
        String Right_of_use = State_Enum.getProperty_right(4).getText();
        String Commercial = State_Enum.getProperty_right(5).getText();
        mList_property_rights.add(new QueryBeen(Commodity));
        mList_property_rights.add(new QueryBeen(Economics));
        mList_property_rights.add(new QueryBeen(Public));
        mList_property_rights.add(new QueryBeen(Right_of_use));
        mList_property_rights.add(new QueryBeen(Commercial));
        //产权年限
        mList_lifes = new ArrayList<QueryBeen>();
        String Seventy = State_Enum.getLife(1).getText();
        String Fifty = State_Enum.getLife(2).getText();
        String Fourty = State_Enum.getLife(3).getText();
        mList_lifes.add(new QueryBeen(Seventy));
        mList_lifes.add(new QueryBeen(Fifty));
        mList_lifes.add(new QueryBeen(Fourty));

    }

    private void initView() {
        // Runs over the whole tree under the root view, so tapping any non-input area hides the
        // keyboard.
        setupUI(findViewById(R.id.control_monitor));
        house_Publish_Back = (ImageView) findViewById(R.id.house_publish_back);
        house_Publish_Back.setOnClickListener(this);
        housePublishArea = (RelativeLayout) findViewById(R.id.house_publish_area_ry);
        housePublishArea.setOnClickListener(this);
        housePublishRenovation = (RelativeLayout) findViewById(R.id.house_publish_renovation_ry);
        housePublishRenovation.setOnClickListener(this);
        mRenovationTxt = (TextView) findViewById(R.id.house_publish_renovation_txt);
        housePublishPropertyRight = (RelativeLayout) findViewById(R.id.house_publish_property_right_ry);
        housePublishPropertyRight.setOnClickListener(this);
        mPropertyRightTxt = (TextView) findViewById(R.id.house_publish_property_right_txt);
        housePublishLife = (RelativeLayout) findViewById(R.id.house_publish_life_ry);
        housePublishLife.setOnClickListener(this);
        mLifeTxt = (TextView) findViewById(R.id.house_publish_life_txt);
        mAreaTxt = (TextView) findViewById(R.id.house_publish_area_txt);
        mDistrictNameEdTxt = (EditText) findViewById(R.id.house_publish_district_name_ed_txt);
        mRoomEdTxt = (EditText) findViewById(R.id.house_publish_room_ed_txt);
        mHallEdTxt = (EditText) findViewById(R.id.house_publish_hall_ed_txt);
        mWeiEdTxt = (EditText) findViewById(R.id.house_publish_wei_ed_txt);
        mFloorEdTxt = (EditText) findViewById(R.id.house_publish_floor_ed_txt);
        mTotalFloorEdTxt = (EditText) findViewById(R.id.house_publish_total_floor_ed_txt);
        mAcreageEdTxt = (EditText) findViewById(R.id.house_publish_acreage_ed_txt);
        mPriceEdTxt = (EditText) findViewById(R.id.house_publish_price_ed_txt);
        mNameEdTxt = (EditText) findViewById(R.id.house_publish_name_ed_txt);
        mIphoneEdTxt = (EditText) findViewById(R.id.house_publish_iphone_ed_txt);
        mApproveUserSubmitTxt = (TextView) findViewById(R.id.house_publish_approve_user_submit_txt);
        mApproveUserSubmitTxt.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // A fresh dialog layout is inflated on every click, back and submit included, so each
        // dialog gets its own ListView and header and no listener carries over from an earlier
        // dialog.
        Intent intent = new Intent();
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.dialog_publish_listview, null);
        dialog_header = (TextView) layout.findViewById(R.id.dialog_publish_header);
        mListViewHousePublish = (ListView) layout.findViewById(R.id.pubish_listview);
        switch (v.getId()) {
            case R.id.house_publish_back:
                // DialogTag is static state shared with other classes; the value 10 set here is
                // what the three dialog cases below test for.
                DialogTag.setTAG(10);
                // 重置地址查询标志位
                PublishMonrySelectCity.setTAG("0");
                finish();
                break;
            case R.id.house_publish_approve_user_submit_txt:
                // getData must run first: isNonEntry only reads the string fields getData fills.
                getData();
                isNonEntry();
                break;
            case R.id.house_publish_area_ry:
                intent.putExtra("TAG", "1");
                intent.setClass(this, HousePublishACityListActivity.class);
                startActivity(intent);
                break;
            case R.id.house_publish_renovation_ry:
                // With the shared tag at 10 the stored renovation position is cleared to -1;
                // otherwise the tag becomes 1. The same pattern, with 2 and 3, repeats for the
                // other two dialogs.
                if (DialogTag.getTAG() == 10) {
                    DialogTag.setRenovationPos(-1);
                } else {
                    DialogTag.setTAG(1);
                }

                mAdapter = new publishAdapter(this, mList_renovations);
                mListViewHousePublish
                        .setAdapter(mAdapter);
                dialog_header.setText("请选择装修类型");
                final Dialog dialog_renovations = new AlertDialog.Builder(this)
                        .create();
                dialog_renovations.setCancelable(false);
                dialog_renovations.show();
                // The custom layout is set on the window after show(), once the alert has built
                // its own content, so it replaces that default content.
                dialog_renovations.getWindow()
                        .setContentView(layout);
                dialog_renovations.setCanceledOnTouchOutside(true);
                mListViewHousePublish
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                DialogTag.setTAG(1);
                                DialogTag.setRenovationPos(position);
                                mRenovationTxt
                                        .setText(mList_renovations.get(position)
                                                .getText());
                                // Example: picking the third item (position 2) sets renovation_num
                                // to 3, sent later as Decorate "3".
                                renovation_num = position + 1;
                                dialog_renovations.dismiss();
                            }
                        });
                break;
            case R.id.house_publish_property_right_ry:
                if (DialogTag.getTAG() == 10) {
                    DialogTag.setPropertyRightPos(-1);

                } else {
                    DialogTag.setTAG(2);
                }
                mAdapter = new publishAdapter(this, mList_property_rights);
                mListViewHousePublish
                        .setAdapter(mAdapter);
                dialog_header.setText("请选择房屋类型");
                final Dialog dialog_property_right = new AlertDialog.Builder(this)
                        .create();
                dialog_property_right.setCancelable(false);
                dialog_property_right.show();
                dialog_property_right.getWindow().setContentView(layout);
                dialog_property_right
                        .setCanceledOnTouchOutside(true);
                mListViewHousePublish
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, int position, long id) {
                                DialogTag.setTAG(2);
                                DialogTag.setPropertyRightPos(position);
                                mPropertyRightTxt
                                        .setText(mList_property_rights
                                                .get(position).getText());
                                // Position 0 maps to property code 1; the value is sent as "Type".
                                property_right_num = position + 1;
                                dialog_property_right.dismiss();
                            }
                        });

                break;
            case R.id.house_publish_life_ry:
                if (DialogTag.getTAG() == 10) {
                    DialogTag.setAgelimitPos(-1);

                } else {
                    DialogTag.setTAG(3);
                }

                mAdapter = new publishAdapter(this, mList_lifes);
                mListViewHousePublish
                        .setAdapter(mAdapter);
                dialog_header.setText("请选择年限类型");
                final Dialog dialog_life = new AlertDialog.Builder(this)
                        .create();
                dialog_life.setCancelable(false);
                dialog_life.show();
                dialog_life.getWindow().setContentView(layout);
                dialog_life.setCanceledOnTouchOutside(true);
                mListViewHousePublish
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, int position, long id) {
                                DialogTag.setTAG(3);
                                DialogTag.setAgelimitPos(position);
                                mLifeTxt.setText(mList_lifes
                                        .get(position).getText());
                                // Only three term choices exist, so life_num ends up 1 to 3 once a
                                // pick is made.
                                life_num = position + 1;
                                dialog_life.dismiss();
                            }
                        });
                break;

            default:
                break;
        }
    }

    /**
     * Every text value is trimmed and empty becomes null, so isNonEntry can test for missing
     * fields with a plain null check.
     */
    private void getData() {
        // 取出字符串的前后空格用trim()
        mDistrictNameValue = (mDistrictNameEdTxt.getText().toString().trim().isEmpty() ? null : mDistrictNameEdTxt
                .getText().toString().trim());
        mRoomValue = (mRoomEdTxt.getText().toString().trim().isEmpty() ? null : mRoomEdTxt.getText().toString()
                .trim());
        mHallValue = (mHallEdTxt.getText().toString().trim().isEmpty() ? null : mHallEdTxt.getText().toString()
                .trim());
        mWeiValue = (mWeiEdTxt.getText().toString().trim().isEmpty() ? null : mWeiEdTxt.getText().toString()
                .trim());
        mFloorValue = (mFloorEdTxt.getText().toString().trim().isEmpty() ? null : mFloorEdTxt.getText().toString()
                .trim());
        mTotalFloorValue = (mTotalFloorEdTxt.getText().toString().trim().isEmpty() ? null : mTotalFloorEdTxt.getText()
                .toString().trim());
        mAcreageValue = (mAcreageEdTxt.getText().toString().trim().isEmpty() ? null : mAcreageEdTxt.getText().toString()
                .trim());
        // The price goes through OtherUtils.ChangeMoney before storing. getSubmit parses the
        // stored value again with Double.valueOf, so that output has to stay numeric text.
        // A number field holding no number (only "." say) counts as not filled in.
        try {
            mPriceValue = (mPriceEdTxt.getText().toString().trim().isEmpty() ? null : OtherUtils.ChangeMoney(Double.valueOf(mPriceEdTxt.getText().toString().trim()), 0));
        } catch (NumberFormatException e) {
            mPriceValue = null;
        }
        // Only a lone "." is mapped to null here; any other acreage text passes through unchanged.
        if (".".equals(mAcreageValue)) {
            mAcreageValue = null;
        }
        mNameValue = (mNameEdTxt.getText().toString().trim().isEmpty() ? null : mNameEdTxt.getText().toString()
                .trim());
        mIphoneValue = (mIphoneEdTxt.getText().toString().trim().isEmpty() ? null : mIphoneEdTxt.getText().toString()
                .trim());
        // 获取区域名
        mAreaTxtValue = (mAreaTxt.getText().toString().trim().isEmpty() ? null : mAreaTxt.getText().toString()
                .trim());
        // 获取装修
        mRenovationValue = (mRenovationTxt.getText().toString().trim().isEmpty() ? null : mRenovationTxt.getText()
                .toString().trim());
        // 获取房屋类型
        mPropertyRightValue = (mPropertyRightTxt.getText().toString().trim().isEmpty() ? null : mPropertyRightTxt
                .getText().toString().trim());
        // 获取年限
        mLifeValue = (mLifeTxt.getText().toString().trim().isEmpty() ? null : mLifeTxt.getText().toString().trim());
        // 用拼装各项的值
        mHouseTypeValue = mRoomValue + "室" + mHallValue + "厅" + mWeiValue + "卫";

    }

    /**
     * Called only from isNonEntry after every field has passed, so the values dereferenced here
     * are non-null there.
     */
    private void getSubmit() {
        // 设置参数，HashMap存储
        HashMap<String, String> map = new HashMap<String, String>();
        // The user id comes from shared preferences under "user_id"; it is not checked here.
        map.put("PublishUserID",
                PreferencesUtils.getSharePreStr(this, "user_id"));
        // 地区编码
        map.put("RegionID", Region_ID);
        // 完整名称
        map.put("RegionName",
                Base64Utils.encode(FullRegionName.getBytes()));
        // 小区名称
        map.put("VillageName", Base64Utils.encode(mDistrictNameValue.getBytes()));
        // 户型
        map.put("HouseType", Base64Utils
                .encode(mHouseTypeValue.getBytes()));
        // 楼层
        map.put("Floor", String.valueOf(Integer.valueOf(mFloorValue)));
        // 总楼层
        map.put("AllFloor", String.valueOf(Integer.valueOf(mTotalFloorValue)));
        // 面积
        map.put("HouseArea", String.valueOf(Double.valueOf(mAcreageValue)));
        // 售价
        map.put("TotalPrice", String.valueOf(Double.valueOf(mPriceValue)));
        // 装修
        map.put("Decorate", String.valueOf(renovation_num));
        // 房屋类型
        map.put("Type", String.valueOf(property_right_num));
        // 年限
        map.put("Property", String.valueOf(life_num));
        // 联系人
        map.put("Linkman", Base64Utils.encode(mNameValue.getBytes()));
        // 电话
        map.put("TelPhone", mIphoneValue);
        // 请求网络
        VolleyRequest.RequestPost(this, "https://api.housing.example/api/House/AddHouse","HOUSEPUBLISH",map,new VolleyInterface(
                this,VolleyInterface.mListener,VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                // The body is decoded by OtherUtils.deCode before parsing; a null result skips
                // parsing, so the user sees nothing.
                String doWork= OtherUtils.deCode(result);
                if(doWork!=null){
                    getJsonData(doWork);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                // A failed request is only logged; the form stays filled so the user can tap
                // submit again.
                Log.d("Rain","Error:"+error);
            }
        });
    }

    // 解析json
    private void getJsonData(String doWork) {
        try {
            JSONObject jsonObject = new JSONObject(doWork);
            // getString throws if "Result" is missing, which lands in the catch below with no
            // message to the user.
            String result = jsonObject.getString("Result");
            // "MSG000" is the only code treated as success; any other code is handed to
            // ToastUtils.Request.
            if (TextUtils.equals(result, "MSG000")) {
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setImageview("1");
                builder.setMessage("提交成功,请耐心等候审核");
                builder.setTitle("温馨提示");
                builder.setPositiveButton("我知道了",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Clearing the stored "full_region_name" preference on
                                // acknowledgement leaves no region text behind after a successful
                                // publish.
                                PreferencesUtils.putSharePre(
                                        PublishHouseActivity.this,
                                        "full_region_name", "");
                                dialog.dismiss();
                                getEmpty();
                                Intent intent = new Intent();
                                // The next screen is opened with houseTag "4", then this activity
                                // is finished so back does not return to the emptied form.
                                intent.putExtra("houseTag", "4");
                                intent.setClass(PublishHouseActivity.this, Accout_BuyAndSellHouse_Activity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                builder.create().show();

            } else {
                ToastUtils.Request(this, result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears only the views; the selection numbers, region fields and string copies keep their
     * values, and the sole shown caller finishes the activity right after.
     */
    private void getEmpty() {
        mAreaTxt.setText("");
        mDistrictNameEdTxt.setText("");
        mRoomEdTxt.setText("");
        mHallEdTxt.setText("");
        mWeiEdTxt.setText("");
        mFloorEdTxt.setText("");
        mTotalFloorEdTxt.setText("");
        mAcreageEdTxt.setText("");
        mPriceEdTxt.setText("");
        mRenovationTxt.setText("");
        mPropertyRightTxt.setText("");
        mLifeTxt.setText("");
        mNameEdTxt.setText("");
        mIphoneEdTxt.setText("");
    }

    /**
     * The flag must be numeric text, because Integer.valueOf throws otherwise. Values other than 0
     * and 1 leave the area view untouched, and so does 0 once a region has been picked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 获取是否查询标志位
        String tag = PublishMonrySelectCity.getTAG();
        // Example: flag "0" with no region yet shows the grey placeholder, which isNonEntry later
        // rejects; flag "0" after a pick keeps the chosen region on screen.
        if (Integer.valueOf(tag) == 0 && FullRegionName == null) {
            // 未查询
            mAreaTxt.setTextColor(Color.parseColor("#aeaeae"));
            mAreaTxt.setText("请选择区域");
        } else if (Integer.valueOf(tag) == 1) {
            // 已查询
            Region_ID = PublishMonrySelectCity.getRegion_ID();
            FullRegionName = PublishMonrySelectCity
                    .getFullRegionName();
            mAreaTxt.setTextColor(Color.parseColor("#000000"));
            mAreaTxt.setText(FullRegionName);
            // 重置地址查询标志位
            PublishMonrySelectCity.setTAG("0");
        }
    }

    // 判断数据是否为空
    private void isNonEntry() {
        if (mAreaTxtValue==null||mAreaTxtValue.equals("请选择区域")) {
            ToastUtils.wantToast(this, "区域名不能为空", "3");
        } else if (mDistrictNameValue == null) {
            ToastUtils.wantToast(this, "小区名不能为空", "3");
        } else if (mRoomValue == null) {
            ToastUtils.wantToast(this, "户型—室不能为空", "3");
        } else if (mHallValue == null) {
            ToastUtils.wantToast(this, "户型—厅不能为空", "3");
        } else if (mWeiValue == null) {
            ToastUtils.wantToast(this, "户型—卫不能为空", "3");
        } else if (mFloorValue == null) {
            ToastUtils.wantToast(this, "楼层不能为空", "3");
        } else if (mTotalFloorValue == null) {
            ToastUtils.wantToast(this, "总楼层不能为空", "3");
        } else if (mAcreageValue == null) {
            ToastUtils.wantToast(this, "面积不能为空", "3");
        } else if (mPriceValue == null) {
            ToastUtils.wantToast(this, "售价不能为空", "3");
        }else if (mRenovationValue == null) {
            ToastUtils.wantToast(this, "装修不能为空", "3");
        } else if (mPropertyRightValue == null) {
            ToastUtils.wantToast(this, "类型不能为空", "3");
        } else if (mLifeValue == null) {
            ToastUtils.wantToast(this, "产权不能为空", "3");
        } else if (mNameValue == null) {
            ToastUtils.wantToast(this, "姓名不能为空", "3");
        }else if(isPhone()){
            // Example: floor 12 with total 10 shows this dialog and clears the total floor field;
            // equal values pass and submit.
            if(Integer.valueOf(mTotalFloorValue) < Integer.valueOf(mFloorValue)){
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("总楼层不能小于入住楼层");
                builder.setImageview("3");
                builder.setTitle("温馨提示");
                builder.setPositiveButton("我知道了",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                mTotalFloorEdTxt.setText("");
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            } else{
                getSubmit();
            }
        }
    }

    // 判断手机格式是否正确
    public boolean isPhone() {
        // Returns true only for a non-empty number matching the pattern; each failing path shows a
        // toast and returns false.
        boolean isPhone = false;
        if (TextUtils.isEmpty(mIphoneValue)) {
            ToastUtils.wantToast(this, "手机号不能为空", "2");
        } else {
            Pattern p = Pattern
                    .compile("^((1[2-9][0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
            Matcher m = p.matcher(mIphoneValue);
            if (!m.matches()) {
                ToastUtils.wantToast(this, "请输入正确的手机号！", "2");
            } else {
                isPhone = true;
            }
        }
        return isPhone;
    }

    // 隐藏键盘
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus
                    .getWindowToken(), 0);
        }
    }

    // 为非输入框的视图注册触摸监听，触摸时隐藏键盘
    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(PublishHouseActivity.this);
                    // Returning false leaves the event unconsumed, so clicks on these views still
                    // reach their own listeners.
                    return false;
                }

            });
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Recursion covers nested containers at any depth; the listener replaces any touch
            // listener a view already had.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only requests a collection; the runtime may ignore it.
        System.gc();
    }
}
