/*
 * Collects free-text feedback, showing how many of 200 characters remain, and confirms a non-blank
 * submission. A TextWatcher recomputes the remaining count on each edit and refreshes the counter
 * text. Submitting blank text shows a warning dialog. Otherwise a success dialog appears whose
 * button clears the field and finishes the activity.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvenor.ddzq.R;
import com.evvenor.ddzq.utils.CustomDialog;
import com.evvenor.ddzq.utils.MyActivityManager;

/**
 * @title 意见反馈
 */

public class FeedbackActivity extends Activity implements View.OnClickListener
{

	private RelativeLayout ry_Feedback_Back;

	private EditText edt_Feedback_Opinion;

	private TextView txt_Feedback_num;

	private Button btn_Feedback_commit;

	/**
	 * Upper bound for the counter and the starting value of Rest_Length, so the counter begins at
	 * 200/200.
	 */
	private int MAX_LENGTH = 200;

	private int Rest_Length = MAX_LENGTH;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		MyActivityManager.getInstance().addActivity(this);
		initView();
		initData();
	}

	private void initView()
	{
		ry_Feedback_Back = (RelativeLayout) findViewById(R.id.feedback_ry);
		ry_Feedback_Back.setOnClickListener(this);

		edt_Feedback_Opinion = (EditText) findViewById(R.id.feedback_edt);

		txt_Feedback_num = (TextView) findViewById(R.id.feedback_edt_txt);

		btn_Feedback_commit = (Button) findViewById(R.id.feedback_submit_btn);
		btn_Feedback_commit.setOnClickListener(this);
	}

	private void initData()
	{
		txt_Feedback_num.setText(Html.fromHtml("200/200"));
		edt_Feedback_Opinion.addTextChangedListener(new TextWatcher()
		{

			// The callbacks run before, on and after each change, so the value computed here is
			// what afterTextChanged shows, while beforeTextChanged still shows the previous count.
			// Example: after typing 5 characters the counter reads 195/200, and at 230 characters
			// it stays at 0/200.
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count)
			{
				// 剩余字数，不低于0
				Rest_Length = Math.max(0, MAX_LENGTH
						- edt_Feedback_Opinion.getText().length());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after)
			{

				txt_Feedback_num.setText(Html.fromHtml(Rest_Length+"/"+ MAX_LENGTH));

			}

			@Override
			public void afterTextChanged(Editable s)
			{
				txt_Feedback_num.setText(Html.fromHtml(Rest_Length+"/"+ MAX_LENGTH));
			}
		});
	}

	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{
		/**
		 * 返回按钮 退出activity
		 */
		case R.id.feedback_ry:
			finish();
			break;

		/**
		 * 提交按钮，点击后提交
		 */
		case R.id.feedback_submit_btn:

			// 获取内容
			String edt_Feedback_OpinionStr = edt_Feedback_Opinion.getText()
					.toString().trim();
			// 判断是否为空
			if (edt_Feedback_OpinionStr.isEmpty())
			{
				// Text that is empty after trimming, such as only spaces, gets this warning. The
				// break inside the if then leaves the switch without showing the success dialog.
				CustomDialog.Builder builder = new CustomDialog.Builder(this);
				builder.setImageview("3");
				builder.setMessage("提交内容不能为空");
				builder.setTitle("温馨提示");
				builder.setPositiveButton("我知道了",
						new android.content.DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog,
									int which)
							{
								dialog.dismiss();
							}
						});
				builder.create().show();
				break;
			}

			// Reached only with non-blank text; pressing 确定 empties the field and finishes the
			// activity.
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setImageview("1");
			builder.setMessage("您的宝贵意见将帮助我们不断改进");
			builder.setTitle("提交成功");
			builder.setPositiveButton("确定",
					new android.content.DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{

							dialog.dismiss();

							edt_Feedback_Opinion.setText("");

							finish();
						}
					});
			builder.create().show();

			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// System.gc is only a hint to the runtime.
		System.gc();
	}

}
