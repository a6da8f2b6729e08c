/*
 * Shows the details of one order from values passed in the Intent extras. onCreate copies the
 * extras into fields, binds the layout's views, then formats the fields into those views. Order
 * progress 0 to 5 picks a status image. Money values are formatted and their trailing zeros
 * stripped. Numeric mortgage and creditor codes are turned into display text through State_Enum,
 * and the back image finishes the activity.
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
import java.util.TimeZone;

public class PublishMoneyDetails extends Activity implements View.OnClickListener {

	private ImageView Details_iv,ReceiveAnAwardBack_iv;
	private TextView Date_tv, Time_tv, Sellproportion_tv, Id_tv, Money_tv,
			Month_tv, Days_tv, Pledge_tv, Location_tv,Details_tv,Creditor_type_tv,Creditor_address_tv,Obligor_regname_tv,Obligor_address_tv;
	/**
	 * Raw order fields from the extras. Codes such as OrderProgress, MortgageType and CreditorType
	 * arrive as strings and are parsed with Integer.valueOf in dataDisplay, so a null or
	 * non-numeric value throws there.
	 */
	private String OrderProgress,ModifyDate,OrderCode,Monthly,AgentDays,MortgageType,CreditorRegName,CreditorType,CreditorAddress,ObligorRegName,ObligorAddress;
	/**
	 * Read with Bundle.getDouble, which gives 0.0 when the key is absent, so these hold a value
	 * after getData.
	 */
	private Double SellProportion,StrikePrice,Amount;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_an_reward_details);
		MyActivityManager.getInstance().addActivity(this);
		// getData must run first and itntView before dataDisplay, because dataDisplay reads the
		// fields and writes into the bound views; any other order leaves them null.
		getData();
		itntView();
		dataDisplay();
	}

	@SuppressLint("SimpleDateFormat")
	private void dataDisplay() {
		Intent intent = getIntent();
		String TAG = intent.getStringExtra("tag");
		// The "tag" extra must be a numeric string. A missing or non-numeric value throws
		// NumberFormatException. Only 2 (sold) changes the title.
		int tag=Integer.valueOf(TAG);
		if(tag==2){
			Details_tv.setText("订单详情");
		}
		int state=Integer.valueOf(OrderProgress);
		// Progress values outside 0 to 5 match no case and leave whatever image the layout sets.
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
		// At progress 0 the date and time views are hidden and ModifyDate is never parsed, so only
		// then may it be absent or malformed.
		if(Integer.valueOf(OrderProgress)==0){
			Date_tv.setVisibility(View.GONE);
			Time_tv.setVisibility(View.GONE);
		}else{
			// The milliseconds sit between "(" and "+", e.g. "/Date(1000+0800)/" yields "1000".
			// Without a "+", endIndex is -1 and substring throws.
			int fromIndex = ModifyDate.indexOf("(")+1;
			int endIndex = ModifyDate.indexOf("+");
			String date = ModifyDate.substring(fromIndex,endIndex);
			Log.e("date", date);
			Calendar cal = Calendar.getInstance();//using calendar class
			cal.setTimeInMillis(Long.parseLong(date));
			// The offset after "+" is never read. The instant is moved by +0800 less the device's
			// own offset, so formatting in the device's zone shows the server's (China) time.
			cal.add(Calendar.MILLISECOND, 8 * 3600000 - TimeZone.getDefault().getOffset(cal.getTimeInMillis()));
			Log.e("时间", " "+cal.getTime());
			String Date = new SimpleDateFormat( "MM-dd").format(cal.getTime());
			Log.e("时间1", " "+Date);
			String Time = new SimpleDateFormat( "HH:mm").format(cal.getTime());
			Log.e("时间2", " "+Time);
			Date_tv.setText(Date);
			Time_tv.setText(Time);
		}
		
		// The string from ChangeMoney is trimmed by subZeroAndDot, so a value rendered as "1.50"
		// is shown as "1.5".
		Sellproportion_tv.setText(subZeroAndDot(OtherUtils.ChangeMoney(StrikePrice, 1)));
		Id_tv.setText(OrderCode);
		Money_tv.setText(subZeroAndDot(OtherUtils.ChangeMoney(Amount, 1)));
		Month_tv.setText(Monthly);
		// SellProportion is a fraction shown as a discount figure: 0.85 times 10 is 8.5, displayed
		// as "8.5折". The float cast shortens the printed digits of the double product.
		double ratio =SellProportion*10;
		Days_tv.setText((float) ratio+"折");
		int S=Integer.valueOf(MortgageType);
		String Voucher=State_Enum.getState(S).getText();
		Pledge_tv.setText(Voucher);
		int C=Integer.valueOf(CreditorType);
		String Nature=State_Enum.getNature(C).getText();
		Creditor_type_tv.setText(Nature);
		Location_tv.setText(CreditorRegName);
		Creditor_address_tv.setText("债券人详细地址  : "+CreditorAddress);
		Obligor_regname_tv.setText(ObligorRegName);
		Obligor_address_tv.setText("债务人详细地址  : "+ObligorAddress);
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
		Creditor_address_tv=(TextView) findViewById(R.id.creditor_address_tv);
		Obligor_regname_tv=(TextView) findViewById(R.id.obligor_regname_tv);
		Obligor_address_tv=(TextView) findViewById(R.id.obligor_address_tv);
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
			CreditorType=bundle.getString("CreditorType");
			// Both address extras must be present, since equals is called on the returned string.
			// The literal text "null" is replaced with "无" for display.
			CreditorAddress=bundle.getString("CreditorAddress").equals("null")?"无":bundle.getString("CreditorAddress");
			ObligorRegName=bundle.getString("ObligorRegName");
			ObligorAddress=bundle.getString("ObligorAddress").equals("null")?"无":bundle.getString("ObligorAddress");
			OrderProgress=bundle.getString("OrderProgress");
			StrikePrice=bundle.getDouble("StrikePrice");
			}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.details_back:
			PublishMoneyDetails.this.finish();
			break;

		default:
			break;
		}
	}
	/**
	 * Strips trailing zeros and then a trailing dot, but only when a dot appears after the first
	 * character. "12.500" becomes "12.5", "12.00" becomes "12", and "100" is returned unchanged
	 * because it has no dot.
	 */
	public static String subZeroAndDot(String s){  
	    if(s.indexOf(".") > 0){  
	        s = s.replaceAll("0+?$", "");//去掉后个0  
	        s = s.replaceAll("[.]$", "");//如最后一位是.则去掉  
	    }  
	    return s;  
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
