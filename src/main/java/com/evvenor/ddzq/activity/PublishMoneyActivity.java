/*
 * Collects a debt-sale listing from a form and posts it to the order service. Two picker dialogs
 * choose the debt nature and proof type, kept as 1-based codes. Two city fields open a city-list
 * screen, and its choice comes back through static PublishMonrySelectCity fields read in onResume.
 * Text watchers on amount and ratio keep a derived price on screen. getSubmit validates the fields
 * in a fixed order, builds the request map and posts it, and getIntentData turns the reply code
 * into a success dialog or a toast.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.adapter.DialogSelectAdapter;
import com.evvenor.ddzq.adapter.publishAdapter;
import com.evvenor.ddzq.bean.DialogTag;
import com.evvenor.ddzq.bean.PublishMonrySelectCity;
import com.evvenor.ddzq.bean.QueryBeen;
import com.evvenor.ddzq.utils.Base64Utils;
import com.evvenor.ddzq.utils.CustomDialog;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.State_Enum;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 发布卖单（卖账单）
 *
 */
public class PublishMoneyActivity extends Activity implements View.OnClickListener
{
	/**
	 * Views bound in initView; every other method assumes initView has run first.
	 */
	private TextView mNature_txt, mProof_txt, mPhone_txt, mCreditor_area_txt,
	                 mDebtor_area_txt, mOverMoney_txt, mSubmit;

	private EditText mMoney_edtxt, mMonth_edtxt, mCreditor_address_edtxt,
	                 mDebtor_address_edtxt, mDebtor_name, mDebtor_phone, 
	                 mRatio_edtxt, mMessage_edtxt;
	
	private ListView mListView;
	private TextView dialog_head_text;
	private publishAdapter mpublishAdapter;
	private DialogSelectAdapter mAdapter;
	private ImageView mBack;
	
	
	/**
	 * List order matters: a row's position plus one is the State_Enum code sent to the server.
	 */
	private List<QueryBeen> mList_natures, mList_proofs;
	// 特判city是否添加
	private boolean isCreditor = false;
	/**
	 * Set only in onResume when the city screen reports tag 3; getSubmit refuses to post until it
	 * is true.
	 */
	private boolean isDebtor = false;
	/**
	 * nature_num and proof_num stay 0 until a dialog row is picked, and getSubmit treats 0 as "not
	 * chosen"; the city ids stay 0 until onResume copies a picked region.
	 */
	private int nature_num = 0, proof_num = 0, latetime_num = 0, creditor_city_id = 0, debtor_city_id = 0;
	private String creditor_id = null, debtor_id = null;
	/**
	 * str_OverMoney is overwritten by both text watchers on each edit.
	 */
	private String str_OverMoney, s_overmoney, s_money;
	
