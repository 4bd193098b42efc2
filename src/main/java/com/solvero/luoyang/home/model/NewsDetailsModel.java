/*
 * A network model that turns request 534 and its parameter array into a JSON POST body for the
 * article-details call. It hands the call to the shared network manager together with the caller's
 * callback and request code.
 */
package com.solvero.luoyang.home.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Only 534, the article (newsId, userId), is handled; other codes send nothing.
 */
public class NewsDetailsModel implements BaseMVPModel {

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        switch (requestCode) {
            case 534:
                Map map = new HashMap();
                // parameter[0] is the newsId and parameter[1] the userId. Both go into the body as
                // given, so the array needs at least two entries.
                map.put("newsId", parameter[0]);
                map.put("userId", parameter[1]);
                // Gson serialises the raw map, so each value keeps the JSON form of whatever Java
                // type the caller passed.
                RequestBody requestBody = RequestBody.create(json, new Gson().toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getHomeService("新闻详情").getNewhomeDetail(requestBody),
                        resultCallBack, requestCode, -1000);
                break;
        }
    }
}
