/*
 * Fills the foreclosure_select_item row layout for car auctions through CommonAdapter, which calls
 * convert with a ViewHolder for each entry. convert first uses the auction state to pick the price
 * label, the time label, the date, and which of the two state image views gets a picture. It then
 * sets the car name, starting price, time, photo, mileage and tag icons. clear and addData change
 * the adapter's list in place, and each ends with notifyDataSetChanged.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.util.Log;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.ForeclosureCar;
import com.evvenor.ddzq.utils.CommonAdapter;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.ViewHolder;

import java.util.List;

/**抵押车拍卖的适配器*/
public class ForeclosureCarAdapter extends CommonAdapter<ForeclosureCar> {
	
	public ForeclosureCarAdapter(Context mContext, List<ForeclosureCar> mList) {
		super(mContext, mList, R.layout.foreclosure_select_item);
	}

	@Override
	public void convert(ViewHolder holder, ForeclosureCar car) {
		String pricename = null;//起拍价的名称
		String foreclosureTime = null;//开拍/结束/成交的时间
		String foreclosureTimeRight = null;//开拍/结束/成交的时间
        String[] tags;//标签
        OtherUtils.ChangeData(car.getEndDate(), 2);
        // States 1 and 2 put the state picture in the north-east image view, passing true to
        // hideView for it and false for the middle one; states 3 and 4 do the reverse. State 1
        // shows the begin date and states 2 to 4 the end date. Any other state matches no case, so
        // both time strings stay null and no state image or price label is set here.
        switch (car.getState()) {//进行状态的判断
            case 1://尚未开始
                pricename = "起拍价:";
                foreclosureTime = "起拍时间:";
                foreclosureTimeRight = OtherUtils.ChangeData(car.getBeginDate(), 2);
                holder.hideView(R.id.foreclosure_img_state_show_in_north_east, true);
                holder.hideView(R.id.foreclosure_img_state_show_in_middle, false);
                holder.setImage(R.id.foreclosure_img_state_show_in_north_east, R.mipmap.about_to_begin);
                holder.setText(R.id.foreclosure_tv_pricename, pricename);
                break;
            case 2://正在拍卖中
                pricename = "起拍价:";
                foreclosureTime = "结束时间:";
                foreclosureTimeRight = OtherUtils.ChangeData(car.getEndDate(), 2);
                holder.hideView(R.id.foreclosure_img_state_show_in_north_east, true);
                holder.hideView(R.id.foreclosure_img_state_show_in_middle, false);
                holder.setImage(R.id.foreclosure_img_state_show_in_north_east, R.mipmap.be_doing);
                holder.setText(R.id.foreclosure_tv_pricename, pricename);
                break;
            case 3://已出售
                pricename = "成交价:";
                foreclosureTime = "成交时间:";
                foreclosureTimeRight = OtherUtils.ChangeData(car.getEndDate(), 2);//用的是结束时间的返回值
                holder.hideView(R.id.foreclosure_img_state_show_in_north_east, false);
                holder.hideView(R.id.foreclosure_img_state_show_in_middle, true);
                holder.setImage(R.id.foreclosure_img_state_show_in_middle, R.mipmap.been_to_clinch_deal);
                holder.setText(R.id.foreclosure_tv_pricename, pricename);
                break;
            case 4://已流拍
                pricename = "起拍价";
                foreclosureTime = "结束时间:";
                foreclosureTimeRight = OtherUtils.ChangeData(car.getEndDate(), 2);//用的是结束时间的返回值
                holder.hideView(R.id.foreclosure_img_state_show_in_north_east, false);
                holder.hideView(R.id.foreclosure_img_state_show_in_middle, true);
                holder.setImage(R.id.foreclosure_img_state_show_in_middle, R.mipmap.auction);
                holder.setText(R.id.foreclosure_tv_pricename, pricename);
                break;
        }

        // The starting price is divided by 10000.0 before formatting and shown with 万, so 125000
        // becomes 12.5.
        holder.setText(R.id.foreclosure_tv_introduce, car.getCarName())
                .setText(R.id.foreclosure_tv_start_price, OtherUtils.ChangeMoney(car.getBeginPrice() / 10000.0, 1) + "万")
                .setText(R.id.foreclosure_tv_start_time, foreclosureTime)
                .setText(R.id.foreclosure_tv_start_time_right, foreclosureTimeRight);
        holder.setImage(R.id.foreclosure_img_item, car.getCarUrl(), mContext);
        // The mileage view gets hideView(true) on every bind, and then its text depends on whether
        // the mileage is zero.
        holder.hideView(R.id.foreclosure_tv_mail, true);
        //里程为0时不显示里程
        if (car.getMiles() == 0 || car.getMiles() == 0) {
            holder.setText(R.id.foreclosure_tv_mail, "里程不详");
        } else {
            holder.setText(R.id.foreclosure_tv_mail, car.getMiles() + "万公里");
        }
        //标签的判断
        tags = OtherUtils.split(car.getCarTag(), ";");
        for (int i = 0; i < tags.length; i++) {
            int tag = Integer.valueOf(tags[i]);
            // Tags 1 and 2 each show one icon through hideView and setImage; any other value only
            // writes a log line.
            switch (tag) {
                case 1://租购
                    holder.hideView(R.id.foreclosure_img_can_match, true);
                    holder.setImage(R.id.foreclosure_img_can_match, R.mipmap.no_purchasing);
                    break;
                case 2://配资
                    holder.hideView(R.id.foreclosure_img_no_purchasing, true);
                    holder.setImage(R.id.foreclosure_img_no_purchasing, R.mipmap.match_information);
                    break;
                default:
                    Log.e("leo", "李明是个王八蛋,懒得吃屎");
            }
        }

	}

	// 清除适配器数据
	public void clear() {
		if(!mList.isEmpty()){
			mList.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends the incoming list only when it is non-empty and the held list exists, and notifies
	 * in every case.
	 */
	public void addData(List<ForeclosureCar> list) {
		if (!list.isEmpty() && mList != null) {
			mList.addAll(list);//如果非空追加进去
			Log.d("leo", "Adapter的数据条数为：" + mList.size());
		}
		//刷新界面
		notifyDataSetChanged();
	}
}
