/*
 * Shows a paged list of orders fetched from a server, narrowed by four filter tabs (city, type,
 * overdue months and a ratio range), and opens an order's detail screen after login and
 * verification checks. A filter pick, a pull-to-refresh, a load-more or onResume goes through
 * loadData, whose worker thread only adjusts page_index and isHint and posts to myHandler; the
 * handler then calls getIntentData, which turns the filter fields into request strings and posts
 * them. The decoded response is parsed into FindMoneyBean objects by getQueryItemJsonData and
 * handed to setAdapter, which creates the adapter or appends to it. A row tap checks for a stored
 * user id, asks the server whether the user is verified, and on success copies the row into the
 * static MoneyDetail before starting the detail screen. On the first visit a guide image covers
 * the screen and setup waits until it is tapped; a fast rightward swipe on the main layout closes
 * the activity.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.adapter.FindMoneyAdapter;
import com.evvenor.ddzq.bean.FindMoneyBean;
import com.evvenor.ddzq.bean.MoneyDetail;
import com.evvenor.ddzq.bean.PositionSelect;
import com.evvenor.ddzq.utils.CustomDialog;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;
import com.evvenor.ddzq.view.CustomListView;
import com.evvenor.ddzq.view.CustomSelectTabView;
import com.evvenor.ddzq.view.CustomSelectViewItem;
import com.evvenor.ddzq.view.Progressbar_Dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles three kinds of input itself: onClick for the back and submit views, onItemClick for list
 * rows, and onTouch for swipes on the main layout.
 */
public class FindMoneyActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener,View.OnTouchListener {
	/**
	 * These two values serve both as loadData types and as myHandler message codes, crossed over:
	 * type LOAD_DATA_FINISH (reload page 1) posts message REFRESH_DATA_FINISH, and type
	 * REFRESH_DATA_FINISH (next page) posts message LOAD_DATA_FINISH.
	 */
	private static final int LOAD_DATA_FINISH = 0;
	private static final int REFRESH_DATA_FINISH = 1;
	private CustomListView mListView;
	private FindMoneyAdapter mAdapter;
	private TextView mSubmit;
	private ImageView mBack;
	/**
	 * page_index counts from 1; it is reset to 1 on a reload, raised by one on load-more and
	 * lowered again when that load-more request fails. page_size is sent unchanged as PageSize.
	 */
	private int page_index = 1, page_size = 20;

	/**
	 * Filter values where 0 means no filter: changeDataState sends an empty string for 0.
	 * willToSelectData sets all of them; putCityPosition also sets the two city fields.
	 */
	private int order_status = 0,
				month_star = 0, 
				month_over = 0,
				city_type = 0, 
				city_id = 0;
	/**
	 * Ratio bounds kept as Float objects; 0.0f leaves that end of the range open.
	 */
	private Float ratio_star = 0.0f, 
				  ratio_over = 0.0f;
	/**
	 * Request-parameter forms of the filters, rebuilt by changeDataState before each request.
	 */
	private String string_order_status, 
				   string_month_star, 
				   string_month_over,
				   string_city_type, 
				   string_city_id, 
				   string_ratio_stae,
				   string_ratio_over;

