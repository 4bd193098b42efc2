/*
 * Wires NetPresenter to LiveSearchModel through MVPActivity and uses the shared plain-title
 * layout. initView issues no request, and both response callbacks have empty bodies, so anything
 * delivered to them is dropped without a message.
 */
package com.solvero.luoyang.live.ui.activity;

import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.live.model.LiveSearchModel;

/**
 * 功能：搜索. Its model sends nothing; the screen only shows its title.
 */
public class LiveSearchActivity extends MVPActivity<NetPresenter, LiveSearchModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_title;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected LiveSearchModel initModel() {
        return new LiveSearchModel();
    }

    @Override
    protected void initView() {
        setTitles("搜索");
    }

    @Override
    public void onResponse(int requestCode, Object[] data) {
    }

    @Override
    public void onError(String error) {
    }
}
