/*
 * Feeds a list of auctions, reusing recycled rows through a ViewHolder kept in the view's tag.
 * Each row shows the starting price, the reference price struck through, the participant and bid
 * counts, and a status heading with a matching time. The state code picks the heading and the
 * time. clear empties the backing list and refreshes the view.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.AuctionBean;
import com.evvenor.ddzq.utils.OtherUtils;

import java.util.List;

public class AuctionAdapter extends BaseAdapter {
    private Context mContext;
    private List<AuctionBean> mList;

    public AuctionAdapter(Context context, List<AuctionBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.isEmpty()?0:mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.isEmpty()?null:mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // An empty list gives id 0. Otherwise the position is the id.
        return mList.isEmpty()?0:position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are only looked up when a row is first inflated. A recycled convertView supplies
        // its holder from the tag instead.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.auction_item, null);
            viewHolder.mHeader_icon = (ImageView) convertView.findViewById(R.id.auction_item_header_icon);
            viewHolder.mHeader_text = (TextView) convertView.findViewById(R.id.auction_item_header_text);
            viewHolder.mStarPrice = (TextView) convertView.findViewById(R.id.auction_item_body_starprice);
            viewHolder.mBasicPrice = (TextView) convertView.findViewById(R.id.auction_item_body_basicprice);
            // The strike-through flag is set once at inflation and remains on every reuse of this
            // row.
            viewHolder.mBasicPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG ); //中间画线
            viewHolder.mStarTime = (TextView) convertView.findViewById(R.id.auction_item_body_startime);
            viewHolder.mJoinNum = (TextView) convertView.findViewById(R.id.auction_item_body_joinnum);
            viewHolder.mBidNum = (TextView) convertView.findViewById(R.id.auction_item_body_bidnum);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AuctionBean auctionBean = mList.get(position);
        if(auctionBean!=null){
            // The header icon is always set to the launcher icon, whatever the auction data.
            viewHolder.mHeader_icon.setImageResource(R.mipmap.ic_launcher);
            viewHolder.mStarPrice.setText("起拍价:"+OtherUtils.ChangeMoney(Double.valueOf(auctionBean.getBeginPrice()), 1)+"万元");
            // State 1 shows the begin date, and states 2 and 3 show the end date, each with its
            // own heading and wording. For any other state neither text is set, so a recycled row
            // keeps what it last showed.
            switch (auctionBean.getState()) {
                case 1:
                    viewHolder.mHeader_text.setText("即将开始");
                    viewHolder.mStarTime.setText("开始时间:"+OtherUtils.ChangeData(auctionBean.getBeginDate(), 0));
                    break;
                case 2:
                    viewHolder.mHeader_text.setText("正在进行");
                    viewHolder.mStarTime.setText(OtherUtils.ChangeData(auctionBean.getEndDate(), 0)+"结束");
                    break;
                case 3:
                    viewHolder.mHeader_text.setText("已经结束");
                    viewHolder.mStarTime.setText("结束时间:"+OtherUtils.ChangeData(auctionBean.getEndDate(), 0));
                    break;

            }
            viewHolder.mBasicPrice.setText("参考价格:"+OtherUtils.ChangeMoney(Double.valueOf(auctionBean.getConsultPrice()), 1)+"万");
            viewHolder.mJoinNum.setText(auctionBean.getJoinPeopleNum()+"人");
            viewHolder.mBidNum.setText(auctionBean.getShowNum()+"次出价");

        }
        return convertView;
    }

    private class ViewHolder{
        ImageView mHeader_icon;
        TextView mHeader_text;
        TextView mStarPrice;
        TextView mBasicPrice;
        TextView mStarTime;
        TextView mJoinNum;
        TextView mBidNum;
    }

    /**
     * The adapter holds the same list object the caller passed in, so clearing it also empties the
     * caller's list. notifyDataSetChanged runs even when the list was already empty.
     */
    public void clear(){
        if(!mList.isEmpty()){
            mList.clear();
        }
        notifyDataSetChanged();
    }
}
