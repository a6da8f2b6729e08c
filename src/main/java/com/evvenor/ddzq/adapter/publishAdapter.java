/*
 * Lists dialog choices from a List<QueryBeen> and marks the chosen one with a check image. The
 * selection comes from static state in DialogTag: getTAG picks the dialog, and that dialog's
 * stored position decides which row shows the image. Tag 10 instead resets three stored positions
 * and hides the image.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.DialogTag;
import com.evvenor.ddzq.bean.QueryBeen;

import java.util.List;

/**
 * 
 * 功能描述：发布页面对话框列表
 *
 */
public class publishAdapter extends BaseAdapter {
	private Context context;
	private List<QueryBeen> list;
	boolean flag = false;

	public publishAdapter(Context context, List<QueryBeen> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {

		return list.size();
	}

	/**
	 * Returns the position itself, boxed, not the QueryBeen, and getItemId is always 0, so callers
	 * must index into their own list.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.dialog_publish_listview_item, null);
			holder.text = (TextView) convertView
					.findViewById(R.id.dailog_publish_listview_item);
			holder.img = (ImageView) convertView
					.findViewById((R.id.dailog_publish_listview_item_image));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.text.setText(list.get(position).getText());
		
		
		  // Cases 1 to 6 each show the image only on the row whose position equals that dialog's
		  // stored position. Any other tag leaves the image visibility as the recycled row last
		  // had it.
		  int tag=DialogTag.getTAG(); switch (tag) {//装修程度
		 
		case 1: {
			int RenovationPos=DialogTag.getRenovationPos();
			if (position==(RenovationPos)) {
				holder.img.setVisibility(View.VISIBLE);
			}else {
				holder.img.setVisibility(View.GONE);
			}
			break;
		}
		case 2:{//权属情况
			int PropertyRightPos=DialogTag.getPropertyRightPos();
			if (position==(PropertyRightPos)) {
				holder.img.setVisibility(View.VISIBLE);
			}else {
				holder.img.setVisibility(View.GONE);
			}
			break;
		}
		case 3:{//使用年限
			int AgelimitPos=DialogTag.getAgelimitPos();
			if (position==(AgelimitPos)) {
				holder.img.setVisibility(View.VISIBLE);
			}else {
				holder.img.setVisibility(View.GONE);
			}
			break;
		}
		case 4:{//首付款属性
			int MoneyNaturePos=DialogTag.getMoneyNaturePos();
			if (position==(MoneyNaturePos)) {
				holder.img.setVisibility(View.VISIBLE);
			}else {
				holder.img.setVisibility(View.GONE);
			}
			break;
		}
		case 5:{//首付款证明材料
			int MoneyProofPos=DialogTag.getMoneyProofPos();
			if (position==(MoneyProofPos)) {
				holder.img.setVisibility(View.VISIBLE);
			}else {
				holder.img.setVisibility(View.GONE);
			}
			break;
		}
		case 6:{//月入
			int MonthIntoPos=DialogTag.getMonthIntoPos();
			if (position==(MonthIntoPos)) {
				holder.img.setVisibility(View.VISIBLE);
			}else {
				holder.img.setVisibility(View.GONE);
			}
			break;
		}
		case 10:{//重置几个position
			// 10 acts as the reset position, so a list with fewer than 11 rows shows no check for
			// these three dialogs. The other three stored positions keep their values.
			DialogTag.setRenovationPos(10);
			DialogTag.setPropertyRightPos(10);
			DialogTag.setAgelimitPos(10);
			holder.img.setVisibility(View.GONE);
			break;
		}
		}  
		 
		return convertView;
	}

	class ViewHolder {
		TextView text;
		ImageView img;
	}

}
