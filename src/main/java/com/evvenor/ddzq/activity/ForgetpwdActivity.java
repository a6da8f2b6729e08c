/*
 * Resets a password, or changes the logged-in user's password when opened with forgetpassTag "1".
 * A submit click validates the phone and both password fields, then submit posts the account and
 * the MD5 of the new password. The decoded reply goes to getJsonData, which reads Result and
 * either finishes the screen or shows the server's message. isModify is set once in onCreate and
 * decides both the locked phone field and where the screen goes after success.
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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.ToastUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码（从登录界面进入）；forgetpassTag为"1"时是侧栏的修改密码，改的是已登录用户的密码
 */
public class ForgetpwdActivity extends Activity implements View.OnClickListener {
    private EditText mPhone, mPwd, mPwdAgain;
    /**
     * True only when the extra is exactly "1"; a missing extra compares as not equal, so the
     * screen stays in reset mode.
     */
    private boolean isModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        MyActivityManager.getInstance().addActivity(this);
        mPhone = (EditText) findViewById(R.id.forgetpwd_phone);
        mPwd = (EditText) findViewById(R.id.forgetpwd_pwd);
        mPwdAgain = (EditText) findViewById(R.id.forgetpwd_pwd_again);
        ((Button) findViewById(R.id.forgetpwd_submit)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.forgetpwd_back)).setOnClickListener(this);
        isModify = TextUtils.equals(getIntent().getStringExtra("forgetpassTag"), "1");
        if (isModify) {
            // 修改密码：账号就是已登录的手机号
            ((TextView) findViewById(R.id.forgetpwd_title)).setText("修改密码");
            mPhone.setText(PreferencesUtils.getSharePreStr(this, "user_phone"));
            // Disabled so the account sent is the stored phone, though submit still reads it from
            // this field.
            mPhone.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forgetpwd_back:
                finish();
                break;
            case R.id.forgetpwd_submit:
                String phone = mPhone.getText().toString().trim();
                String pwd = mPwd.getText().toString().trim();
                // Checks run in order and only the first failing one shows a message. The
                // confirmation field has no emptiness check of its own; an empty confirmation
                // fails the equality check below when a password is set.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
                    ToastUtils.wantToast(this, "手机号或密码不能为空", "3");
                } else if (!OtherUtils.isMobileNO(phone)) {
                    ToastUtils.wantToast(this, "请输入正确的手机号", "3");
                } else if (!pwd.equals(mPwdAgain.getText().toString().trim())) {
                    ToastUtils.wantToast(this, "两次输入的密码不一致", "3");
                } else {
                    submit(phone, pwd);
                }
                break;
            default:
                break;
        }
    }

    private void submit(String phone, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("UserAccount", phone);
        // The request carries the digest, never the typed text.
        map.put("UserPassword", OtherUtils.md5(pwd));
        VolleyRequest.RequestPost(this, "https://api.service.example/api/Users/Forget", "ForgetpwdActivity", map,
                new VolleyInterface(this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
                    @Override
                    public void onMySuccess(String result) {
                        String data = OtherUtils.deCode(result);
                        // When deCode returns null the reply is dropped with no message to the
                        // user.
                        if (data != null) {
                            getJsonData(data);
                        }
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        // Network failures are only logged; the screen stays open with the fields
                        // as typed.
                        Log.d("Rain", "Error:" + error);
                    }
                });
    }

    private void getJsonData(String data) {
        try {
            String result = new JSONObject(data).getString("Result");
            // MSG000 is the one value treated as success; any other code goes to
            // ToastUtils.Request to be shown.
            if (TextUtils.equals(result, "MSG000")) {
                Toast.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show();
                if (!isModify) {
                    // 登录界面打开本页时已关闭，改完回到登录
                    startActivity(new Intent(this, LoginActivity.class));
                }
                finish();
            } else {
                ToastUtils.Request(this, result);
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing Result key ends here with only a stack trace, leaving
            // the screen open.
            e.printStackTrace();
        }
    }
}
