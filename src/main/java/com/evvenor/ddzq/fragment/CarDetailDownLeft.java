/*
 * Fills four labelled text views from CarDetail's static values once the activity is created,
 * passing name and phone through OtherUtils before display. A field whose value is empty keeps
 * whatever the layout set, and the introduction falls back to a fixed message. ButterKnife binds
 * the views in onCreateView and unbinds them in onDestroyView.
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
import com.evvenor.ddzq.bean.CarDetail;
import com.evvenor.ddzq.utils.OtherUtils;

public class CarDetailDownLeft extends Fragment {


    @Bind(R.id.car_detail_left_name)
    TextView carDetailLeftName;
    @Bind(R.id.car_detail_left_phone)
    TextView carDetailLeftPhone;
    @Bind(R.id.car_detail_left_place)
    TextView carDetailLeftPlace;
    @Bind(R.id.car_detail_left_message)
    TextView carDetailLeftMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_detail_down_left, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {

        // isEmpty is called directly on each getter's result, so every getter must return a
        // non-null string.
        if (!CarDetail.getLinkman().isEmpty()) {
            carDetailLeftName.setText("姓    名:" + OtherUtils.encryptName(CarDetail.getLinkman()));
        }
        if (!CarDetail.getTelPhone().isEmpty()) {
            carDetailLeftPhone.setText("电    话:" + OtherUtils.encryptPhone(CarDetail.getTelPhone()));
        }
        if (!CarDetail.getAddress().isEmpty()) {
            carDetailLeftPlace.setText("所在地:" + CarDetail.getAddress());
        }
        // The literal text "null" counts as missing, as does an empty string, and both show the
        // placeholder.
        if (CarDetail.getIntroduction().isEmpty() || CarDetail.getIntroduction().equals("null")) {
            carDetailLeftMessage.setText("车主很懒，什么都没留下");
        } else {
            // Six leading spaces indent the introduction's first line.
            carDetailLeftMessage.setText("      " + CarDetail.getIntroduction());
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
