/*
 * Lets the user change gender. onCreate marks the current value from the "sex" extra. Tapping
 * either option calls data, which posts the user_id and the chosen value to the detail update
 * endpoint. getJsonData reads Result from the decoded reply and closes the screen on success, or
 * shows the server's message otherwise. No result is set for the caller.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.R;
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
 * 修改性别：当前性别由 "sex" 传入并标为选中，点“男”或“女”即提交
 */
public class SexActivity extends Activity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mMan;
    private TextView mWoman;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sex_activity);
        MyActivityManager.getInstance().addActivity(this);
        mBack = (ImageView) findViewById(R.id.sex_back);
        mMan = (TextView) findViewById(R.id.sex_man);
        mWoman = (TextView) findViewById(R.id.sex_woman);
        mBack.setOnClickListener(this);
        mMan.setOnClickListener(this);
        mWoman.setOnClickListener(this);
        String sex = getIntent().getStringExtra("sex");
        // Exact match only: a null or unknown extra leaves both options unselected.
        mMan.setSelected("男".equals(sex));
        mWoman.setSelected("女".equals(sex));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sex_back:
                finish();
                break;
            // Tapping the option that is already selected still sends a request.
            case R.id.sex_man:
                data("男");
                break;
            case R.id.sex_woman:
                data("女");
                break;
        }
    }

    private void data(String gender) {
        HashMap<String, String> map = new HashMap<String, String>();
        // Only UserID and Gender are sent, so no other profile field is part of this update.
        map.put("UserID", PreferencesUtils.getSharePreStr(this, "user_id"));
        map.put("Gender", gender);
        VolleyRequest.RequestPost(this, "https://api.service.example/api/UserDetail/UpdateDetail", "SexActivity", map,
                new VolleyInterface(this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
                    @Override
                    public void onMySuccess(String result) {
                        String data = OtherUtils.deCode(result);
                        // A null from deCode is dropped silently and the screen stays open.
                        if (data != null) {
                            getJsonData(data);
                        }
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        Log.d("Rain", "Error:" + error);
                    }
                });
    }

    private void getJsonData(String doWork) {
        try {
            String result = new JSONObject(doWork).getString("Result");
            // Success closes the screen at once with no confirmation toast; any other code is
            // passed to ToastUtils.Request.
            if (TextUtils.equals(result, "MSG000")) {
                finish();
            } else {
                ToastUtils.Request(this, result);
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing Result key keeps the screen open, with only a stack
            // trace.
            e.printStackTrace();
        }
    }
}
