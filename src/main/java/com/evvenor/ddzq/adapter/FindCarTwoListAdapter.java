/*
 * Lists car names as plain text rows. Names that are one character long are reported as disabled,
 * so only longer names respond to clicks. Each call to getView inflates its own row.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.bean.CarName;

import java.util.List;

public class FindCarTwoListAdapter extends BaseAdapter {
    private Context context;
    private List<CarName> list;
    /**
     * This field is overwritten on each getView call and is never stored as a view tag, so it
     * holds only the last row's holder.
     */
    private ViewHolder viewHolder;

    public FindCarTwoListAdapter(Context context,List<CarName> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // A name exactly one character long makes the row not clickable. Longer names use
        // BaseAdapter's default.
        if (list.get(position).getName().length() == 1) {
            return false;
        } else {
            return super.isEnabled(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        list.get(position).getName();
        // Every call inflates a fresh row and discards the passed convertView.
        viewHolder = new ViewHolder();
        convertView = LayoutInflater.from(context).inflate(R.layout.findcar_city_two_item, null);
        viewHolder.itemTv = (TextView) convertView.findViewById(R.id.findcar_two_itemTv);
        viewHolder.itemTv.setText(list.get(position).getName());
        return convertView;
    }

    private class ViewHolder {
        private TextView itemTv ;
    }
}
