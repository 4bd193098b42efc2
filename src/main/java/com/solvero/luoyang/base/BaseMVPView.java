package com.solvero.luoyang.base;

/**
 * View层接口: data[0] is the parsed reply of the request.
 **/
public interface BaseMVPView {

    void onResponse(int whichApi, Object[] t);

    void onError(String error);
}
