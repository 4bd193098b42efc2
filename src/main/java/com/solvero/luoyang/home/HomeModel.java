/*
 * Turns a request code and its positional parameters into one backend call. For most codes the
 * parameters go into a map that Gson turns into a JSON request body, handed with the callback and
 * request code to NetManagerUtil; 519 passes its parameter as is, and unknown codes fall through
 * the switch.
 */
package com.solvero.luoyang.home;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model of the home page, its news channels and the all-apps screen. Codes other than those
 * below send nothing and never call back.
 */
public class HomeModel implements BaseMVPModel {

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
        // One media type for every JSON body built below.
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        NetManagerUtil net = NetManagerUtil.getNetManager();
        switch (requestCode) {
            case 512:
                // A raw map, so Gson writes whatever object each slot holds; parameter needs at
                // least one entry or indexing throws.
                Map map = new HashMap();
                map.put("type", parameter[0]);//1首页 2生活
                net.executeNetWork(net.getHomeService("获取banner").getHomeHeaderBanner(RequestBody.create(json, gson.toJson(map))),
                        resultCallBack, requestCode, -1000);
                break;
            case 513:
            // 513 and 514 reach the same endpoint, so the request code passed on is what tells
            // their replies apart; both need type, userId and status.
            case 514:
                Map map1 = new HashMap();
                map1.put("type", parameter[0]);//1应用加入 2更多应用
                map1.put("userId", parameter[1]);
                map1.put("status", parameter[2]);
                net.executeNetWork(net.getHomeService("获取应用加入").getHomeIcon(RequestBody.create(json, gson.toJson(map1))),
                        resultCallBack, requestCode, -1000);
                break;
            case 515:
                // For example, parameter {7, 1, 10} posts
                // {"channelId":7,"pageNum":1,"pageSize":10}, with keys in HashMap's iteration
                // order.
                Map map2 = new HashMap();
                map2.put("channelId", parameter[0]);
                map2.put("pageNum", parameter[1]);
                map2.put("pageSize", parameter[2]);
                net.executeNetWork(net.getHomeService("获取资讯列表").getNewsList(RequestBody.create(json, gson.toJson(map2))),
                        resultCallBack, requestCode, -1000);
                break;
            case 516:
                // No parameters are read; the body is the empty JSON object "{}".
                net.executeNetWork(net.getHomeService("获取资讯tab").getHomeNewsTab(RequestBody.create(json, gson.toJson(new HashMap()))),
                        resultCallBack, requestCode, -1000);
                break;
            case 517:
                Map map3 = new HashMap();
                map3.put("userId", parameter[0]);
                net.executeNetWork(net.getHomeService("全部应用").getAllApply(RequestBody.create(json, gson.toJson(map3))),
                        resultCallBack, requestCode, -1000);
                break;
            case 518:
                Map map4 = new HashMap();
                map4.put("type", parameter[0]);
                net.executeNetWork(net.getHomeService("获取公告").getHomeNotice(RequestBody.create(json, gson.toJson(map4))),
                        resultCallBack, requestCode, -1000);
                break;
            case 519:
                // The only call without a JSON body; parameter[0] must be a String or the cast
                // throws ClassCastException.
                net.executeNetWork(net.getHomeService("获取天气").getWeatherData((String) parameter[0]),
                        resultCallBack, requestCode, -1000);
                break;
            case 533:
                Map map5 = new HashMap();
                map5.put("userId", parameter[0]);
                net.executeNetWork(net.getHomeService("获取直播列表").getVideoList(RequestBody.create(json, gson.toJson(map5))),
                        resultCallBack, requestCode, -1000);
                break;
        }
    }
}
