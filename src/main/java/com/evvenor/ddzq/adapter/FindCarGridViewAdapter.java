/*
 * Feeds a grid of car listings, reusing recycled cells through a ViewHolder kept in the view's
 * tag. Each cell shows a photo, brand, registration year, mileage, discount price and a badge.
 * bidType decides both the badge and the text of the second price line. The year comes from the
 * date string itself. clear and addData change the shared list in place and then refresh the grid.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.CarBeen;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.image.ShowImage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 找车
 */
public class FindCarGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<CarBeen> mlist;
    private FinalBitmap finalbitmap;
    public FindCarGridViewAdapter(Context context,List<CarBeen> mList){
        this.context = context;
        this.mlist = mList;
    }
    @Override
    public int getCount() {
        return mlist.isEmpty()?0:mlist.size();
    }

    @Override
    public Object getItem(int position) {
        CarBeen findCar = mlist.get(position);
        return mlist.isEmpty()?0:mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder ;
        // A cell is inflated and its views are looked up only when there is no convertView to
        // reuse. Otherwise the holder stored in the tag is used.
        if (convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.findcargridview_item,null);
            viewHolder.img_mb = (ImageView) convertView.findViewById(R.id.img_mb);
            viewHolder.img_title = (ImageView) convertView.findViewById(R.id.img_title);
            viewHolder.imags = (ImageView) convertView.findViewById(R.id.findcar_item_imgs);
            viewHolder.tv_brondname = (TextView) convertView.findViewById(R.id.findcar_item_brondname);
            viewHolder.tv_times = (TextView) convertView.findViewById(R.id.findcar_item_times);
            viewHolder.tv_miltes = (TextView) convertView.findViewById(R.id.findcar_item_mlites);
            viewHolder.tv_nowprice = (TextView) convertView.findViewById(R.id.findcar_item_nowprice);
            viewHolder.tv_agoprice = (TextView) convertView.findViewById(R.id.findcar_item_agoprice);
            viewHolder.re = (RelativeLayout) convertView.findViewById(R.id.findgridview_re);
            convertView.setTag(viewHolder);

        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (mlist !=null){
            // bidType 1 gets the car_thirty badge, and its struck-through price is the total
            // price in 万元. Any other bidType gets the one-buy badge and the text 一口价.
            if(mlist.get(position).getBidType()==1){
                viewHolder.img_title.setBackgroundResource(R.mipmap.car_thirty);
            }else {
                viewHolder.img_title.setBackgroundResource(R.mipmap.car_one_buy);
            }
            // The img_mb overlay is visible only for state 3 and hidden otherwise.
            if(mlist.get(position).getState()==3){
                viewHolder.img_mb.setVisibility(View.VISIBLE);
            }else {
                viewHolder.img_mb.setVisibility(View.GONE);
            }
            String url = mlist.get(position).getCarUrl();
            ShowImage.loadImage(context, url, viewHolder.imags);
            viewHolder.tv_brondname.setText(mlist.get(position).getBrandName());
            // This raw date text is replaced further down by the year parsed from the same string.
            viewHolder.tv_times.setText(mlist.get(position).getPateDate());
            viewHolder.tv_miltes.setText(OtherUtils.subZeroAndDot(String.valueOf(mlist.get(position).getMiles())));
            viewHolder.tv_nowprice.setText("￥" + OtherUtils.ChangeMoney(Double.valueOf(mlist.get(position).getDiscountPrice()),1));

            // setFlags sets the paint flags to strike-through alone. The else branch leaves the
            // flags as they are.
            if (mlist.get(position).getBidType()==1){
                viewHolder.tv_agoprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG ); //中间画线
                viewHolder.tv_agoprice.setText(OtherUtils.ChangeMoney(Double.valueOf(mlist.get(position).getTotalPrice()), 1) + "万元");
            }else {
                viewHolder.tv_agoprice.setText("一口价");
            }

            // 从 "(毫秒+时区)" 形式的日期字符串中取出年份
            String datatime = mlist.get(position).getPateDate();
            // The millisecond value lies between "(" and "+". For "(1500000000000+0800)" it is
            // "1500000000000". If there is no "(", indexOf gives -1 and the start becomes 0. A "+"
            // must appear after the start, or substring throws.
            int fromindex = datatime.indexOf("(") +1;
            int endindex = datatime.indexOf("+");
            String indexDate = datatime.substring(fromindex, endindex);
            Calendar cal = Calendar.getInstance();
            // Long.parseLong needs the extracted text to be digits only. The year is then
            // formatted as four digits in the device's default time zone.
            cal.setTimeInMillis(Long.parseLong(indexDate));
            String Date=new SimpleDateFormat("yyyy").format(cal.getTime());
            viewHolder.tv_times.setText(Date);
        }

        return convertView;
    }

    /**
     * This clears the same list object the caller passed in, and the grid is refreshed either way.
     */
    public void clear(){
        if (!mlist.isEmpty()){
            mlist.clear();
        }
        notifyDataSetChanged();
    }
    /**
     * New items are appended only when the incoming list is non-empty and the backing list exists.
     * The size is logged, and the grid is notified in all cases.
     */
    public void addData(List<CarBeen> list){
        if (!list.isEmpty()) {
            if (mlist != null){
                mlist.addAll(list);
                Log.d("devtag", "Adapter的数据条数为："+mlist.size());
            }
        }
        notifyDataSetChanged();
    }

    private class ViewHolder {
         ImageView img_mb;
        ImageView img_title;
        ImageView imags;
        TextView tv_brondname;
        TextView tv_times;
        TextView tv_miltes;
        TextView tv_nowprice;
        TextView tv_agoprice;
        RelativeLayout re;
    }

}
