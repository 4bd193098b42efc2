/*
 * Status-only reply: a code and message with no data block.
 */
package com.solvero.luoyang.live.bean;

public class ApplyAnchorBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
