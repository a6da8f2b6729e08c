/*
 * Loads a fixed page into a WebView that keeps navigation inside itself. The back button closes
 * the screen, and the WebView is destroyed along with it.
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
 * 放水：网页
 */
public class WebActivity extends Activity {
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        MyActivityManager.getInstance().addActivity(this);
        ((ImageView) findViewById(R.id.web_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = (WebView) findViewById(R.id.web_webview);
        // 页内链接在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        // JavaScript is not enabled here, unlike GameActivity, so the page runs with the WebView's
        // default settings.
        mWebView.loadUrl("https://api.service.example/Html/PutMoney.html");
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources; the view must not be touched after this call.
        mWebView.destroy();
        super.onDestroy();
    }
}
