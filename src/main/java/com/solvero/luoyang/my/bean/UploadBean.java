package com.solvero.luoyang.my.bean;

/**
 * Reply of a file upload; data is the file URL.
 */
public class UploadBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
