/*
 * Edits and saves the user's address. The current address arrives as the "addr" extra and is shown
 * with the cursor at its end. Commit shows a dialog for a blank entry; otherwise it Base64-encodes
 * the text and posts it with the stored user id. A decoded reply whose Result is MSG000 closes the
 * screen, and any other code goes to ToastUtils.Request. Network errors are only logged, so the
 * screen stays open.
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

public class AddressActivity extends Activity implements View.OnClickListener {
	private ImageView address_img;
	private TextView address_txt;
	private EditText address_edt;
	private FinalHttp fh;
	private String userid;
	private String token;
	private String UserID;
	private String address;
	private static String TAG ="Rain,AddressActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_activity);
		// The activity registers itself with MyActivityManager on creation so the manager can
		// track it.
		MyActivityManager.getInstance().addActivity(this);
		userid = PreferencesUtils.getSharePreStr(this, "user_id");
		fh = new FinalHttp();
		itnt();
		// itnt must run first because xianshi writes into address_edt, which itnt looks up.
		xianshi();
	}

	private void xianshi() {
		 address = getIntent().getStringExtra("addr");
		address_edt.setText(address);
		Editable etext = address_edt.getText();
		// Putting the selection at the text length places the cursor at the end; an empty or
		// missing address gives length 0.
		Selection.setSelection(etext, etext.length());

	}

	private void itnt() {
		address_img = (ImageView) findViewById(R.id.address_back);
		address_txt = (TextView) findViewById(R.id.address_commit);
		address_edt = (EditText) findViewById(R.id.address_et);
		address_img.setOnClickListener(this);
		address_txt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.address_back:
			back();
			break;

		case R.id.address_commit:
			String address_Edit = address_edt.getText().toString().trim();
			// The text is trimmed first, so an entry of only spaces also triggers the dialog.
			if (address_Edit.isEmpty()) {
				CustomDialog.Builder builder = new CustomDialog.Builder(this);
				builder.setImageview("3");
				builder.setMessage("地址不能为空,请重新输入！");
				builder.setTitle("温馨提示");

				builder.setPositiveButton("我知道了", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			} else {
				// address now holds the Base64 form of the new text, which data() sends.
				address = Base64Utils.encode(address_Edit.getBytes());
				data();
			}
			break;

		default:
			break;
		}

	}

	private void data() {
        HashMap<String,String> map=new HashMap<>();
        // The user id is read from preferences again at send time.
        map.put("UserID",PreferencesUtils.getSharePreStr(this,"user_id"));
        map.put("Address",address);
        VolleyRequest.RequestPost(this, "https://api.app.example/api/UserDetail/UpdateDetail", TAG, map, new VolleyInterface(this,
                VolleyInterface.mListener,VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                if (data!=null){
                    getJsonData(data);
                }

            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Rain", "Error:" + error);
            }
        });
	}

    /**
     * 解析data
     * @param doWork
     */
	protected void getJsonData(String doWork) {
		try {
			JSONObject object=new JSONObject(doWork);
            // A reply without Result throws JSONException, which is caught and printed, and the
            // screen stays open.
            String data = object.getString("Result");
            if (TextUtils.equals(data,"MSG000")){
                back();
            }else {
                ToastUtils.Request(this, data);
            }
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void back() {
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
