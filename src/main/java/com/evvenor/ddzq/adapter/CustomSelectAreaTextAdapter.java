/*
 * Serves string items as TextView rows and tracks one selected position. One shared click listener
 * reads each row's position from its tag and records it. It then redraws the list so only that row
 * is activated, and calls the listener set through setOnItemClickListener.
 */
package com.evvenor.ddzq.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvenor.ddzq.activity.R;

/**
 * 筛选下拉列表的文字适配器：每项一行文字，背景用传入的选择器。
 * 行的点击由适配器自己处理（标记选中项并回调 OnItemClickListener），ListView 的 item 点击不用。
 */
public class CustomSelectAreaTextAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mItems;
    private int mSelectorRes;
    /**
     * -1 means the row layout's own size is kept; only positive values are applied.
     */
    private float mTextSize = -1;
    /**
     * -1 means no row is activated.
     */
    private int mSelectedPosition = -1;
    private OnItemClickListener mOnItemClickListener;
    private View.OnClickListener mRowClickListener;

    public CustomSelectAreaTextAdapter(Context context, String[] items, int selectorRes) {
        this.mContext = context;
        this.mItems = items;
        this.mSelectorRes = selectorRes;
        mRowClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is reset on every bind, so a recycled row reports the position it shows
                // now, not the one it was created for.
                int position = (Integer) view.getTag();
                mSelectedPosition = position;
                // The redraw runs before the callback, so the new selection is drawn even if the
                // callback does more work.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        };
    }

    /** 文字大小，单位 sp */
    public void setTextSize(float textSize) {
        this.mTextSize = textSize;
    }

    /** 只记下选中项，不刷新列表 */
    public void setSelectedPositionNoNotify(int position) {
        // The activated state changes only on the next redraw, such as the first layout or a later
        // notifyDataSetChanged.
        this.mSelectedPosition = position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public Object getItem(int position) {
        // No bounds check; position must lie within mItems.
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView == null) {
            view = (TextView) LayoutInflater.from(mContext).inflate(
                    R.layout.custom_select_area_text_item, parent, false);
            // Background and click listener are set once, at inflation; a recycled row already has
            // both.
            view.setBackgroundResource(mSelectorRes);
            view.setOnClickListener(mRowClickListener);
        } else {
            view = (TextView) convertView;
        }
        view.setTag(position);
        view.setText(mItems[position]);
        if (mTextSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        }
        // ListView 在触摸模式下会重置子项的 selected 状态，所以选中项用 activated 表示
        view.setActivated(position == mSelectedPosition);
        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
