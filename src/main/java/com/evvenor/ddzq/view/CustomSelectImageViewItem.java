/*
 * Shows car names grouped under pinyin initials and records the tapped car's number and name in
 * DataSelect. At construction the names from AllCarList are converted to pinyin, mixed with their
 * distinct initials and sorted, so each initial lands directly before the names that start with
 * it. sortList then turns that sorted array into header rows and car rows for the adapter. The
 * list is built once, before the layout is inflated.
 */
package com.evvenor.ddzq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evvenor.ddzq.activity.R;
import com.evvenor.ddzq.adapter.FindCarTwoListAdapter;
import com.evvenor.ddzq.bean.AllCarList;
import com.evvenor.ddzq.bean.CarName;
import com.evvenor.ddzq.bean.DataSelect;
import com.evvenor.ddzq.utils.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

// 按拼音首字母分组的选项列表

public class CustomSelectImageViewItem extends RelativeLayout implements
	CustomBaseAction {
	private ListView mListView;
	private Context mContext;
	private FindCarTwoListAdapter adapter;
	private String mDistance;
	private String showText="全部";
	private List<CarName> list_car;
	private List<CarName> list_newcar=new ArrayList<CarName>();  //添加过字母的 数据 源

	public CustomSelectImageViewItem(Context context, String showText) {
		super(context);
		this.showText = showText;
		init(context);
	}

	public CustomSelectImageViewItem(Context context, AttributeSet attrs,
									 String showText) {
		super(context, attrs);
		this.showText = showText;
		init(context);
	}

	public CustomSelectImageViewItem(Context context, AttributeSet attrs,
									 int defStyleAttr, String showText) {
		super(context, attrs, defStyleAttr);
		this.showText = showText;
		init(context);
	}

	public String getShowText() {
		return showText;
	}
	private void init(Context context) {
		mContext = context;
		// Fills list_newcar before the adapter is created, so the list appears already grouped.
		getListData();
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.custou_select_area_listview, this,
				true);
		mListView = (ListView) findViewById(R.id.custou_select_area_listView);

		adapter=new FindCarTwoListAdapter(context,list_newcar);
		mListView.setAdapter(adapter);
		this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {

				// getShowText returns the last picked name; DataSelect is updated with the same
				// row at the same moment.
				showText = list_newcar.get(position).getCarname();
				DataSelect.setCarID(list_newcar.get(position).getCarnummber());
				DataSelect.setCarName(list_newcar.get(position).getCarname());
			}
		});
	}
	@Override
	public void hide() {
	}

	@Override
	public void show() {
	}
	public void getListData(){
		list_car= AllCarList.getmList_one();
		String[] mess =sortIndex(list_car);
		sortList(mess);
	}
	/**
	 * 拿到 所有的 排序后的 首字母和名字拼音
	 *
	 *
	 */
	public String[] sortIndex(List<CarName> namess) {

		/*
		 * 取出名字汉语拼音的首字母
		 */
		TreeSet<String> townTree = new TreeSet<String>();
		for (CarName temp : namess) {
			townTree.add(StringHelper.getPinYinHeadChar(temp.getName())
					.substring(0, 1));
		}
		//将 首字母取出  存入字符串数组中
		String[] names = new String[namess.size() + townTree.size()];
		int i = 0;
		for (String string : townTree) {
			names[i] = string;
			i++;
		}
		/*
		 * 将名字转换为 拼音格式  显示数组
		 */
		String[] mCars = new String[namess.size()];
		for (int j = 0; j < namess.size(); j++) {

			// Storing the pinyin on each CarName lets sortList match the sorted strings back to
			// cars.
			namess.get(j).setPinYinName(
					StringHelper.getPingYin(namess.get(j).getName().toString()));

			mCars[j] = StringHelper.getPingYin(namess.get(j).getName()
					.toString());

		}
		System.arraycopy(mCars, 0, names, townTree.size(), mCars.length);

		// Ignoring case, an initial sorts before every longer string that begins with it, so it
		// acts as that group's header.
		Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
		// 此时 names 数组 包含  首字拼音  和 中文名字的 拼音
		return names;
	}
	/*
	 * 将首字母分离于名字分组，用于ListView 转换数据源
	 */
	private void sortList(String[] mess) {

		String[] mNumberAndCN = mess;
		// 先遍历拿出所有 分组的首字母 再在集合里面 查
		for (int i = 0; i < mNumberAndCN.length; i++) {
			if (i > 0 && mNumberAndCN[i].equals(mNumberAndCN[i - 1])) {
				continue;   // 同名拼音的车在它第一次出现时已全部加入
			}
			// Length decides the row type: one character is an initial header, and anything longer
			// is matched against every car's stored pinyin.
			if (mNumberAndCN[i].length() != 1) {
				// 排除首字母 只有名字的项
				for (int j = 0; j < list_car.size(); j++) {
					if (mNumberAndCN[i].equals(list_car.get(j).getPinYinName())) {
						//遍历 源数据源
						CarName p = new CarName(list_car.get(j).getName(),list_car.get(j).getPinYinName(),list_car.get(j).getCarname(),list_car.get(j).getCarnummber());
						list_newcar.add(p);
					}

				}
			} else { // 如果 遍历到只有首字母的， 证明在集合中没有对应的名字， 所以直接添加首字母分组
				list_newcar.add(new CarName(mNumberAndCN[i]));
			}

		}
	}
}
