/*
 * Parsed server reply with a status code, a message and the user's id, name, account and photo;
 * with no setters or constructor, only reflection-based parsing fills it.
 */
package com.solvero.luoyang.base.db;

/**
 * Reply of register and login, with the user in data.
 */
public class UserDataBean {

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

    /**
     * Unlike UserInfoBean it has no islogin field.
     */
    public static class DataBean {

        private long userId;
        private String userName;
        private String account;
        private String photoUrl;

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAccount() {
            return account;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
