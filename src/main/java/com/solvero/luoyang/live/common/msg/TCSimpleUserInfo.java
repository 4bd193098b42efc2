/*
 * Plain holder of a user's id, nickname and avatar, with public fields and no checks; the empty
 * constructor leaves all three null.
 */
package com.solvero.luoyang.live.common.msg;

/**
 * User in a live room.
 */
public class TCSimpleUserInfo {

    public String userid;
    public String nickname;
    public String avatar;

    public TCSimpleUserInfo() {
    }

    public TCSimpleUserInfo(String userid, String nickname, String avatar) {
        this.userid = userid;
        this.nickname = nickname;
        this.avatar = avatar;
    }
}
