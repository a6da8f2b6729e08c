/*
 * Binds AuctionBean deposit records to rows showing the order code, the formatted freeze time and
 * the payment state.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.AuctionBean;
import com.evvenor.ddzq.utils.CommonAdapter;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.ViewHolder;

import java.util.List;

/**
 * 我的竞拍——保证金：每行是拍品编号、冻结时间和保证金状态（0 未支付，1 已支付）
 */
public class MyAuctionRightAdapter extends CommonAdapter<AuctionBean> {

    public MyAuctionRightAdapter(List<AuctionBean> list, Context context) {
        super(context, list, R.layout.my_auction_right_item);
    }

    @Override
    public void convert(ViewHolder holder, AuctionBean bean) {
        holder.setText(R.id.my_auction_right_item_ordercode, "不良资产编号：" + bean.getOrderCode());
        // The begin date goes through OtherUtils.ChangeData, with 0 as its second argument, before
        // being shown.
        holder.setText(R.id.my_auction_right_item_time, "冻结时间：" + OtherUtils.ChangeData(bean.getBeginDate(), 0));
        // Only state 1 shows as paid; 0 and any other value show the unpaid text.
        holder.setText(R.id.my_auction_right_item_state, bean.getPromissState() == 1 ? "已支付" : "未支付");
    }
}
