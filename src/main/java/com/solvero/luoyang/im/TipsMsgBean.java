/*
 * A reply with just a status code and message text, exposed by two getters.
 */
package com.solvero.luoyang.im;

public class TipsMsgBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
