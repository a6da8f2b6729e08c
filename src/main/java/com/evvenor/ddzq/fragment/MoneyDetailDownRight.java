/*
 * Shows up to eleven fixed images on a claim detail screen, one for each numeric code listed in
 * MoneyDetail.getClaimCertificate(). onCreateView inflates the layout and looks up the images;
 * onActivityCreated then reads the code string, splits it on ";" and makes the image for each code
 * visible. The lookup must come first, because getData writes straight to the image fields.
 */
package com.evvenor.ddzq.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.MoneyDetail;
import com.evvenor.ddzq.utils.OtherUtils;

public class MoneyDetailDownRight extends Fragment {

    /**
     * Image slots filled by initView; the code n from the certificate string matches the nth
     * field, from 1 to 11.
     */
    private ImageView mOne,mTwo,mThree,mFour,mFive,mSix,mSeven,mEight,mNine,mTen,mEleven;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_detail_down_right, container, false);
        initView(view);
        return view;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }
    private void initView(View view) {
        mOne = (ImageView) view.findViewById(R.id.money_detail_right_one);
        mTwo = (ImageView) view.findViewById(R.id.money_detail_right_two);
        mThree = (ImageView) view.findViewById(R.id.money_detail_right_three);
        mFour = (ImageView) view.findViewById(R.id.money_detail_right_four);
        mFive = (ImageView) view.findViewById(R.id.money_detail_right_five);
        mSix = (ImageView) view.findViewById(R.id.money_detail_right_six);
        mSeven = (ImageView) view.findViewById(R.id.money_detail_right_seven);
        mEight = (ImageView) view.findViewById(R.id.money_detail_right_eight);
        mNine = (ImageView) view.findViewById(R.id.money_detail_right_nine);
        mTen = (ImageView) view.findViewById(R.id.money_detail_right_ten);
        mEleven = (ImageView) view.findViewById(R.id.money_detail_right_eleven);
    }
    private void initData() {
        String str = MoneyDetail.getClaimCertificate();
        // The literal text "null" means there are no codes, and every image keeps its layout
        // visibility.
        if(!str.equals("null")){
            // For example "2;5" gives the pieces "2" and "5", which make mTwo and mFive visible.
            String[] datas = OtherUtils.split(str,";");
            for (String data : datas) {
                getData(data);
            }
        }
    }

    private void getData(String str) {

        // Integer.valueOf throws NumberFormatException for a non-numeric piece. A number outside 1
        // to 11 matches no case and changes nothing, and a repeated code just sets the same image
        // visible again.
        switch (Integer.valueOf(str)){
            case 1:
                mOne.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTwo.setVisibility(View.VISIBLE);
                break;
            case 3:
                mThree.setVisibility(View.VISIBLE);
                break;
            case 4:
                mFour.setVisibility(View.VISIBLE);
                break;
            case 5:
                mFive.setVisibility(View.VISIBLE);
                break;
            case 6:
                mSix.setVisibility(View.VISIBLE);
                break;
            case 7:
                mSeven.setVisibility(View.VISIBLE);
                break;
            case 8:
                mEight.setVisibility(View.VISIBLE);
                break;
            case 9:
                mNine.setVisibility(View.VISIBLE);
                break;
            case 10:
                mTen.setVisibility(View.VISIBLE);
                break;
            case 11:
                mEleven.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // System.gc only asks the VM for a collection; it does not force one to run.
        System.gc();
    }




}
