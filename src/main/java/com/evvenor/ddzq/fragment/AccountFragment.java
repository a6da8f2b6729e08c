/*
 * Shows the account screen as six tappable labels, bought and sold, for each of three categories,
 * and each label opens a list screen. onCreateView only inflates the layout. onActivityCreated
 * then finds the labels and registers the fragment itself as their click listener. onClick picks
 * the target activity and a tag extra from the tapped label's id and starts that activity.
 */
package com.evvenor.ddzq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvenor.ddzq.activity.Accout_BuyAndSellCar_Activity;
import com.evvenor.ddzq.activity.Accout_BuyAndSellHouse_Activity;
import com.evvenor.ddzq.activity.Accout_BuyAndSellMoney_Activity;
import com.evvenor.ddzq.activity.R;

/**
 * 我的 页面
 */
public class AccountFragment extends Fragment implements View.OnClickListener {

    /**
     * Looked up in initView and kept only to attach the click listener.
     */
    private TextView buy_bound_txt, sell_bound_txt, buy_house_txt, sell_house_txt, buy_car_txt, sell_car_txt;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_account,container,false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

        // The lookup goes through the activity rather than the fragment's own view. This works
        // because by onActivityCreated the inflated layout is already part of the activity's
        // hierarchy, and findViewById returns the first view with each id.
        buy_bound_txt = (TextView) getActivity().findViewById(R.id.accout_buy_bound_txt);
        sell_bound_txt = (TextView) getActivity().findViewById(R.id.accout_sell_bound_txt);

        buy_house_txt = (TextView) getActivity().findViewById(R.id.accout_buy_house_txt);
        sell_house_txt = (TextView) getActivity().findViewById(R.id.accout_sell_house_txt);

        buy_car_txt = (TextView) getActivity().findViewById(R.id.accout_buy_car_txt);
        sell_car_txt = (TextView) getActivity().findViewById(R.id.accout_sell_car_txt);

        buy_bound_txt.setOnClickListener(this);
        sell_bound_txt.setOnClickListener(this);
        buy_house_txt.setOnClickListener(this);
        sell_house_txt.setOnClickListener(this);
        buy_car_txt.setOnClickListener(this);
        sell_car_txt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {


        // Each pair of labels shares one target activity and one tag key (moneyTag, houseTag or
        // carTag) and differs only in the value. For example, the bought-car label sends carTag
        // "5" and the sold-car label sends carTag "6".
        Intent intent = new Intent();
        switch (v.getId()){

            case R.id.accout_buy_bound_txt://已买物质
                intent.putExtra("moneyTag","1");
                intent.setClass(getActivity(),Accout_BuyAndSellMoney_Activity.class);
                break;

            case R.id.accout_sell_bound_txt://已卖物质
                intent.putExtra("moneyTag","2");
                intent.setClass(getActivity(),Accout_BuyAndSellMoney_Activity.class);
                break;

            case R.id.accout_buy_house_txt://已买房子
                intent.putExtra("houseTag","3");
                intent.setClass(getActivity(),Accout_BuyAndSellHouse_Activity.class);
                break;

            case R.id.accout_sell_house_txt://已卖房子
                intent.putExtra("houseTag","4");
                intent.setClass(getActivity(),Accout_BuyAndSellHouse_Activity.class);
                break;

            case R.id.accout_buy_car_txt://已买汽车
                intent.putExtra("carTag","5");
                intent.setClass(getActivity(),Accout_BuyAndSellCar_Activity.class);
                break;

            case R.id.accout_sell_car_txt://已卖汽车
                intent.putExtra("carTag","6");
                intent.setClass(getActivity(),Accout_BuyAndSellCar_Activity.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only asks the runtime for a garbage collection; the call may do nothing.
        System.gc();

    }
}
