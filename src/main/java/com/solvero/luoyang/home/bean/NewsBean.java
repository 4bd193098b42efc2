/*
 * Holds the reply of a news-channel page request: a status code, a message and a data object with
 * the page number and that page's articles. HomeInformationFragment needs code 200 and a non-null
 * data before it copies getPageData() into its list. Each article's newsId is what the fragment
 * passes on to open the details screen.
 */
package com.solvero.luoyang.home.bean;

import java.util.List;

/**
 * One page of a news channel.
 */
public class NewsBean {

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

        /**
         * This is the page number the server echoes back. The shown fragment always asks for page
         * 1 and does not read this value.
         */
        private int currPage;
        private List<PageDataBean> pageData;

        public int getCurrPage() {
            return currPage;
        }

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public static class PageDataBean {

            private String newsId;
            private String title;
            private String shortName;
            private String publishTime;
            private String shareImageUrl;

            public String getNewsId() {
                return newsId;
            }

            public String getTitle() {
                return title;
            }

            public String getShortName() {
                return shortName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getShareImageUrl() {
                return shareImageUrl;
            }
        }
    }
}