	private boolean isLogin;//是否登陆
	 private String[] strs_data;//数据
	 
	
	/**
	 * initView must run before initData and initListener, since both dereference the view fields
	 * it fills.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_money);
		MyActivityManager.getInstance().addActivity(this);
		
		// The keyboard is toggled here and again in initView, and then the window's soft input
		// state is set to hidden.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);
		
		initView();
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		initData();
		initListener();
	}

	/**
	 * Runs each time the city-list screen returns. Tag 2 fills the creditor city and tag 3 fills
	 * the debtor city, from the static region fields.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		int TAG = Integer.valueOf(PublishMonrySelectCity.getTAG());
		switch (TAG)
		{
		case 2:
			isCreditor = true;// 设置为true
			creditor_city_id = Integer.valueOf(PublishMonrySelectCity.getRegion_ID());
			mCreditor_area_txt.setText(PublishMonrySelectCity.getFullRegionName());
			// Resetting the tag to "0" stops a later resume, e.g. after the screen comes back from
			// the background, from applying the same city again.
			PublishMonrySelectCity.setTAG("0");
			break;
		case 3:
			isDebtor = true;// 设置为true
			debtor_city_id = Integer.valueOf(PublishMonrySelectCity.getRegion_ID());
			mDebtor_area_txt.setText(PublishMonrySelectCity.getFullRegionName());
			PublishMonrySelectCity.setTAG("0");
			break;

		default:
			break;
		}
	}
	
	private void initView()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		
		mNature_txt = (TextView)findViewById(R.id.publish_money_nature_text);
		mProof_txt = (TextView)findViewById(R.id.publish_money_proof_text);
		mMoney_edtxt = (EditText)findViewById(R.id.publish_money_money_text);
		mMonth_edtxt = (EditText)findViewById(R.id.publish_money_latetime_text);
        mPhone_txt = (TextView)findViewById(R.id.publish_money_phone_text);
        mCreditor_area_txt = (TextView)findViewById(R.id.publish_money_creditor_area_text);
        mCreditor_address_edtxt = (EditText)findViewById(R.id.publish_money_creditor_address_text);
        mDebtor_area_txt = (TextView)findViewById(R.id.publish_money_debtor_area_text);
        mDebtor_address_edtxt = (EditText)findViewById(R.id.publishmoney_money_debtor_address_text);
        mDebtor_name = (EditText)findViewById(R.id.publish_money_debtor_name_text);
        mDebtor_phone = (EditText)findViewById(R.id.publish_money_debtor_phone_text);
        mRatio_edtxt = (EditText)findViewById(R.id.publish_money_ratio_text);
        mOverMoney_txt = (TextView)findViewById(R.id.publish_money_overmoney_text);
        mMessage_edtxt = (EditText)findViewById(R.id.publish_money_textarea);
        mSubmit = (TextView)findViewById(R.id.publish_money_submit);
        mBack = (ImageView)findViewById(R.id.publish_money_back);
	}
	
	/**
	 * Fills the contact phone from saved preferences, attaches the price watchers and builds the
	 * two picker lists.
	 */
	private void initData()
	{
		//手机号
		String contact_information_num = PreferencesUtils.getSharePreStr(PublishMoneyActivity.this, "user_phone");
		mPhone_txt.setText(contact_information_num);
		//用于实时计算竞价等额
		EdTxtListener();
		
		//数据
		mList_natures = new ArrayList<>();
		// Nature codes 1 to 5 are added in order, so row 0 is code 1.
		String bank = State_Enum.getNature(1).getText();
		String P2P =  State_Enum.getNature(2).getText();
		String Enterprise =  State_Enum.getNature(3).getText();
		String Individual =  State_Enum.getNature(4).getText();
		String Other =  State_Enum.getNature(5).getText();
        mList_natures.add(new QueryBeen(bank));
        mList_natures.add(new QueryBeen(P2P));
        mList_natures.add(new QueryBeen(Enterprise));
        mList_natures.add(new QueryBeen(Individual));
        mList_natures.add(new QueryBeen(Other));
        

        // Proof codes 1 to 4 are added in the same order, so position plus one gives the code.
        mList_proofs = new ArrayList<>();
        String Rule = State_Enum.getState(1).getText();
		String IOU =  State_Enum.getState(2).getText();
		String Credentials =  State_Enum.getState(3).getText();
		String Other_classes =  State_Enum.getState(4).getText();
        mList_proofs.add(new QueryBeen(Rule));
        mList_proofs.add(new QueryBeen(IOU));
        mList_proofs.add(new QueryBeen(Credentials));
        mList_proofs.add(new QueryBeen(Other_classes));
	}
	
	private void initListener()
	{
		mNature_txt.setOnClickListener(this);
		mProof_txt.setOnClickListener(this);
		mCreditor_area_txt.setOnClickListener(this);
		mDebtor_area_txt.setOnClickListener(this);
		mSubmit.setOnClickListener(this);
		mBack.setOnClickListener(this);
	}
	
	
	
	/**
	 * 实时竞价等额
	 */
	private void EdTxtListener(){
		// 实时输出竞价等额
		mMoney_edtxt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
			        int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			        int after) {
			}

