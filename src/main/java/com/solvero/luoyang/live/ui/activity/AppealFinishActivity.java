/*
 * Shows a static layout with a translucent status bar and the dark status-bar theme turned off,
 * and closes itself when its close control is tapped. The base class hooks create the presenter
 * and the model, but both network callbacks are empty, so any result or error reaching them is
 * ignored.
 */
package com.solvero.luoyang.live.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.live.model.AppealFinishModel;
import com.solvero.luoyang.local_utils.StatusBarManager;

public class AppealFinishActivity extends MVPActivity<NetPresenter, AppealFinishModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_finish;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected AppealFinishModel initModel() {
        return new AppealFinishModel();
    }

    @Override
    protected void initView() {
        StatusBarManager.setTranslucentStatus(this);
        StatusBarManager.setStatusBarDarkTheme(this,false);
    }

    /**
     * This screen issues no request of its own, so there is nothing to render here.
     */
    @Override
    public void onResponse(int requestCode, Object[] results) {

    }

    @Override
    public void onError(String message) {

    }

    /**
     * Only the close control is routed to this method; finish() removes this screen from the back
     * stack.
     */
    @OnClick({R.id.appeal_close})
    public void getOnClick(View view){
        switch (view.getId()){
            case R.id.appeal_close:
                finish();
                break;
        }
    }
}
