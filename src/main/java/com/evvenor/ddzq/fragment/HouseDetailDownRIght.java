/*
 * Marks which of five guarantee items apply to a house by changing the background of the matching
 * check images. onActivityCreated reads the guarantee string from HouseDetail, splits it on
 * semicolons and hands each piece to changeData, which maps the piece's number to one image. The
 * views must already be bound by onCreateView, and they are released in onDestroyView.
 */
package com.evvenor.ddzq.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.HouseDetail;
import com.evvenor.ddzq.utils.OtherUtils;

public class HouseDetailDownRIght extends Fragment {
    @Bind(R.id.horse_detail_right_check_one)
    ImageView horseDetailRightCheckOne;
    @Bind(R.id.horse_detail_right_check_two)
    ImageView horseDetailRightCheckTwo;
    @Bind(R.id.horse_detail_right_check_three)
    ImageView horseDetailRightCheckThree;
    @Bind(R.id.horse_detail_right_check_four)
    ImageView horseDetailRightCheckFour;
    @Bind(R.id.horse_detail_right_check_five)
    ImageView horseDetailRightCheckFive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_house_detail_down_right, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 当有担保信息时，获取担保信息
        if (HouseDetail.getGuarantee().equals("null") || HouseDetail.getGuarantee().isEmpty()) {
        } else {
            // The literal text "null" and an empty string both count as no guarantees and leave
            // every check with its layout background. Any other value is split here.
            String[] datas = OtherUtils.split(HouseDetail.getGuarantee(), ";");
            for (String data : datas) {
                changeData(data);
            }
        }

    }

    /**
     * 改变显示的信息
     *
     * @param value 担保项编号
     */
    private void changeData(String value) {
        // A piece that is not a whole number makes Integer.valueOf throw NumberFormatException.
        // Numbers outside 1 to 5 match no case and change nothing. For example, "3" sets
        // car_the_hook on check three.
        int checkNumber = Integer.valueOf(value);
        switch (checkNumber) {
            case 1:
                horseDetailRightCheckOne.setBackgroundResource(R.mipmap.car_the_hook);
                break;
            case 2:
                horseDetailRightCheckTwo.setBackgroundResource(R.mipmap.car_the_hook);
                break;
            case 3:
                horseDetailRightCheckThree.setBackgroundResource(R.mipmap.car_the_hook);
                break;
            case 4:
                horseDetailRightCheckFour.setBackgroundResource(R.mipmap.car_the_hook);
                break;
            case 5:
                horseDetailRightCheckFive.setBackgroundResource(R.mipmap.car_the_hook);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
