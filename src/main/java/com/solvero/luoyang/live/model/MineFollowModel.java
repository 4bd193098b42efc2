/*
 * Loads one page of a follow list for request code 788. It posts userId, pageNum and pageSize as
 * JSON and lets the network manager deliver the reply to the ResultCallBack under that code. Every
 * other code falls through the switch without a request.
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

public class MineFollowModel implements BaseMVPModel {


    private static final String TAG = "MineFollowModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] objects) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            //关注列表
            case 788:
                Map<String, Object> map = new HashMap<>();
                map.put("userId", objects[0]);
                map.put("pageNum", objects[1]);
                map.put("pageSize", objects[2]);
                Log.d(TAG, "getData: " + gson.toJson(map));
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                // objects[3] must be a non-null Boolean: true targets the current user's own
                // follow list and false another user's, both with the same body.
                if ((boolean) objects[3]) {
                    NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("关注列表").getCenterFollowList(body),
                            resultCallBack, requestCode, -1000);
                } else {
                    NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("关注列表").getOtherCenterFollowList(body),
                            resultCallBack, requestCode, -1000);
                }
                break;
        }
    }
}
