/*
 * Shows a launch advertisement with a three-second countdown, then opens MainActivity. A Handler
 * message 0 arrives each second, lowers count and relabels the button. At zero it queues message 1
 * after 200 ms, which starts MainActivity and finishes. Tapping skip does the same at once and
 * sets isJump. onDestroy removes any queued messages.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvenor.ddzq.R;

import net.tsz.afinal.FinalBitmap;

/**
 * 开机广告页面
 */

public class AdvertisementActivity extends Activity {

    @Bind(R.id.advertisement_btn)
    Button advertisementBtn;
    @Bind(R.id.advertisement_rel)
    RelativeLayout advertisementRel;
    /**
     * Starting at 3, the label reads 2S, 1S and 0S at one, two and three seconds, and the jump
     * follows at about 3.2 seconds.
     */
    private int count = 3;
    private boolean isJump = false;//判断用户是否点击了"跳过"

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        setContentView(R.layout.activity_advertisement);
        ButterKnife.bind(this);
        initData();
        // The first tick comes one second after creation; until then the button keeps the label
        // from the layout.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /*用户接收广告的图片*/
    private void initData() {
        //获得广告的图片地址
        String pic = getIntent().getStringExtra("pic");
        //使用finalBitmap框架加载图片
        FinalBitmap fb = FinalBitmap.create(this);
        fb.display(advertisementRel, pic);
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                getCount();
                //判断计数器的值
                if (count != 0) {
                    //继续发送消息
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    //跳主页面
                    handler.sendEmptyMessageDelayed(1, 200);
                }
            } else if (msg.what == 1) {
                // Skipping leaves the pending messages queued until onDestroy drops them. isJump
                // stops them from opening MainActivity a second time.
                if (!isJump) {
                    Intent intent = new Intent(AdvertisementActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    };

    /**
     * count is lowered before it is shown, so the first label shown is 2S, not 3S.
     */
    private void getCount() {
        count--;
        advertisementBtn.setText(count + "S 跳过");
    }

    public void onJump() {
        //跳转
        Intent intent = new Intent(AdvertisementActivity.this, MainActivity.class);
        startActivity(intent);
        // This runs on the main thread, like handleMessage, so the flag is already set before any
        // queued message 1 is handled.
        isJump = true;
        finish();
    }

    @OnClick(R.id.advertisement_btn)
    public void onClick() {
        onJump();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 离开后不再跳转
        handler.removeCallbacksAndMessages(null);
    }
}
