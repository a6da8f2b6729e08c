/*
 * Shows HTML text passed in the "dateil" extra in a WebView, with a back button that closes the
 * screen.
 */
package com.evvenor.ddzq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.evvenor.ddzq.utils.MyActivityManager;

/**
 * 资讯详情：显示新闻列表传来的正文（extra "dateil"，HTML）
 */
public class NewsDetailsActivity extends Activity {
    private ImageView mBack;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        MyActivityManager.getInstance().addActivity(this);
        mBack = (ImageView) findViewById(R.id.news_details_back);
        mWebView = (WebView) findViewById(R.id.news_details_webview);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String content = getIntent().getStringExtra("dateil");
        // A missing extra becomes an empty string, so the WebView shows a blank page rather than
        // receiving null. With a null base URL the content is loaded as inline HTML.
        mWebView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
    }
}
