/*
 * Shows a person's details on the first page of MoneyDetailDown. onCreateView looks up the text
 * views, and onActivityCreated then passes the JSON string held in MoneyDetail to PutDetailData.
 * PutDetailData fills the views, running name, phone, email and landline through OtherUtils
 * helpers and adding gender, level and remarks.
 */
package com.evvenor.ddzq.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.MoneyDetail;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.view.Progressbar_Dialog;

import org.json.JSONObject;

public class MoneyDetailDownLeft extends Fragment {
    private Dialog loadingDialog;
    private TextView mName, mSex, mPhone, mEmail, mLevel, mTelephone, mMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_detail_down_left,
                container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String result = MoneyDetail.getmOrderDetail(); //数据代入
        PutDetailData(result);
    }

    private void initView(View view) {
        loadingDialog = Progressbar_Dialog.createLoadingDialog(getActivity());
        mName = (TextView) view.findViewById(R.id.money_detail_left_name);
        mSex = (TextView) view.findViewById(R.id.money_detail_left_sex);
        mPhone = (TextView) view.findViewById(R.id.money_detail_left_phone);
        mEmail = (TextView) view.findViewById(R.id.money_detail_left_email);
        mLevel = (TextView) view.findViewById(R.id.money_detail_left_level);
        mTelephone = (TextView) view
                .findViewById(R.id.money_detail_left_telephone);
        mMessage = (TextView) view.findViewById(R.id.money_detail_left_message);
    }

    /**
     * Remarks come from MoneyDetail rather than from the JSON, and the literal text null shows as
     * 暂无.
     */
    protected void PutDetailData(String doWork) {
        try {
            // Any exception, including invalid JSON, is swallowed by the empty catch. Views set
            // before the failure keep their new text, and the rest keep the layout's.
            JSONObject json = new JSONObject(doWork);
            if (MoneyDetail.getRemarks().equals("null")) {
                mMessage.setText("暂无");
            } else {
                mMessage.setText(MoneyDetail.getRemarks());
            }
            // optString yields an empty string for a missing key, so the lines using it do not
            // throw.
            mName.setText("姓名："
                    + OtherUtils.encryptName(json.optString("UserName")));
            // Gender uses getString instead, which throws when the key is absent and so leaves
            // phone, level, email and landline unset.
            mSex.setText("性别："
                    + (json.getString("Gender") == null ? "保密" : json
                    .getString("Gender")));
            mPhone.setText("电话："
                    + OtherUtils.encryptPhone(json.optString("Mobile")));
            // The level text is LV followed by StarLevel unchanged, so a level of 3 shows as
            // 用户等级：LV3.
            mLevel.setText("用户等级："
                    + "LV"
                    + json.optString("StarLevel"));
            mEmail.setText("邮箱："
                    + OtherUtils.encryptEmail(json.optString("Email")));
            mTelephone.setText("座机："
                    + OtherUtils.encryptTelephone(json.optString("Telephone")));
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }


}
