/*
 * Feeds a ListView with house listings mixed with section header rows. A FindHouseBean whose item
 * type is non-empty becomes a header row that shows that text. Any other bean becomes a listing
 * row with a photo, village name, layout, area, region, price and up to seven tag labels.
 * isEnabled marks some header rows as not clickable, and subZeroAndDot trims the area number
 * before it is shown.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.FindHouseBean;
import com.evvenor.ddzq.utils.OtherUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalBitmap;

/**
 * 找房
 */
public class AccoutHouseAdapter extends BaseAdapter {
    private Context context;
    private ListView listView;
    private List<FindHouseBean> list;
    /**
     * Set to a new FinalBitmap each time a listing row has a photo URL. Only getView uses it.
     */
    private FinalBitmap finalBitmap = null;
    public AccoutHouseAdapter(Context context, List<FindHouseBean> mlist){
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
        // The row is reported disabled when its item type is, by the == test, one of the four
        // literal header texts. Every other row falls back to BaseAdapter's default.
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
        // A new row is inflated on every call and convertView is ignored. Each row therefore
        // starts from its layout's own visibility settings, and nothing from a previously shown
        // item carries over. The holder is set as the tag but is never read back here.
        FindHouseBean data = list.get(position);
        View view;
        String type = null;
        // A null item type counts as empty, so that bean takes the listing-row branch below.
        if (list.get(position).getItemType() ==null) {
            type ="";
        }else {
            type = list.get(position).getItemType();
        }
        ViewHolder holder = new ViewHolder();
        if (!type.isEmpty()) {
            view = LayoutInflater.from(context).inflate(R.layout.accout_listview_item_header, null);
            holder.headlineTv = (TextView) view.findViewById(R.id.header_txt);
            holder.headlineTv.setText(type);
            view.setTag(holder);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.house_publish_select__item, null);
            holder.find_HouseImage = (ImageView) view.findViewById(R.id.findhouse_image);
            holder.find_HouseDistrictName = (TextView) view.findViewById(R.id.house_district_name);
            holder.find_RoomWei = (TextView) view.findViewById(R.id.room_wei);
            holder.find_House_Area = (TextView) view.findViewById(R.id.house_area);
            holder.find_HouseAreaName = (TextView) view.findViewById(R.id.house_area_name);
            holder.find_HousePrice = (TextView) view.findViewById(R.id.house_price);
            holder.img_mb = (ImageView) view.findViewById(R.id.findhouse_image_mb);
            holder.find_HouseLabelOne = (TextView) view.findViewById(R.id.house_label_one);
            holder.find_HouseLabelTwo = (TextView) view.findViewById(R.id.house_label_two);
            holder.find_HouseLabelThree = (TextView) view.findViewById(R.id.house_label_three);
            holder.find_HouseLabelFour = (TextView) view.findViewById(R.id.house_label_four);
            holder.find_HouseLabelFive = (TextView) view.findViewById(R.id.house_label_five);
            holder.find_HouseLabelSix = (TextView) view.findViewById(R.id.house_label_six);
            holder.find_HouseLabelSeven = (TextView) view.findViewById(R.id.house_label_seven);
            view.setTag(holder);
            // When the bean is null, the listing layout is returned as inflated, with no data
            // bound.
            if (data != null) {
                // With no URL, the default house drawable is set as the image's background. With a
                // URL, FinalBitmap loads it into the same ImageView.
                if(data.getHouseURL()==null){
                    holder.find_HouseImage.setBackgroundResource(R.mipmap.house_default);

                }else {
                    finalBitmap = FinalBitmap.create(context);
                    finalBitmap.display(holder.find_HouseImage, data.getHouseURL());
                }

                // The img_mb overlay is shown only for state 3 and hidden for every other state.
                if (data.getState()==3) {
                    holder.img_mb.setVisibility(View.VISIBLE);
                }else {
                    holder.img_mb.setVisibility(View.GONE);
                }

                // Names longer than 16 characters keep their first 17 characters plus "...". A
                // 20-character name shows as characters 0–16 followed by "...". The final append
                // takes substring(length, length), which adds nothing.
                if (data.getVillageName().length()>16) {
                    StringBuffer housenamehows = new StringBuffer();
                    housenamehows.append(data.getVillageName().substring(0, 17));
                    housenamehows.append("...");
                    housenamehows.append(data.getVillageName().substring(0 + data.getVillageName().length(), data.getVillageName().length()));
                    holder.find_HouseDistrictName.setText(housenamehows);
                }
                else {
                    holder.find_HouseDistrictName.setText(data.getVillageName());
                }

                holder.find_RoomWei.setText(data.getHouseType());
                // The area goes through subZeroAndDot, so a value printed as "85.50" shows as
                // "85.5".
                holder.find_House_Area.setText(subZeroAndDot(String.valueOf(data.getHouseArea())));
                holder.find_HouseAreaName.setText(data.getRegionName());
                holder.find_HousePrice.setText(OtherUtils.ChangeMoney(data.getTotalPrice(),1));
                // The tag string must be non-null, because length() is called on it. When it is
                // empty, all seven labels are hidden.
                String shear = data.getHouseTag();
                //判断房间标签数据字符串是否为空
                if(shear.length()<=0){
                    holder.find_HouseLabelOne.setVisibility(View.GONE);
                    holder.find_HouseLabelTwo.setVisibility(View.GONE);
                    holder.find_HouseLabelThree.setVisibility(View.GONE);
                    holder.find_HouseLabelFour.setVisibility(View.GONE);
                    holder.find_HouseLabelFive.setVisibility(View.GONE);
                    holder.find_HouseLabelSix.setVisibility(View.GONE);
                    holder.find_HouseLabelSeven.setVisibility(View.GONE);
                }else {
                    //用正则表达式与循环遍历获得标签标志，并转换单个单个字符成int型，便于下方Switch语句判断
                    Pattern pattern=Pattern.compile("[^0-9]");
                    // Every non-digit character is removed, so tag text such as "1,5,7" becomes
                    // "157". Each remaining character is then one label code.
                    Matcher matcher=pattern.matcher(shear);
                    String all =matcher.replaceAll("");
                    int INtlabel =all.length();
                    // The digit string is split into one-character strings so that each code can
                    // be parsed on its own.
                    String[] num =new String[INtlabel];
                    for(int i=0;i<num.length;i++){
                        num[i]=all.substring(i,i+1);
                    }
                    for(int i=0;i<num.length;i++){
                        String Sstring =num[i];
                        int label =Integer.valueOf(Sstring);
                        // The codes map to labels as 5→One, 4→Two, 7→Three, 6→Four, 1→Five, 2→Six
                        // and 3→Seven. Digits 0, 8 and 9 match no case. For "157", labels Five,
                        // One and Three are made visible, and the others keep the visibility the
                        // layout gives them.
                        switch(label){
                            case 5:
                                holder.find_HouseLabelOne.setVisibility(View.VISIBLE);
                                num[i] =" ";
                                break;
                            case 4:
                                holder.find_HouseLabelTwo.setVisibility(View.VISIBLE);
                                num[i] =" ";
                                break;
                            case 7:
                                holder.find_HouseLabelThree.setVisibility(View.VISIBLE);
                                num[i] =" ";
                                break;
                            case 6:
                                holder.find_HouseLabelFour.setVisibility(View.VISIBLE);
                                num[i] =" ";
                                break;
                            case 1:
                                holder.find_HouseLabelFive.setVisibility(View.VISIBLE);
                                num[i] =" ";
                                break;
                            case 2:
                                holder.find_HouseLabelSix.setVisibility(View.VISIBLE);
                                num[i] =" ";
                                break;
                            case 3:
                                holder.find_HouseLabelSeven.setVisibility(View.VISIBLE);
                                num[i] =" ";
                                break;
                        }
                    }
                }
            }
        }
        return view;
    }

    private class ViewHolder {
        ImageView find_HouseImage;
        TextView find_HouseDistrictName;
        TextView find_HouseAreaName;
        TextView find_RoomWei;
        TextView find_House_Area;
        TextView find_HousePrice;
        ImageView img_mb;
        TextView find_HouseLabelOne;
        TextView find_HouseLabelTwo;
        TextView find_HouseLabelThree;
        TextView find_HouseLabelFour;
        TextView find_HouseLabelFive;
        TextView find_HouseLabelSix;
        TextView find_HouseLabelSeven;
        TextView headlineTv;
    }
    /**
     * Trailing zeros and then a trailing dot are stripped, but only when a dot appears after the
     * first character. "120.0" becomes "120." and then "120", and "85.50" becomes "85.5". "100"
     * has no dot, so its zeros stay.
     */
    public static String subZeroAndDot(String s){
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

}
