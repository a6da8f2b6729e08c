/*
 * Shows a list of colour labels and hands the tapped colour back to PublishCarActivity through the
 * static CarColor holder. Each tap stores a Chinese colour name, raises the CarColor flag and
 * closes the screen. The publish form's onResume then reads the colour and clears the flag, so
 * nothing is returned through an Intent result.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenor.ddzq.R;
import com.evvenor.ddzq.bean.CarColor;
import com.evvenor.ddzq.utils.MyActivityManager;

public class PublishCarSelectColorActivity extends Activity implements View.OnClickListener {

    private ImageView mBack;
    /**
     * One label per colour. The view id each label is bound to in initView decides which name
     * onClick stores.
     */
    private TextView color_white,color_black,color_red,color_silvery,color_blue,color_gray,color_yellow,color_pink,color_purple,color_green,color_golden,color_orange,
            color_coffer,color_others;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_car_select_color);
        MyActivityManager.getInstance().addActivity(PublishCarSelectColorActivity.this);  //将实例添加到应用管理器中
        initView();
        initListener();
    }

    private void initListener() {
        // Every label and the back arrow share this activity's onClick, which tells them apart by
        // view id.
        color_black.setOnClickListener(this);
        color_red.setOnClickListener(this);
        color_gray.setOnClickListener(this);
        color_pink.setOnClickListener(this);
        color_silvery.setOnClickListener(this);
        color_purple.setOnClickListener(this);
        color_white.setOnClickListener(this);
        color_blue.setOnClickListener(this);
        color_golden.setOnClickListener(this);
        color_green.setOnClickListener(this);
        color_yellow.setOnClickListener(this);
        color_coffer.setOnClickListener(this);
        color_orange.setOnClickListener(this);
        color_others.setOnClickListener(this);
        mBack.setOnClickListener(this);

    }

    private void initView() {
        color_black = (TextView) findViewById(R.id.carcolor_select_black);
        color_red = (TextView) findViewById(R.id.carcolor_select_red);
        color_gray = (TextView) findViewById(R.id.carcolor_select_gray);
        color_pink = (TextView) findViewById(R.id.carcolor_select_pink);
        color_silvery = (TextView) findViewById(R.id.carcolor_select_silvery);
        color_purple = (TextView) findViewById(R.id.carcolor_select_purple);
        color_white = (TextView) findViewById(R.id.carcolor_select_white);
        color_blue = (TextView) findViewById(R.id.carcolor_select_blue);
        color_golden = (TextView) findViewById(R.id.carcolor_select_golden);
        color_green = (TextView) findViewById(R.id.carcolor_select_green);
        color_yellow = (TextView) findViewById(R.id.carcolor_select_yellow);
        // The field color_coffer is bound to the coffee view, and a tap on it stores 咖啡色.
        color_coffer = (TextView) findViewById(R.id.carcolor_select_coffee);
        color_orange = (TextView) findViewById(R.id.carcolor_select_orange);
        color_others = (TextView) findViewById(R.id.carcolor_select_others);
        mBack=(ImageView)findViewById(R.id.carcolor_back);
    }

    @Override
    public void onClick(View v) {
        // Each colour case only sets the name; the shared lines after the switch raise the flag
        // and close the screen.
        switch (v.getId()){
            // Back finishes here and then also runs the lines after the switch. It therefore
            // raises the flag with whatever colour CarColor already holds.
            case R.id.carcolor_back:
                finish();
                break;
            case R.id.carcolor_select_black:
                CarColor.setColor("黑色");
                break;
            case R.id.carcolor_select_red:
                CarColor.setColor("红色");
                break;
            case R.id.carcolor_select_gray:
                CarColor.setColor("深灰色");
                break;
            case R.id.carcolor_select_pink:
                CarColor.setColor("粉红色");
                break;
            case R.id.carcolor_select_silvery:
                CarColor.setColor("银灰色");
                break;
            case R.id.carcolor_select_purple:
                CarColor.setColor("紫色");
                break;
            case R.id.carcolor_select_white:
                CarColor.setColor("白色");
                break;
            case R.id.carcolor_select_blue:
                CarColor.setColor("蓝色");
                break;
            case R.id.carcolor_select_golden:
                CarColor.setColor("香槟色");
                break;
            case R.id.carcolor_select_green:
                CarColor.setColor("绿色");
                break;
            case R.id.carcolor_select_yellow:
                CarColor.setColor("黄色");
                break;
            case R.id.carcolor_select_coffee:
                CarColor.setColor("咖啡色");
                break;
            case R.id.carcolor_select_orange:
                CarColor.setColor("橙色");
                break;
            case R.id.carcolor_select_others:
                CarColor.setColor("其他色");
                break;
        }
        // The flag tells PublishCarActivity.onResume to copy the colour into its form, and
        // onResume clears it again there.
        CarColor.setFlag(true);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // As on the publish form, this only asks the VM for a collection.
        System.gc();
    }
}
