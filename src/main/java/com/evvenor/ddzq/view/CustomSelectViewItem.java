/*
 * Shows a list of text choices in an inflated ListView and passes the picked entry's id and label
 * to a listener. Each constructor stores the label and id arrays and the display text, then calls
 * init, which inflates the layout and wires the adapter and its click callback. mItems and
 * mItemsId are parallel arrays: the same position in each describes one choice, so they must be
 * the same length.
 */
package com.evvenor.ddzq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.adapter.CustomSelectAreaTextAdapter;

public class CustomSelectViewItem extends RelativeLayout implements
		CustomBaseAction {

	private Context mContext;
	private String[] mItems;
	private String[] mItemsId;
	/**
	 * Every constructor overwrites this default with its showText argument before init runs.
	 */
	private String showText = "全部";
	private ListView mListView;
	private OnSelectListener mOnSelectListener;
	private String mDistance;
	private CustomSelectAreaTextAdapter adapter;

	public CustomSelectViewItem(Context context, String[] items,
			String[] itemsId, String showText) {
		super(context);
		this.mItems = items;
		this.mItemsId = itemsId;
		this.showText = showText;
		init(context);
	}

	public CustomSelectViewItem(Context context, AttributeSet attrs,
			int defStyle, String[] items, String[] itemsId, String showText) {
		super(context, attrs, defStyle);
		this.mItems = items;
		this.mItemsId = itemsId;
		this.showText = showText;
		init(context);
	}

	public CustomSelectViewItem(Context context, AttributeSet attrs,
			String[] items, String[] itemsId, String showText) {
		super(context, attrs);
		this.mItems = items;
		this.mItemsId = itemsId;
		this.showText = showText;
		init(context);
	}

	public String getShowText() {
		return showText;
	}

	/**
	 * Must run after mItems and mItemsId are assigned, because the adapter and the click callback
	 * both read them; each constructor sets them first.
	 */
	private void init(Context context) {
		this.mContext = context;

		LayoutInflater mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLayoutInflater.inflate(R.layout.custou_select_area_listview, this,
				true);
		mListView = (ListView) findViewById(R.id.custou_select_area_listView);

		adapter = new CustomSelectAreaTextAdapter(context, mItems,
				R.drawable.custom_listview_choose_eara_item_selector);
		// Text size is set before setAdapter so the list's first layout already uses it.
		adapter.setTextSize(16);

		if (mDistance != null) {
			for (int i = 0; i < mItemsId.length; i++) {
				if (mItemsId[i].equals(mDistance)) {
					adapter.setSelectedPositionNoNotify(i);
					this.showText = mItems[i];
					break;
				}
			}
		}
		mListView.setAdapter(adapter);
		// The label and id are read by position from the two arrays, so clicking position 2
		// reports mItemsId[2] and mItems[2].
		adapter.setOnItemClickListener(new CustomSelectAreaTextAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View view, int position) {

				// Without a listener a click changes nothing, not even showText.
				if(mOnSelectListener != null) {
					showText = mItems[position];
					mOnSelectListener.getValue(mItemsId[position],mItems[position]);
				}
			}

		});
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		this.mOnSelectListener = onSelectListener;
	}

	/**
	 * getValue receives the id first and the visible label second.
	 */
	public interface OnSelectListener {
		public void getValue(String distance,String showText);
	}

	/**
	 * show and hide are required by CustomBaseAction but do nothing here.
	 */
	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

}
