/*
 * Shows the settings screen: a version label, three entries that open a placeholder screen, a
 * privacy entry that opens a web page, and a logout entry. Logout depends on login state. When
 * logged in, a full-screen confirmation popup is built on each tap; confirming marks the stored
 * user "nologin", resets two preferences and replaces this screen with MainActivity. When not
 * logged in, the popup built once in initView offers to go to LoginActivity. Both popups are
 * fields shared by the click handler, notLogin and onPause, which dismisses whichever one is
 * showing.
 */
package com.solvero.luoyang.my.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvero.luoyang.EmptyViewActivity;
import com.solvero.luoyang.MainActivity;
import com.solvero.luoyang.R;
import com.solvero.luoyang.WebViewActivity;
import com.solvero.luoyang.base.BaseApplication;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.local_utils.ActivityUtils;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.local_utils.SpUtil;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.local_utils.SysUtils;
import com.solvero.luoyang.login.LoginActivity;
import com.solvero.luoyang.my.model.SettingModel;

/**
 * describe: 设置界面
 */
public class SettingActivity extends MVPActivity<NetPresenter, SettingModel> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.setting_version)
    TextView setting_version;
    @BindView(R.id.setting_logout)
    TextView setting_logout;

    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected SettingModel initModel() {
        return new SettingModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * mPopnologin is built once in initView and reused by notLogin; mPopQuitlogin is rebuilt on
     * every logout tap and set to null in onPause.
     */
    private PopupWindow mPopnologin, mPopQuitlogin;
    /**
     * The first two views belong to the not-logged-in popup and the last two to the logout
     * confirmation popup; their listeners are attached only when the matching popup is shown.
     */
    private TextView mTv_qu_cannel, mTv_quit_login, mTv_quit_ok, mTv_quit_cannel;

    @Override
    protected void initView() {
        StatusBarManager.setStatusBarColor(this, Color.WHITE);
        setTitles("设置");
        // Appends the version name from SysUtils to the fixed prefix, so a version name of "1.2.0"
        // gives "当前版本 V.1.2.0".
        setting_version.setText("当前版本 V." + SysUtils.getVersionName(this));


        // Built here, before any tap, because notLogin shows this popup and sets listeners on
        // mTv_quit_login and mTv_qu_cannel; with a null parent the layout root's own params are
        // not applied, and the PopupWindow takes MATCH_PARENT in both directions instead.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_no_login, null);
        //设置宽高
        mPopnologin = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mTv_qu_cannel = contentView.findViewById(R.id.tv_qu_cannel);
        mTv_quit_login = contentView.findViewById(R.id.tv_quit_login);

    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * Both callbacks are empty because no code in this screen sends a presenter request.
     */
    @Override
    public void onResponse(int method_id, Object[] t) {

    }

    @Override
    public void onError(String message) {

    }

    /**
     * All five ids route here; the three placeholder entries differ only in the title passed to
     * EmptyViewActivity.
     */
    @OnClick({R.id.setting_secret, R.id.setting_about, R.id.setting_safe, R.id.setting_currency, R.id.setting_logout})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.setting_logout:
                //退出登录
                View contentView = LayoutInflater.from(this).inflate(R.layout.pop_quit_login, null);
                //设置宽高
                mPopQuitlogin = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                mTv_quit_ok = contentView.findViewById(R.id.tv_quit_ok);
                mTv_quit_cannel = contentView.findViewById(R.id.tv_quit_cannel);
                // The instance returned by getInstance is not used; the call is made with this
                // Activity before the static checkIsLogin is read.
                AppUtils.getInstance(this);
                if (AppUtils.checkIsLogin()) {
                    // The confirmation popup is passed to mLayoutInScreen with setting_version as
                    // the anchor view, and only then do its buttons get listeners.
                    mLayoutInScreen(mPopQuitlogin, setting_version);
                    mTv_quit_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is written only for a user whose islogin is non-null: the
                            // record is read again, set to "nologin" and saved under its user id
                            // through updateLogin.
                            UserInfoBean bean = UserDBManager.getInstance(mContext).getUser();
                            if (bean.getIslogin() != null) {
                                UserInfoBean user = UserDBManager.getInstance(mContext).getUser();
                                user.setIslogin("nologin");
                                UserDBManager.getInstance(SettingActivity.this).updateLogin(user, user.getUserId());
                            }
                            // Both preferences are reset whether or not the database record was
                            // changed: USER_INNER becomes an empty string and first_in becomes
                            // false.
                            SpUtil.setParam("USER_INNER", "");
                            SpUtil.setParam("first_in", false);
                            showLongToast("退出登录成功");
                            mPopQuitlogin.dismiss();
                            ActivityUtils.jumpToActivity(SettingActivity.this, MainActivity.class, null);
                            finish();
                        }
                    });
                    mTv_quit_cannel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopQuitlogin.dismiss();
                        }
                    });
                } else {
                    // notLogin runs from the view's message queue after this click handler has
                    // returned, not inside it.
                    setting_logout.post(new Runnable() {
                        @Override
                        public void run() {
                            notLogin();
                        }
                    });
                }

                break;
            case R.id.setting_safe:
                EmptyViewActivity.startEmpty(this, R.mipmap.empty_default_cion, "此城市暂未开通该服务", "\u5b89\u5168\u8bbe\u7f6e");
                break;
            case R.id.setting_currency:
                EmptyViewActivity.startEmpty(this, R.mipmap.empty_default_cion, "此城市暂未开通该服务", "通用");
                break;
            case R.id.setting_secret:
                //隐私权益
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", BaseApplication.privacyPolicy);
                intent.putExtra("title", "隐私权益");
                intent.putExtra("isSee", false);
                startActivity(intent);
                break;
            case R.id.setting_about:
                EmptyViewActivity.startEmpty(this, R.mipmap.empty_default_cion, "此城市暂未开通该服务", "\u5173\u4e8e");
                break;
            default:
                break;
        }
    }

    /**
     * Shows the popup built in initView, anchored at setting_logout; both of its buttons finish
     * this screen, and only the login button also opens LoginActivity.
     */
    private void notLogin() {
        //未登录
        mLayoutInScreen(mPopnologin, setting_logout);
        mTv_quit_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去登录界面
                finish();
                ActivityUtils.jumpToActivity(SettingActivity.this, LoginActivity.class, null);
                mPopnologin.dismiss();
            }
        });
        mTv_qu_cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                finish();
                mPopnologin.dismiss();
            }
        });


    }

    /**
     * Dismisses any showing popup when the screen leaves the foreground. Only mPopQuitlogin is
     * nulled because the next logout tap recreates it; mPopnologin is created only in initView and
     * must remain for later taps.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPopnologin != null && mPopnologin.isShowing()) {
            mPopnologin.dismiss();
        }
        if (mPopQuitlogin != null && mPopQuitlogin.isShowing()) {
            mPopQuitlogin.dismiss();
            mPopQuitlogin = null;
        }
    }

}
