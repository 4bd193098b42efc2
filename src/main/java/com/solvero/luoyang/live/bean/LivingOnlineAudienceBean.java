/*
 * Mutable row model with a getter and setter for each field, built empty and filled one field at a
 * time. ranking is kept as text, so any ordering or numbering is whatever string gets stored; no
 * field is validated.
 */
package com.solvero.luoyang.live.bean;

/**
 * Row of the online audience dialog.
 */
public class LivingOnlineAudienceBean {

    private String name;
    private String ranking;
    private String avatar;
    private String userId;

    public LivingOnlineAudienceBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
