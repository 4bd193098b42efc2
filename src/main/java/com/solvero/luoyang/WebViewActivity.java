/*
 * Loads one URL into a com.tencent.smtt WebView with JavaScript and DOM storage enabled. The URL
 * arrives as an Intent extra along with a title and an isSee flag. isSee hides the native title
 * bar. The screen can be closed by the back button or by the page's own script, which calls
 * goReturnBack on the object exposed as androidIm. Pages whose certificate fails validation are
 * not loaded.
 */
package com.solvero.luoyang;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvero.luoyang.local_utils.StatusBarManager;
import com.smarttop.library.utils.LogUtil;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "WebViewActivity";

    private LinearLayout mBackBtn;
    private TextView mTitleTv;
    private ImageView left_back_iv;
    private WebView webView;
    private String title;
    private String url;
    private boolean isSee = false;
    private RelativeLayout top_title;
    private View web_view_bar;
    private WebViewActivity.JavascriptInterface mJavascriptInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        top_title = findViewById(R.id.top_title);
        web_view_bar = findViewById(R.id.web_view_bar);
        StatusBarManager.setTranslucentStatus(this);
        StatusBarManager.setPaddingSmart(this, web_view_bar);
        StatusBarManager.setStatusBarDarkTheme(this, true);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        isSee = getIntent().getBooleanExtra("isSee", false);
        // When isSee is true, top_title is hidden, and leaving the screen is left to the page
        // script or the system back key.
        if (isSee) {
            top_title.setVisibility(View.GONE);
        } else {
            top_title.setVisibility(View.VISIBLE);
        }
        initView();
    }


    private void initView() {


        mBackBtn = findViewById(R.id.ll_back);
        mBackBtn.setOnClickListener(this::onClick);
        mTitleTv = findViewById(R.id.tv_title);
        left_back_iv = findViewById(R.id.left_back_iv);


        // Created only once: initView runs only from onCreate, so this check keeps a single
        // instance per activity.
        if (mJavascriptInterface == null) {
            mJavascriptInterface = new JavascriptInterface(this);
        }
        mTitleTv.setText(title);
        webView = findViewById(R.id.webView);
        left_back_iv.setImageResource(R.drawable.login_back);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach mJavascriptInterface as window.androidIm, and only its methods
        // annotated @JavascriptInterface can be called.
        webView.addJavascriptInterface(mJavascriptInterface, "androidIm");

        webView.setWebViewClient(new WebViewClient() {
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate fails validation
                handler.cancel();
            }
        });


        LogUtil.d(TAG, "title: " + title + " url: " + url);
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

        }

    }

    /**
     * This is an inner, non-static class, so goReturnBack calls finish on the enclosing activity.
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Lets the loaded page close this screen, e.g. by calling window.androidIm.goReturnBack()
         * from its JavaScript.
         */
        @android.webkit.JavascriptInterface
        public void goReturnBack() {
            finish();
        }
    }

}
