/*
 * Sends end-of-live requests from the presenter side. Code 800 posts feedback as a JSON body, and
 * 801 asks for the new-fan count with a plain map. Each branch passes the call, the callback, the
 * same request code and -1000 to executeNetWork, and an unmatched code sends nothing.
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

public class AnchorEndModel implements BaseMVPModel {

    private static final String TAG = "AnchorEndModel";
    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            case 800:
                Map map = new HashMap();
                // Needs parameter[0..2] to be Strings in this order (record id, anchor code,
                // advice text); a shorter array or a non-String element throws before any request
                // is made. The map is serialized twice, once for the debug log and once for the
                // body.
                map.put("liveRecordId", (String) parameter[0]);
                map.put("anchorCode", (String) parameter[1]);
                map.put("advise", (String) parameter[2]);
                 Log.d(TAG, "getData: "+gson.toJson(map));
                RequestBody requestBody = RequestBody.create(json, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("主播端-结束直播-新增平台意见").addOpinion(requestBody),
                        resultCallBack, requestCode, -1000);
                break;

            case 801:
                Map map1 = new HashMap();
                // Here the value is put uncast, so any type is accepted, and the map itself is
                // passed to getFansNum rather than a JSON body.
                map1.put("liveRecordId", parameter[0]);
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("新增粉丝数").getFansNum(map1),
                        resultCallBack, requestCode, -1000);

                break;
        }

    }
}
