/*
 * Fetches a page of an anchor's videos for code 802. It posts anchorCode, pageNum and pageSize as
 * JSON and hands the call to the network manager, which replies to the ResultCallBack with that
 * code. Other codes do nothing.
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

public class VideoListModel implements BaseMVPModel {
    private static final String TAG = "VideoListModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] objects) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            case 802:
                Map<String, Object> map = new HashMap<>();
                // Values go into the map untyped, so Gson writes each as the caller supplied it:
                // an Integer 2 becomes the JSON number 2, while a String "2" becomes the string
                // "2".
                map.put("anchorCode", objects[0]);
                map.put("pageNum", objects[1]);
                map.put("pageSize", objects[2]);
                Log.d(TAG, "getData: " + gson.toJson(map));
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("我的-视频列表").getMyVideoList(body),
                        resultCallBack, requestCode, -1000);
                break;
            default:
                break;
        }
    }

}
