/*
 * Fills nine text views with one claim's figures, read from MoneyDetail's static getters: current
 * and original amount, discount ratio, months overdue, order code, two type labels and two areas.
 * Views are looked up in onCreateView and filled in onActivityCreated, so initView has to run
 * first.
 */
package com.evvenor.ddzq.fragment;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.MoneyDetail;
import com.evvenor.ddzq.utils.OtherUtils;

public class MoneyDetailUp extends Fragment {
    private TextView mMoney,mSourMoney,mRatio,mLateTime,mCode,mCreditorType,mMortgageType,mCreditorArea,mObligorArea;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.money_detail_up, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initView(View view) {
        mMoney = (TextView) view.findViewById(R.id.money_detail_up_money);
        mSourMoney = (TextView) view.findViewById(R.id.money_detail_up_sourmoney);
        mRatio = (TextView) view.findViewById(R.id.money_detail_up_ratio);
        mLateTime = (TextView) view.findViewById(R.id.money_detail_up_latetime);
        mCode = (TextView) view.findViewById(R.id.money_detail_up_ordercode);
        mCreditorType = (TextView) view.findViewById(R.id.money_detail_up_moneytype);
        mMortgageType = (TextView) view.findViewById(R.id.money_detail_up_ordertype);
        mCreditorArea = (TextView) view.findViewById(R.id.money_detail_up_creditor_area);
        mObligorArea = (TextView) view.findViewById(R.id.money_detail_up_obligor_area);
    }
    private void initData() {
        // The amount is parsed with Double.valueOf, then formatted by OtherUtils.ChangeMoney with
        // argument 1 and passed through subZeroAndDot.
        mMoney.setText(OtherUtils.subZeroAndDot(OtherUtils.ChangeMoney(Double.valueOf(MoneyDetail.getMoney()),1)));
        mSourMoney.setText(OtherUtils.subZeroAndDot(OtherUtils.ChangeMoney(Double.valueOf(MoneyDetail.getSourMoney()),1)));
        // Draws the original amount with a strike-through. setFlags replaces the whole paint flag
        // set with this one flag.
        mSourMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Multiplies the ratio by 10 and keeps the first three characters before adding "折". For
        // example, 0.8 becomes 8.0, which is the text "8.0", before subZeroAndDot runs.
        mRatio.setText(OtherUtils.subZeroAndDot(String.valueOf(MoneyDetail.getRatio()*10).substring(0,3))+"折");
        mLateTime.setText(String.valueOf(MoneyDetail.getLateTime())+"个月");
        mCode.setText(MoneyDetail.getOrderCode());

        Resources res = getResources();
        String[] nature = res.getStringArray(R.array.publishmoney_nature);
        String[] proof = res.getStringArray(R.array.publishmoney_proof);
        // Both type codes start at 1 and index string arrays that start at 0, so type 1 picks
        // nature[0]. A code of 0 or one past the array length throws
        // ArrayIndexOutOfBoundsException.
        mCreditorType.setText(nature[MoneyDetail.getCreditorType() - 1]);
        mMortgageType.setText(proof[MoneyDetail.getMortgageType() - 1]);
        mCreditorArea.setText(MoneyDetail.getCreditorAddress());
        mObligorArea.setText(MoneyDetail.getObligorAddress());

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
