/*
 * Loads the signed-in user's orders from the backend and shows them in a list split into sections
 * by order status. onCreate sends a user with no stored id to the login screen; otherwise it binds
 * the views, sets the title from the mode extra, and posts the order query. The response is
 * decoded and parsed in three passes, one per status, into the shared mlist, which backs the
 * adapter. Tapping a row reads the same list by position and opens the buy-side or sell-side
 * detail screen, depending on the mode.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.adapter.AccoutMoneyAdapter;
import com.evvenor.ddzq.bean.FindMoneyBean;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the signed-in user's orders grouped into status sections. The "moneyTag" extra selects the
 * mode: 1 (bought, queried by receiver) and 2 (sold, queried by publisher) set the title and the
 * detail screen opened on tap.
 */
public class Accout_BuyAndSellMoney_Activity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener {
	
	//我的购买的债权已交易的债权列表
	
	private static String TAG = "Rain,Accout_BuyAndSellMoney_Activity";
	private ListView mListview;
	private ImageView accout_Money_Title_Back;
	private AccoutMoneyAdapter accoutMoneyAdapter;
	private List<FindMoneyBean> mlist;
	private TextView accout_Money_Title_Txt;
	//没有数据返回
	private ImageView ListView_NoData;
	/**
	 * Only ever sent as PageIndex and never changed, so the query always asks for the first page.
	 */
	private int page = 1;


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accout__buy_and_sell_money);
		MyActivityManager.getInstance().addActivity(this);



		// A blank stored user id means nobody is signed in, so this screen closes after starting
		// login and never sends the request.
		if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(Accout_BuyAndSellMoney_Activity.this, "user_id"))) {
			Intent intent = new Intent();
			intent.setClass(Accout_BuyAndSellMoney_Activity.this, LoginActivity.class);
			startActivity(intent);

			Accout_BuyAndSellMoney_Activity.this.finish();
		} else {

			// initView must run first: it creates mlist and finds the list and empty-state views
			// that the network callback later uses.
			initView();
			getIntentValue();
			getdata();

		}

	}
	

	/**
	 *
	 * 获取后台订单数据
	 */
	private void getdata() {
		final HashMap<String, String> map = new HashMap<>();
		// The extra must be present and numeric, because Integer.valueOf throws otherwise. Only 1
		// queries by receiver; every other value, including 2, queries by publisher.
		int moneyTag = Integer.valueOf(getIntent().getStringExtra("moneyTag"));
		if(moneyTag == 1){
			map.put("ReceiveUserID", PreferencesUtils.getSharePreStr(Accout_BuyAndSellMoney_Activity.this, "user_id"));
		}else{
			map.put("PublishUserID", PreferencesUtils.getSharePreStr(Accout_BuyAndSellMoney_Activity.this, "user_id"));
		}

		map.put("PageIndex", String.valueOf(page));
		// A page size of 99 means a user with more orders than that sees only the first 99
		// returned.
		map.put("PageSize", String.valueOf(99));

		VolleyRequest.RequestPost(Accout_BuyAndSellMoney_Activity.this, "https://api.app-backend.example/api/Order/GetOrders", TAG, map, new VolleyInterface(this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {

			@Override	public void onMySuccess(String result) {
				// The raw body is passed through deCode, and parsing is skipped when that returns
				// null, so a failed decode leaves the screen unchanged.
				String dec = OtherUtils.deCode(result);
				if(dec!=null){
					getQueryItemJsonData(dec);
				}
			}

			@Override public void onMyError(VolleyError error) {
				Log.d("Rain", "Error:" + error);
			}

		});
	}

	/**
	 * 获取返回的订单列表数据
	 */
	private void getQueryItemJsonData(String result){

		// The mode is read again from the intent, because it is not kept in a field.
		int moneyTag = Integer.valueOf(getIntent().getStringExtra("moneyTag"));

		JSONArray jsonTopArray;
		JSONObject jsonObject;
		FindMoneyBean moneyBean;

		//获取json解析数据
		try {
			jsonTopArray = new JSONArray(result);
			// Pass 1 collects status 3, pass 2 status 1, and pass 3 status 2. Each pass appends a
			// header bean carrying only an item type, then the matching orders. Example in mode 1
			// with statuses [3,1,1]: "我的订单", order A, "审核中", orders B and C. The "已审核" header is
			// appended and then removed because no order matched.
			for(int m = 1 ; m<=3;m++ ){

					// Declared inside the loop, so the match count starts at zero for each status
					// pass.
					int Tag=0;
					String tagName = null;

					if(m==1){
						moneyBean = new FindMoneyBean();
						if(moneyTag == 1){
							tagName = "我的订单";
						}else{
							tagName = "已完成";
						}
						moneyBean.setItemType(tagName);
						mlist.add(moneyBean);
						for(int n=0;n<jsonTopArray.length();n++){
							jsonObject = new JSONObject();
							moneyBean = new FindMoneyBean();
							jsonObject = jsonTopArray.getJSONObject(n);

							// OrderStatus is compared as a string, so the status must come back as
							// "3", not "3.0", to match.
							if(jsonObject.getString("OrderStatus").equals("3")){
								Tag ++;
								setData(jsonObject,moneyBean);

							}
						}

						//判断订单界面有没有对该订单类型的数据 如果没有须把相关的提示信息类型删除
						if(Tag <= 0){
							for(int x=0; x< mlist.size() ; x++){
								if(mlist.get(x).getItemType()!=null ){
									if(moneyTag == 1){
										if(mlist.get(x).getItemType().equals("我的订单")){
											mlist.remove(mlist.get(x));
										}
									}else{
										if(mlist.get(x).getItemType().equals("已完成")){
											mlist.remove(mlist.get(x));
										}
									}

								}
							}
						}
					}

					if(m==2){
						moneyBean = new FindMoneyBean();
						tagName = "审核中";
						moneyBean.setItemType(tagName);
						mlist.add(moneyBean);
						for(int n=0;n<jsonTopArray.length();n++){
							jsonObject = new JSONObject();
							moneyBean = new FindMoneyBean();
							jsonObject = jsonTopArray.getJSONObject(n);

							if(jsonObject.getString("OrderStatus").equals("1")){
								Tag ++;
								setData(jsonObject,moneyBean);

							}
						}


						if(Tag<=0){
							for(int x=0; x< mlist.size() ; x++){
								if(mlist.get(x).getItemType()!=null ){

									if(mlist.get(x).getItemType().equals("审核中")){
										mlist.remove(mlist.get(x));
									}
								}
							}
						}
					}

					if(m==3){
						moneyBean = new FindMoneyBean();
						tagName = "已审核";
						moneyBean.setItemType(tagName);
						mlist.add(moneyBean);
						for(int n=0;n<jsonTopArray.length();n++){
							jsonObject = new JSONObject();
							moneyBean = new FindMoneyBean();
							jsonObject = jsonTopArray.getJSONObject(n);

							if(jsonObject.getString("OrderStatus").equals("2")){
								Tag ++;
								setData(jsonObject,moneyBean);

							}
						}

						if(Tag<=0){
							for(int x=0; x< mlist.size() ; x++){
								if(mlist.get(x).getItemType()!=null ){
									if(mlist.get(x).getItemType().equals("已审核")){
										mlist.remove(mlist.get(x));
									}
								}
							}
						}
					}

					// This runs at the end of each of the three passes, so the adapter is rebuilt
					// up to three times and the last build shows the full list. An empty mlist
					// swaps the list for the no-data image.
					if (mlist.size()>0) {
						mListview.setVisibility(View.VISIBLE);
						ListView_NoData.setVisibility(View.GONE);
						accoutMoneyAdapter = new AccoutMoneyAdapter(Accout_BuyAndSellMoney_Activity.this, mlist);
						accoutMoneyAdapter.setListView(mListview);
						mListview.setAdapter(accoutMoneyAdapter);
						mListview.setOnItemClickListener(this);

					} else {
						mListview.setVisibility(View.GONE);
						ListView_NoData.setVisibility(View.VISIBLE);
					}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a fresh bean from one order object and appends it to mlist; the bean passed in is not
	 * filled. A missing key throws, so that whole order is left out and only the stack trace is
	 * printed.
	 */
	private void setData(JSONObject jsonObject, FindMoneyBean moneyBean) {
		double amount;//债权金额
		double sellProportion;//转让比例
		int monthly;
		int isNew;
		int isCapital;
		int isRecommend;
		int creditorType;
		int mortgageType;
		int orderStatus;//订单状态
		double strikePrice;
		int agentDays;//代办天数
		int orderProgress;
		String claimCertificate;
		String obligorRegName;//债务人
		String obligorAddress;//债务人住址
		String creditorAddress;//债权人住址
		String creditorRegName;//债权人
		String publishUserID;
		String orderCode;
		String orderID;
		String remarks;
		String modifyDate;

		try {

			// A JSON null comes back from getString as the text "null", so each numeric field is
			// checked that way first and defaults to 0 instead of throwing in getDouble or getInt.
			if (jsonObject.getString("Amount").equals("null")) {
				amount = 0;
			} else {
				amount = jsonObject.getDouble("Amount");
			}

			if (jsonObject.getString("SellProportion").equals("null")) {
				sellProportion = 0;
			} else {
				sellProportion = jsonObject.getDouble("SellProportion");
			}

			if (jsonObject.getString("Monthly").equals("null")) {
				monthly = 0;
			} else {
				monthly = jsonObject.getInt("Monthly");

			}

			if (jsonObject.getString("IsNew").equals("null")) {
				isNew = 0;
			} else {
				isNew = jsonObject.getInt("IsNew");
			}

			if (jsonObject.getString("IsCapital").equals("null")) {
				isCapital = 0;
			} else {
				isCapital = jsonObject.getInt("IsCapital");

			}

			if (jsonObject.getString("IsRecommend").equals("null")) {
				 isRecommend = 0;
			} else {
				 isRecommend = jsonObject.getInt("IsRecommend");
			}

			if (jsonObject.getString("CreditorType").equals("null")) {
				 creditorType = 0;
			} else {
				 creditorType = jsonObject.getInt("CreditorType");
			}
			if (jsonObject.getString("MortgageType").equals("null")) {
				mortgageType = 0;
			} else {
				mortgageType = jsonObject.getInt("MortgageType");
			}

			if (jsonObject.getString("OrderStatus").equals("null")) {
				 orderStatus = 0;
			} else {
				orderStatus = jsonObject.getInt("OrderStatus");
			}

			if(jsonObject.getString("StrikePrice").equals("null")){
				strikePrice = 0;
			}else{
				strikePrice = jsonObject.getDouble("StrikePrice");
			}

			if (jsonObject.getString("AgentDays").equals("null")) {
				 agentDays = 0;
			} else {
				 agentDays = jsonObject.getInt("AgentDays");
			}

			if(jsonObject.getString("OrderProgress").equals("null")){
				orderProgress = 0;
			}else{
				orderProgress = jsonObject.getInt("OrderProgress");
			}


			// The text fields are copied without that check, so a JSON null reaches the bean as
			// the literal text "null".
			claimCertificate = jsonObject.getString("ClaimCertificate");
			obligorRegName = jsonObject.getString("ObligorRegName");
			obligorAddress = jsonObject.getString("ObligorAddress");
			creditorAddress = jsonObject.getString("CreditorAddress");
			creditorRegName = jsonObject.getString("CreditorRegName");
			publishUserID = jsonObject.getString("PublishUserID");
			orderCode = jsonObject.getString("OrderCode");
			orderID = jsonObject.getString("ID");
			remarks = jsonObject.getString("Remarks");
			String rawModifyDate = jsonObject.getString("ModifyDate");
			// Only ModifyDate is normalised: both a JSON null and an empty value become "".
			if(rawModifyDate.equals("null") || rawModifyDate.isEmpty()){
				modifyDate = "";
			}else{
				modifyDate = jsonObject.getString("ModifyDate");
			}


			FindMoneyBean moneyBean1 = new FindMoneyBean(isNew,isRecommend,isCapital,
					monthly,amount,strikePrice,
					creditorType,mortgageType,obligorRegName,
					creditorRegName,sellProportion,orderCode,
					orderID,publishUserID,orderStatus,claimCertificate,remarks,
					 modifyDate,agentDays,orderProgress,obligorAddress,creditorAddress);
			// Appended directly after the header added by the calling pass, which keeps the orders
			// grouped under their section.
			mlist.add(moneyBean1);


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void getIntentValue(){
		String info = getIntent().getStringExtra("moneyTag");
		int moneyTag = Integer.valueOf(info);
		// Modes other than 1 and 2 leave the title as the layout defines it.
		switch (moneyTag) {
			case 1:
				accout_Money_Title_Txt.setText("购买的债权");
				break;
			case 2:
				accout_Money_Title_Txt.setText("出售的债权");
				break;
			default:
				break;
		}
	}


	private void initView() {
		accout_Money_Title_Back = (ImageView) findViewById(R.id.accout_money_title_back);
		accout_Money_Title_Back.setOnClickListener(this);

		mListview = (ListView) findViewById(R.id.accout_money_listview);
		ListView_NoData = (ImageView) findViewById(R.id.listview_money_nodata);
		// The same list instance is later given to the adapter, so adapter positions and mlist
		// indexes stay aligned for onItemClick.
		mlist = new ArrayList<FindMoneyBean>();


		accout_Money_Title_Txt = (TextView) findViewById(R.id.accout_money_title_txt);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.accout_money_title_back:
				this.finish();
				break;
			default:
				break;

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Bundle bundle = new Bundle();
		// position indexes mlist directly, so a tap on a section header sends the values of a bean
		// that has only its item type set.
		bundle.putString("OrderCode", mlist.get(position).getOrderCode());
		bundle.putString("ModifyDate", mlist.get(position).getModifyDate());//更改日期
		bundle.putDouble("Amount", mlist.get(position).getAmount());
		// Integer fields travel as strings, while Amount, SellProportion and StrikePrice are put
		// as doubles, so the detail screens must read each key with the matching getter.
		bundle.putString("AgentDays", String.valueOf(mlist.get(position).getAgentDays()));//代办天数
		bundle.putString("Monthly", String.valueOf(mlist.get(position).getMonthly()));
		bundle.putDouble("SellProportion", mlist.get(position).getSellProportion());//售出比例
		bundle.putString("OrderStatus", String.valueOf(mlist.get(position).getOrderStatus()));//订单状态
		bundle.putString("CreditorRegName", mlist.get(position).getCreditorRegName());//债权人
		bundle.putString("CreditorType", String.valueOf(mlist.get(position).getCreditorType()));
		bundle.putString("MortgageType", String.valueOf(mlist.get(position).getMortgageType()));
		bundle.putString("ObligorRegName", mlist.get(position).getObligorRegName());//债务人
		bundle.putString("ObligorAddress", mlist.get(position).getObligorAddress());//债务人住址
		bundle.putString("CreditorAddress", mlist.get(position).getCreditorAddress());//债权人住址
		bundle.putString("OrderProgress", String.valueOf(mlist.get(position).getOrderProgress()));//债权进度
		bundle.putDouble("StrikePrice", mlist.get(position).getStrikePrice());

		int moneyTag = 0;
		String info = getIntent().getStringExtra("moneyTag");
		moneyTag =  Integer.valueOf(info);
		switch(moneyTag){
			// The tag extra, "1" or "2", tells the detail screen which mode it was opened from. A
			// mode outside 1 and 2 opens nothing.
			case 1:
                //我的购买界面
				Intent intent = new Intent(Accout_BuyAndSellMoney_Activity.this, ReceiveMoneyDetails.class);
				bundle.putString("tag","1");
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			case 2:
				//我的出售界面
				intent = new Intent(Accout_BuyAndSellMoney_Activity.this, PublishMoneyDetails.class);
				bundle.putString("tag","2");
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only asks the VM to run garbage collection. The list and adapter are released with the
		// activity either way.
		System.gc();
	}
}
