/*
 * Shows one news item in a WebView. A caller opens it through start with a news id. initView sets
 * up the WebView on a blank page, reads the id, takes the user id from the local user store and
 * asks the presenter for request 534. The presenter answers through onResponse. On a 200 code it
 * keeps the detail data, pulls image URLs out of the HTML content and loads the item's H5 URL into
 * the same WebView.
 */
package com.solvero.luoyang.home.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.home.bean.HomeDetailBean;
import com.solvero.luoyang.home.model.NewsDetailsModel;
import com.solvero.luoyang.local_utils.ActivityUtils;
import com.solvero.luoyang.local_utils.MyWebViewClient;
import com.solvero.luoyang.local_utils.StringUtils;
import com.solvero.luoyang.login.LoginActivity;

/**
 * 新闻二级页面
 */
public class NewsDetailsActivity extends MVPActivity<NetPresenter, NewsDetailsModel> {

    WebView web_news;
    private String mNewsid;
    private static final String TAG = "NewsDetailsActivity";
    private static final int ERROR_CODE404 = 404;
    private static final int ERROR_CODE500 = 500;
    private long userid;
    private HomeDetailBean.DataBean mData;
    private String mContentH5Url;
    private String[] mImageUrls;


    /**
     * Puts the news id and a fixed "moudle" value of 1 into the extras; initView reads both back
     * under the same keys.
     */
    public static void start(Context context, String newsid) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("newsid", newsid);
        intent.putExtra("moudle", 1);
        context.startActivity(intent);
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected NewsDetailsModel initModel() {
        return new NewsDetailsModel();
    }

    /**
     * The WebView must be found and set up before the request goes out, because onResponse later
     * loads the detail URL into it.
     */
    @Override
    protected void initView() {
        web_news = findViewById(R.id.web_news);
        setTitles("新闻详情");
        initWebView();
        Intent intent = getIntent();
        mNewsid = intent.getStringExtra("newsid");
        int moudle = intent.getIntExtra("moudle", 1);
        Log.e(TAG, "initView: " + mNewsid);

        // With no user store instance the login screen is opened and userid keeps its default of
        // 0; the request below is still sent with that value.
        UserDBManager instance = UserDBManager.getInstance(this);
        if (instance == null) {
            ActivityUtils.jumpToActivity(this, LoginActivity.class, null);
        } else {
            userid = instance.getUser().getUserId();
        }
        // 534 is the request code; onResponse acts only on replies that carry this same code.
        mPresenter.getData(534, mNewsid, userid);

    }

    private void initWebView() {
        web_news.setWebViewClient(new MyWebViewClient());
        web_news.loadUrl("about:blank");
    }


    @Override
    public void onError(String msg) {

    }

    @Override
    public void onResponse(int requestCode, Object[] result) {
        if (requestCode == 534) {
            // The reply's first element is cast to HomeDetailBean, so the presenter must put the
            // detail there for request 534.
            HomeDetailBean detailBean = (HomeDetailBean) result[0];
            Log.d(TAG, "onResponse: " + detailBean.getRespCode());
            if (detailBean.getRespCode() == 200) {
                if (detailBean != null) {
                    mData = detailBean.getData();
                    String content = mData.getContent();
                    // The image URLs found in the HTML body are kept in mImageUrls, while the page
                    // itself is shown from the H5 URL rather than from this content.
                    mImageUrls = StringUtils.returnImageUrlsFromHtml(content);
                    Log.d(TAG, "mImageUrls: " + mData.getShareContentUrl());
                    mContentH5Url = mData.getContentH5Url();
                    initDetailData(mContentH5Url);
                }

            } else {
                // Any code other than 200 shows the server's message as a short toast and leaves
                // the blank page in place.
                showShortToast(detailBean.getRespMessage());
            }
        }
    }

    private void initDetailData(String actUrl) {
        Log.d(TAG, "initDetailData: " + actUrl);
        web_news.loadUrl(actUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }
}
