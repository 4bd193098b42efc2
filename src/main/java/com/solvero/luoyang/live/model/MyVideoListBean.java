/*
 * Reply for a page of past sessions. The data block gives the current page and a list of entries
 * with record id, title, cover, start time and watch count. It follows LiveListBean's paging shape
 * but has fewer fields per row and no stream addresses or anchor details.
 */
package com.solvero.luoyang.live.model;

import java.util.List;

/**
 * One page of the user's past live videos (request 802).
 */
public class MyVideoListBean {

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

        private int currPage;
        private List<ListBean> list;

        public int getCurrPage() {
            return currPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String liveRecordId;
            private String title;
            private String liveCover;
            private String startTime;
            /**
             * An int, so a missing count reads as 0.
             */
            private int watchNum;

            public String getLiveRecordId() {
                return liveRecordId;
            }

            public String getTitle() {
                return title;
            }

            public String getLiveCover() {
                return liveCover;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getWatchNum() {
                return watchNum;
            }
        }
    }
}
