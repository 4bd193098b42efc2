/*
 * A network model that handles request 512. It puts parameter[0] into the type field of a JSON
 * body, posts it through the home service's banner call and returns the reply to the callback
 * under the same request code.
 */
package com.solvero.luoyang.life.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Only 512, the banner, is handled; other codes send nothing.
 */
public class LifeModel implements BaseMVPModel {

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        switch (requestCode) {
            case 512:
                Map map = new HashMap();
                map.put("type", parameter[0]);//1首页 2生活
                // Gson serialises the raw map, so the type is sent in the JSON form of whatever
                // the caller passed; an Integer, for example, becomes a JSON number.
                RequestBody requestBody = RequestBody.create(json, new Gson().toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getHomeService("获取生活banner").getHomeHeaderBanner(requestBody),
                        resultCallBack, requestCode, -1000);
                break;
        }
    }
}
