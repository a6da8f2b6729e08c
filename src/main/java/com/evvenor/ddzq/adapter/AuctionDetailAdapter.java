/*
 * Binds chat-room messages, one per bid, to rows showing sender, amount and the curTime attribute.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.utils.CommonAdapter;
import com.evvenor.ddzq.utils.ViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.List;

/**
 * 竞拍室的出价列表：每条聊天室消息是一次出价，显示出价人、金额（消息文字）和出价时的服务器时间（curTime）
 */
public class AuctionDetailAdapter extends CommonAdapter<EMMessage> {

    public AuctionDetailAdapter(List<EMMessage> list, Context context) {
        super(context, list, R.layout.auction_detail_item);
    }

    @Override
    public void convert(ViewHolder holder, EMMessage message) {
        holder.setText(R.id.auction_detail_item_user, message.getFrom());
        // The cast expects every message to have a text body. That text is the amount, so "25"
        // shows as "25万元".
        holder.setText(R.id.auction_detail_item_money, ((EMTextMessageBody) message.getBody()).getMessage() + "万元");
        // A message without curTime shows an empty time rather than failing.
        holder.setText(R.id.auction_detail_item_time, message.getStringAttribute("curTime", ""));
    }
}
