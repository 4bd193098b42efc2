/*
 * Plain holder mirroring the columns of UserDBManager's user table, filled by getUser and written
 * by saveUser and the update methods.
 */
package com.solvero.luoyang.base.db;

/**
 * Locally stored user record.
 */
public class UserInfoBean {

    /**
     * A long to match the INTEGER PRIMARY KEY that getUser reads with getLong; 0 when no row was
     * stored.
     */
    private long userId;
    private String userName;
    private String account;
    private String photoUrl;
    /**
     * A text flag, not a boolean.
     */
    private String islogin;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getIslogin() {
        return islogin;
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }
}
