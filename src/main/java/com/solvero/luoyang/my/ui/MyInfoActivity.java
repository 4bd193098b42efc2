/*
 * Shows the signed-in user's nickname, masked account and avatar, all read from the local user
 * database, and opens the avatar, nickname or certification screen when the matching row is
 * tapped. The screen sends no network requests of its own. upData handles "nickname" and "headimg"
 * string events: it rereads the user record and refreshes the matching view. MySetHeadImgActivity
 * posts "headimg" once the new photo URL has been saved. The nested VerticalImageSpan draws its
 * image centered on the text line.
 */
package com.solvero.luoyang.my.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvero.luoyang.R;
import com.solvero.luoyang.base.MVPActivity;
import com.solvero.luoyang.base.NetPresenter;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.live.common.utils.TCUtils;
import com.solvero.luoyang.local_utils.ActivityUtils;
import com.solvero.luoyang.local_utils.AppUtils;
import com.solvero.luoyang.local_utils.StatusBarManager;
import com.solvero.luoyang.local_utils.bzz.LogUtils;
import com.solvero.luoyang.login.renzheng.RZActivity;
import com.solvero.luoyang.my.model.MyInfoModel;
import com.solvero.luoyang.view.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyInfoActivity extends MVPActivity<NetPresenter, MyInfoModel> {

    @BindView(R.id.info_head_iv)
    CircleImageView head_iv;
    @BindView(R.id.info_nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.info_account_tv)
    TextView account_tv;
    @BindView(R.id.tv_test)
    TextView tv_test;
    /**
     * Cached user record; initData sets it, and upData replaces it whenever the database returns a
     * user.
     */
    private UserInfoBean userInfoBean;

    /**
     * Each row opens its screen with no extras; MyInfoActivity_ViewBinding wires the three row
     * views to this method.
     */
    @OnClick({R.id.info_head_rl, R.id.info_nickname_rl, R.id.info_certification_rl})
    public void getOnClick(View view) {
        switch (view.getId()) {
            case R.id.info_head_rl:
                ActivityUtils.jumpToActivity(this, MySetHeadImgActivity.class, null);
                break;
            case R.id.info_nickname_rl:
                ActivityUtils.jumpToActivity(this, MySetNameActivity.class, null);
                break;
            case R.id.info_certification_rl:
                ActivityUtils.jumpToActivity(this, RZActivity.class, null);
                break;
        }
    }


    @Override
    protected NetPresenter initPresenter() {
        return new NetPresenter();
    }

    @Override
    protected MyInfoModel initModel() {
        return new MyInfoModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        StatusBarManager.setStatusBarColor(this, Color.WHITE);
        setTitles("我的资料");
    }

    @Override
    protected void initData() {
        super.initData();
        // When no user is stored, nothing is filled in and the layout's default texts and image
        // stay in place.
        if (UserDBManager.getInstance(this).getUser() != null) {
            userInfoBean = UserDBManager.getInstance(this).getUser();
            // Only a null name falls back to the app name here, while upData also treats an empty
            // name as missing.
            nickname_tv.setText(userInfoBean.getUserName() == null ? getResources().getString(R.string.app_name) : userInfoBean.getUserName());
            // The account goes through AppUtils.setHideTelNumber before display, rather than being
            // shown as stored.
            account_tv.setText(AppUtils.getInstance(this).setHideTelNumber(UserDBManager.getInstance(this).getUser().getAccount()));
            TCUtils.showPicWithUrl(this, head_iv, userInfoBean.getPhotoUrl(), R.drawable.ic_headimg);
        }

    }

    @Override
    public void onResponse(int type, Object[] results) {

    }

    /**
     * Sticky delivery lets an event posted before subscription still arrive once subscribed, and
     * MAIN runs the handler on the UI thread, so it can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky=true)
    public void upData(String msg) {
        LogUtils.getInstance().d(msg);
        // Rereads the record so the values just saved by the editing screen are shown; if the
        // database returns null, the previous userInfoBean is kept.
        if (UserDBManager.getInstance(this).getUser() != null) {
            userInfoBean = UserDBManager.getInstance(this).getUser();
        }
        // Any other message string is only logged.
        if (msg.equals("nickname")) {
            nickname_tv.setText(TextUtils.isEmpty(userInfoBean.getUserName())?getResources().getString(R.string.app_name): userInfoBean.getUserName());
        } else if (msg.equals("headimg")) {
            TCUtils.showPicWithUrl(this, head_iv, userInfoBean.getPhotoUrl(), R.drawable.ic_headimg);
        }
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Inner non-static class, so each span holds a reference to its enclosing activity.
     */
    public class VerticalImageSpan extends ImageSpan {

        public VerticalImageSpan(Drawable drawable) {
            super(drawable);
        }

        public VerticalImageSpan(Bitmap b) {
            super(b);
        }

        // Draws the image centered vertically on the text line.
        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centers the drawable on the text's vertical midpoint. Example: baseline y = 100,
            // ascent -30, descent 8 gives (108 + 70) / 2 = 89; a drawable with bounds bottom 40
            // moves up by 20, so transY = 69.
            int transY = ((y + fm.descent + y + fm.ascent) / 2) - b.getBounds().bottom / 2;
            // save and restore keep the translation from shifting anything drawn on the canvas
            // afterwards.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