	/**
	 * Holds the four select views in tab order, so an index found by getPositon is also the tab
	 * whose title changes.
	 */
	private ArrayList<View> mSelectViewArray;
	private CustomSelectTabView mTabView;
	private CustomSelectViewItem mSelectAreaOne, 
								 mSelectAreaTwo, 
								 mSelectAreaThree, 
								 mSelectAreaFour;
	/**
	 * Default label, overwritten by putCityPosition; initData runs before setSelectAreaData, so
	 * the first select item is built with the stored city name.
	 */
	private String city_name = "城市";
	/**
	 * Replaced on every parsed response, so it holds just the latest page before setAdapter hands
	 * it on.
	 */
	private List<FindMoneyBean> mList;
	private LinearLayout mNoData;
	/**
	 * Stays null until initView runs; myHandler takes a non-null dialog to mean setup is done.
	 */
	private Dialog loadingDialog;
	/**
	 * True for a page-1 load, false for load-more; it decides whether an empty result shows the
	 * no-data panel and whether a failed request rolls page_index back.
	 */
	private boolean isHint = true;	//默认是有数据的
	private RelativeLayout FindMoneyTittle;	//页面最上方的标题区域
	//第一次进入页面时显示的新手引导图，
	//点击后消失
	private ImageView MoneyNewGuide;
	//新手判断，一次为真
	private Boolean myIsfirst = null;
	//实例化存储对象
	SharedPreferences.Editor edited = null;
	SharedPreferences share = null;
	/**
	 * Setup order matters in both branches: initView creates the loading dialog that getIntentData
	 * (inside initData) shows, initData loads the stored city before setSelectAreaData labels the
	 * city tab, and initListener attaches to the select items that setSelectAreaData builds.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_money);
		MyActivityManager.getInstance().addActivity(this);
		//第一次进入显示新手提示页面
		share = getSharedPreferences("findmoney", MODE_PRIVATE);
		edited = share.edit();
		myIsfirst = share.getBoolean("isfirst", true);
		
		MoneyNewGuide = (ImageView) findViewById(R.id.money_new_guide);
		FindMoneyTittle = (RelativeLayout) findViewById(R.id.findmoney_tittle);
		mTabView = (CustomSelectTabView) findViewById(R.id.findmoney_select_area);
		mListView = (CustomListView) findViewById(R.id.findmoney_listview);
		//如果是第一次运行，生成引导页面
		if (myIsfirst) {
			// The flag is cleared at once, not on tap, so the guide appears on the first visit
			// even if the user leaves without tapping it, and never again.
			edited.putBoolean("isfirst", false);
			edited.commit();
			MoneyNewGuide.setVisibility(View.VISIBLE);
			MoneyNewGuide.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					MoneyNewGuide.setVisibility(View.GONE);
					FindMoneyTittle.setVisibility(View.VISIBLE);
					mTabView.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.VISIBLE);
					initView();
					initData();
					setSelectAreaData();
					initListener();
					refershAndLoad();
				}
			});
		} else {
			MoneyNewGuide.setVisibility(View.GONE);
			FindMoneyTittle.setVisibility(View.VISIBLE);
			mTabView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.VISIBLE);
			// Returning visits skip the guide and run the same setup as the guide's tap handler.
			initView();
			initData();
			setSelectAreaData();
			initListener();
			refershAndLoad();
		}
	}
/*********************************************初始化*********************************************/
	private void initView() {
		loadingDialog = Progressbar_Dialog.createLoadingDialog(this);
		// 初始化控件的内容
		mBack = (ImageView) findViewById(R.id.findmoney_back);
		mSubmit = (TextView) findViewById(R.id.findmoney_submit);
		mNoData = (LinearLayout) findViewById(R.id.findmoney_hint);
	}


