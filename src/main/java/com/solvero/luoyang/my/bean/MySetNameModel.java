/*
 * Builds the nickname-update request for type 264: it puts the new user name and user id into a
 * map, serializes the map with Gson into a JSON body and hands the revise call to the shared
 * network manager. The network manager reports back through the given ResultCallBack under the
 * same type; any other type sends nothing.
 */
package com.solvero.luoyang.my.bean;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;
import com.smarttop.library.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MySetNameModel implements BaseMVPModel {

    private static final String TAG = "MySetNameModel";
    @Override
    public void getData(ResultCallBack resultCallBack, int type, Object[] args) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson=new Gson();
        switch (type) {
            // update the nickname
            case 264:
                Map<String, Object> map = new HashMap<>();
                // args must hold the name as a String at index 0 and the user id as a boxed Long
                // at index 1; an Integer or other type there throws ClassCastException before any
                // request is built.
                map.put("userName", (String) args[0]);
                map.put("userId", (Long) args[1]);
                LogUtil.d(TAG,"getData: "+gson.toJson(map));
                RequestBody requestBody = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLoginService("修改昵称").ReviseInfo(requestBody), resultCallBack, type, -1000);
                break;

        }
    }
}
