/*
 * Read-only holder of a response's integer code and its message.
 */
package com.solvero.luoyang.work.bean;

public class GovernmentBulletinBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