	/**
	 * 设置筛选栏的数据
	 */
	private void setSelectAreaData() {
		// Each CustomSelectViewItem gets its display labels with a matching id array; the chosen
		// id comes back as the first argument of OnSelectListener.getValue and must parse as an
		// integer for willToSelectData.
		Resources res = getResources();
		// 显示的文字内容
		String[] citys = res.getStringArray(R.array.ordercitys); //城市        
		String[] state = res.getStringArray(R.array.orderstate); //债权类型
		String[] time = res.getStringArray(R.array.ordertime); //逾期时间
		String[] ratio = res.getStringArray(R.array.orderratio); //折扣比例
		// 对应id
		String[] city_id = res.getStringArray(R.array.city_id);
		String[] state_id = res.getStringArray(R.array.state_id);
		String[] time_id = res.getStringArray(R.array.time_id);
		String[] ratio_id = res.getStringArray(R.array.ratio_id);

		// 控件上显示的文字内容
		mSelectAreaOne = new CustomSelectViewItem(this, citys, city_id,city_name);
		mSelectAreaTwo = new CustomSelectViewItem(this, state, state_id,"债权类型");
		mSelectAreaThree = new CustomSelectViewItem(this, time, time_id,"逾期时间");
		mSelectAreaFour = new CustomSelectViewItem(this, ratio, ratio_id,"限时折扣");

		mSelectViewArray = new ArrayList<View>();
		mSelectViewArray.add(mSelectAreaOne);
		mSelectViewArray.add(mSelectAreaTwo);
		mSelectViewArray.add(mSelectAreaThree);
		mSelectViewArray.add(mSelectAreaFour);

		ArrayList<String> mTextArray = new ArrayList<String>();
		mTextArray.add("全部城市");
		mTextArray.add("债权类型");
		mTextArray.add("逾期时间");
		mTextArray.add("限时折扣");

		mTabView.setValue(mTextArray, mSelectViewArray);

		// Replaces the default texts set just above with each item's own display text, so the city
		// tab shows the stored city name.
		mTabView.setTitle(mSelectAreaOne.getShowText(), 0);
		mTabView.setTitle(mSelectAreaTwo.getShowText(), 1);
		mTabView.setTitle(mSelectAreaThree.getShowText(), 2);
		mTabView.setTitle(mSelectAreaFour.getShowText(), 3);
	}
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("rain", "我是OnResume,要重新刷新数据");
		// This also runs on the first start. It always resets to page 1, clears the list once an
		// adapter exists, and refetches it.
		loadData(LOAD_DATA_FINISH);
	}
