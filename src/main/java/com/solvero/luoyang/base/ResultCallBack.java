package com.solvero.luoyang.base;

/**
 * 网络请求回调,MVP适用
 **/
public interface ResultCallBack<T> {

    /**
     * Generic varargs: data may be an empty array, and callers with a generic T get an unchecked
     * generic-array warning.
     */
    void onResponse(int requestCode, T... data);

    /**
     * Only a message string is passed; the failing requestCode is not.
     */
    void onError(String error);
}
