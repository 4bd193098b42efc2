/*
 * Reply holding a status code and message, readable only through getters.
 */
package com.solvero.luoyang.login.bean;

public class ExistsRegisterBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