			// Price = amount × ratio / 10, so the ratio works on a 0–10 scale. An empty ratio
			// counts as 10 and an empty amount as 0. Example: amount 250 and ratio 8 give 250 ×
			// 0.8 = 200.0, shown as "200.00".
			@Override
			public void afterTextChanged(Editable arg0) {
				String ratio_ss;
				if (mRatio_edtxt.getText().toString().trim().isEmpty())
					ratio_ss = "10";
				else
					ratio_ss = mRatio_edtxt.getText().toString()
					        .trim();
				String money_ss;
				if (mMoney_edtxt.getText().toString().trim()
				        .isEmpty())
					money_ss = "0";
				else
					money_ss = mMoney_edtxt.getText().toString().trim();
				try {
					str_OverMoney = String.valueOf(Double.valueOf(money_ss)
					        * (Double.valueOf(ratio_ss) / 10));
				} catch (NumberFormatException e) {
					// Double.valueOf throws on partial input such as "." or "-", so the label
					// keeps its last value until the text parses.
					return; // 只输入了小数点等，还不是数
				}
				// HALF_UP to two places turns a raw product like 12.345 into "12.35".
				BigDecimal bd = new BigDecimal(str_OverMoney)
				        .setScale(2, BigDecimal.ROUND_HALF_UP);// 保留两位小数
				mOverMoney_txt.setText(String.valueOf(bd));
			}
		});
		// Same computation as the amount watcher, so editing either field refreshes the price.
		mRatio_edtxt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
			        int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			        int after) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
				String ratio_ss;
				if (mRatio_edtxt.getText().toString().trim().isEmpty())
					ratio_ss = "10";
				else
					ratio_ss = mRatio_edtxt.getText().toString()
					        .trim();
				String money_ss;
				if (mMoney_edtxt.getText().toString().trim()
				        .isEmpty())
					money_ss = "0";
				else
					money_ss = mMoney_edtxt.getText().toString().trim();
				try {
					str_OverMoney = String.valueOf(Double.valueOf(money_ss)
					        * (Double.valueOf(ratio_ss) / 10));
				} catch (NumberFormatException e) {
					return; // 只输入了小数点等，还不是数
				}
				BigDecimal bd = new BigDecimal(str_OverMoney)
				        .setScale(2, BigDecimal.ROUND_HALF_UP);// 保留两位小数
				mOverMoney_txt.setText(String.valueOf(bd));
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		// A fresh dialog layout is inflated on every click, even for back and submit, and the
		// shared list and header fields are rebound to it.
		LinearLayout AlertView = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.dialog_publish_listview, null);
		dialog_head_text = (TextView)AlertView.findViewById(R.id.dialog_publish_header);
		mListView = (ListView)AlertView.findViewById(R.id.pubish_listview);
		switch(v.getId())
		{
		case R.id.publish_money_back:
			// Tag 10 is left in the shared DialogTag state so that the next picker opened clears
			// its stored position.
			DialogTag.setTAG(10);
			finish();
			break;
		case R.id.publish_money_nature_text:
			
			// When the last recorded tag is 10 the stored nature position is cleared to -1;
			// otherwise the tag is set to 4 to mark the nature picker as active.
			if (DialogTag.getTAG() == 10){
				DialogTag.setMoneyNaturePos(-1);
			}else{
				DialogTag.setTAG(4);
			}
			mpublishAdapter = new publishAdapter(this, mList_natures);
			mListView.setAdapter(mpublishAdapter);
			dialog_head_text.setText("请选择债权性质");
			
			Dialog dialog_nature = new AlertDialog.Builder(this).create();
			// setCanceledOnTouchOutside(true) below makes the dialog cancelable again, so outside
			// taps and back still dismiss it.
			dialog_nature.setCancelable(false);
			dialog_nature.show();
			// 关键在下面的两行,使用window.setContentView,替换整个对话框窗口的布局
			dialog_nature.getWindow().setContentView(AlertView);
			dialog_nature.setCanceledOnTouchOutside(true);
			// 为列表项绑定点击事件监听器
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				        long arg3) {
					DialogTag.setTAG(4);
					DialogTag.setMoneyNaturePos(position);
					mNature_txt.setText(mList_natures.get(position).getText());
					// Position plus one gives the nature code: picking the third row stores 3.
					nature_num = position+1;
					dialog_nature.dismiss();
					
				}
				
			});
			break;
			
			
		case R.id.publish_money_proof_text:
			
			// Same reset rule as the nature picker, but for the proof position, with tag 5.
			if (DialogTag.getTAG() == 10){
				DialogTag.setMoneyProofPos(-1);
			}else{
				DialogTag.setTAG(5);
			}
			mpublishAdapter = new publishAdapter(this, mList_proofs);
			mListView.setAdapter(mpublishAdapter);
			dialog_head_text.setText("请选择债权凭证");
			
			Dialog dialog_proofs = new AlertDialog.Builder(this).create();
			dialog_proofs.setCancelable(false);
			dialog_proofs.show();
			// 关键在下面的两行,使用window.setContentView,替换整个对话框窗口的布局
			dialog_proofs.getWindow().setContentView(AlertView);
			dialog_proofs.setCanceledOnTouchOutside(true);
			// 为列表项绑定点击事件监听器
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position,
				        long arg3) {
					DialogTag.setTAG(5);
					DialogTag.setMoneyProofPos(position);
					mProof_txt.setText(mList_proofs.get(position).getText());
					// Picking the first row stores proof code 1.
					proof_num = position+1;
					dialog_proofs.dismiss();
				}
				
			});
			break;
			
		case R.id.publish_money_creditor_area_text:
			Intent creditorintent = new Intent();
			String creditorTAG = "2";
			// The city screen returns its choice through PublishMonrySelectCity, and onResume maps
			// tag "2" to the creditor fields.
			creditorintent.putExtra("TAG", creditorTAG);
			creditorintent.setClass(this, HousePublishACityListActivity.class);
			startActivity(creditorintent);
			break;
			
		case R.id.publish_money_debtor_area_text:
			Intent debtorintent = new Intent();
			// Tag "3" is routed by onResume to the debtor city fields.
			String debtorTAG = "3";
			debtorintent.putExtra("TAG", debtorTAG);
			debtorintent.setClass(this, HousePublishACityListActivity.class);
			startActivity(debtorintent);
			break;
			
		case R.id.publish_money_submit:
			getSubmit();
			break;
		}
		
		
	}

	/**
	 * 捆绑提交数据
	 */
	private void getSubmit()
	{

		// A field holding no digit (empty, or just a decimal point) counts as not filled in.
		String s_ratio;
		if (!mRatio_edtxt.getText().toString().trim().matches(".*\\d.*"))
			s_ratio = null;
		else
			s_ratio = mRatio_edtxt.getText().toString().trim();
		
		
		// Month is only checked for emptiness; its text is sent as typed.
		String s_month;
		if (mMonth_edtxt.getText().toString().trim().isEmpty())
			s_month = null;
		else
			s_month = mMonth_edtxt.getText().toString().trim();

		String s_money;
		if (!mMoney_edtxt.getText().toString().trim().matches(".*\\d.*"))
			s_money = null;
		else
			s_money = (OtherUtils.ChangeMoney(Double.valueOf(mMoney_edtxt.getText().toString().trim()), 0));

		String s_debtor_name;
		if (mDebtor_name.getText().toString().trim().isEmpty())
			s_debtor_name = null;
		else
			s_debtor_name = mDebtor_name.getText().toString().trim();

		String s_debtor_phone;
		if (mDebtor_phone.getText().toString().trim().isEmpty())
			s_debtor_phone = null;
		else
			s_debtor_phone = mDebtor_phone.getText().toString().trim();
		
		// 验证信息
		if (nature_num == 0){
			// Checks run in this order and only the first failing one is toasted; nothing is sent
			// until all of them pass.
			ToastUtils.wantToast(PublishMoneyActivity.this, "请选择债权性质", "3");
		}
		else if (proof_num == 0){
			ToastUtils.wantToast(PublishMoneyActivity.this, "请选择债权凭证", "3");
		}else if (s_money == null){
			ToastUtils.wantToast(PublishMoneyActivity.this, "请输入债务金额", "3");
		}else if(Integer.valueOf(s_money) > 1000){
			ToastUtils.wantToast(PublishMoneyActivity.this, "债务金额不能超过1000", "3");
		}else if (s_month == null){
			ToastUtils.wantToast(PublishMoneyActivity.this, "请输入账单逾期时间", "3");
		}else if(!isCreditor){
			ToastUtils.wantToast(PublishMoneyActivity.this, "请选择债权人城市", "3");
		}else if(s_debtor_name == null){
			ToastUtils.wantToast(PublishMoneyActivity.this, "请输入债务人姓名", "3");
		}else if(s_debtor_phone == null){
			ToastUtils.wantToast(PublishMoneyActivity.this, "请输入债务人手机号", "3");
		}else if(!OtherUtils.isMobileNO(s_debtor_phone)){
			ToastUtils.wantToast(PublishMoneyActivity.this, "债务人手机格式不正确", "3");
		}else if(!isDebtor){
			ToastUtils.wantToast(PublishMoneyActivity.this, "请选择债务人城市", "3");
		}else if (s_ratio == null){
			ToastUtils.wantToast(PublishMoneyActivity.this, "折扣率不能为空", "3");
		}
		else{
			// Submit stays disabled while the request is in flight, so repeated taps do not post
			// duplicates; both callbacks enable it again.
			mSubmit.setEnabled(false);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("PublishUserID", PreferencesUtils.getSharePreStr(this, "user_id"));// 用户id
			map.put("OrderStatus", "1");// 订单状态
			// City ids come from onResume; the validation above ensures both cities were picked.
			map.put("CreditorRegID", String.valueOf(creditor_city_id));
			// Free text (the two addresses, the debtor name and the remarks) is Base64-encoded
			// from the platform's default charset bytes. Phone, amounts and codes go as plain
			// text.
			map.put("CreditorAddress",
			        Base64Utils.encode(mCreditor_address_edtxt
			                .getText().toString().trim()
			                .getBytes()));
			map.put("ObligorRegID", String.valueOf(debtor_city_id));
			map.put("ObligorAddress",
			        Base64Utils.encode(mDebtor_address_edtxt
			                .getText().toString().trim()
			                .getBytes()));
			map.put("CreditorType", String.valueOf(nature_num));
			map.put("MortgageType", String.valueOf(proof_num));
			map.put("Amount", s_money);
			map.put("ObligorName",
			        Base64Utils.encode(s_debtor_name.getBytes()));
			map.put("ObligorPhone", s_debtor_phone);
			// The strike price is read back from the label the watchers last wrote, not recomputed
			// here.
			map.put("StrikePrice", OtherUtils.ChangeMoney(Double.valueOf(mOverMoney_txt.getText()
			        .toString().trim()),0));
			map.put("Monthly", s_month);
			// The ratio is sent as a fraction: 8 becomes "0.8".
			map.put("SellProportion",String.valueOf(Double.valueOf(s_ratio) / 10));
			map.put("Remarks", Base64Utils.encode(mMessage_edtxt.getText().toString().trim()
			        .getBytes()));
			
			VolleyRequest.RequestPost(this, "https://api.orders.example/api/Order/AddOrder", "PUBLISH", map,new VolleyInterface(this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
				
				@Override
				public void onMySuccess(String result) {
					mSubmit.setEnabled(true);
					// A null result from deCode ends handling with no message to the user.
					String data = OtherUtils.deCode(result);
					if(data != null){
						getIntentData(data);
					}
				}
				
				@Override
				public void onMyError(VolleyError error) {
					Log.d("Rain", "Error:"+error);
					mSubmit.setEnabled(true);
				}
			});			
		}
	}

	/**
	 *  数据接收
	 * @param doWork
	 */
	private void getIntentData(String doWork) {
		// Expects JSON with a "Result" code; "MSG000" means success and any other code goes to
		// ToastUtils.Request.
		try {
			JSONObject jObject = new JSONObject(doWork);
			String Result = jObject.getString("Result");
			if(TextUtils.equals(Result, "MSG000")){
				CustomDialog.Builder builder=new CustomDialog.Builder(PublishMoneyActivity.this);
	            builder.setImageview("1");
	            builder.setMessage("提交成功,请耐心等候审核");
	            builder.setTitle("温馨提示");
	            builder.setPositiveButton("我知道了", new android.content.DialogInterface.OnClickListener() {
	                    @Override	
	                public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// After confirmation the user is sent to the account screen with
							// moneyTag "2", and this form is finished.
							Intent intent = new Intent();
							intent.putExtra("moneyTag", "2");
							intent.setClass(PublishMoneyActivity.this, Accout_BuyAndSellMoney_Activity.class);
							startActivity(intent);
							finish();
	                    }
	            });
				builder.create().show();
				// Returning here keeps the code toast below from showing on success as well.
				return;
			}
			ToastUtils.Request(PublishMoneyActivity.this, Result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	
	
	
	
	
}
