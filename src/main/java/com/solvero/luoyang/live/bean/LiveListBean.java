/*
 * Reply for a page of live rooms. The data block gives the current page number and a list of
 * rooms, each with a pull address, anchor code, host name and photo, record id, cover, start time,
 * title, and like and watch counts. LivingActivity reads intent extras that carry the same names
 * as these fields.
 */
package com.solvero.luoyang.live.bean;

import java.util.List;

/**
 * One page of live rooms.
 */
public class LiveListBean {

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
         * Page number as returned; it reads as 0 when absent.
         */
        private int currPage;
        private List<ListBean> list;

        public int getCurrPage() {
            return currPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String pullRtmpUrl;
            private String anchorCode;
            private String userName;
            private String photoUrl;
            private String liveRecordId;
            private String liveCover;
            private String startTime;
            private String title;
            /**
             * The counts are plain ints, so missing values read as 0 rather than null.
             */
            private int likeNum;
            private int watchNum;

            public String getPullRtmpUrl() {
                return pullRtmpUrl;
            }

            public String getAnchorCode() {
                return anchorCode;
            }

            public String getUserName() {
                return userName;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getLiveRecordId() {
                return liveRecordId;
            }

            public String getLiveCover() {
                return liveCover;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTitle() {
                return title;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public int getWatchNum() {
                return watchNum;
            }
        }
    }
}
