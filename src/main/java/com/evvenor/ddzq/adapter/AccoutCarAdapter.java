/*
 * Fills a list in which some rows are section headers and the rest are car entries. A row whose
 * item type is non-empty is drawn as a header showing that text. A row with a null or empty type
 * is drawn as a card with photo, brand, registration year, mileage and prices. isEnabled makes
 * headers with four fixed labels unclickable, and subZeroAndDot trims trailing zeros from the
 * mileage.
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
import com.evvenor.ddzq.bean.AccoutCarBean;
import com.evvenor.ddzq.utils.OtherUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class AccoutCarAdapter extends BaseAdapter {

    private FinalBitmap finalBitmap = null;

    private List<AccoutCarBean> list;
    private Context context;
    private ListView listView;

    public AccoutCarAdapter(Context context, List<AccoutCarBean> mlist) {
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
        // getItem returns null for an empty list instead of calling get on it.
        return list.isEmpty() ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        AccoutCarBean bean = list.get(position);
        // Rows typed 审核中, 已完成, 已审核 or 我的订单 cannot be clicked. Every other row falls back to
        // BaseAdapter, which returns true.
        if ("审核中".equals(bean.getItemType()) || "已完成".equals(bean.getItemType()) || "已审核".equals(bean.getItemType()) || "我的订单".equals(bean.getItemType())) {
            return false;
        } else {
            return super.isEnabled(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String type;
        // A null item type is treated as empty, which selects the car layout below.
        if (list.get(position).getItemType() == null){
            type = "";
        } else {
            type = list.get(position).getItemType();
        }
        // A new holder and a new view are made on every call, so each row is built from scratch
        // and the convertView passed in is replaced.
        ViewHolder holder = new ViewHolder();
        if (!type.isEmpty()) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.accout_listview_item_header, null);
            holder.headlineTv = (TextView) convertView.findViewById(R.id.header_txt);
            holder.headlineTv.setText(type);
            convertView.setTag(holder);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.car_publish_select__item, null);
            holder.carurl = (ImageView) convertView.findViewById(R.id.carurl);//图片
            holder.brand_name = (TextView) convertView.findViewById(R.id.brand_name);//车型名字
            holder.pate_date = (TextView) convertView.findViewById(R.id.pate_date);//上牌日期
            holder.miles = (TextView) convertView.findViewById(R.id.miles);//公里数
            holder.discountprice = (TextView) convertView.findViewById(R.id.discountprice);//结拍价
            holder.totalprice = (TextView) convertView.findViewById(R.id.totalprice);//寄售价//一口价
            holder.img_mb = (ImageView) convertView.findViewById(R.id.carurlgone);//模板
            convertView.setTag(holder);

            AccoutCarBean carBean = list.get(position);
            if (carBean != null) {
                if (carBean.getCarUrl() == null) {
                    holder.carurl.setBackgroundResource(R.mipmap.house_default);
                } else {
                    // A FinalBitmap is created for each row that has a URL and loads the photo
                    // into carurl. Rows without a URL get house_default as background.
                    finalBitmap = FinalBitmap.create(context);
                    finalBitmap.display(holder.carurl, carBean.getCarUrl());
                }
                // State 3 shows the carurlgone overlay image; any other state hides it.
                if (carBean.getState() == 3) {
                    holder.img_mb.setVisibility(View.VISIBLE);
                } else {
                    holder.img_mb.setVisibility(View.GONE);
                }

                holder.brand_name.setText(carBean.getBrandName());

                // The date string must contain "(" followed by "+". For
                // "/Date(1277942400000+0800)/" the digits between them are epoch milliseconds,
                // which gives the label "2010年上牌". An empty string leaves the label as inflated.
                String patedateStr = carBean.getPateDate();
                if (!patedateStr.isEmpty()) {
                    int begin = patedateStr.indexOf("(");
                    int end = patedateStr.indexOf("+");
                    String date = patedateStr.substring(begin + 1, end);
                    long l = Long.parseLong(date);

                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(l);
                    SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy");
                    String Date = dateformat1.format(cal.getTime());

                    holder.pate_date.setText(Date + "年上牌");
                }

                holder.miles.setText(subZeroAndDot(String.valueOf(carBean.getMiles())));
                holder.discountprice.setText("¥" + OtherUtils.ChangeMoney(carBean.getDiscountPrice(), 1));

                // Bid type 2 shows the label 一口价. Any other type shows the total price in 万元 with
                // a strike-through.
                if (carBean.getBidType() == 2) {
                    holder.totalprice.setText("一口价");
                } else {
                    holder.totalprice.setText(OtherUtils.ChangeMoney(carBean.getTotalPrice(), 1) + "万元");
                    holder.totalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        }

        return convertView;
    }


    private class ViewHolder {
        TextView headlineTv;

        ImageView carurl;//图片
        TextView brand_name;//车型名字
        TextView pate_date;//上牌日期
        TextView miles;//公里数
        TextView discountprice;//结拍价
        TextView totalprice;//寄售价//一口价
        ImageView img_mb;//模板

    }

    /**
     * 去掉数字后面多余的0
     */
    public static String subZeroAndDot(String s) {
        // Zeros are stripped only when a "." appears after the first character. "12.50" becomes
        // "12.5"; "30.0" becomes "30." and then "30"; "100" stays whole because it has no dot.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");// 去掉多余的0
            s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return s;
    }

}
