/*
 * Lets the user edit the company email on the profile-completion screen. After the views are
 * bound, any existing text is selected and the keyboard is requested after a delay. Submit trims
 * the text once, then checks two things in order: emptiness first, then OtherUtils.isEmail. Only
 * input that passes both is stored under "approve_user_email" before the screen closes; each
 * failure shows its own toast and keeps the screen open. Back closes the screen without saving.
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
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 完善信息内容修改界面 --- 公司邮箱
 */

public class ApproveUserCompanyEmailActivity extends Activity implements View.OnClickListener {

    // 返回按钮
    private ImageView mBack;
    // 提交按钮
    private TextView mSubmit;
    // 输入内容
    private EditText mText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_user_company_email);

        MyActivityManager.getInstance().addActivity(this);

        // Order matters: the views must be looked up before initData selects text in mText and
        // before initListener attaches clicks to the buttons.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.approve_user_email_back);
        mSubmit = (TextView) findViewById(R.id.approve_user_email_submit);
        mText = (EditText) findViewById(R.id.approve_user_email_txt);
    }

    private void initData() {
        // One delayed task is scheduled 200 ms after creation and runs on this Timer's background
        // thread, not the UI thread.
        Timer timer = new Timer();
        //全选内容并延时弹出键盘
        Selection.selectAll(mText.getText());
        timer.schedule(new TimerTask() {
            public void run() {
                //弹出键盘
                InputMethodManager inputManager = (InputMethodManager) mText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mText, 0);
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
            case R.id.approve_user_email_back:
                finish();
                break;
            // 提交
            case R.id.approve_user_email_submit:
                // Dispatch is by view id, so only the two buttons bound in initListener reach a
                // case; any other id falls to default and is ignored.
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
        // Trimmed once and reused for the empty check, the format check and the stored value, so
        // leading and trailing spaces are never saved.
        String email = mText.getText().toString().trim();
        // 输入不为空
        if (!email.isEmpty()) {
            // 邮箱格式正确
            if (OtherUtils.isEmail(email)) {
                // 保存数据
                PreferencesUtils.putSharePre(this, "approve_user_email", email);
                // 回到前页
                finish();
            }
            // 邮箱格式不正确
            else {
                // Reached when the text is non-blank but OtherUtils.isEmail rejects it; nothing is
                // stored.
                Toast.makeText(this, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
            }
        }
        // 输入为空
        else {
            // 提示输入为空
            Toast.makeText(this, "邮箱不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Requests a garbage collection once the activity is destroyed; the VM may ignore it.
        System.gc();
    }
}
