/*
 * Holds the reply of the scrolling-notice request: a status code, a message and a list of notices
 * that carry only a title. LuckyNoticeView.addNotice turns each title into one flipping line.
 */
package com.solvero.luoyang.home.bean;

import java.util.List;

/**
 * Scrolling notices of the home screen (request 518).
 */
public class HomeNoticeBean {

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

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
