/*
 * A fragment whose whole view is a WebView with JavaScript and DOM storage turned on. On each
 * onResume with a logged-in user, it builds the IM address from the host configuration and the
 * stored user's id. It loads that address only when it differs from the last one loaded.
 */
package com.solvero.luoyang.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.config.HostConfig;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.local_utils.MyWebViewClient;

/**
 * 消息: the IM web page of the logged-in user, loaded when the page shows. Nothing is loaded
 * before a login.
 */
public class ImWebViewFragment extends Fragment {

    private WebView webView;
    private String loadedUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        // Reset with each new view, so a recreated WebView loads the page again instead of being
        // skipped as already loaded.
        loadedUrl = null;
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.checkIsLogin()) {
            String url = HostConfig.getInstance().getHost("IM") + "?userId=" + UserDBManager.getInstance(getContext()).getUser().getUserId();
            // This prevents a reload, and the loss of page state, every time the fragment resumes
            // with the same user. A different user id gives a new address and a fresh load.
            if (!url.equals(loadedUrl)) {
                loadedUrl = url;
                webView.loadUrl(url);
            }
        }
    }
}
