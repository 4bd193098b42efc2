package com.solvero.luoyang.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvero.luoyang.R;
import com.solvero.luoyang.local_utils.StatusBarManager;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 基类Activity, the sibling of MVPFragment: layout, binding, EventBus, presenter, then initView,
 * initData and initListener.
 * 注意!!!如果非mvp模式使用该类的话,不要使用泛型即可
 **/
public abstract class MVPActivity<P extends BasePresenter, M> extends AppCompatActivity implements BaseMVPView {

    protected P mPresenter;
    protected M mModel;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mContext = this;
        unbinder = ButterKnife.bind(this);
        // Sticky subscribers touch bound views, so registration follows binding.
        EventBus.getDefault().register(this);
        mPresenter = initPresenter();
        mModel = initModel();
        if (mPresenter != null) {
            // Attached before initView, which may already send requests.
            mPresenter.attach(this, (BaseMVPModel) mModel);
        }
        initView();
        initData();
        initListener();
    }

    /**
     * Gives every activity one subscriber method, so register() does not throw for activities
     * without handlers. Nothing can post this private type.
     */
    @Subscribe
    public void onNoEvent(NoEvent event) {
    }

    private static final class NoEvent {
    }

    //初始化布局资源Layout,注意返回的是布局id
    protected abstract int getLayoutId();

    //初始化控件
    protected void initView() {
    }

    //加载数据
    protected void initData() {
    }

    //初始化监听
    protected void initListener() {
    }

    //初始化Presenter
    protected abstract P initPresenter();

    //初始化Model
    protected abstract M initModel();

    /**
     * A null or empty title leaves the text unchanged; any other title needs R.id.tv_title in the
     * layout.
     */
    protected void setTitles(String title, Object... list) {
        TextView tv_title = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }

    /**
     * 图片头部: the content is drawn under a transparent status bar.
     */
    protected void setStatusBarImg() {
        StatusBarManager.translucentStatusBar(this);
        StatusBarManager.setStatusBarColor(this, Color.TRANSPARENT);
    }

    public void showShortToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 关闭软键盘
     */
    public void closeInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void mLayoutInScreen(PopupWindow popupWindow, View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        popupWindow.setAnimationStyle(R.style.animAlpha);//设置透明度渐变
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // After detach, late responses hit NetPresenter's null-view check.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }
}
