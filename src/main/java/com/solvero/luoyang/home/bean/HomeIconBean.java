package com.solvero.luoyang.home.bean;

import java.util.List;

/**
 * Shortcut tiles of the home screen (requests 513 and 514).
 */
public class HomeIconBean {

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

    /**
     * type "0" opens url in the web view, "1" is a third-party route.
     */
    public static class DataBean {

        private String name;
        private String icon;
        private String type;
        private String url;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
