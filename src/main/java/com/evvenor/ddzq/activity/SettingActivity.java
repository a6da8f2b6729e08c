/*
 * Settings screen whose only action is logging out; the back button closes it.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.evvenor.ddzq.utils.MyActivityManager;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.hyphenate.chat.EMClient;

/**
 * 设置：退出登录
 */
public class SettingActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        MyActivityManager.getInstance().addActivity(this);
        ((ImageView) findViewById(R.id.setting_back)).setOnClickListener(this);
        ((Button) findViewById(R.id.setting_logout)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_logout:
                // 各界面以user_id是否为空判断是否登录
                PreferencesUtils.putSharePre(this, "user_id", "");
                // Logs out of the chat client as well, so its session ends together with the app
                // login.
                EMClient.getInstance().logout(true);
                Toast.makeText(this, "已退出登录", Toast.LENGTH_SHORT).show();
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task and
                // brings it to the front. Back then cannot return to pages opened while logged in.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                // Finishes this screen too, for the case where MainActivity was not below it.
                finish();
                break;
            case R.id.setting_back:
                finish();
                break;
            default:
                break;
        }
    }
}