/*********************************************逻辑处理方法*********************************************/
	private void initData() {
		// The stored city is read first so that the initial request already carries the city
		// filter.
		putCityPosition();
		getIntentData();
	}

	/**
	 * 从共享首选项中取出分享的地址信息
	 * return void
	 */
	private void putCityPosition() {

		// PositionSelect maps the stored name to the region type and id that are sent as
		// RegionType and CreditorRegID.
		city_name = PreferencesUtils.getSharePreStr(this, "city_name");
		city_type = PositionSelect.getCityType(city_name);
		city_id = PositionSelect.getCityID(city_name);
	}
	private void initListener() {
		mBack.setOnClickListener(this);
		mSubmit.setOnClickListener(this);
		mListView.setOnItemClickListener(this);

		// Each listener passes its own view so onRefresh can find which tab title to change; the
		// argument named distance is the chosen id.
		mSelectAreaOne.setOnSelectListener(new CustomSelectViewItem.OnSelectListener() {
			@Override
			public void getValue(String distance, String showText) {
				onRefresh(mSelectAreaOne, showText, distance);
			}
		});

		mSelectAreaTwo.setOnSelectListener(new CustomSelectViewItem.OnSelectListener() {
			@Override
			public void getValue(String distance, String showText) {
				onRefresh(mSelectAreaTwo, showText, distance);
			}
		});

		mSelectAreaThree.setOnSelectListener(new CustomSelectViewItem.OnSelectListener() {
			@Override
			public void getValue(String distance, String showText) {
				onRefresh(mSelectAreaThree, showText, distance);
			}
		});

		mSelectAreaFour.setOnSelectListener(new CustomSelectViewItem.OnSelectListener() {
			@Override
			public void getValue(String distance, String showText) {
				onRefresh(mSelectAreaFour, showText, distance);
			}
		});
		// Swipe-to-close detection is attached to the root layout.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.findmoney_main);
		layout.setOnTouchListener(this);
	}
	/**
	 * Closes the open tab through onPressBack, as the back key does, updates that tab's title if
	 * it changed, applies the chosen id and reloads from page 1; picking the current option again
	 * still reloads.
	 */
	private void onRefresh(View view, String showText, String ID) {
		mTabView.onPressBack();
		int position = getPositon(view);
		// getPositon returns -1 for a view not in mSelectViewArray, and then the title is left as
		// is.
		if (position >= 0 && !mTabView.getTitle(position).equals(showText)) {
			mTabView.setTitle(showText, position);
		}
		willToSelectData(ID);
		loadData(LOAD_DATA_FINISH);
	}

	/**
	 * Ids are grouped by tens: 0 to 6 set the city pair, 10 to 15 the type, 20 to 25 a month
	 * range, 30 to 34 a ratio range. Other ids change nothing, though onRefresh still reloads.
	 * Integer.valueOf throws NumberFormatException for a non-numeric id.
	 */
	private void willToSelectData(String id) {
		switch (Integer.valueOf(id)) {
		// Id 0 clears both city fields, so RegionType and CreditorRegID are sent empty.
		case 0:
			city_id = 0;
			city_type = 0;
			break;
		case 1:
			city_id = 52;
			city_type = 2;
			break;
		case 2:
			city_id = 343;
			city_type = 2;
			break;
		case 3:
			city_id = 138;
			city_type = 2;
			break;
		case 4:
			city_id = 139;
			city_type = 2;
			break;
		case 5:
			city_id = 1187;
			city_type = 3;
			break;
		case 6:
			city_id = 286;
			city_type = 3;
			break;
		// Ids 10 to 15 give a type of id minus 10; type 0 is sent empty, meaning every type.
		case 10:
			order_status = 0;
			break;
		case 11:
			order_status = 1;
			break;
		case 12:
			order_status = 2;
			break;
		case 13:
			order_status = 3;
			break;
		case 14:
			order_status = 4;
			break;
		case 15:
			order_status = 5;
			break;
		// Example: id 22 gives 6 to 12, sent as StartMonthly "6" and EndMonthly "12"; id 25 gives
		// 24 and 0, so only the lower bound is sent.
		case 20:
			month_star = 0;
			month_over = 0;
			break;
		case 21:
			month_star = 1;
			month_over = 6;
			break;
		case 22:
			month_star = 6;
			month_over = 12;
			break;
		case 23:
			month_star = 12;
			month_over = 18;
			break;
		case 24:
			month_star = 18;
			month_over = 24;
			break;
		case 25:
			month_star = 24;
			month_over = 0;
			break;
		// Example: id 32 sends StartSellProportion "0.3" and EndSellProportion "0.6"; id 34 leaves
		// the upper bound open.
		case 30:
			ratio_star = 0.0f;
			ratio_over = 0.0f;
			break;
		case 31:
			ratio_star = 0.1f;
			ratio_over = 0.3f;
			break;
		case 32:
			ratio_star = 0.3f;
			ratio_over = 0.6f;
			break;
		case 33:
			ratio_star = 0.6f;
			ratio_over = 0.9f;
			break;
		case 34:
			ratio_star = 0.9f;
			ratio_over = 0.0f;
			break;
		}
		
	}

	/**
	 * Compares by identity and returns the first match, or -1 when the view is not one of the four
	 * select items.
	 */
	private int getPositon(View tView) {
		int position = -1;
		for (int i = 0; i < mSelectViewArray.size(); i++) {
			if (mSelectViewArray.get(i) == tView) {
				position = i;
				break;
			}
		}
		return position;
	}

	@Override
	public void onBackPressed() {
		// A true result from onPressBack keeps the activity open; only a false one finishes it.
		if (!mTabView.onPressBack()) {
			finish();
		}
	}

	/**
	 * 刷新加载
	 */
	private void refershAndLoad() {
		// Pull-to-refresh reloads page 1; reaching the end asks for the next page.
		mListView.setOnRefreshListener(new CustomListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadData(LOAD_DATA_FINISH);
			}
		});

		mListView.setOnLoadListener(new CustomListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				Log.e("rain", "onLoad");
				loadData(REFRESH_DATA_FINISH);
			}
		});

	}

	/**
	 * The worker thread only changes page_index and isHint and then posts; myHandler was created
	 * on the main thread, so the request and all view changes run there.
	 */
	public void loadData(final int type) {
		new Thread() {
			public void run() {
				switch (type) {
				case LOAD_DATA_FINISH:
					// Resetting isHint lets an empty first page show the no-data panel and stops a
					// failed request from lowering page_index.
					page_index = 1;
					isHint = true;
					myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
					break;
				case REFRESH_DATA_FINISH:
					// Example: with pages 1 and 2 shown, page 3 is requested next.
					page_index++;
					isHint = false;
					myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
					break;
				}
			};
		}.start();
	}

	/**
	 * A refresh fetches page 1 once the screen is set up, with or without an adapter (an empty
	 * first page builds none); at start its request cancels initData's, which has the same tag.
	 * Load-more fetches only once mAdapter exists.
	 */
	private Handler myHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case REFRESH_DATA_FINISH:
				// Clearing first makes a reload replace the rows: setAdapter then refills the same
				// adapter through addData.
				if (mAdapter != null) {
					mAdapter.clear();
					mAdapter.notifyDataSetChanged();
				}
				// Behind the first-visit guide the screen is not set up yet.
				if (loadingDialog != null) {
					getIntentData();
				}
				mListView.onRefreshComplete();
				break;
			case LOAD_DATA_FINISH:
				if (mAdapter != null) {
					getIntentData();
				}
				// The footer is reset whether or not a request was sent.
				mListView.onLoadMoreComplete();
				break;
			}
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {//点击了返回键
		case R.id.findmoney_back:
			FindMoneyActivity.this.finish();
			break;
		case R.id.findmoney_submit:
			Intent intent = new Intent(FindMoneyActivity.this,PublishMoneyActivity.class);
			startActivity(intent);
			break;
		}
	}
