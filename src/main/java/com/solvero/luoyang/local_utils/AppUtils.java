package com.solvero.luoyang.local_utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solvero.luoyang.base.BaseApplication;
import com.solvero.luoyang.base.db.UserDBManager;
import com.solvero.luoyang.base.db.UserInfoBean;
import com.solvero.luoyang.live.ui.activity.LivingActivity;

public class AppUtils {

    private static AppUtils instance;

    public static synchronized AppUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * Logged in means a stored user with an id whose login flag is set and is not "nologin"
     * (logout keeps the user and sets "nologin").
     */
    public static boolean checkIsLogin() {
        UserInfoBean user = UserDBManager.getInstance(BaseApplication.getContext()).getUser();
        return user.getUserId() != 0 && user.getIslogin() != null && !"nologin".equals(user.getIslogin());
    }

    /**
     * 隐藏手机号中间四位: 13812345678 → 138****5678. Shorter numbers are shown as they are.
     */
    public String setHideTelNumber(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 进入直播间 as an audience member, with the room's data.
     */
    public static void intoLiveRoom(Activity activity, String pullRtmpUrl, String anchorCode, String userName, String photoUrl,
                                    String likeNum, String watchNum, String liveRecordId, String liveCover, String startTime, String roomName) {
        Intent intent = new Intent(activity, LivingActivity.class);
        intent.putExtra("pullRtmpUrl", pullRtmpUrl);
        intent.putExtra("anchorCode", anchorCode);
        intent.putExtra("userName", userName);
        intent.putExtra("photoUrl", photoUrl);
        intent.putExtra("likeNum", likeNum);
        intent.putExtra("watchNum", watchNum);
        intent.putExtra("liveRecordId", liveRecordId);
        intent.putExtra("liveCover", liveCover);
        intent.putExtra("startTime", startTime);
        intent.putExtra("roomName", roomName);
        activity.startActivity(intent);
    }
}
