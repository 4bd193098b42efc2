/*
 * Turns fan-page actions into network requests: loading an anchor's profile (768), paging a fan
 * list (787), following a user (791) and removing a fan (803). Each case copies entries of objects
 * by position into a map and serialises it with Gson where the service takes a body. It then
 * passes the call to executeNetWork with the caller's ResultCallBack and request code, so the
 * callback can tell replies apart by that code. The fan-list case picks between two endpoints from
 * a Boolean flag, and unknown codes send nothing.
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

public class MineFansModel implements BaseMVPModel {
    private static final String TAG = "MineFansModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] objects) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            //获取主播信息
            case 768:
                // The profile lookup passes the map itself rather than a JSON body, so userId
                // reaches getAnchorInfo as a plain key-value parameter map.
                Map<String, Object> mapTr = new HashMap<>();
                mapTr.put("userId", objects[0]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("主播信息").getAnchorInfo(mapTr),
                        resultCallBack, requestCode, -1000);
                break;
            //获取粉丝列表
            case 787:
                Map<String, Object> map = new HashMap<>();
                map.put("userId", objects[0]);
                map.put("pageNum", objects[1]);
                map.put("pageSize", objects[2]);
                Log.d(TAG, "getData: " + gson.toJson(map));
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                // objects[3] is unboxed to boolean, so it must be a non-null Boolean. True loads
                // the current user's own fans and false another user's, with the same body. For
                // example, arguments {id, 1, 20, true} post userId, pageNum 1 and pageSize 20 to
                // getCenterFansList.
                if ((boolean) objects[3]) {
                    NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("粉丝列表").getCenterFansList(body),
                            resultCallBack, requestCode, -1000);
                } else {
                    NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("粉丝列表").getOtherCenterFansList(body),
                            resultCallBack, requestCode, -1000);
                }
                break;
            //关注该用户
            case 791:
                // Same layout as the fan list: three ids, then the Boolean at objects[3]. Following
                // a fan back is the same call on either list.
                Map<String, Object> mapFocus = new HashMap<>();
                mapFocus.put("currentUserId", objects[0]);
                mapFocus.put("noticedUserId", objects[1]);
                mapFocus.put("recordId", objects[2]);
                Log.d(TAG, "getData: " + gson.toJson(mapFocus));
                RequestBody bodyFocus = RequestBody.create(mediaType, gson.toJson(mapFocus));
                if ((boolean) objects[3]) {
                    NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("关注该用户").getAttention(bodyFocus),
                            resultCallBack, requestCode, -1000);
                } else {
                    NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("关注该用户").getAttention(bodyFocus),
                            resultCallBack, requestCode, -1000);
                }
                break;
            //移除粉丝
            case 803:
                // Removing a fan needs only the two user ids: unlike the follow case, there is no
                // recordId and no Boolean.
                Map<String, Object> removeFans = new HashMap<>();
                removeFans.put("currentUserId", objects[0]);
                removeFans.put("noticedUserId", objects[1]);
                Log.d(TAG, "getData: " + gson.toJson(removeFans));
                RequestBody bodyRemoveFans = RequestBody.create(mediaType, gson.toJson(removeFans));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("关注该用户").removeFans(bodyRemoveFans),
                        resultCallBack, requestCode, -1000);
                break;
            default:
                break;
        }
    }
}
