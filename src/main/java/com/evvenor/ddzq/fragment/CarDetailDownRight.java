/*
 * Shows which of five guarantee items apply to the current car by putting a hook image behind the
 * matching icons. The icons are bound when the view is created. Once the activity exists, initData
 * reads the static CarDetail guarantee text, splits it on semicolons and hands each entry to
 * changeData, which maps the numbers 1 to 5 onto the five icons. ButterKnife.unbind clears the
 * fields when the view is destroyed.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.CarDetail;
import com.evvenor.ddzq.utils.OtherUtils;

import java.util.Arrays;

public class CarDetailDownRight extends Fragment {

    private static String TAG = "CarDetailDownRight";
    @Bind(R.id.car_detail_right_check_one)
    ImageView carDetailRightCheckOne;
    @Bind(R.id.car_detail_right_check_two)
    ImageView carDetailRightCheckTwo;
    @Bind(R.id.car_detail_right_check_three)
    ImageView carDetailRightCheckThree;
    @Bind(R.id.car_detail_right_check_four)
    ImageView carDetailRightCheckFour;
    @Bind(R.id.car_detail_right_check_five)
    ImageView carDetailRightCheckFive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_detail_down_right, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs here, after onCreateView, so the bound icons are already set when
        // changeData touches them.
        initData();
    }

    private void initData() {
        // Nothing is marked when the guarantee text is the literal word "null" or is empty.
        // Otherwise, for example, "1;3" marks the first and third icons.
        if(!CarDetail.getGuarantee().equals("null")){
            if (!CarDetail.getGuarantee().isEmpty()){
                String[] datas = OtherUtils.split(CarDetail.getGuarantee(), ";");
                Log.i(TAG, "车辆保障标签："+Arrays.toString(datas));
                for(String data : datas){
                    changeData(data);
                }
            }
        }
    }

    private void changeData(String data) {
        // Each entry must be a whole number written as text. Values outside 1 to 5 match no case
        // and change no icon, and a repeated number just sets the same background again.
        int id = Integer.valueOf(data);
        switch (id) {
            case 1:
                carDetailRightCheckOne.setBackgroundResource(R.mipmap.car_the_hook);
                break;
            case 2:
                carDetailRightCheckTwo.setBackgroundResource(R.mipmap.car_the_hook);
                break;
            case 3:
                carDetailRightCheckThree.setBackgroundResource(R.mipmap.car_the_hook);
                break;
            case 4:
                carDetailRightCheckFour.setBackgroundResource(R.mipmap.car_the_hook);
                break;
            case 5:
                carDetailRightCheckFive.setBackgroundResource(R.mipmap.car_the_hook);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
