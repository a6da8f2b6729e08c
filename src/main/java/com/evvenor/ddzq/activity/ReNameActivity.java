/*
 * Lets the user change their nickname. The current name from the Intent fills an edit box with the
 * cursor at its end. On commit, a non-empty trimmed name is Base64-encoded and posted with the
 * stored user id. The reply is decoded and parsed: a success code closes the screen, and any other
 * code is shown as a toast.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
import com.evvenor.ddzq.utils.Base64Utils;
import com.evvenor.ddzq.utils.CustomDialog;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.HashMap;

import net.tsz.afinal.FinalHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改昵称
 */
public class ReNameActivity extends Activity{

	private ImageView back;
	private TextView commit;
	private EditText modify_edt;
	private String modify_name;
	private FinalHttp fh;
	private String UserID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.name_activity);
		MyActivityManager.getInstance().addActivity(this);
		// The user id is read from shared preferences under "user_id" and sent with each update
		// request.
		UserID = PreferencesUtils.getSharePreStr(this,
				"user_id");
		initView();
		listener();
		xianshi();
	}

	private void xianshi() {
		modify_name = getIntent().getStringExtra("username");
		modify_edt.setText(modify_name);
		Editable etext = modify_edt.getText();
		 // Setting the selection to the text's length places the cursor after the prefilled name
		 // instead of at the start.
		 Selection.setSelection(etext, etext.length());
	}

	private void listener() {
		commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String strName = modify_edt.getText().toString().trim();
				// A name that is empty after trimming, such as one made only of spaces, opens a
				// dialog and nothing is sent.
				if (strName.isEmpty()) {
					CustomDialog.Builder builder = new CustomDialog.Builder(
							ReNameActivity.this);
					builder.setImageview("3");
					builder.setMessage("昵称不能为空,请重新输入！");
					builder.setTitle("温馨提示");
					builder.setPositiveButton("我知道了",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();
				} else {
					// getBytes uses the platform default charset. The encoded text, not the typed
					// name, is stored in modify_name and sent as UserName.
					modify_name =Base64Utils.encode(strName.getBytes());
					data(modify_name);
				}
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void data(String Name) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("UserID", UserID);
		params.put("UserName", Name);
		VolleyRequest.RequestPost(this, "https://api.service.example/api/UserDetail/UpdateDetail",
				"MODIFY", params, new VolleyInterface(
						this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
					@Override
					public void onMySuccess(String result) {
						// A null from deCode means there is nothing to parse, and the reply is
						// then ignored without feedback.
						String data = OtherUtils.deCode(result);
						if (data != null) {
							getQueryItemJsonData(data);
						}
					}
					@Override
					public void onMyError(VolleyError error) {
						Log.d("Rain", "Error:" + error);
					}
				});
	}

	private void getQueryItemJsonData(String doWork) {
		try {
			JSONObject obj = new JSONObject(doWork);
			String result = obj.getString("Result");
			// Only "MSG000" counts as success. A reply without a Result key throws JSONException,
			// which is only printed, and the screen stays open.
			if (TextUtils.equals(result, "MSG000")) {
				ReNameActivity.this.finish();
			}
			else{
				ToastUtils.Request(this, result);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void initView() {
		commit = (TextView) findViewById(R.id.modify_baicun);
		modify_edt = (EditText) findViewById(R.id.xg_nc_et);
		back = (ImageView) findViewById(R.id.xg_back);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
