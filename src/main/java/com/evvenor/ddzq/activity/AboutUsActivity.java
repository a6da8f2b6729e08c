/*
 * Shows the about screen: it registers itself with MyActivityManager, writes the app name plus the
 * installed version name into the title text, and closes when the layout is tapped.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvenor.ddzq.utils.MyActivityManager;

/**
 * 关于我们的Activity
 */
public class AboutUsActivity extends Activity {
    private RelativeLayout ry_About_us;
    private TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        MyActivityManager.getInstance().addActivity(this);//添加自己的Activity到Activity管理器
        name = (TextView) findViewById(R.id.adout_us_appname);
        // If the version lookup throws, the exception is only printed and the text view keeps the
        // text the layout gave it.
        try {
            String versonname=getVersionName();
            name.setText("滴滴找钱Android版V"+versonname);
        }catch (Exception e){
            e.printStackTrace();
        }

        ry_About_us = (RelativeLayout) findViewById(R.id.about_us_ry);
        // A tap anywhere on the outer layout finishes the activity, so the whole screen works as
        // the back action.
        ry_About_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    private String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        // The package is looked up by a fixed name, not the running app's own. PackageManager
        // throws NameNotFoundException when that name is not installed.
        PackageInfo packInfo = packageManager.getPackageInfo(
                "com.evvenor.ddzq.activity", 0);
        String version = packInfo.versionName;
        return version;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
