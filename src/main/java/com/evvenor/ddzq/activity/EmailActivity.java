/*
 * Lets the user edit an email address and post it to the server. onCreate loads the stored user
 * id, binds the views and prefills the field from the Intent's "email" extra. Pressing commit
 * trims the text and validates it, showing a dialog on failure. Only valid text is posted, as
 * UserID and Email. The reply is decoded, and its Result code decides whether the screen closes or
 * a toast appears. Back finishes the activity.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.utils.CustomDialog;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailActivity extends Activity implements View.OnClickListener {

	private ImageView back;
	private TextView commit;
	private EditText email_edt;
	private String userid;
	private String token;
	private String email;
	private FinalHttp fh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email_activity);
		MyActivityManager.getInstance().addActivity(this);

		userid = PreferencesUtils.getSharePreStr(this, "user_id");
		token = PreferencesUtils.getSharePreStr(this, "Token");
		fh = new FinalHttp();

		itnt();

		getvalue();

	}

	private void getvalue() {
		email = getIntent().getStringExtra("email");

		Log.i("取值", "" + email);

		email_edt.setText(email);
		// The email input type brings up the email keyboard; the selection then moves the cursor
		// to the end of the prefilled text.
		email_edt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		Editable etext = email_edt.getText();
		Selection.setSelection(etext, etext.length());

	}

	private void itnt() {
		back = (ImageView) findViewById(R.id.email_back);
		commit = (TextView) findViewById(R.id.email_commit);

		email_edt = (EditText) findViewById(R.id.email_et);

		back.setOnClickListener(this);
		commit.setOnClickListener(this);
		email_edt.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.email_back:
			back();
			break;

		case R.id.email_commit:
			// The trimmed field text replaces the value from the Intent, so data() posts what the
			// user typed.
			email = email_edt.getText().toString().trim();
			Log.i("获取用户改动的邮箱", email);
			if (isEmail()) {
				data();
			}
			break;

		default:
			break;
		}

	}

	private boolean isEmail() {

		boolean isEmail = false;

		if (TextUtils.isEmpty(email)) {
			CustomDialog.Builder builder = new CustomDialog.Builder(
					EmailActivity.this);
			builder.setImageview("3");
			builder.setMessage("邮箱输入不能为空");
			builder.setTitle("温馨提示");
			builder.setPositiveButton(
					"我知道了",
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();
		} else {
			Pattern p = Patterns.EMAIL_ADDRESS;
			Matcher m = p.matcher(email);

			if (!m.matches()) {
				CustomDialog.Builder builder = new CustomDialog.Builder(
						EmailActivity.this);
				builder.setImageview("3");
				builder.setMessage("请输入正确的邮箱！");
				builder.setTitle("温馨提示");
				builder.setPositiveButton(
						"我知道了",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			} else {
				isEmail = true;
			}
		}

		return isEmail;

	}

	private void data() {

		// The request body holds the stored user id and the validated address.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("UserID", userid);
		map.put("Email", email);

		VolleyRequest.RequestPost(this,
				"https://api.service.example/api/UserDetail/UpdateDetail",
				"EmailActivity", map, new VolleyInterface(this,
						VolleyInterface.mListener,
						VolleyInterface.mErrorListener) {

					@Override
					public void onMySuccess(String result) {
						// The response passes through OtherUtils.deCode first; a null result is
						// ignored, so nothing visible happens.
						String data = OtherUtils.deCode(result);
						if (data != null) {
							getJsonData(data);
						}

					}

					@Override
					public void onMyError(VolleyError error) {
						// Network errors are only logged; the screen stays open with the typed
						// address.
						Log.d("Rain", "Error:" + error);
					}
				});
	}

	protected void getJsonData(String doWork) {
		try {
            // Only a Result of "MSG000" closes the screen; ToastUtils.Request shows any other
            // code. Unparseable JSON or a missing Result key is printed and ignored.
            String result = new JSONObject(doWork).getString("Result");
            if (TextUtils.equals(result, "MSG000")) {
                back();
            } else {
                // 失败，显示失败信息原因
                ToastUtils.Request(this, result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

	private void back() {
		finish();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		System.gc();
	}

}
