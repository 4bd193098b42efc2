/*
 * Reply to the nickname change; MySetNameActivity treats code 200 as success and shows msg either
 * way.
 */
package com.solvero.luoyang.my.bean;

public class ReviseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
