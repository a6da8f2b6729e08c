/*
 * Shows the static service-process layout, with no listeners or data loading.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.os.Bundle;

import com.evvenor.ddzq.R;

/**
 * 服务流程
 */
public class ServiceProcessActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_process);
    }
}
