/*
 * Read-only holder of a response's integer code and message.
 */
package com.solvero.luoyang.vlog.bean;

public class VideoTypeBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
