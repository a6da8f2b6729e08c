/*
 * Fills a fragment with a house's contact name, phone and description, read from static getters on
 * HouseDetail. Views are bound in onCreateView, filled in onActivityCreated, which runs after the
 * view exists, and unbound in onDestroyView.
 */
package com.evvenor.ddzq.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.HouseDetail;
import com.evvenor.ddzq.utils.OtherUtils;

public class HouseDetailDownLeft extends Fragment {
    // 联系人
    @Bind(R.id.horse_detail_left_name)
    TextView horseDetailLeftName;
    // 电话
    @Bind(R.id.horse_detail_left_phone)
    TextView horseDetailLeftPhone;
    // 简介
    @Bind(R.id.horse_detail_left_message)
    TextView horseDetailLeftMessage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_detail_down_left, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 初始化显示
        if (!HouseDetail.getLinkman().isEmpty()) {
            horseDetailLeftName.setText("联系人：" + OtherUtils.encryptName(HouseDetail.getLinkman()));
        }
        if (!HouseDetail.getTelPhone().isEmpty()) {
            horseDetailLeftPhone.setText("电    话：" + OtherUtils.encryptPhone(HouseDetail.getTelPhone()));
        }
        // Unlike the name and phone, an empty description still gets text: a fixed placeholder in
        // place of the indented introduction.
        if (!HouseDetail.getIntroduction().isEmpty()) {
            horseDetailLeftMessage.setText("    " + HouseDetail.getIntroduction());
        } else {
            horseDetailLeftMessage.setText("户主很懒，什么都没描述");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