/*********************************************联网取值的方法*********************************************/
	/**
	 * 发送网络请求：根据默认位置，获得网络数据，首页查询
	 * 
	 * @return void
	 */
	private void getIntentData(){
		// The loading dialog is hidden by the parse step or by the error callback. Example: with
		// no filters on page 1, every filter parameter is empty, PageIndex is "1" and PageSize is
		// "20".
		loadingDialog.show();
		changeDataState();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("CreditorType", string_order_status);
		params.put("StartMonthly", string_month_star);
		params.put("EndMonthly", string_month_over);
		params.put("StartSellProportion", string_ratio_stae);
		params.put("EndSellProportion", string_ratio_over);
		params.put("RegionType", string_city_type);
		params.put("CreditorRegID", string_city_id);
		params.put("PageIndex", String.valueOf(page_index));
		params.put("PageSize", String.valueOf(page_size));
		VolleyRequest.RequestPost(FindMoneyActivity.this,
				"https://api.service.example/api/Order/GetOrders", "FindMoney", params,
				new VolleyInterface(FindMoneyActivity.this,
						VolleyInterface.mListener,
						VolleyInterface.mErrorListener) {
					@Override
					public void onMySuccess(String result) {
						// The raw response goes through OtherUtils.deCode first; a null result
						// skips parsing.
						String doWork = OtherUtils.deCode(result);
						if (doWork != null)
							getQueryItemJsonData(doWork);
					}

					@Override
					public void onMyError(VolleyError error) {
						Log.d("Rain", "Error:" + error);
						loadingDialog.hide();
						// A failed next page is asked for again by the next load-more.
						if (!isHint) {
							page_index--;
						}
					}

				});
	}
	/**
	 * Turns 0 into an empty string so the server gets no bound for that filter; for example
	 * ratio_star 0.3f becomes "0.3" and month_over 0 becomes "".
	 */
	private void changeDataState() {
		string_order_status = (order_status == 0) ? "" : String.valueOf(order_status);
		string_month_star = (month_star == 0) ? "" : String.valueOf(month_star);
		string_month_over = (month_over == 0) ? "" : String.valueOf(month_over);
		string_city_type = (city_type == 0) ? "" : String.valueOf(city_type);
		string_city_id = (city_id == 0) ? "" : String.valueOf(city_id);
		string_ratio_stae = ratio_star.equals(0.0f) ? "" : String.valueOf(ratio_star);
		string_ratio_over = ratio_over.equals(0.0f) ? "" : String.valueOf(ratio_over);
	}

	/**
	 * 解析出来的Json数据, 存入到集合中，加载进列表
	 * @return void
	 */
	private void getQueryItemJsonData(String doWork) {
		mList = new ArrayList<FindMoneyBean>();
		try {
			JSONArray jsonArray = new JSONArray(doWork);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				FindMoneyBean queryData;
				// 债权金额
				double amount = 0.0;
				// getString throws JSONException for a missing key, which abandons the whole page
				// in the catch below; a JSON null reads as the text "null" and is stored as 0. The
				// same pattern covers each numeric field below.
				if (jsonObject.getString("Amount").equals("null")) {
					amount = 0.0;
				} else {
					amount = jsonObject.optDouble("Amount");
				}
				// 折扣比例
				double sellProportion = 0.0;
				if (jsonObject.getString("SellProportion").equals("null")) {
					sellProportion = 0.0;
				} else {
					sellProportion = jsonObject.optDouble("SellProportion");
				}
				// 逾期月份
				int monthly = 0;
				if (jsonObject.getString("Monthly").equals("null")){
					monthly = 0;
				} else {
					monthly = jsonObject.optInt("Monthly");
				}
				// 是否是新订单
				int isNew = 0;
				if (jsonObject.getString("IsNew").equals("null")){
					isNew = 0;
				} else {
					isNew = jsonObject.optInt("IsNew");
				}
				int IsCapital = 0;
				if (jsonObject.getString("IsCapital").equals("null")){
					IsCapital = 0;
				} else {
					IsCapital  = jsonObject.optInt("IsCapital");
				}
				//推荐订单
				int isRecommend = 0;
				if (jsonObject.getString("IsRecommend").equals("null")){
					isRecommend = 0;
				} else {
					isRecommend = jsonObject.optInt("IsRecommend");
				}
				//债权类型
				int creditorType = 0;
				if (jsonObject.getString("CreditorType").equals("null")) {
					creditorType = 0;
				} else {
					creditorType = jsonObject.optInt("CreditorType");
				}
				// 交易方式
				int mortgageType = 0;
				if (jsonObject.getString("MortgageType").equals("null")) {
					mortgageType = 0;
				} else {
					mortgageType = jsonObject.optInt("MortgageType");
				}
				// 交易状态
				int orderStatus = 0;
				if (jsonObject.getString("OrderStatus").equals("null")) {
					orderStatus = 0;
				} else {
					orderStatus = jsonObject.optInt("OrderStatus");
				}
				// 成交额
				double StrikePrice = 0.0;
				if (jsonObject.getString("StrikePrice").equals("null")) {
					StrikePrice = 0.0;
				} else {
					StrikePrice = jsonObject.optDouble("StrikePrice");
				}
				// optString returns an empty string for a missing key, so the text fields never
				// abandon the page.
				String claimCertificate = jsonObject.optString("ClaimCertificate");
				String ObligorRegName = jsonObject.optString("ObligorRegName");
				String CreditorRegName = jsonObject.optString("CreditorRegName");
				String PublishUserID = jsonObject.optString("PublishUserID");
				// 订单code
				String orderCode = jsonObject.optString("OrderCode");
				String ID = jsonObject.optString("ID");
				// 备注信息(内容)
				String Remarks = jsonObject.optString("Remarks");
				// The constructor takes its values by position, so this argument order has to
				// follow FindMoneyBean's parameter order.
				queryData = new FindMoneyBean(isNew, isRecommend, IsCapital, monthly,
												amount, StrikePrice, creditorType, mortgageType,
												ObligorRegName, CreditorRegName, sellProportion,
												orderCode, ID, PublishUserID, orderStatus,claimCertificate,Remarks);
				mList.add(queryData);
			}
			// A page that fails to parse hides the loading dialog in the catch below.
			setAdapter();
			loadingDialog.hide();
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("rain", "捕获到异常，已抛出");
			loadingDialog.hide();
		}
	}

	/**
	 * 将设置好的内容，set到适配器中
	 * 
	 * @return void
	 */
	private void setAdapter() {
		// A non-empty page shows the list; the first one creates the adapter and later ones append
		// to it.
		if (!mList.isEmpty()) {
			mListView.setVisibility(View.VISIBLE);
			mNoData.setVisibility(View.GONE);
			if (mAdapter == null) {
				mAdapter = new FindMoneyAdapter(FindMoneyActivity.this, mList);
				mListView.setAdapter(mAdapter);
			} else {
				mAdapter.addData(mList);
			}
		} 
		// The no-data panel shows only for a page-1 load that leaves the adapter empty; an empty
		// load-more page leaves the list as it was.
		if (mList.size()==0 && (mAdapter == null || mAdapter.getCount()==0) && isHint) {
			mListView.setVisibility(View.GONE);
			mNoData.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A row opens its details only after two checks: a stored user_id, then the server's
		// answer from isIsAuth. With no user id the login screen opens and no request is sent.
		Intent intent = new Intent();
		//判断是否是登陆状态
		//没有登陆则跳转登录页面
		if (PreferencesUtils.getSharePreStr(this, "user_id").isEmpty()) {
			intent.setClass(FindMoneyActivity.this, LoginActivity.class);
			startActivity(intent);
			return;
		} else {
			//判断是否认证
			//已认证：服务器答复后跳转详情页面
			//未认证或审核中：返回
			isIsAuth(position);
		}
	}

	//判断是否认证
	private void isIsAuth(final int position) {
		// Posts the stored user id under its own request tag; a network error is only logged, so
		// the tap then shows nothing.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ID", PreferencesUtils.getSharePreStr(this, "user_id"));
		VolleyRequest.RequestPost(FindMoneyActivity.this, "https://api.service.example/api/Users/IsAuth",
				"FindMoney1", params, new VolleyInterface(FindMoneyActivity.this,
						VolleyInterface.mListener, VolleyInterface.mErrorListener) {

					@Override
					public void onMySuccess(String result) {
						String doWork = OtherUtils.deCode(result);
						if (doWork != null && getIsAuthData(doWork)) {
							// position was captured when the row was tapped and is used once the
							// answer arrives.
							WantJumpDatil(position);
						}
					}

					@Override
					public void onMyError(VolleyError error) {
						Log.d("Rain", "Error:" + error);
					}
				});
	}

	/**
	 * Returns true only for MSG104. MSG105 shows a dialog whose button opens ApproveUserActivity,
	 * MSG106 shows a toast, and any other result or a parse error returns false with nothing
	 * shown.
	 */
	private boolean getIsAuthData(String doWork) {
		try {
			JSONObject jsonObject = new JSONObject(doWork);
			String result = jsonObject.getString("Result");
			if (TextUtils.equals(result, "MSG104")) {
				//已认证，下一步
				return true;
			} else if(TextUtils.equals(result, "MSG105")) {
				// 未认证，返回，提示
				CustomDialog.Builder builder = new CustomDialog.Builder(this);
				builder.setImageview("3");
				builder.setMessage("用户未认证，请先认证");
				builder.setTitle("温馨提示");
				builder.setPositiveButton("我知道了",
						new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								Intent intent = new Intent();
								intent.setClass(FindMoneyActivity.this, ApproveUserActivity.class);
								startActivity(intent);
							}
						});
				builder.create().show();
			} else if(TextUtils.equals(result, "MSG106")) {
				// 认证中，返回
				ToastUtils.wantToast(this, "用户认证审核中，请耐心等待", "3");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/*************************************************跳转详情页面*********************************************************/
	/**
	 * 点击ItemList跳转到详情页面
	 * @param position
	 * return void
	 */
	private void WantJumpDatil(int position) {
		// List positions run one ahead of adapter indexes here: tapping position 1 reads adapter
		// item 0. The Intent carries no extras; the row's values reach the detail screen through
		// the static MoneyDetail setters.
		Intent intent = new Intent();
		FindMoneyBean bean = (FindMoneyBean) mAdapter.getItem(position - 1);
		if (bean != null) {
			// StrikePrice is stored through setMoney and Amount through setSourMoney.
			MoneyDetail.setMoney(bean.getStrikePrice());
			MoneyDetail.setRatio(bean.getSellProportion());
			MoneyDetail.setCreditorType(bean.getCreditorType());
			MoneyDetail.setMortgageType(bean.getMortgageType());
			MoneyDetail.setOrderStatus(bean.getOrderStatus());
			MoneyDetail.setSourMoney(bean.getAmount());
			MoneyDetail.setLateTime(bean.getMonthly());
			MoneyDetail.setCreditorAddress(bean.getCreditorRegName());
			MoneyDetail.setObligorAddress(bean.getObligorRegName());
			MoneyDetail.setOrderCode(bean.getOrderCode());
			MoneyDetail.setOrderID(bean.getID());
			MoneyDetail.setPublishUserID(bean.getPublishUserID());
			MoneyDetail.setClaimCertificate(bean.getClaimCertificate());
			MoneyDetail.setRemarks(bean.getRemarks());
			intent.setClass(FindMoneyActivity.this, FindMoneyDetailActivity.class);
			startActivity(intent);
		}
	}
	
	/**
	 * Closes the activity on a quick rightward drag across the main layout.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		createVelocityTracker(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			xDown = event.getRawX();
			break;
			
		case MotionEvent.ACTION_MOVE:
			xMove = event.getRawX();
			//滑动距离
			int distanceX = (int) (xMove - xDown);
			//获取瞬时速度
			int xSpeed = getScrollVelocity();
			//当滑动距离大于指定距离和滑动速度大于指定速度时，关闭Activity
			if (distanceX > XDISTANCE_MIN && xSpeed > XSPEED_MIN) {
				// Example: down at x 100, a move to x 300 gives distance 200, over 150; at 500
				// pixels per second, over 200, the activity finishes. Speed is unsigned, so the
				// rightward direction comes from distanceX alone.
				this.finish();
			}
			break;
			
		case MotionEvent.ACTION_UP:
			recycleVelocityTracker();
			break;
		}
		// Returning true consumes ACTION_DOWN, so the layout keeps receiving the MOVE and UP
		// events of the gesture.
		return true;
	}
	
	//滑动距离及坐标
	private float xDown, xMove;
	//滑动的最小距离
	private static final int XDISTANCE_MIN = 150;
	//判断是否满足指定的滑动速度
	private static final int XSPEED_MIN = 200;
	//添加用于追踪滑动的速度
	private VelocityTracker mVelocityTracker;
	//用来追踪滑动速度的
	private void createVelocityTracker(MotionEvent event) {
		// The tracker is obtained lazily on the first event of a gesture and fed every event after
		// that.
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
	}
	/**
	 * 回收VelocityTracker
	 */
	private void recycleVelocityTracker() {
		// Called on ACTION_UP; setting the field to null makes the next gesture obtain a fresh
		// tracker.
		mVelocityTracker.recycle();
		mVelocityTracker = null;
	}
	/**
	 * 获取x方向的滑动速度
	 * @return
	 */
	private int getScrollVelocity() {
		//计算速度
		mVelocityTracker.computeCurrentVelocity(1000);
		// computeCurrentVelocity(1000) yields pixels per second, so 0.5 pixels per millisecond
		// becomes 500.
		int velocity = (int)mVelocityTracker.getXVelocity();
		return Math.abs(velocity);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// System.gc only requests a collection; the runtime may ignore it.
		System.gc();
	};
}
