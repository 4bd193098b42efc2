/*
 * Builds JSON request bodies for two anchor-verification calls and hands each to the shared
 * network manager, which answers through the given ResultCallBack tagged with the same request
 * code. getData picks the request by code: 777 sends a phone number under the key "tel", and 784
 * sends the anchor code, verification code and phone together. Callers pass arguments by position
 * in objects, so the order each case reads must match what the caller supplies; any other code
 * sends nothing.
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

public class MessageVerificationModel implements BaseMVPModel {
    private static final String TAG = "MessageVerificationModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] objects) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            //申请成为主播
            case 784:
                Map<String, Object> maps = new HashMap<>();
                maps.put("anchorCode", objects[0]);
                maps.put("code", objects[1]);
                maps.put("phone", objects[2]);
                // the verification code is not written to the log
                Log.d(TAG, "getData: anchorCode=" + objects[0]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(maps));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("申请成为主播").getApplyAnchor(body),
                        resultCallBack, requestCode, -1000);
                break;
            //主播认证发送验证码
            case 777:
                // objects[0] must be a String here; any other type throws ClassCastException
                // before a request is built.
                String phone  = (String) objects[0];
                Map<String,Object> mapSms = new HashMap<>();
                mapSms.put("tel",phone);
                gson.toJson(mapSms);
                Log.d(TAG, "getData: " + gson.toJson(mapSms));
                RequestBody bodySms = RequestBody.create(mediaType, gson.toJson(mapSms));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("主播认证发送验证码").getSendSms(bodySms),
                        resultCallBack, requestCode, -1000);
                break;
            default:
                break;
        }

    }
}
