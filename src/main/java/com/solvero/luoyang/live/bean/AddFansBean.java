/*
 * Reply with a status code, message and a data block holding one count. There are no setters or
 * constructors, so fields keep their defaults, 0 and null, unless filled by reflection.
 */
package com.solvero.luoyang.live.bean;

public class AddFansBean {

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

        private int count;

        public int getCount() {
            return count;
        }
    }
}
