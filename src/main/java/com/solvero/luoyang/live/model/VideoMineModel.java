/*
 * Loads the data behind a user's own video page: the anchor profile for code 768 and the anchor
 * status for code 769. Both pass a userId parameter map straight to the live service rather than a
 * JSON body. The network manager returns each reply to the ResultCallBack tagged with its request
 * code.
 */
package com.solvero.luoyang.live.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class VideoMineModel implements BaseMVPModel {
    private static final String TAG = "VideoMineModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] objects) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            //获取主播信息
            case 768:
                Map<String, Object> mapTr = new HashMap<>();
                mapTr.put("userId", objects[0]);
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("主播信息").getAnchorInfo(mapTr),
                        resultCallBack, requestCode, -1000);
                break;
            //获取主播状态
            case 769:
                Map<String, Object> mapAnchorStatus = new HashMap<>();
                mapAnchorStatus.put("userId", objects[0]);
                // Status and profile read the same argument layout, so a caller can issue both
                // codes with one objects array.
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("获取主播状态").getAnchorStatus(mapAnchorStatus),
                        resultCallBack, requestCode, -1000);
                break;
            default:
                break;
        }
    }
}
