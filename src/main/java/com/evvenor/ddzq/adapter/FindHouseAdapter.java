/*
 * Turns each FindHouseBean in a list into one list row showing a house picture, a state overlay,
 * the estate name, layout, area, region, price and up to seven tag labels. getView inflates a
 * fresh row on every call and fills it straight from the bean at that position, so nothing carries
 * over from one row to another. The list passed to the constructor is held by reference: clear and
 * addData change it in place and then call notifyDataSetChanged so the list view asks for its rows
 * again. subZeroAndDot trims the area text before it is shown.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.FindHouseBean;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.image.ShowImage;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalBitmap;

public class FindHouseAdapter  extends BaseAdapter {
	private Context context;
	private List<FindHouseBean> mList;
	private FinalBitmap finalBitmap = null;
	public FindHouseAdapter(Context context, List<FindHouseBean> mList) {
		super();
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		// Gives the same result as size(); the list must not be null.
		return mList.isEmpty() ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// An empty list yields null instead of throwing; on a non-empty list, a position outside
		// its range still throws from List.get.
		return mList.isEmpty() ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Holder and row are built anew on every call and convertView is not reused, so each row
		// starts from the layout's default visibilities.
		ViewHolder holder = new ViewHolder();

		View view = LayoutInflater.from(context).inflate(R.layout.house_publish_select__item,null);

		holder.findHouseImageMb = (ImageView)view.findViewById(R.id.findhouse_image_mb);
		holder.find_HouseImage	 = (ImageView)view.findViewById(R.id.findhouse_image);
		holder.find_HouseDistrictName = (TextView)view.findViewById(R.id.house_district_name);
		holder.find_RoomWei		 			= (TextView)view.findViewById(R.id.room_wei);
		holder.find_House_Area 			= (TextView)view.findViewById(R.id.house_area);
		holder.find_HouseAreaName 		= (TextView)view.findViewById(R.id.house_area_name);
		holder.find_HousePrice 				= (TextView)view.findViewById(R.id.house_price);
		holder.find_HouseLabelOne		= (TextView)view.findViewById(R.id.house_label_one);
		holder.find_HouseLabelTwo 		= (TextView)view.findViewById(R.id.house_label_two);
		holder.find_HouseLabelThree 	= (TextView)view.findViewById(R.id.house_label_three);
		holder.find_HouseLabelFour	 	= (TextView)view.findViewById(R.id.house_label_four);
		holder.find_HouseLabelFive 		= (TextView)view.findViewById(R.id.house_label_five);
		holder.find_HouseLabelSix 	 		= (TextView)view.findViewById(R.id.house_label_six);
		holder.find_HouseLabelSeven 		= (TextView)view.findViewById(R.id.house_label_seven);
		view.setTag(holder);

		FindHouseBean data = mList.get(position);
		if(data != null) {

			// Only a null URL falls back to the default picture; any other value, including an
			// empty string, goes to ShowImage.
			if(data.getHouseURL()== null){//房屋图片
				holder.find_HouseImage.setBackgroundResource(R.mipmap.house_default);
			}else{
				ShowImage.loadImage(context, data.getHouseURL(), holder.find_HouseImage);
			}

			// State 3 shows the overlay image on top of the picture; every other state hides it.
			if(data.getState() == 3){//设置信息状态
				holder.findHouseImageMb.setVisibility(View.VISIBLE);
			}else{
				holder.findHouseImageMb.setVisibility(View.GONE);
			}


			// Names of 17 or more characters are cut to their first 17 characters plus "...", so a
			// 20-character name shows characters 0 to 16 and then the ellipsis. The last append
			// takes substring(length, length), which is always empty.
			if(data.getVillageName().length()>16){
				StringBuffer getVillageNameshows = new StringBuffer();
				getVillageNameshows.append(data.getVillageName().substring(0,17));
				getVillageNameshows.append("...");
				getVillageNameshows.append(data.getVillageName().substring(0+data.getVillageName().length(),data.getVillageName().length()));
				holder.find_HouseDistrictName.setText(getVillageNameshows);
			}else{
				holder.find_HouseDistrictName.setText(data.getVillageName());
			}
			holder.find_RoomWei.setText(data.getHouseType());//户型
			// A floating value such as 120.0 prints as "120.0" and is shown as "120", while 85.5
			// stays "85.5".
			holder.find_House_Area.setText(subZeroAndDot(String.valueOf(data.getHouseArea())));//面积
			holder.find_HouseAreaName.setText(data.getRegionName());//地区
			Log.e("FindHouseAdapter:","这里房屋的金额是:"+data.getTotalPrice());
			holder.find_HousePrice.setText(OtherUtils.ChangeMoney(data.getTotalPrice(),1));// 价格
			String shear = data.getHouseTag();//shear 标签
			// An empty tag string hides all seven labels. Otherwise only the labels whose digit
			// appears are made visible, and the rest keep the layout's visibility.
			if(shear.length()<=0){//标签的显示
				holder.find_HouseLabelOne.setVisibility(View.GONE);
				holder.find_HouseLabelTwo.setVisibility(View.GONE);
				holder.find_HouseLabelThree.setVisibility(View.GONE);
				holder.find_HouseLabelFour.setVisibility(View.GONE);
				holder.find_HouseLabelFive.setVisibility(View.GONE);
				holder.find_HouseLabelSix.setVisibility(View.GONE);
				holder.find_HouseLabelSeven.setVisibility(View.GONE);
			}else{

				// Every non-digit character is removed and each remaining digit counts as one tag,
				// so "1,4;7" gives the digits 1, 4 and 7, and "12" counts as tags 1 and 2.
				Pattern pattern = Pattern.compile("[^0-9]");
				Matcher matcher = pattern.matcher(shear);
				String all = matcher.replaceAll("");//去除所有非数字字符
				int intLabel = all.length();//共多少个数据
				String[] num = new String[intLabel];
				for(int i=0;i<num.length;i++){
					num[i] = all.substring(i,i+1);
				}

				for(int i=0;i<num.length;i++){

					String label = num[i];

					// Digits map to labels out of order: 5 to One, 4 to Two, 7 to Three, 6 to
					// Four, 1 to Five, 2 to Six and 3 to Seven. The digits 0, 8 and 9 match no
					// case and show nothing, and a repeated digit just sets the same label visible
					// again.
					switch(Integer.valueOf(label)){
						case 6:
							holder.find_HouseLabelFour.setVisibility(View.VISIBLE);
							num[i] = " ";
							break;
						case 7:
							holder.find_HouseLabelThree.setVisibility(View.VISIBLE);
							num[i] = " ";
							break;
						case 4:
							holder.find_HouseLabelTwo.setVisibility(View.VISIBLE);
							num[i] = " ";
							break;
						case 5:
							holder.find_HouseLabelOne.setVisibility(View.VISIBLE);
							num[i] = " ";
							break;
						case 1:
							holder.find_HouseLabelFive.setVisibility(View.VISIBLE);
							num[i] = " ";
							break;
						case 2:
							holder.find_HouseLabelSix.setVisibility(View.VISIBLE);
							num[i] = " ";
							break;
						case 3:
							holder.find_HouseLabelSeven.setVisibility(View.VISIBLE);
							num[i] = " ";
							break;
					}
				}
			}

		}

		return view;
	}

	/**
	 * Holds the fourteen views found in one row so that getView can fill them through named
	 * fields.
	 */
	private class ViewHolder {//填写一些初始数据
		public ImageView findHouseImageMb;
		public ImageView find_HouseImage;
		public TextView find_HouseDistrictName;//小区名称
		public TextView find_RoomWei;//房屋的户型
		public TextView find_House_Area;//房屋面积
		public TextView find_HouseAreaName; //地区名称
		public TextView find_HousePrice; //房屋价格
		public TextView find_HouseLabelOne; //房屋标签
		public TextView find_HouseLabelTwo;
		public TextView find_HouseLabelThree;
		public TextView find_HouseLabelFour;
		public TextView find_HouseLabelFive;
		public TextView find_HouseLabelSix;
		public TextView find_HouseLabelSeven;

	}
	//清除适配器数据
	public void clear() {
		if(!mList.isEmpty()){
			mList.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends every item of list to the end of the held list. An empty list adds nothing but still
	 * notifies, and a null list throws on isEmpty.
	 */
	public void addData(List<FindHouseBean> list) {
		if(!list.isEmpty()){
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * Strips trailing zeros after a decimal point and then a dangling point, so "3.1400" becomes
	 * "3.14", and "5.000" becomes "5." and then "5". A string with no point after its first
	 * character is returned as given, so "100" keeps its zeros and ".50" is left untouched.
	 */
	public static String subZeroAndDot(String s) {

		if (s.indexOf(".") > 0) {
			s = s.replaceAll("0+?$", "");// 去掉多余的0
			s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉

		}
		return s;
	}

}
