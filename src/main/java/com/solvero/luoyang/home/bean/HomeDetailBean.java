/*
 * Parsed reply holding one news item's id, title, content and two URLs, all as strings.
 */
package com.solvero.luoyang.home.bean;

/**
 * Detail of one news item (request 534).
 */
public class HomeDetailBean {

    /**
     * The status here is respCode with respMessage, not the code and msg of the other replies, so
     * a check must read these names.
     */
    private int respCode;
    private String respMessage;
    private DataBean data;

    public int getRespCode() {
        return respCode;
    }

    public String getRespMessage() {
        return respMessage;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String newsId;
        private String title;
        private String content;
        private String shareContentUrl;
        private String contentH5Url;

        public String getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getShareContentUrl() {
            return shareContentUrl;
        }

        public String getContentH5Url() {
            return contentH5Url;
        }
    }
}
