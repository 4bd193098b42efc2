package com.solvero.luoyang.base;

import android.util.Log;

/**
 * 该类为Presenter层，持有Model层引用,View层引用;
 * 并将这两层解耦
 **/
public class NetPresenter extends BasePresenter {

    @Override
    public void getData(int requestCode, Object... data) {

        if (getModel() != null) {
            // The presenter passes itself as the callback, so results return through onResponse
            // and onError. With no model the request is silently dropped.
            getModel().getData(this, requestCode, data);
        }
    }

    @Override
    public void onResponse(int requestCode, Object... data) {

        // The view is null after detach: responses are logged and discarded, and errors are
        // dropped.
        if (getView() != null) {
            getView().onResponse(requestCode, data);
        } else {
            Log.e("!VIEW ERROR!","该VIEW层为空:" + requestCode);
        }
    }

    @Override
    public void onError(String error) {
        if (getView() != null) {
            getView().onError(error);
        }
    }
}
