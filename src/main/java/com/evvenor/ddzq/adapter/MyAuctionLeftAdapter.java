/*
 * Fills a list of auction results from a List<AuctionBean>, one row per bean showing the order
 * code, the winning price, the deal time and a payment-state button. getView inflates a row once,
 * lets ButterKnife fill a ViewHolder through its ViewBinder, and stores the holder as the view tag
 * so recycled rows skip the lookups. The adapter holds the caller's list by reference, so changes
 * to it appear once the list view is refreshed.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.AuctionBean;
import com.evvenor.ddzq.utils.OtherUtils;

import java.util.List;

public class MyAuctionLeftAdapter extends BaseAdapter {

    private List<AuctionBean> mList;

    private Context context;

    public MyAuctionLeftAdapter(Context context, List<AuctionBean> list) {
        this.context = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // An empty list gives 0, the same as size(), so the result is simply the list length; a
        // null list throws NullPointerException.
        return mList.isEmpty() ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for an empty list; any other out-of-range position makes List.get
        // throw.
        return mList.isEmpty() ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_auction_left_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null bean sets nothing, so the row keeps whatever a recycled view last displayed.
        AuctionBean data = mList.get(position);
        if (data != null) {
            holder.myOrdercode.setText("不良资产编号：" + data.getOrderCode());
            // The price is converted to a Double and formatted by OtherUtils.ChangeMoney with
            // argument 1; the currency sign and unit are then added around the result.
            holder.mMoney.setText("￥"+ OtherUtils.ChangeMoney(Double.valueOf(data.getSuccedPrice()), 1) + "万元");
            holder.mTime.setText("成交时间：" + OtherUtils.ChangeData(data.getSuccedDate(), 0) );
            // States 1 and 3 set the gray background and state 2 the normal one; unknown values
            // set no background, so the button keeps whatever the recycled view already had.
            switch (data.getPayState()) {
                case 1:
                    holder.mPaybtn.setText("未中标");
                    holder.mPaybtn.setBackgroundResource(R.drawable.gray_otherbutton);
                    break;
                case 2: //待支付
                    holder.mPaybtn.setText("待支付");
                    holder.mPaybtn.setBackgroundResource(R.drawable.otherbutton);
                    break;
                case 3:
                    holder.mPaybtn.setText("支付完成");
                    holder.mPaybtn.setBackgroundResource(R.drawable.gray_otherbutton);
                    break;

                default:
                    break;
            }

            
        }

        return convertView;
    }


    /**
     * Static, so it holds no reference to the adapter. Its fields are package-visible because the
     * binder assigns them directly.
     */
    static class ViewHolder {
        
        @Bind(R.id.my_auction_left_item_ordercode)
        TextView myOrdercode;//不良资编号
        
        @Bind(R.id.my_auction_left_item_money)
        TextView mMoney;//金额
        
        @Bind(R.id.my_auction_left_item_successtime)
        TextView mTime;//成交时间
        
        @Bind(R.id.my_auction_left_item_paybtn)
        Button mPaybtn;//去支付
        

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
