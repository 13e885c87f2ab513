package com.demo.kuting.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.demo.kuting.R;
import com.demo.kuting.base.BaseToolBarActivity;

public class UserAgreementActivity extends BaseToolBarActivity {

    @Bind(R.id.webview)
    WebView mWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mWeb.setWebChromeClient(new WebChromeClient());
        // type defaults to 1 when absent and is appended to the agreement URL query. A run against
        // the server stand-in points the page host, like the API host, at kuting.api.url.
        int type = getIntent().getIntExtra("type", 1);
        mWeb.loadUrl(System.getProperty("kuting.api.url", "http://parking.example/") + "index.php?r=default/login/registerAgreement&type=" + type);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_web;
    }
}
