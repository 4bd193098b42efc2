/*
 * Loads a page of live rooms, either by city (code 785) or by followed users (code 786). Each
 * branch turns six positional parameters into a JSON body and passes the call, callback, request
 * code and -1000 to executeNetWork; other codes send nothing.
 */
package com.solvero.luoyang.live.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LivingItemModel implements BaseMVPModel {
    private static final String TAG = "LivingItemModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            case 785:
                // The city branch reads parameter[1] as the city and puts the module first, so its
                // position order differs from 786's. For example, [1, "c", 1, 20, "t", 1] sends
                // liveModule 1, city "c", pageNum 1, pageSize 20, label "t", recommend 1.
                Map map6 = new HashMap();
                map6.put("liveModule", parameter[0]);//直播间分组（1直播间，2榜单）
                map6.put("city", parameter[1]);//用户当前的城市地址，或者从我的页面跳转到直播间列表页选择的城市
                map6.put("pageNum", parameter[2]);//页数
                map6.put("pageSize", parameter[3]);//每页数量
                map6.put("label", parameter[4]);//标签，通过标签接口获得
                map6.put("recommend",  parameter[5]);//推荐（1推荐，2关注）
                RequestBody requestBody5 = RequestBody.create(json, gson.toJson(map6));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("直播列表 - 城市查询").getLiveListCity(requestBody5),
                        resultCallBack, requestCode, -1000);
                break;
            case 786:
                // The followed branch starts with the user id at parameter[0] and then takes
                // module, page number, page size, label and flag in that order. Values are put
                // uncast, so Gson writes each with its runtime type.
                Map map7 = new HashMap();
                map7.put("currentUserId", parameter[0]);//用户id
                map7.put("liveModule", parameter[1]);//直播间分组（1直播间，2榜单）
                map7.put("pageNum", parameter[2]);//页数
                map7.put("pageSize", parameter[3]);//每页数量
                map7.put("label", parameter[4]);//标签，通过标签接口获得
                map7.put("recommend",  parameter[5]);//推荐（1推荐，2关注）

                RequestBody requestBody6 = RequestBody.create(json, gson.toJson(map7));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("直播列表 - 关注查询").getLiveListAttention(requestBody6),
                        resultCallBack, requestCode, -1000);
                break;
        }

    }
}
