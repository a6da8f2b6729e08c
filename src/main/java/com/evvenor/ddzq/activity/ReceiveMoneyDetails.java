/*
 * Shows the details of a bought or received order from values in the Intent extras. getData copies
 * them into fields, itntView binds the views, and dataDisplay formats the fields into those views.
 * Unlike the publish screen, it parses ModifyDate at every progress state and shows no address or
 * obligor fields. The status image, money trimming, discount figure and code-to-text mapping
 * follow the same steps, and the back image finishes the activity.
 */
package com.evvenor.ddzq.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenor.ddzq.R;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.State_Enum;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ReceiveMoneyDetails extends Activity implements View.OnClickListener {

	private ImageView Details_iv,ReceiveAnAwardBack_iv;
	private TextView Date_tv, Time_tv, Sellproportion_tv, Id_tv, Money_tv,
			Month_tv, Days_tv, Pledge_tv, Location_tv,Details_tv,Creditor_type_tv;
	/**
	 * Creditortype is filled from the "CreditorType" extra. These string codes are parsed with
	 * Integer.valueOf, so each must be present and numeric.
	 */
	private String OrderProgress,ModifyDate,OrderCode,Monthly,AgentDays,MortgageType,CreditorRegName,Creditortype;
	private Double SellProportion,StrikePrice,Amount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.receive_an_award_details);
		MyActivityManager.getInstance().addActivity(this);
		// Fields must be read and views bound before dataDisplay writes into them, or it
		// dereferences nulls.
		getData();
		itntView();
		dataDisplay();
	}

	@SuppressLint("SimpleDateFormat")
	private void dataDisplay() {
		Intent intent = getIntent();
		String TAG = intent.getStringExtra("tag");
		// The "tag" extra must be numeric or Integer.valueOf throws. Only 1 (bought) changes the title.
		int tag=Integer.valueOf(TAG);
		if(tag==1){
			Details_tv.setText("订单详情");
		}
		int state=Integer.valueOf(OrderProgress);
		// States outside 0 to 5 match no case and leave the image set by the layout.
		switch (state) {
		case 0:
			Details_iv.setImageResource(R.mipmap.accout_money_zero);//0 待接句
			break;
		case 1:
			Details_iv.setImageResource(R.mipmap.accout_money_one); //1订单卖了
			break;
		case 2:
			Details_iv.setImageResource(R.mipmap.accout_money_two);//2 正在通讯
			break;
		case 3:
			Details_iv.setImageResource(R.mipmap.accout_money_three);//3 已确认
			break;
		case 4:
			Details_iv.setImageResource(R.mipmap.accout_money_four);//4 已付款
			break;
		case 5:
			Details_iv.setImageResource(R.mipmap.accout_money_five);//5 已收款
			break;

		}
		// ModifyDate must contain "(" and "+" with milliseconds between them, e.g.
		// "/Date(1000+0800)/" yields 1000. A missing "+" makes substring throw, and it is parsed
		// even at progress 0.
		int fromIndex = ModifyDate.indexOf("(")+1;
		int endIndex = ModifyDate.indexOf("+");
		String date = ModifyDate.substring(fromIndex,endIndex);
		Log.e("date", date);
		Calendar cal = Calendar.getInstance();//using calendar class
        // No zone shift is applied here. The instant is formatted in the device's own time zone,
        // so these times can differ from the publish screen's shifted display.
        cal.setTimeInMillis(Long.parseLong(date));
		Log.e("时间", " "+cal.getTime());
		String Date = new SimpleDateFormat( "MM-dd").format(cal.getTime());
		Log.e("时间1", " "+Date);
		String Time = new SimpleDateFormat( "HH:mm").format(cal.getTime());
		Log.e("时间2", " "+Time);
		Date_tv.setText(Date);
		Time_tv.setText(Time);
		Sellproportion_tv.setText(subZeroAndDot(OtherUtils.ChangeMoney(StrikePrice, 1)));
		Id_tv.setText(OrderCode);
		Money_tv.setText(subZeroAndDot(OtherUtils.ChangeMoney(Amount, 1)));
		Month_tv.setText(Monthly);
		// 0.85 times 10 gives 8.5, shown as "8.5折". A missing SellProportion reads as 0.0 and
		// shows "0.0折".
		double ratio =SellProportion*10;
		Days_tv.setText((float) ratio+"折");
		int C=Integer.valueOf(Creditortype);
		String Nature=State_Enum.getNature(C).getText();
		Creditor_type_tv.setText(Nature);
		int S=Integer.valueOf(MortgageType);
		String Voucher=State_Enum.getState(S).getText();
		Pledge_tv.setText(Voucher);
		Location_tv.setText(CreditorRegName);
	}

	private void itntView() {
		Details_iv=(ImageView) findViewById(R.id.details_iv);
		Date_tv = (TextView) findViewById(R.id.date_tv);
		Time_tv = (TextView) findViewById(R.id.time_tv);
		Sellproportion_tv = (TextView) findViewById(R.id.sellproportion_tv);
		Id_tv = (TextView) findViewById(R.id.id_tv);
		Money_tv = (TextView) findViewById(R.id.money_tv);
		Month_tv = (TextView) findViewById(R.id.month_tv);
		Days_tv = (TextView) findViewById(R.id.days_tv);
		Pledge_tv = (TextView) findViewById(R.id.pledge_tv);
		Location_tv = (TextView) findViewById(R.id.location_tv);
		Details_tv=(TextView) findViewById(R.id.details_tv);
		Creditor_type_tv=(TextView) findViewById(R.id.creditor_type_tv);
		ReceiveAnAwardBack_iv = (ImageView) findViewById(R.id.details_back);
		ReceiveAnAwardBack_iv.setOnClickListener(this);
	}
	//获取数据
		private void getData() {
			Bundle bundle=this.getIntent().getExtras();
			OrderProgress=bundle.getString("OrderProgress");
			ModifyDate=bundle.getString("ModifyDate");
			SellProportion=bundle.getDouble("SellProportion");
			OrderCode=bundle.getString("OrderCode");
			Amount=bundle.getDouble("Amount");
			Monthly=bundle.getString("Monthly");
			AgentDays=bundle.getString("AgentDays");
			MortgageType=bundle.getString("MortgageType");
			CreditorRegName=bundle.getString("CreditorRegName");
			OrderProgress=bundle.getString("OrderProgress");
			StrikePrice=bundle.getDouble("StrikePrice");
			Creditortype=bundle.getString("CreditorType");
			}
		/**
		 * Trims like the publish screen: "3.20" becomes "3.2" and "3.0" becomes "3". A string
		 * without a dot after its first character is returned unchanged.
		 */
		public static String subZeroAndDot(String s){  
		    if(s.indexOf(".") > 0){  
		        s = s.replaceAll("0+?$", "");//去掉后个0  
		        s = s.replaceAll("[.]$", "");//如最后一位是.则去掉  
		    }  
		    return s;  
		}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.details_back:
			ReceiveMoneyDetails.this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
