/*
 * Reply holding a status code and message, read through getters.
 */
package com.solvero.luoyang.vlog;

public class VideoGetSignBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
