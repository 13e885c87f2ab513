package com.demo.kuting.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;

/**
 * Shows the page given by the "url" extra (a tool page from the home screen).
 */
public class WebActivity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = (WebView) findViewById(R.id.webview);
        web.setWebChromeClient(new WebChromeClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_web;
    }
}
