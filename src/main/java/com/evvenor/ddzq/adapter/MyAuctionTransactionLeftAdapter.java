/*
 * Shows account detail rows from a List<DetailedBeen>: date, time, signed amount and description.
 * The modify date arrives as text with epoch milliseconds between "(" and "+". getView parses it,
 * shifts it to server time and compares the day with IndividualAccountBeen.getServerDate(),
 * printing 今天 for the server's current day or the month and day otherwise. Rows are recycled
 * through a ViewHolder stored as the view tag.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.DetailedBeen;
import com.evvenor.ddzq.bean.IndividualAccountBeen;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class MyAuctionTransactionLeftAdapter extends BaseAdapter {

	private Context context;
	private List<DetailedBeen> mList;

	public MyAuctionTransactionLeftAdapter(Context context,
			List<DetailedBeen> list) {
		this.context = context;
		this.mList = list;
	}

	@Override
	public int getCount() {

		return mList.isEmpty() ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// An empty list yields null; otherwise List.get throws for a position out of range.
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
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.detailed_item, null);
			holder.DetailedItemDate = (TextView) convertView
					.findViewById(R.id.detailed_item_date);
			holder.DetailedItemTime = (TextView) convertView
					.findViewById(R.id.detailed_item_time);
			holder.DetailedItemUseanount = (TextView) convertView
					.findViewById(R.id.detailed_item_useanount);
			holder.DetailedItemUsedetails = (TextView) convertView
					.findViewById(R.id.detailed_item_usedetails);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		DetailedBeen data = mList.get(position);

		if (data != null) {
			String datetime =data.getModifyDate();
			// A null date leaves the date and time labels with the text of a recycled row.
			if (datetime != null) {
				// For a value such as /Date(1500000000000+0800)/, the two indexes bracket
				// 1500000000000, which becomes the millisecond instant. Text without "+" makes
				// substring throw, and non-digits make parseLong throw NumberFormatException.
				int fromIndex = datetime.indexOf("(")+1;
				int endIndex = datetime.indexOf("+");
				String usedate = datetime.substring(fromIndex, endIndex);
				Log.e("usedate",usedate);
				//时间转换
				Calendar cal=Calendar.getInstance();
				long time=Long.parseLong(usedate);
				cal.setTimeInMillis(time);
				// Moves the instant by the server's +0800 less the device's own offset, so that
				// formatting in the device's default time zone shows the server's (China) time.
				cal.add(Calendar.MILLISECOND, 8 * 3600000 - TimeZone.getDefault().getOffset(time));
				String Date = new SimpleDateFormat("MM-dd").format(cal.getTime());
				String UserDate = new SimpleDateFormat("yyyy/MM/dd").format(cal.getTime());
				Log.e("截取出来用户的天", UserDate);
				String ServerDay = IndividualAccountBeen.getServerDate();
				Log.e("截取出来服务器的天", "" + ServerDay);
				String Time = new SimpleDateFormat("HH:mm").format(cal.getTime());
				// UserDate uses yyyy/MM/dd, so it only matches when getServerDate returns the same
				// pattern; a null server date never matches, because equals(null) is false.
				if (UserDate.equals(ServerDay)) {
					holder.DetailedItemDate.setText("今天");
					Log.e("对比一下", "是今天");
			
				}else{
					holder.DetailedItemDate.setText(Date);
					Log.e("对比一下", "不是今天");
				}
				
				holder.DetailedItemTime.setText(Time);
			}
			
			
			// 1 prefixes the amount with a minus sign and 2 with a plus sign. Other values set
			// nothing, so a recycled row keeps its old amount text.
			int useType = data.getUseType();
			switch (useType) {
			case 0: {
				holder.DetailedItemUseanount.setText("暂无支出或收入");
			}
				break;
			case 1: {
				holder.DetailedItemUseanount.setText("-" + data.getUseAmount());
			}
				break;
			case 2: {

				holder.DetailedItemUseanount.setText("+" + data.getUseAmount());
			}
				break;

			default:
				break;
			}

			holder.DetailedItemUsedetails.setText(data.getUseDetails());
		}
		return convertView;
	}

	class ViewHolder {

		TextView DetailedItemDate;

		TextView DetailedItemTime;

		TextView DetailedItemUseanount;

		TextView DetailedItemUsedetails;

	}

}
