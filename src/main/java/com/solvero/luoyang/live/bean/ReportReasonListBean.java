/*
 * Reply listing report reasons as id and cause pairs. data is a bare list, so a missing field
 * leaves it null rather than empty.
 */
package com.solvero.luoyang.live.bean;

import java.util.List;

public class ReportReasonListBean {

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

        private String id;
        private String cause;

        public String getId() {
            return id;
        }

        public String getCause() {
            return cause;
        }
    }
}
