/*
 * Registers a phone account in two chained requests. A valid form triggers post to CheckAccount
 * with the account only. On success, getJsonData sees the register flag false and calls post again
 * for Register with the MD5 of the password. The second success shows a toast, opens LoginActivity
 * and finishes; any other Result at either step is shown and the chain stops.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册：先查询手机号是否已注册，再注册，成功后回到登录界面
 */
public class RegisterActivity extends Activity implements View.OnClickListener {
    private EditText mPhone, mPwd, mPwdAgain;
    /**
     * Captured at click time, so the second request sends the same values the check used, even if
     * the fields are edited in between.
     */
    private String mPhoneText, mPwdText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        MyActivityManager.getInstance().addActivity(this);
        mPhone = (EditText) findViewById(R.id.register_phone);
        mPwd = (EditText) findViewById(R.id.register_pwd);
        mPwdAgain = (EditText) findViewById(R.id.register_pwd_again);
        ((Button) findViewById(R.id.register_button)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.register_back)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_back:
                finish();
                break;
            case R.id.register_button:
                mPhoneText = mPhone.getText().toString().trim();
                mPwdText = mPwd.getText().toString().trim();
                // The first failing check wins: empty fields, then phone format, then password
                // mismatch. A request is sent only when all three pass.
                if (TextUtils.isEmpty(mPhoneText) || TextUtils.isEmpty(mPwdText)) {
                    ToastUtils.wantToast(this, "手机号或密码不能为空", "3");
                } else if (!OtherUtils.isMobileNO(mPhoneText)) {
                    ToastUtils.wantToast(this, "请输入正确的手机号", "3");
                } else if (!mPwdText.equals(mPwdAgain.getText().toString().trim())) {
                    ToastUtils.wantToast(this, "两次输入的密码不一致", "3");
                } else {
                    post("https://api.service.example/api/Users/CheckAccount", false);
                }
                break;
            default:
                break;
        }
    }

    // 查询手机号（register为false）或注册（register为true）
    private void post(String url, final boolean register) {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserAccount", mPhoneText);
        // The check step sends the account alone; the password hash is added only for the register
        // step.
        if (register) {
            map.put("UserPassword", OtherUtils.md5(mPwdText));
        }
        VolleyRequest.RequestPost(this, url, "RegisterActivity", map, new VolleyInterface(
                this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String data = OtherUtils.deCode(result);
                if (data != null) {
                    // register travels with the request, so the reply handler knows which step
                    // answered.
                    getJsonData(data, register);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Rain", "Error:" + error);
            }
        });
    }

    private void getJsonData(String data, boolean register) {
        try {
            String result = new JSONObject(data).getString("Result");
            // A non-success code from either step is shown through ToastUtils.Request and ends the
            // chain.
            if (!TextUtils.equals(result, "MSG000")) {
                ToastUtils.Request(this, result);
            } else if (!register) {
                // Reached only after a successful check, so Register is never sent without one.
                post("https://api.service.example/api/Users/Register", true);
            } else {
                Toast.makeText(this, "注册成功，请登录", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } catch (JSONException e) {
            // A malformed reply ends the flow with only a stack trace.
            e.printStackTrace();
        }
    }
}
