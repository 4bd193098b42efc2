/*
 * A bare reply that carries only a status code and a message, both read through getters.
 */
package com.solvero.luoyang.im;

public class CloseRoomBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
