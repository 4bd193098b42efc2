/*
 * Opens the page passed as "webUrl" in a WebView with JavaScript enabled, under a fixed title,
 * reusing the news details layout.
 */
package com.solvero.luoyang.vlog;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvero.luoyang.R;
import com.solvero.luoyang.local_utils.MyWebViewClient;

/**
 * 短视频: shows the page given as the extra "webUrl".
 */
public class ShortVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        ((TextView) findViewById(R.id.tv_title)).setText("短视频");
        WebView webView = findViewById(R.id.web_news);
        // JavaScript is on, so script-driven pages run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Page navigation is handled by MyWebViewClient instead of the default.
        webView.setWebViewClient(new MyWebViewClient());
        // The URL is read only from the launching intent.
        webView.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
