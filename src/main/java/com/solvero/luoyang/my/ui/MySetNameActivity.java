/*
 * Nickname editor. initView loads the stored user once, prefills the field and wires the save
 * button; a non-empty trimmed name is sent to the presenter with code 264 and the user's id.
 * onResponse then depends on the name and user kept from that click: on code 200 it writes the new
 * name into the stored user, posts a sticky event and closes; otherwise it only shows the server
 * message.
 */
package com.solvero.luoyang.my.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.my.bean.MySetNameModel;
import com.solvero.luoyang.my.bean.ReviseBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称: the new name is sent with 264; once the server takes it, the stored user takes it and
 * "nickname" is posted for the profile screen.
 */
public class MySetNameActivity extends MVPActivity<NetPresenter, MySetNameModel> {

    private EditText nameEdt;
    /**
     * Loaded once in initView and reused for the request's user id and for the local update.
     */
    private UserInfoBean userInfoBean;
    /**
     * Holds the name sent in the last request, so onResponse stores exactly what the server
     * accepted.
     */
    private String newName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_name;
    }

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MySetNameModel initModel() {
        return new MySetNameModel();
    }

    @Override
    protected void initView() {
        StatusBarManager.setStatusBarColor(this, Color.WHITE);
        setTitles("修改昵称");
        nameEdt = findViewById(R.id.name_edt);
        userInfoBean = UserDBManager.getInstance(this).getUser();
        // Prefills the current name so the user edits it in place.
        nameEdt.setText(userInfoBean.getUserName());
        findViewById(R.id.save_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newName = nameEdt.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected before any request.
                if (TextUtils.isEmpty(newName)) {
                    showShortToast("请输入昵称");
                } else {
                    // Args are the new name then the user id.
                    mPresenter.getData(264, newName, userInfoBean.getUserId());
                }
            }
        });
    }

    @Override
    public void onResponse(int requestCode, Object[] data) {
        ReviseBean bean = (ReviseBean) data[0];
        if (bean.getCode() == 200) {
            // The local record changes only after the server reports 200.
            userInfoBean.setUserName(newName);
            UserDBManager.getInstance(this).updateName(userInfoBean, userInfoBean.getUserId());
            // Sticky, so a subscriber that registers after this screen finishes still receives the
            // event.
            EventBus.getDefault().postSticky("nickname");
            showShortToast(bean.getMsg());
            finish();
        } else {
            // On failure the screen stays open with the typed name so it can be retried.
            showShortToast(bean.getMsg());
        }
    }

    @Override
    public void onError(String error) {
        showShortToast(error);
    }
}
