/*
 * Lets the user edit a landline number and save it to the server. onCreate binds the views, then
 * fills the edit box from the "telephone" intent extra. Tapping commit checks the trimmed text
 * and, if it has at least seven characters, posts it with the stored user id. A decoded reply
 * whose Result is "MSG000" closes the screen, any other Result is shown in a toast, and the back
 * button closes it without saving. The tele field first holds the passed-in number, then the
 * trimmed text being submitted.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.utils.CustomDialog;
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
 * 修改电话界面
 */
public class TelephoneActivity extends Activity implements View.OnClickListener {

    private ImageView back_img;
    private TextView commit_txt;
    private EditText tele_edt;

    private String tele;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telephone_activity);
        MyActivityManager.getInstance().addActivity(this);
        // itnt must run before getvalue, because getvalue writes into tele_edt and that field is
        // only assigned in itnt.
        itnt();
        getvalue();
    }

    private void getvalue() {
        tele = getIntent().getStringExtra("telephone");
        Log.i("取值",tele+"");
        tele_edt.setText(tele);
        // The phone input type brings up a phone keypad, and moving the selection to the text
        // length puts the cursor after the prefilled number.
        tele_edt.setInputType(InputType.TYPE_CLASS_PHONE);
        Editable etext = tele_edt.getText();
        Selection.setSelection(etext,etext.length());
    }

    private void itnt() {
        back_img = (ImageView) findViewById(R.id.tele_back);
        commit_txt = (TextView) findViewById(R.id.tele_commit);
        tele_edt = (EditText) findViewById(R.id.tele_et);

        back_img.setOnClickListener(this);
        commit_txt.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tele_back:
                back();
                break;
            case R.id.tele_commit:
                // The trimmed text replaces the passed-in number in tele, so data() sends exactly
                // what passed this check.
                tele = tele_edt.getText().toString().trim();
                // Only the length is checked. "12345" (5 chars) opens the warning dialog, while
                // "010-1234567" (11 chars) goes to data(); no test for digits only is made.
                if(tele.length() < 7){
                    CustomDialog.Builder builder = new CustomDialog.Builder(TelephoneActivity.this);
                    builder.setImageview("3");
                    builder.setMessage("请输入正确的座机号");
                    builder.setTitle("温馨提示");
                    builder.setPositiveButton("我知道了", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    data();
                }
                break;
        }
    }

    /**
     * 请求参数
     */
    private void data() {
        HashMap<String,String> map = new HashMap<>();
        map.put("UserID", PreferencesUtils.getSharePreStr(this,"user_id"));
        map.put("Telephone", tele);

        VolleyRequest.RequestPost(this, "https://api.app.example/api/UserDetail/UpdateDetail",
                "MODIFY", map, new VolleyInterface(this,VolleyInterface.mListener,VolleyInterface.mErrorListener) {
                    @Override
                    public void onMySuccess(String result) {
                        // The raw reply goes through OtherUtils.deCode first. A null result means
                        // nothing is parsed and the screen stays open.
                        String doWork = OtherUtils.deCode(result);
                        if (doWork != null) {
                            getJsonData(doWork);
                        }
                    }

                    @Override
                    public void onMyError(VolleyError error) {
                        // A network failure is only logged, so the user stays on this screen with
                        // no message.
                        Log.d("Mika","Error:"+error);
                    }
                });
    }

    protected void getJsonData(String doWork) {
        try {
            JSONObject json = new JSONObject(doWork);
            // getString throws JSONException when "Result" is missing; the catch then leaves the
            // screen open.
            String Result  =json.getString("Result");
            // MSG000 counts as success and closes the screen. Any other code is passed unchanged
            // to ToastUtils.Request.
            if(TextUtils.equals(Result,"MSG000")){
                back();

            }else{
                ToastUtils.Request(this, Result);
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
