/*
 * Lets the user edit the company address on the profile-completion screen. onCreate wires the
 * views, selects any text already in the field and opens the soft keyboard after a short delay,
 * then waits for clicks. Back closes the screen without saving. Submit trims the input: if
 * anything is left, it is stored in shared preferences under "approve_user_address" and the screen
 * closes; if not, a toast reports the empty field.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvenor.ddzq.R;
import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.PreferencesUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 完善信息内容修改界面 --- 公司地址
 */

public class ApproveUserCompanyAddressActivity extends Activity implements View.OnClickListener {

    // 返回按钮
    private ImageView mBack;
    // 提交按钮
    private TextView mSubmit;
    // 输入内容
    private EditText mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_user_company_address);

        MyActivityManager.getInstance().addActivity(this);

        // initView must run first, because initData and initListener dereference mText, mBack and
        // mSubmit, which stay null until findViewById fills them.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.approve_user_address_back);
        mSubmit = (TextView) findViewById(R.id.approve_user_address_submit);
        mText = (EditText) findViewById(R.id.approve_user_address_txt);
    }

    private void initData() {
        // Declared final so that the anonymous task can cancel its own timer.
        final Timer timer = new Timer();
        //全选内容并延时弹出键盘
        Selection.selectAll(mText.getText());
        // The keyboard request fires once, 200 ms later, on the Timer's background thread;
        // cancelling inside run lets that thread end after this single shot.
        timer.schedule(new TimerTask() {
            public void run() {
                //弹出键盘
                InputMethodManager inputManager = (InputMethodManager) mText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mText, 0);
                // 结束计时器线程
                timer.cancel();
            }
        }, 200);
    }

    private void initListener() {
        mBack.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.approve_user_address_back:
                finish();
                break;
            // 提交
            case R.id.approve_user_address_submit:
                // wangToSubmit only calls finish for non-blank input, so an empty submit leaves
                // the screen open.
                wangToSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * 提交数据
     */
    private void wangToSubmit() {
        // 输入不为空
        if (!mText.getText().toString().trim().isEmpty()) {
            // 保存数据
            PreferencesUtils.putSharePre(this, "approve_user_address", mText.getText().toString().trim());
            // 回到前页
            finish();
        }
        // 输入为空
        else {
            // 提示输入为空
            Toast.makeText(this, "详细地址不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Asks the VM for a garbage collection after teardown; the call is only a hint and may do
        // nothing.
        System.gc();
    }
}
