package com.solvero.luoyang.live.bean;

/**
 * Plain status reply of the live calls.
 */
public class CloseLiveBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
