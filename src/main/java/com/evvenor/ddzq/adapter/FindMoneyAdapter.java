/*
 * Shows loan entries from a list of FindMoneyBean, one recycled row per entry. getView reuses a
 * row and its ViewHolder when the list view offers one. It derives a display status from the order
 * status and three flags, writes that status back into the bean, and then has setStatus,
 * setCreditorType and setiMortgageType pick images before the text fields and the progress view
 * are filled. Because rows are recycled, each call must set every view it uses, or the row keeps
 * what an earlier entry put there. clear and addData change the list passed to the constructor in
 * place and then call notifyDataSetChanged.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.FindMoneyBean;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.view.MySinkingView;

import java.util.List;

public class FindMoneyAdapter extends BaseAdapter {

    private Context context;
    private List<FindMoneyBean> mList;

    public FindMoneyAdapter(Context context, List<FindMoneyBean> mList) {
        super();
        this.context = context;
        this.mList = mList;
    }



    @Override
    public int getCount() {
        // Same as size(); the list must not be null.
        return mList.isEmpty() ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list; on a non-empty list, a position outside its range still
        // throws.
        return mList.isEmpty() ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
     
    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row is inflated only when the list view has none to recycle. Its looked-up views
        // are stored in the tag, and a recycled row gets them back from the tag without calling
        // findViewById again.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_find_money_new,	null);
            holder.find_num 		= (TextView)convertView.findViewById(R.id.findmoney_item_num);
            holder.find_money 		= (TextView)convertView.findViewById(R.id.findmoney_item_money);
            holder.find_month 		= (TextView)convertView.findViewById(R.id.findmoney_item_month);
            holder.find_money_sour 		= (TextView)convertView.findViewById(R.id.findmoney_item_sourmoney);
            holder.find_credit 		= (ImageView)convertView.findViewById(R.id.findmoney_item_credit);
            holder.find_tag 		= (ImageView)convertView.findViewById(R.id.findmoney_item_tag);
            holder.find_weave 		= (MySinkingView)convertView.findViewById(R.id.findmoney_item_weave);
            holder.img_money_mortgageType 		= (ImageView)convertView.findViewById(R.id.img_money_mortgageType);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        FindMoneyBean data = mList.get(position);

        if(data != null) {
            // Order status 1 maps to display status 3, and order status 3 maps to 5. Order status
            // 2 starts at 4, and the first set flag in the order recommend, new, capital replaces
            // it with 0, 1 or 2. For example, isRecommend 0, isNew 1 and isCapital 1 give 1. Any
            // other order status leaves the bean's status as it was, and because the bean itself
            // is changed, the value stays on the list item.
            if (data.getOrderStatus() == 1) {// 待审核状态
                data.setStatus(3);
            } else if (data.getOrderStatus() == 2) {// 已通过状态
                data.setStatus(4);
                if (data.getIsRecommend() == 1) {// 已推荐
                    data.setStatus(0);
                } else if (data.getIsNew() == 1) {// 新上标
                    data.setStatus(1);
                } else if (data.getIsCapital() == 1) {// 资金达标
                    data.setStatus(2);
                }
            } else if (data.getOrderStatus() == 3) {// 已售罄状态
                data.setStatus(5);
            }
            setStatus(holder, data);
            setCreditorType(holder, data);
            setiMortgageType(holder, data);

            holder.find_num.setText(data.getOrderCode());
            // Double.valueOf turns the strike price into a Double for ChangeMoney. The original
            // amount two lines below goes the same way and gets the unit 万元 appended.
            holder.find_money.setText(OtherUtils.ChangeMoney(Double.valueOf(data.getStrikePrice()),1));
            // String.valueOf turns the monthly value into text; a bare int passed to setText would
            // be read as a string resource id.
            holder.find_month.setText(""+String.valueOf(data.getMonthly()));
            holder.find_money_sour.setText(OtherUtils.ChangeMoney(Double.valueOf(data.getAmount()),1) + "万元");
            // Draws the original amount struck through; setFlags replaces the paint's whole flag
            // set rather than adding to it.
            holder.find_money_sour.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The sell proportion is cast to float for MySinkingView.setPercent.
            holder.find_weave.setPercent((float)data.getSellProportion());
        }

        return convertView;
    }

    /**
     * Mortgage types 1 to 4 each pick one icon; any other value leaves the image view untouched.
     */
    private void setiMortgageType(ViewHolder holder, FindMoneyBean data) {
        switch (data.getMortgageType()) {
        case 1:
            holder.img_money_mortgageType.setImageResource(R.mipmap.mortgage_car);
            break;
        case 2:
            holder.img_money_mortgageType.setImageResource(R.mipmap.mortgage_goods);
            break;
        case 3:
            holder.img_money_mortgageType.setImageResource(R.mipmap.mortgage_house);
            break;
        case 4:
            holder.img_money_mortgageType.setImageResource(R.mipmap.mortgage_none);
            break;
        default:
            break;
        }
    }

    /**
     * Creditor types 1 to 4 pick their own icon and every other value falls back to the "other"
     * icon, so this image is set on every bind.
     */
    private void setCreditorType(ViewHolder holder, FindMoneyBean data) {
        switch (data.getCreditorType()) {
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
    }

    /**
     * Statuses 0 to 5 each show a tag image; any other status hides the tag. The tag is made
     * visible first, since a recycled row may have hidden it.
     */
    private void setStatus(ViewHolder holder, FindMoneyBean data) {
        holder.find_tag.setVisibility(View.VISIBLE);
        switch (data.getStatus()) {
            case 0:
            	holder.find_tag.setImageResource(R.mipmap.recommended);
                break;
            case 1:
            	holder.find_tag.setImageResource(R.mipmap.news);
                break;
            case 2:
            	holder.find_tag.setImageResource(R.mipmap.with_information);
                break;
            case 3:
            	holder.find_tag.setImageResource(R.mipmap.in_the_review);
                break;
            case 4:
            	holder.find_tag.setImageResource(R.mipmap.audit);
                break;
            case 5:
            	holder.find_tag.setImageResource(R.mipmap.sold_out);
                break;
            default:
            	holder.find_tag.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One holder per inflated row, stored in the row's tag and reused with it when the row is
     * recycled.
     */
    private class ViewHolder {//填写一些初始数据
        public TextView find_num;//贷款的编号
        public TextView find_money;//贷款的金额
        public TextView find_month;//贷款的月份
        public TextView find_money_sour;//贷款原价
        public ImageView find_credit;//贷款信用
        public ImageView find_tag;//贷款信息状态
        public MySinkingView find_weave;//贷款进度条
        public ImageView img_money_mortgageType;//贷款类型
    }




    //清除适配器数据
    public void clear() {
        if(!mList.isEmpty()){
            mList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends only when the incoming list has items and the held list exists; notifyDataSetChanged
     * runs in every case.
     */
    public void addData(List<FindMoneyBean> list) {
        if (!list.isEmpty() && mList != null) {
            mList.addAll(list);//如果非空追加进去
            Log.d("mike", "Adapter的数据条数为：" + mList.size());
        }
        //刷新界面
        notifyDataSetChanged();
    }
}
