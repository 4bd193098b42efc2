/*
 * Wires NetPresenter to MessageModel through MVPActivity and uses the shared plain-title layout.
 * initView issues no request, and both response callbacks have empty bodies, so anything delivered
 * to them is dropped without a message.
 */
package com.solvero.luoyang.live.ui.activity;

import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.live.model.MessageModel;

/**
 * 功能：消息. Its model sends nothing; the screen only shows its title.
 */
public class MessageActivity extends MVPActivity<NetPresenter, MessageModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_title;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MessageModel initModel() {
        return new MessageModel();
    }

    @Override
    protected void initView() {
        setTitles("消息");
    }

    @Override
    public void onResponse(int requestCode, Object[] data) {
    }

    @Override
    public void onError(String error) {
    }
}
