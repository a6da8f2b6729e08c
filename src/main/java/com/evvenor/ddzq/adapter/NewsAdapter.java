/*
 * Lists news items from a List<NewsData>, each with an image, its caption, an abstract and a
 * publish time. getView recycles rows through a tagged ViewHolder, loads the image by URL with
 * FinalBitmap and turns the create-date text into a time shifted to server time. clear and addData
 * change the same list the adapter reads, then call notifyDataSetChanged so the list view redraws
 * from the new contents.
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
import com.evvenor.ddzq.bean.NewsData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import net.tsz.afinal.FinalBitmap;

public class NewsAdapter extends BaseAdapter {

	private Context context;
	private List<NewsData> newsBeens;
	
	public NewsAdapter(Context context, List<NewsData> newsBeens) {
		this.context = context;
		this.newsBeens = newsBeens;
	}
	
	@Override
	public int getCount() {
		return newsBeens.size();
	}

	@Override
	public Object getItem(int position) {
		return newsBeens.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.newslistview_item, null);
			holder = new ViewHolder();
			holder.news_time = (TextView) convertView.findViewById(R.id.news_time);
			holder.news_image_text = (TextView) convertView.findViewById(R.id.news_image_text);
			holder.news_text = (TextView) convertView.findViewById(R.id.news_text);
			holder.image = (ImageView) convertView.findViewById(R.id.news_image);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		FinalBitmap finalBitmap = FinalBitmap.create(this.context);
		finalBitmap.display(holder.image, this.newsBeens.get(position).getImagesUrl());
		String time  = this.newsBeens.get(position).getCreateDate();
		// The date text holds epoch milliseconds between "(" and "+". A null create date throws
		// NullPointerException, and a string without "+" makes substring throw.
		int top = time.indexOf("(")+1;
		int botton = time.indexOf("+");
		String news_time = time.substring(top,botton);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(Long.parseLong(news_time));
		// Moved by +0800 less the device's own offset before both date and time are formatted,
		// so they show the server's (China) time.
		cal.add(Calendar.MILLISECOND, 8 * 3600000 - TimeZone.getDefault().getOffset(cal.getTimeInMillis()));
		//截取到时间
		String time_data = new SimpleDateFormat("yyyyy/MM/dd").format(cal.getTime());
		//得到真正的时间
		String subtime_data = time_data.substring(1,time_data.length());
		//截取时间
		String time_time = new SimpleDateFormat("HH:mm:ss").format(cal.getTime());
		// The five-digit year pattern zero-pads a four-digit year, and substring(1) drops that
		// leading character, so the date reads yyyy/MM/dd; the HH:mm:ss time and the publish label
		// follow it.
		holder.news_time.setText(subtime_data+"  "+time_time+"   发布");
		//摘要
		holder.news_text.setText(this.newsBeens.get(position).getAbstract());
		//图片上的字
		holder.news_image_text.setText(this.newsBeens.get(position).getTitlel());

		return convertView;
	}




	class ViewHolder{
	    TextView news_time;
	    TextView news_image_text;
	    TextView news_text;
	    ImageView image;
	}

	/**
	 * Empties the list in place, so the caller's list is emptied as well; the change notice is
	 * sent even when the list was already empty.
	 */
	public void clear() {
		if (!this.newsBeens.isEmpty()) {
			this.newsBeens.clear();
		}
		notifyDataSetChanged();
	}
	/**
	 * Appends only a non-empty list; a null list throws NullPointerException.
	 */
	public void addData(List<NewsData> list) {
		if (!list.isEmpty()) {
			this.newsBeens.addAll(list);
		}
		notifyDataSetChanged();
	}

	
}
