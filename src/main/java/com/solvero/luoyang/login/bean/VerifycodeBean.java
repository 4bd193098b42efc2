/*
 * Reply holding a status code and message, exposed by getters only.
 */
package com.solvero.luoyang.login.bean;

public class VerifycodeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
