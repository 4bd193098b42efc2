/*
 * Serves the audience's end-of-live screen with five request codes. Code 768 fetches anchor info
 * from a plain map, and 793 fetches a recommended-live list. Code 790 checks whether the current
 * user already follows someone, while 791 and 792 follow and unfollow. Except for 768, each branch
 * serializes its map to a JSON body. Every call goes to executeNetWork with the callback, the same
 * request code and -1000, and an unmatched code sends nothing.
 */
package com.solvero.luoyang.live.model;

import android.util.Log;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AudienceEndModel implements BaseMVPModel {
    /**
     * Log tag used by the debug lines that print each outgoing JSON body.
     */
    private static final String TAG = "LiveEndModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            case 768:
                Map<String, Object> map = new HashMap<>();
                map.put("userId", parameter[0]);
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("主播信息").getAnchorInfo(map),
                        resultCallBack, requestCode, -1000);
                break;

            case 793:
                // An empty HashMap serializes to {}, so this request always carries an empty JSON
                // object and reads nothing from parameter.
                RequestBody requestBody1 = RequestBody.create(json, gson.toJson(new HashMap()));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("观众端-获取直播结束后-推荐直播列表").getAudienceRecommendList(requestBody1),
                        resultCallBack, requestCode, -1000);
                break;
            case 790:
                Map map3 = new HashMap();
                // Expects parameter[0] to be the current user's id and parameter[1] the id of the
                // user being checked, both Strings; a wrong type throws ClassCastException before
                // sending.
                map3.put("currentUserId", (String) parameter[0]);
                map3.put("noticedUserId", (String) parameter[1]);
                Log.d(TAG, "getData: "+gson.toJson(map3));
                RequestBody requestBody3 = RequestBody.create(json, gson.toJson(map3));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("查询当前用户是否已经关注").getUserIsAttention(requestBody3),
                        resultCallBack, requestCode, -1000);

                break;
            case 791:
                // Codes 791 and 792 build the same three-key body from parameter[0..2] (current
                // user, followed user, record id) and differ only in the service method called.
                // For example, ["u1","u2","r9"] becomes
                // {"currentUserId":"u1","noticedUserId":"u2","recordId":"r9"}, though HashMap does
                // not fix the key order.
                Map map1 = new HashMap();
                map1.put("currentUserId", (String) parameter[0]);
                map1.put("noticedUserId", (String) parameter[1]);
                map1.put("recordId", (String) parameter[2]);
                Log.d(TAG, "getData: "+gson.toJson(map1));
                RequestBody requestBody = RequestBody.create(json, gson.toJson(map1));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("个人中心-关注该用户").getAttention(requestBody),
                        resultCallBack, requestCode, -1000);
                break;
            case 792:
                Map map2 = new HashMap();
                map2.put("currentUserId", (String) parameter[0]);
                map2.put("noticedUserId", (String) parameter[1]);
                map2.put("recordId", (String) parameter[2]);
                Log.d(TAG, "getData: "+gson.toJson(map2));
                RequestBody requestBody2 = RequestBody.create(json, gson.toJson(map2));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("个人中心-取消关注该用户").getCancelAttention(requestBody2),
                        resultCallBack, requestCode, -1000);
                break;

        }
    }

}
