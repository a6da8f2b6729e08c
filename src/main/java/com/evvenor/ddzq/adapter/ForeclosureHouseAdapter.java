/*
 * Fills foreclosure_select_item rows for house auctions through CommonAdapter's convert, in the
 * same way as the car auction adapter but without a mileage field. The auction state picks the
 * price label, the time label, the date, and which of the two state image views gets a picture.
 * The house name, starting price, time, photo and tag icons follow. clear and addData change the
 * adapter's list in place and end with notifyDataSetChanged.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.util.Log;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.ForeclosureHouse;
import com.evvenor.ddzq.utils.CommonAdapter;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.ViewHolder;

import java.util.List;

/**房屋拍卖的适配器*/
public class ForeclosureHouseAdapter extends CommonAdapter<ForeclosureHouse> {

	public ForeclosureHouseAdapter(Context mContext, List<ForeclosureHouse> mList) {
		super(mContext, mList, R.layout.foreclosure_select_item);
	}

	@Override
	public void convert(ViewHolder holder, ForeclosureHouse fHouse) {
		String pricename = null;//起拍价的名称
		String foreclosureTime = null;//开拍/结束/成交的时间
		String foreclosureTimeRight = null;//开拍/结束/成交的时间
		String[] tags;//标签
		// States 1 and 2 show the picture in the north-east view and states 3 and 4 in the middle
		// one; state 1 shows the begin date and the others the end date. Any other state leaves
		// both time strings null and sets no state image or price label.
		switch (fHouse.getState()){//进行状态的判断
			case 1://尚未开始
				pricename = "起拍价:";
				foreclosureTime = "起拍时间:";
				foreclosureTimeRight = OtherUtils.ChangeData(fHouse.getBeginDate(),2);
				holder.hideView(R.id.foreclosure_img_state_show_in_north_east, true);
				holder.hideView(R.id.foreclosure_img_state_show_in_middle, false);
				holder.setImage(R.id.foreclosure_img_state_show_in_north_east, R.mipmap.about_to_begin);
				holder.setText(R.id.foreclosure_tv_pricename,pricename);
				break;
			case 2://正在拍卖中
				pricename = "起拍价:";
				foreclosureTime = "结束时间:";
				foreclosureTimeRight = OtherUtils.ChangeData(fHouse.getEndDate(),2);
				holder.hideView(R.id.foreclosure_img_state_show_in_north_east, true);
				holder.hideView(R.id.foreclosure_img_state_show_in_middle, false);
				holder.setImage(R.id.foreclosure_img_state_show_in_north_east, R.mipmap.be_doing);
				holder.setText(R.id.foreclosure_tv_pricename,pricename);
				break;
			case 3://已出售
				pricename = "成交价:";
				foreclosureTime = "成交时间:";
				foreclosureTimeRight = OtherUtils.ChangeData(fHouse.getEndDate(),2);//用的是结束时间的返回值
				holder.hideView(R.id.foreclosure_img_state_show_in_north_east, false);
				holder.hideView(R.id.foreclosure_img_state_show_in_middle, true);
				holder.setImage(R.id.foreclosure_img_state_show_in_middle, R.mipmap.been_to_clinch_deal);
				holder.setText(R.id.foreclosure_tv_pricename,pricename);
				break;
			case 4://已流拍
				pricename = "起拍价";
				foreclosureTime = "结束时间:";
				foreclosureTimeRight = OtherUtils.ChangeData(fHouse.getEndDate(),2);//用的是结束时间的返回值
				holder.hideView(R.id.foreclosure_img_state_show_in_north_east, false);
				holder.hideView(R.id.foreclosure_img_state_show_in_middle, true);
				holder.setImage(R.id.foreclosure_img_state_show_in_middle, R.mipmap.auction);
				holder.setText(R.id.foreclosure_tv_pricename,pricename);
				break;
		}

		// The begin price is divided by 10000.0 and followed by 万, so 2300000 becomes 230.0 before
		// ChangeMoney formats it.
		holder.setText(R.id.foreclosure_tv_introduce,fHouse.getHouseName())
				.setText(R.id.foreclosure_tv_start_price, OtherUtils.ChangeMoney(fHouse.getBeginPrice()/10000.0,1)+"万")
				.setText(R.id.foreclosure_tv_start_time,foreclosureTime)
				.setText(R.id.foreclosure_tv_start_time_right,foreclosureTimeRight);
		holder.setImage(R.id.foreclosure_img_item, fHouse.getHouseUrl(),mContext);

		//标签的判断
		tags = OtherUtils.split(fHouse.getHouseTag(),";");
		for(int i=0;i<tags.length;i++){
			int tag = Integer.valueOf(tags[i]);
			// Tags 1 and 2 each reveal one icon; any other value only writes a log line.
			switch (tag){
				case 1://租购
					holder.hideView(R.id.foreclosure_img_can_match, true);
					holder.setImage(R.id.foreclosure_img_can_match, R.mipmap.no_purchasing);
					  break;
				case 2://配资
					holder.hideView(R.id.foreclosure_img_no_purchasing, true);
					holder.setImage(R.id.foreclosure_img_no_purchasing, R.mipmap.match_information);
					 break;
				default:
					Log.e("leo","李明是个王八蛋,懒得吃屎");
			}
		}
	}

	//	清除适配器数据
	public void clear() {
		if(!mList.isEmpty()){
			mList.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends the incoming items only when there are some and the held list exists, and notifies
	 * either way.
	 */
	public void addData(List<ForeclosureHouse> list) {
		if (!list.isEmpty() && mList != null) {
			mList.addAll(list);//如果非空追加进去
			Log.d("leo", "Adapter的数据条数为：" + mList.size());
		}
		//刷新界面
		notifyDataSetChanged();
	}
}
