/*
 * Shows the signed-in user's house records as a list grouped into sections under header rows. On
 * create, a blank stored user id sends the user to the login screen; otherwise the views are
 * bound, the title is set from the "houseTag" extra, and one POST request is sent. The decoded
 * reply is read as a JSON array and walked once per section (State 3, then 1, then 2). Each pass
 * appends a header bean and then a bean for each matching record through setData, and drops the
 * header again when nothing matched. mlist is shared by parsing, the adapter and the item-click
 * handler, which copies the tapped bean's fields into the details screen.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.adapter.AccoutHouseAdapter;
import com.evvenor.ddzq.bean.FindHouseBean;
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

public class Accout_BuyAndSellHouse_Activity extends Activity implements android.view.View.OnClickListener, OnItemClickListener{
	/**
	 * Used both as the log tag and as the request tag handed to VolleyRequest.
	 */
	private static String TAG = "Tide,Accout_BuyAndSellHouse_Activity";
	
	private TextView accout_title_txt;
	private ImageView back;
	private ListView mListview;
	private AccoutHouseAdapter accoutHouseAdapter;
	/**
	 * Holds header beans, which have only an item type set, mixed in display order with house
	 * beans; onItemClick indexes it by row position.
	 */
	private List<FindHouseBean> mlist;
	/**
	 * Sent as PageIndex; nothing in this class changes it, so each request asks for the first
	 * page.
	 */
	private int page = 1;
	/**
	 * Picks the label of the first section header: 1 selects the first label, and any other value
	 * selects the second.
	 */
	private int Order;
	private ImageView ListView_NoData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accout__buy_and_sell_house);
		MyActivityManager.getInstance().addActivity(this);
		// Finishing here skips initView, so no view field is ever set for this instance.
		if(OtherUtils.isBlank(PreferencesUtils.getSharePreStr(this, "user_id")))
		{
			Intent intent=new Intent();
			intent.setClass(Accout_BuyAndSellHouse_Activity.this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
		else{
			initView();
			getIntentValue();
			getData();
		}
	}
	
	private void getData(){
		HashMap<String, String> map = new HashMap<String, String>();
		// The intent must carry "houseTag" as a numeric string; Integer.valueOf throws on null or
		// non-numeric text. Tag 3 filters by receiving user, and every other tag filters by
		// publishing user.
		if(Integer.valueOf(getIntent().getStringExtra("houseTag")) == 3){
			map.put("ReceiveUserID", PreferencesUtils.getSharePreStr(this, "user_id"));
		}else{
			map.put("PublishUserID", PreferencesUtils.getSharePreStr(this, "user_id"));
		}
		map.put("PageIndex", String.valueOf(page));
		// With page 1 and a page size of 99, at most the first 99 records are requested.
		map.put("PageSize", String.valueOf(99));
		VolleyRequest.RequestPost(this, "https://api.house-service.example/api/House/GetHouse", TAG, map,
				new VolleyInterface(this,VolleyInterface.mListener,VolleyInterface.mErrorListener) {
					@Override
					public void onMySuccess(String result) {
						// The raw reply is decoded first. A null result is ignored, so the list
						// keeps whatever it showed before.
						String data = OtherUtils.deCode(result);
						if(data != null){
 							getQueryItemJsonData(data);
 						}
					}
					
					@Override
					public void onMyError(VolleyError error) {
						// Failures are only logged; the screen is left as it is.
						Log.d("Tide", "Error:"+error);
					}
				});
	}
	
	private void getQueryItemJsonData(String result) {
		try {
			JSONArray array = new JSONArray(result);
			// The loop index fixes the section order: State 3 records first, then State 1, then
			// State 2. For states [1, 3, 3], mlist becomes first header, two beans, the second
			// header and one bean, and the empty third header is removed, giving five entries.
			for (int j = 1; j <= 3; j++)
			{
				// Declared inside the loop, so the match count restarts at zero for each section.
				int index=0;
				if(j==1){
					FindHouseBean findHouseBean = new FindHouseBean();
					if(Order == 1){
						findHouseBean.setItemType("我的订单");
					}else{
						findHouseBean.setItemType("已完成");
					}
					mlist.add(findHouseBean);

					for (int i = 0; i < array.length(); i++)
					{
						JSONObject jsonObject;
						jsonObject = new JSONObject();
						
						findHouseBean = new FindHouseBean();

						jsonObject = array.getJSONObject(i);
						// State is compared as text; getString returns a numeric value's string
						// form, so 3 in the JSON matches "3".
						if (jsonObject.getString("State").equals("3")) {
							index++;
							setData(jsonObject, findHouseBean);
						}
					}
					// no entries in this section: drop its header
					if(index<=0){
						for(int k=0;k<mlist.size();k++){
							if(mlist.get(k).getItemType() != null){
								if(Order == 1){
									if (mlist.get(k).getItemType().equals("我的订单")) 
									{
										mlist.remove(mlist.get(k));		
									}
								}else{
									if(mlist.get(k).getItemType().equals("已完成")){
										mlist.remove(mlist.get(k));
									}
								}	
							}
						}
						
					}
				}
				
				if(j==2){
					FindHouseBean findHouseBean = new FindHouseBean();
					findHouseBean.setItemType("审核中");
					mlist.add(findHouseBean);
					
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObject = new JSONObject();
						
						findHouseBean = new FindHouseBean();

						jsonObject = array.getJSONObject(i);
						if (jsonObject.getString("State").equals("1")) {
							index++;
							setData(jsonObject, findHouseBean);
						} 
					}
					if(index<=0){
						for(int k=0;k<mlist.size();k++){
							if(mlist.get(k).getItemType() != null){
								if (mlist.get(k).getItemType().equals("审核中")) 
								{
									mlist.remove(mlist.get(k));			
								}	
							}
						}
						
					}
				}
				
				if(j==3){
					FindHouseBean findHouseBean = new FindHouseBean();
					findHouseBean.setItemType("已审核");
					mlist.add(findHouseBean);
					
					for (int i = 0; i < array.length(); i++) {
						JSONObject jsonObject = new JSONObject();
						
						findHouseBean = new FindHouseBean();

						jsonObject = array.getJSONObject(i);
						if (jsonObject.getString("State").equals("2")) {
							index++;
							setData(jsonObject, findHouseBean);
						} 
					}
					if(index<=0){
						for(int k=0;k<mlist.size();k++){
							if(mlist.get(k).getItemType() != null){
								if (mlist.get(k).getItemType().equals("已审核")) 
								{
									mlist.remove(mlist.get(k));					
								}	
							}
						}
					}
				}
				
				// Runs at the end of every pass, so the adapter is rebuilt from the current mlist
				// after each section. The third pass shows the full list, or the no-data image
				// when every section was empty.
				if (mlist.size() > 0)
				{
					mListview.setVisibility(View.VISIBLE);
					ListView_NoData.setVisibility(View.GONE);
					
					accoutHouseAdapter = new AccoutHouseAdapter(this, mlist);
					accoutHouseAdapter.setListView(mListview);
					mListview.setAdapter(accoutHouseAdapter);

					mListview.setOnItemClickListener(this);
				} else
				{
					mListview.setVisibility(View.GONE);
					ListView_NoData.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	private void getIntentValue(){
		int titleStr =  Integer.valueOf(getIntent().getStringExtra("houseTag"));
		// Only tags 3 and 4 set a title; any other value keeps the layout's text.
		switch (titleStr) {
		case 3:
			accout_title_txt.setText("购买的房产");
			break;
	   case 4:
		   accout_title_txt.setText("出售的房产");
		   break;
		}
	}
	
	private void initView(){
		accout_title_txt = (TextView) findViewById(R.id.accout_house_title_txt);
		back = (ImageView) findViewById(R.id.accout_house_title_back);
		back.setOnClickListener(this);
		mListview = (ListView) findViewById(R.id.accout_house_listview);
		mlist = new ArrayList<FindHouseBean>();
		ListView_NoData = (ImageView) findViewById(R.id.listview_nodata);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.accout_house_title_back:
			finish();
			break;
		}
	}
	
	/**
	 * Fills the bean from one record and appends it to mlist. A missing key makes getString throw,
	 * so the whole record is skipped and its bean is never added.
	 */
	private void setData(JSONObject jsonObject,FindHouseBean findHouseBean){
		try {
			String HouseUrl;
			String HouseProgress;
			double TotalPrice;
			String VillageName;
			String HouseType;
			String Floor;
			String AllFloor;
			double HouseArea;
			String Decorate;
			String Property;
			String Type;
			String Linkman;
			String TelPhone;
			String RegionName;
			int State;
			String CreateDate;
			String HouseTag;
			
			// org.json returns the text "null" for a JSON null. Each field is checked for it and
			// replaced by a default: "" for text and "0" for values later parsed as integers.
			if(jsonObject.getString("HouseUrl").equals("null")){
				HouseUrl = "";
			}else{
				HouseUrl = jsonObject.getString("HouseUrl");
			}
			
			if(jsonObject.getString("HouseProgress").equals("null")){
				HouseProgress = "0";
			}else{
				HouseProgress = jsonObject.getString("HouseProgress");
			}
			
			// The check uses the string form, but the value is read with getDouble, which also
			// accepts a numeric string.
			if(jsonObject.getString("TotalPrice").equals("null")){
				TotalPrice = 0;
			}else{
				TotalPrice = jsonObject.getDouble("TotalPrice");
			}
			
			if(jsonObject.getString("VillageName").equals("null")){
				VillageName = "";
			}else{
				VillageName = jsonObject.getString("VillageName");
			}
			
			if(jsonObject.getString("HouseType").equals("null")){
				HouseType = "";
			}else{
				HouseType = jsonObject.getString("HouseType");
			}
			
			if(jsonObject.getString("Floor").equals("null")){
				Floor = "0";
			}else{
				Floor = jsonObject.getString("Floor");
			}
			
			if(jsonObject.getString("AllFloor").equals("null")){
				AllFloor = "0";
			}else{
				AllFloor = jsonObject.getString("AllFloor");
			}
			
			if(jsonObject.getString("HouseArea").equals("null")){
				HouseArea = 0;
			}else{
				HouseArea = jsonObject.getDouble("HouseArea");
			}
			
			if(jsonObject.getString("Decorate").equals("null")){
				Decorate = "0";
			}else{
				Decorate = jsonObject.getString("Decorate");
			}
			
			if(jsonObject.getString("Property").equals("null")){
				Property = "0";
			}else{
				Property = jsonObject.getString("Property");
			}
			
			if(jsonObject.getString("Type").equals("null")){
				Type = "0";
			}else{
				Type = jsonObject.getString("Type");
			}
			
			if(jsonObject.getString("Linkman").equals("null")){
				Linkman = "";
			}else{
				Linkman = jsonObject.getString("Linkman");
			}
			
			if(jsonObject.getString("TelPhone").equals("null")){
				TelPhone = "";
			}else{
				TelPhone = jsonObject.getString("TelPhone");
			}
			
			if(jsonObject.getString("RegionName").equals("null")){
				RegionName = "";
			}else{
				RegionName = jsonObject.getString("RegionName");
			}
			
			if(jsonObject.getString("State").equals("null")){
				State = 0;
			}else{
				State = jsonObject.getInt("State");
			}
			
			if(jsonObject.getString("CreateDate").equals("null")){
				CreateDate = "";
			}else{
				CreateDate = jsonObject.getString("CreateDate");
			}
			
			if(jsonObject.getString("HouseTag").equals("null")){
				HouseTag = "";
			}else{
				HouseTag = jsonObject.getString("HouseTag");
			}
			
			findHouseBean.setHouseURL(HouseUrl);
			findHouseBean.setVillageName(VillageName);
			findHouseBean.setHouseType(HouseType);
			findHouseBean.setHouseArea(HouseArea);
			findHouseBean.setRegionName(RegionName);
			findHouseBean.setState(State);
			// Integer.valueOf rejects decimal text such as "2.5". The exception is caught below,
			// and the record is dropped.
			findHouseBean.setHouseProgress(Integer.valueOf(HouseProgress));
			findHouseBean.setTotalPrice(TotalPrice);
			findHouseBean.setFloor(Integer.valueOf(Floor));
			findHouseBean.setAllFloor(Integer.valueOf(AllFloor));
			findHouseBean.setDecorate(Integer.valueOf(Decorate));
			findHouseBean.setProperty(Integer.valueOf(Property));
			findHouseBean.setType(Integer.valueOf(Type));
			findHouseBean.setLinkman(Linkman);
			findHouseBean.setTelPhone(TelPhone);
			findHouseBean.setCreateDate(CreateDate);
			findHouseBean.setHouseTag(HouseTag);
			
			// The bean is added only after every field has parsed, so mlist never holds a partly
			// filled house.
			mlist.add(findHouseBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The same "houseTag" precondition as getData applies. The tag is passed on so the details
		// screen gets the buy/sell context.
		int titleTag =  Integer.valueOf(getIntent().getStringExtra("houseTag"));
		Bundle bundle=new Bundle();
		bundle.putString("houseTag", String.valueOf(titleTag));
		// position is used directly as an index into mlist, so a header row yields a bean with
		// only its item type set.
		bundle.putString("HouseProgress", String.valueOf(mlist.get(position).getHouseProgress()));
		bundle.putDouble("TotalPrice", mlist.get(position).getTotalPrice());
		bundle.putString("VillageName", mlist.get(position).getVillageName());
		bundle.putString("HouseType", mlist.get(position).getHouseType());
		bundle.putString("Floor", String.valueOf(mlist.get(position).getFloor()));
		bundle.putString("AllFloor", String.valueOf(mlist.get(position).getAllFloor()));
		// HouseArea is sent as text while TotalPrice stays a double; the receiving screen must
		// read each with the matching getter.
		bundle.putString("HouseArea", String.valueOf(mlist.get(position).getHouseArea()));
		bundle.putString("Decorate", String.valueOf(mlist.get(position).getDecorate()));
		bundle.putString("Property", String.valueOf(mlist.get(position).getProperty()));
		bundle.putString("Type", String.valueOf(mlist.get(position).getType()));
		bundle.putString("Linkman", mlist.get(position).getLinkman());
		bundle.putString("TelPhone", mlist.get(position).getTelPhone());
		bundle.putString("RegionName", mlist.get(position).getRegionName());
		bundle.putString("CreateDate", mlist.get(position).getCreateDate());
		
		Intent intentBundle=new Intent();
		
		// Both branches build the same intent and open the same details activity.
		if (titleTag == 3) {
			intentBundle.putExtras(bundle);
			intentBundle.setClass(Accout_BuyAndSellHouse_Activity.this, HouseBuyAndSellDateilsActivity.class);
			startActivity(intentBundle);
		} else
		{
			intentBundle.putExtras(bundle);
			intentBundle.setClass(Accout_BuyAndSellHouse_Activity.this, HouseBuyAndSellDateilsActivity.class);
			startActivity(intentBundle);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only a hint to the runtime; collection is not guaranteed.
		System.gc();
	}
}
