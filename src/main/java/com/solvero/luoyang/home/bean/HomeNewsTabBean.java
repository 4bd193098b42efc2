/*
 * Holds the reply of the home news-tab request: a status code, a message and a list of channels,
 * each with an id and a display name. Values are read only through the getters.
 */
package com.solvero.luoyang.home.bean;

import java.util.List;

/**
 * News channels shown as tabs on the home screen (request 516).
 */
public class HomeNewsTabBean {

    /**
     * The status fields here are named respCode and respMessage, unlike code and msg in the other
     * reply classes.
     */
    private int respCode;
    private String respMessage;
    private List<DataBean> data;

    public int getRespCode() {
        return respCode;
    }

    public String getRespMessage() {
        return respMessage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String channelId;
        private String channelName;

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }
    }
}
