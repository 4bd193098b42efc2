package com.solvero.luoyang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 该类是对于viewPager+Fragment使用的懒加载方法的封装辅助类
 * 只用于MVP架构
 **/
public abstract class MVPLazyLoadFragment<P extends BasePresenter, M> extends BaseFragment implements BaseMVPView {

    //是否可见、是否已创建、数据是否加载过
    protected boolean mIsVisible = false, mIsCreated = false, mDataIsLoaded = false;
    protected P mPresenter;
    protected M mModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        mPresenter = initPresenter();
        mModel = initModel();
        if (mPresenter != null) {
            mPresenter.attach(this, (BaseMVPModel) mModel);
        }
        initView();
        mIsCreated = true;
        initListener();
        // A page made visible before its view existed loads now.
        lazyLoad();
        return view;
    }

    /**
     * 加载数据
     **/
    protected void lazyLoad() {
        // initData runs at most once per view. It needs visibility and the view, and the flag is
        // cleared in onDestroyView so a recreated view loads again.
        if (mIsVisible && mIsCreated && !mDataIsLoaded) {
            initData();
            mDataIsLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers loading; hiding just records the flag.
        if (isVisibleToUser) {
            mIsVisible = isVisibleToUser;
            lazyLoad();
        } else {
            mIsVisible = isVisibleToUser;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDataIsLoaded = false;
        // Detaching lets late responses be dropped by the presenter's null-view check.
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    //初始化布局资源Layout,注意返回的是布局id
    protected abstract int getLayoutId();

    //初始化控件,和activity中一样
    protected void initView() {
    }

    //加载数据,可见时只加载一次
    protected void initData() {
    }

    //初始化监听
    protected void initListener() {

    }

    //初始化Presenter
    protected abstract P initPresenter();

    //初始化Model
    protected abstract M initModel();

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
