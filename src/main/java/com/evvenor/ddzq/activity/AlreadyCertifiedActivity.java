/*
 * Shows a confirmation that the user's certification materials were submitted, stamped with the
 * time taken from the modify date held by IsAuthBeen. onCreate registers the activity with
 * MyActivityManager and makes the back image finish the screen. It then pulls a millisecond count
 * out of that date string, loads it into a Calendar, and formats the year, month, day and hour
 * into the message.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenor.ddzq.R;
import com.evvenor.ddzq.bean.IsAuthBeen;
import com.evvenor.ddzq.utils.MyActivityManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AlreadyCertifiedActivity extends Activity {
	private ImageView already_certified_back_Img;

	private TextView already_certified_modifydate_Txt;
	private String already_certified_modifydate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_already_certified);
		// 将该Activity添加到栈中
		MyActivityManager.getInstance().addActivity(this);
		already_certified_modifydate_Txt = (TextView) this
				.findViewById(R.id.already_certified_modifydate);
		already_certified_back_Img = (ImageView) this
				.findViewById(R.id.already_certified_back);

		already_certified_modifydate = IsAuthBeen.getModifyDate();

		// 返回监听
		already_certified_back_Img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// 取出 "(" 与 "+" 之间的毫秒数
		int fromindex = already_certified_modifydate.indexOf("(") + 1;
		int endindex = already_certified_modifydate.indexOf("+");
		String indexDate = already_certified_modifydate.substring(fromindex,
				endindex);
		Calendar cal = Calendar.getInstance();

		// 将毫秒数设置到日历
		cal.setTimeInMillis(Long.parseLong(indexDate));

		String year_Date = new SimpleDateFormat("yyyy").format(cal.getTime());
		String month_Date = new SimpleDateFormat("MM").format(cal.getTime());
		String day_Date = new SimpleDateFormat("dd").format(cal.getTime());
		// The "HH" pattern gives the hour of day (00–23) in the default time zone, shown before 时.
		String minute_Date = new SimpleDateFormat("HH").format(cal.getTime());

		already_certified_modifydate_Txt.setText("您已于" + year_Date + "年"
				+ month_Date + "月" + day_Date + "日" + minute_Date
				+ "时成功提交资料,我们将尽快对您的资料进行审核");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
