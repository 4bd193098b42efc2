/*
 * Serves a user's personal page with four requests chosen by code: profile lookup (768), follow
 * (791), unfollow (792) and a check whether the current user already follows the shown one (790).
 * The three follow-related cases cast their ids to String, serialise them as JSON and post them,
 * while the profile case passes a plain parameter map. Every call goes through the shared network
 * manager, which answers the given ResultCallBack with the same request code, so one callback can
 * handle all four replies.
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

public class PersonalCenterModel implements BaseMVPModel {
    private static final String TAG = "PersonalCenterModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] objects) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            case 768:
                Map<String, Object> mapTr = new HashMap<>();
                mapTr.put("userId", objects[0]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("主播信息").getAnchorInfo(mapTr),
                        resultCallBack, requestCode, -1000);
                break;
            case 791:
                Map<String, Object> mapFocus = new HashMap<>();
                // The String casts make a non-String argument fail with ClassCastException before
                // any request is built; a null entry passes the cast and is left out by Gson's
                // default serialisation.
                mapFocus.put("currentUserId", (String) objects[0]);
                mapFocus.put("noticedUserId", (String) objects[1]);
                mapFocus.put("recordId", (String) objects[2]);
                Log.d(TAG, "getData: " + gson.toJson(mapFocus));
                RequestBody bodyFocus = RequestBody.create(mediaType, gson.toJson(mapFocus));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("个人中心-关注该用户").getAttention(bodyFocus),
                        resultCallBack, requestCode, -1000);
                break;
            case 792:
                Map<String, Object> mapCancelFocus = new HashMap<>();
                // Unfollowing sends the same three fields as following, so a caller can reuse one
                // argument array and switch only the request code between 791 and 792.
                mapCancelFocus.put("currentUserId", (String) objects[0]);
                mapCancelFocus.put("noticedUserId", (String) objects[1]);
                mapCancelFocus.put("recordId", (String) objects[2]);
                Log.d(TAG, "getData: " + gson.toJson(mapCancelFocus));
                RequestBody bodyCancelFocus = RequestBody.create(mediaType, gson.toJson(mapCancelFocus));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("个人中心-取消关注该用户").getCancelAttention(bodyCancelFocus),
                        resultCallBack, requestCode, -1000);
                break;
            case 790:
                Map<String, Object> attention = new HashMap<>();
                // The check needs just the two user ids, with no recordId.
                attention.put("currentUserId", (String) objects[0]);
                attention.put("noticedUserId", (String) objects[1]);
                Log.d(TAG, "getData: " + gson.toJson(attention));
                RequestBody bodyAttention = RequestBody.create(mediaType, gson.toJson(attention));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("查询当前用户是否已经关注").getUserIsAttention(bodyAttention),
                        resultCallBack, requestCode, -1000);
                break;
            default:
                break;
        }
    }
}
