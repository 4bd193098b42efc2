/*
 * Holds the reply of a file upload: a status code, a message and a list of entries. Each entry
 * holds the URL of one uploaded file.
 */
package com.solvero.luoyang.im;

import java.util.List;

/**
 * Reply of a file upload, one URL per file.
 */
public class UpLoadFileBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
