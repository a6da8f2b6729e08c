/*
 * Feeds a ListView with loan-transfer entries mixed with section header rows. A FindMoneyBean with
 * a non-empty item type becomes a header showing that text. Otherwise the row shows the order
 * code, strike price, term in months, the original amount struck through, a creditor-type icon and
 * a sell-proportion gauge. setCreditorType picks the icon and hides the tag image for every bound
 * row.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.FindMoneyBean;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.view.MySinkingView;

import java.util.List;

public class AccoutMoneyAdapter extends BaseAdapter {

    private Context context;
    private List<FindMoneyBean> list;
    private ListView listView;

    public AccoutMoneyAdapter(Context context, List<FindMoneyBean> mlist){
        this.context = context;
        this.list = mlist;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return list.isEmpty() ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.isEmpty() ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows whose item type is, by the == test, one of the four literal header texts are
        // reported disabled. All other rows use BaseAdapter's default.
        String itemType = list.get(position).getItemType();
        if(itemType == "审核中"||itemType=="已完成"
                ||itemType=="已审核"||itemType =="我的订单"){
            return  false;
        } else {
            return super.isEnabled(position);
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Every call inflates a new view rather than reusing convertView, so no state from an
        // earlier item survives into this row.
        FindMoneyBean data = list.get(position);
        View view;
        String itemType = null;
        // A null item type is treated as empty and selects the entry layout.
        if (list.get(position).getItemType() ==null) {
            itemType ="";
        }else {
            itemType = list.get(position).getItemType();
        }

        ViewHolder holder = new ViewHolder();
        if (!itemType.isEmpty()) {
            view = LayoutInflater.from(context).inflate(R.layout.accout_listview_item_header, null);
            holder.headlineTv = (TextView) view.findViewById(R.id.header_txt);
            holder.headlineTv.setText(itemType);
            view.setTag(holder);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.findmoney_listview_item, null);
            holder.find_num = (TextView) view.findViewById(R.id.findmoney_item_num);
            holder.find_money = (TextView) view.findViewById(R.id.findmoney_item_money);
            holder.find_month = (TextView) view.findViewById(R.id.findmoney_item_month);
            holder.find_money_sour = (TextView) view.findViewById(R.id.findmoney_item_sourmoney);
            holder.find_credit = (ImageView) view.findViewById(R.id.findmoney_item_credit);
            holder.find_weave = (MySinkingView) view.findViewById(R.id.findmoney_item_weave);
            holder.find_tag = (ImageView) view.findViewById(R.id.findmoney_item_tag);
            view.setTag(holder);
            // When the bean is null, the entry layout is returned unfilled.
            if (data != null) {
                setCreditorType(holder, data);
                holder.find_num.setText(data.getOrderCode());
                // Double.valueOf turns the strike price into a Double before
                // OtherUtils.ChangeMoney formats it.
                holder.find_money.setText(OtherUtils.ChangeMoney(Double.valueOf(data.getStrikePrice()), 1));
                holder.find_month.setText(data.getMonthly() + " 个月");
                // The original amount is formatted, trimmed by OtherUtils.subZeroAndDot, given the
                // 万元 suffix, and drawn with a strike-through line.
                holder.find_money_sour.setText(OtherUtils.subZeroAndDot(OtherUtils.ChangeMoney(Double.valueOf(data.getAmount()), 1))+"万元");
                holder.find_money_sour.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG ); //中间画线
                // The sell proportion is cast to float for the MySinkingView gauge.
                holder.find_weave.setPercent((float) data.getSellProportion());
            }
        }
        return view;
    }

    private class ViewHolder {
        TextView headlineTv;//头标题
        TextView find_num;
        TextView find_money;
        TextView find_month;
        TextView find_money_sour;
        ImageView find_credit;
        MySinkingView find_weave;
        ImageView find_tag;
    }

    /**
     * 根据不同的债权人类型设置图片
     */
    private void setCreditorType(ViewHolder holder, FindMoneyBean data){
        // Creditor types 1 to 4 select the bank, P2P, business and personal icons, and any other
        // value selects the fallback icon. After the switch, the tag image is hidden in every
        // case.
        switch (data.getCreditorType()){
            case 1:
                holder.find_credit.setImageResource(R.mipmap.findmoney_change_bank);
                break;
            case 2:
                holder.find_credit.setImageResource(R.mipmap.findmoney_change_p2p);
                break;
            case 3:
                holder.find_credit.setImageResource(R.mipmap.findmoney_change_business);
                break;
            case 4:
                holder.find_credit.setImageResource(R.mipmap.findmoney_change_personage);
                break;
            default:
                holder.find_credit.setImageResource(R.mipmap.findmoney_change_other);
                break;
        }
        holder.find_tag.setVisibility(View.GONE);
    }
}
