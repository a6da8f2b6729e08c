/*
 * Adapts a list of strings to single-line rows, reusing the row layout of the filter drop-down.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;

import java.util.List;

/**
 * 对话框中的选择列表：每项一行文字，点击由 ListView 的 OnItemClickListener 处理
 */
public class DialogSelectAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public DialogSelectAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null. The adapter keeps the caller's reference, so later changes to
        // it show after a redraw.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows get no click listener, unlike CustomSelectAreaTextAdapter, so taps reach the
            // ListView's item listener. The layout's root must be a TextView for the cast below.
            convertView = LayoutInflater.from(context).inflate(R.layout.custom_select_area_text_item, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
