/*
 * Reply for an anchor's profile: a status code, a message and a data block with id, avatar,
 * nickname, two counters and sex. AnchorCenterActivity reads it for request 768 and touches the
 * data only when code is 200.
 */
package com.solvero.luoyang.live.bean;

/**
 * Profile of an anchor: count is the number of fans, attentionCount the number followed.
 */
public class AnchorInfoBean {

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

        private String userId;
        private String avatar;
        private String nickName;
        private int count;
        private int attentionCount;
        private int sex;

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public int getCount() {
            return count;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public int getSex() {
            return sex;
        }
    }
}
