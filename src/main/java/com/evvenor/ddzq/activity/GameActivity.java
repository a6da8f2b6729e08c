/*
 * Loads a fixed game page into a WebView with JavaScript on, and releases the WebView when the
 * screen is destroyed.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.evvenor.ddzq.utils.MyActivityManager;

/**
 * 首页轮播图第6张：小游戏网页
 */
public class GameActivity extends Activity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        MyActivityManager.getInstance().addActivity(this);
        ((ImageView) findViewById(R.id.game_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = (WebView) findViewById(R.id.game_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links in the page load inside this WebView instead of being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl("https://api.service.example/Html/Game.html");
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's native resources; the view must not be used after this call.
        mWebView.destroy();
        super.onDestroy();
    }
}
