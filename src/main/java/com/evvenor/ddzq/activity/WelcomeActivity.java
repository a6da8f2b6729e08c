/*
 * Splash screen that chooses the next screen and, on later launches, can show an advert with a
 * skip countdown. init writes preference defaults and schedules one of two handler messages after
 * 1 s: GO_GUIDE opens the guide, and GO_ADVERTISEMWNT starts the logo animation. The advert
 * request is fired when the animation starts, and its reply sets picUrl. When the animation ends,
 * a non-null picUrl starts a three-step countdown on the handler; otherwise MainActivity opens.
 * The handler, count and isJump are shared by the timed path and the skip button, and onDestroy
 * drops pending messages so no later jump fires.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.evvenor.ddzq.utils.OtherUtils;
import com.evvenor.ddzq.utils.PreferencesUtils;
import com.evvenor.ddzq.utils.VolleyInterface;
import com.evvenor.ddzq.utils.VolleyRequest;

import java.util.HashMap;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Splash界面
 */
public class WelcomeActivity extends Activity {

    @Bind(R.id.welcome_ral)
    RelativeLayout welcomeRal;
    @Bind(R.id.welcome_img)
    ImageView welcomeImg;
    @Bind(R.id.welcome_btn)
    Button welcomeBtn;

    private static final long SPLASH_DELAY_MILLIS = 1000;
    /**
     * The handler also uses codes 0 (countdown tick) and 1 (auto jump), so these values must differ
     * from those.
     */
    private static final int GO_ADVERTISEMWNT = 1000;
    private static final int GO_GUIDE = 1001;
    /**
     * 标识是否是第一次进入
     */
    boolean isFirstIn = false;
    private String picUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        String Token = OtherUtils.md5("YOUR_TOKEN_SECRET");
        PreferencesUtils.putSharePre(this, "Token", Token);
        PreferencesUtils.putSharePre(this, "updata_app", true);     //更新APP
        PreferencesUtils.putSharePre(this, "isOpenPosition", false);//位置
        // The old flag is read before it is overwritten with true, so every launch after this one
        // reads true and takes the animation path.
        isFirstIn = PreferencesUtils.getSharePreBoolean(this, "isFirstInto");
        PreferencesUtils.putSharePre(this, "isFirstInto", true);
        // city_name gets a default only when it is blank, so a city already stored is kept.
        if (OtherUtils.isBlank(PreferencesUtils.getSharePreStr(this, "city_name"))) {
            PreferencesUtils.putSharePre(this, "city_name", "北京");
        }
        // When the stored flag is true, the animation and advert path runs after 1 s. Otherwise
        // goGuide opens the first-run guide.
        if (isFirstIn) {
            handler.sendEmptyMessageDelayed(GO_ADVERTISEMWNT, SPLASH_DELAY_MILLIS);
        } else {
            handler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
        }
    }

    /*** 开始动画 */
    private void startAnim() {
        Animation logo_anim = AnimationUtils.loadAnimation(WelcomeActivity.this, R.anim.animation_logo);
        logo_anim.setInterpolator(new AccelerateInterpolator());
        welcomeRal.startAnimation(logo_anim);
        logo_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {//动画结束
                // picUrl is set only by parsePic, so this depends on the advert reply arriving
                // before the animation ends. A late reply or an empty array leaves it null, and
                // the app goes straight to MainActivity.
                if (picUrl != null) {
                    welcomeBtn.setVisibility(View.VISIBLE);
                    welcomeImg.setVisibility(View.GONE);
                    // Starts the countdown with count at 3. The ticks show "2S 跳过", "1S 跳过" and
                    // "0S 跳过" a second apart, then message 1 jumps 200 ms later.
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    goHome();
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {//动画重复
            }
            @Override
            public void onAnimationStart(Animation animation) {//动画开始
                // The advert request is sent as the animation begins, so the fetch overlaps the
                // animation.
                initPic();
            }
        });
    }

    /*** 跳转to首页页面 */
    private void goHome() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    /*** 跳转to广告页 */
    private void goAdvertisement(String picUrl) {
        // The URL reaches AdvertisementActivity in the "pic" extra.
        Intent intent = new Intent(this, AdvertisementActivity.class);
        intent.putExtra("pic", picUrl);
        startActivity(intent);
        finish();
    }
    /*** 进入图片 */
    private void initPic() {
        HashMap<String, String> map = new HashMap<>();
        VolleyRequest.RequestPost(WelcomeActivity.this, "https://api.app.example/api/HomePage/GetHomePageAdvert", "ADVERTISEMENT", map, new VolleyInterface(WelcomeActivity.this, VolleyInterface.mListener, VolleyInterface.mErrorListener) {
            @Override
            public void onMySuccess(String result) {
                String doWork = OtherUtils.deCode(result);
                if (doWork != null) {
                    parsePic(doWork);
                }
            }

            @Override
            public void onMyError(VolleyError error) {
                Log.d("Mika", "Error:" + error);
            }
        });
    }

    private void parsePic(String doWork) {
        try {
            JSONArray jsonArray = new JSONArray(doWork);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject advert = jsonArray.getJSONObject(i);
                // Each element overwrites picUrl, so after the loop it holds the last advert's
                // URL. optString gives "" rather than null for a missing key, and "" still counts
                // as an advert when the animation ends.
                picUrl = advert.optString("PictureURL");
                FinalBitmap fb = FinalBitmap.create(WelcomeActivity.this);
                // The three FinalBitmap caches are cleared before each display, so the image is
                // loaded again rather than taken from a cache.
                fb.clearCache();
                fb.clearDiskCache();
                fb.clearMemoryCache();
                fb.display( welcomeRal, picUrl);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * count drives the skip label. isJump is set by both onJump and goGuide, so a message 1 still
     * queued does not open MainActivity a second time.
     */
    private int count = 3;
    private boolean isJump = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                getCount();
                if (count != 0) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    handler.sendEmptyMessageDelayed(1, 200);// 隔段时间之后。。跳转页面。
                }
            } else if (msg.what == 1) {
                // isJump is true after onJump or goGuide, and then this automatic jump does
                // nothing.
                if (isJump == false) {
                    Intent intent = new Intent(WelcomeActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            } else if (msg.what == GO_ADVERTISEMWNT) {
                startAnim();//开始动画
            } else if (msg.what == GO_GUIDE) {
                goGuide();
            }
        }
    };

    private void getCount() {
        count--;
        welcomeBtn.setText(count + "S" + " 跳过");
    }

    /**
     * 跳转
     */
    public void onJump() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        isJump = true;// 判断用户手动跳转和自动跳转
        finish();
    }

    private void goGuide() {
        Intent intent = new Intent(WelcomeActivity.this, NewGuideActivity.class);
        startActivity(intent);
        isJump = true;
        finish();
    }


    @OnClick(R.id.welcome_btn)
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
