/*
 * Reply carrying a status code, a message and a single integer flag. When the field is absent from
 * the parsed data it stays 0, which is not the value 1.
 */
package com.solvero.luoyang.live.bean;

/**
 * Whether the user is an anchor (hasAnchor 1).
 */
public class AnchorStatusBean {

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

        private int hasAnchor;

        public int getHasAnchor() {
            return hasAnchor;
        }
    }
}
