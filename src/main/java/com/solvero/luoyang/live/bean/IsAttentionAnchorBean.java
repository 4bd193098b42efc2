/*
 * Reply holding a status code, a message and one follow-state integer. A missing field stays 0,
 * the not-followed value.
 */
package com.solvero.luoyang.live.bean;

/**
 * Whether the user follows an anchor (attentionStatus 0: not followed).
 */
public class IsAttentionAnchorBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int attentionStatus;

        public int getAttentionStatus() {
            return attentionStatus;
        }
    }
}
