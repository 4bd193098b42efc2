/*
 * Makes a WebView open tapped links itself instead of handing them to another app.
 */
package com.solvero.luoyang.local_utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps link navigation inside the WebView.
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the load is already handled here.
        return true;
    }
}
