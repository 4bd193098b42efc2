package com.solvero.luoyang.base;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solvero.luoyang.R;
import com.solvero.luoyang.local_utils.NetWorkerReceiver;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 基类Fragment
 * 注意!!!如果非mvp模式使用该类的话,不要使用泛型即可
 * !!!如果没有网络状态监听则重写onNoInternet方法既可
 **/
public abstract class MVPFragment<P extends BasePresenter, M> extends BaseFragment implements BaseMVPView, NetWorkerReceiver.OnNetWorkChangedListener {

    private static final String TAG = "MVPFragment";

    /**
     * Both fields are null until onCreateView assigns them; the presenter is detached again in
     * onDestroyView.
     */
    protected P mPresenter;
    protected M mModel;
    private NetWorkerReceiver mReceiver;

    private Unbinder mBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        // onDestroyView unsubscribes, so a view made again (a pager page shown again, the back
        // stack) subscribes again here; onCreate subscribed for the first one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each created view registers a new receiver on the host activity. onDestroyView
        // unregisters it, so these two steps must stay paired.
        mReceiver = new NetWorkerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mReceiver, filter);
        mReceiver.setOnNetWorkChangedListener(this);
        // Binding must come before initView so the annotated view fields are set when subclasses
        // use them.
        mBind = ButterKnife.bind(this, view);
        mPresenter = initPresenter();
        mModel = initModel();
        if (mPresenter != null) {
            // The presenter is attached before initView and initData, so requests started there
            // already have a view and a model. initModel must return a BaseMVPModel or null, or
            // this cast throws ClassCastException.
            mPresenter.attach(this, (BaseMVPModel) mModel);
        }
        initView();
        initData();
        initListener();
        return view;
    }

    /**
     * The title view is looked up in the host activity's layout, not this fragment's. A null or
     * empty title leaves the text unchanged; any other title needs R.id.tv_title in that layout.
     */
    protected void setTitles(String title, Object... list) {
        TextView tv_title = getActivity().findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
    }


    //初始化布局资源Layout,注意返回的是布局id
    protected abstract int getLayoutId();

    //初始化控件,和activity中一样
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
     * 释放资源
     **/
    private void unbindDrawables(View view) {
        // 释放其本身背景
        if (view.getBackground() != null) {
            // Clearing the callback stops the drawable from holding a reference back to this view.
            view.getBackground().setCallback(null);
        }
        //判断view是不是ViewGroup,如果是,则遍历,递归回收
        if (view instanceof ViewGroup && !(view instanceof AdapterView<?>)) {
            // AdapterView is skipped because its removeAllViews throws
            // UnsupportedOperationException.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }


    /**
     * 默认事件通信注册eventBus
     **/
    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Subscribe on onCreate gives every subclass at least one subscriber method, so
        // register() does not throw for subclasses without handlers. It also means any posted
        // Bundle event is delivered to onCreate.
        EventBus.getDefault().register(this);
    }


    /**
     * Shows the popup bottom-aligned and dims the whole activity window to bgAlpha (0 to 1).
     * Dismissing alone leaves the window dimmed; call bgAlpha to restore it. If the reflective
     * flag cannot be set, the trace is printed and the popup still shows.
     */
    public void mMoveupLayoutInScreen(PopupWindow popupWindow, View v, float bgAlpha, Activity activity) {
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
        popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
        // With clipping off the popup may extend past the screen bounds.
        popupWindow.setClippingEnabled(false);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        //半透明背景
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
        //弹框底部对齐
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Same as above, but right-aligned with clipping left on, so the popup stays inside the
     * screen.
     */
    public void mMoveRightLayoutInScreen(PopupWindow popupWindow, View v, float bgAlpha, Activity activity) {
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
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);//设置弹框动画
        popupWindow.setClippingEnabled(true);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        //半透明背景
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
        //弹框右侧对齐
        popupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
    }

    /**
     * Dismisses first, then always restores the window to full opacity, 1.0f.
     */
    public void bgAlpha(float bgAlpha, Activity activity, PopupWindow popupWindow) {
        //关闭弹框
        popupWindow.dismiss();
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * pop失去焦点的强制监听，点击android的返回键关闭pop
     **/
    protected void onKeyPopdismiss(PopupWindow popupWindow, View v) {
        // The popup must be focusable to receive the back key. A non-null background lets it
        // dismiss on outside touches on older platform versions.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only while the popup shows; otherwise it passes on to the
                // activity.
                if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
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
        // NO_GRAVITY with offset 0,0 places the popup at the window's top-left corner.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
    }


    //网络监听状态: 1为wifi, 0为移动网络, 其余为无网络
    @Override
    public void onNetWorkChanged(int state) {
        if (state == 1) {
            onWifi();
        } else if (state == 0) {
            onMobile();
        } else {
            onNoInternet();
        }
    }

    /**
     * The network hooks are no-ops; subclasses override the ones they need.
     */
    public void onWifi() {
    }

    public void onMobile() {
    }

    public void onNoInternet() {
    }

    //释放View
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBind != null) {
            mBind.unbind();
        }
        EventBus.getDefault().unregister(this);
        // After detach, late responses hit NetPresenter's null-view check instead of a destroyed
        // view.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        // getView() is still non-null here; the fragment clears it only after onDestroyView
        // returns.
        unbindDrawables(getView());
        // mReceiver is non-null only after onCreateView, which is where it was registered.
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }
}
