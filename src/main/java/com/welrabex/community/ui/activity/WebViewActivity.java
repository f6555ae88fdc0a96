/*
 * Shows a web page: the msg extra becomes the title, and the url extra is passed through
 * OkHttpUtils.url before it is loaded.
 */
package com.welrabex.community.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welrabex.community.R;
import com.welrabex.community.api.OkHttpUtils;
import com.welrabex.community.base.BaseActivity;

/**
 * The web page screen: the title "msg" and the page of "url".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("msg"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // Lets scripts on the loaded page run.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(OkHttpUtils.url(getIntent().getStringExtra("url")));
    }
}
