/*
 * Reply for a page of user relations. The data block carries the page number and a list named
 * attentionCount holding the users, each with photo, name, user id, record id and a status
 * integer. status is the only field with a setter, so a row can change its status locally while
 * everything else stays as parsed.
 */
package com.solvero.luoyang.live.bean;

import java.util.List;

/**
 * One page of fans or followed users.
 */
public class MyFansBean {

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
        /**
         * This field holds the list of rows, not a number.
         */
        private List<AttentionCountBean> attentionCount;

        public int getCurrPage() {
            return currPage;
        }

        public List<AttentionCountBean> getAttentionCount() {
            return attentionCount;
        }

        public static class AttentionCountBean {

            private String photoUrl;
            private String userName;
            private String currentUserId;
            private String recordId;
            private int status;

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getUserName() {
                return userName;
            }

            public String getCurrentUserId() {
                return currentUserId;
            }

            public String getRecordId() {
                return recordId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
