package com.solvero.luoyang.live.bean;

/**
 * EventBus message between the live screens.
 */
public class MsgEvent {

    public int code;
    public String msg;

    public MsgEvent() {
    }

    public MsgEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
