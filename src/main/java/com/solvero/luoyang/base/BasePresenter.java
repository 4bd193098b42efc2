package com.solvero.luoyang.base;

/**
 * Presenter基类, 持有View层和Model层引用.
 * After detach both are null, so late results reach no view and new requests are dropped.
 **/
public abstract class BasePresenter implements ResultCallBack {

    private BaseMVPView mView;
    private BaseMVPModel mModel;

    public void attach(BaseMVPView view, BaseMVPModel model) {
        mView = view;
        mModel = model;
    }

    public void detach() {
        mView = null;
        mModel = null;
    }

    protected BaseMVPView getView() {
        return mView;
    }

    protected BaseMVPModel getModel() {
        return mModel;
    }

    public abstract void getData(int requestCode, Object... data);
}
