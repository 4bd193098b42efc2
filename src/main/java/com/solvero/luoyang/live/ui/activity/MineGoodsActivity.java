/*
 * An MVP screen wired to a NetPresenter and MineGoodsModel on the plain title layout, where
 * initView sets only the title.
 */
package com.solvero.luoyang.live.ui.activity;

import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.live.model.MineGoodsModel;

/**
 * 功能：我的商品. Its model sends nothing; the screen only shows its title.
 */
public class MineGoodsActivity extends MVPActivity<NetPresenter, MineGoodsModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_title;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MineGoodsModel initModel() {
        return new MineGoodsModel();
    }

    @Override
    protected void initView() {
        setTitles("我的商品");
    }

    /**
     * Both callbacks are empty, so any reply or error that did arrive would be dropped.
     */
    @Override
    public void onResponse(int requestCode, Object[] data) {
    }

    @Override
    public void onError(String error) {
    }
}
