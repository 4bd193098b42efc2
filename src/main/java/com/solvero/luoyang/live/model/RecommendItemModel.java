/*
 * Requests one page of a live-stream list filtered by city for code 785. It posts six arguments,
 * taken by position, as a JSON body and returns the reply through the ResultCallBack under that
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
import okhttp3.RequestBody;

public class RecommendItemModel implements BaseMVPModel {
    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] objects) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            case 785:
                // objects must hold at least six entries in the order module, city, page number,
                // page size, label and recommend flag; a shorter array throws
                // ArrayIndexOutOfBoundsException before any request.
                Map<String, Object> map = new HashMap<>();
                map.put("liveModule", objects[0]);
                map.put("city", objects[1]);
                map.put("pageNum", objects[2]);
                map.put("pageSize", objects[3]);
                map.put("label", objects[4]);
                map.put("recommend", objects[5]);
                RequestBody body = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLiveService("直播列表-城市查询").getLiveListCity(body),
                        resultCallBack, requestCode, -1000);
                break;
            default:
                break;
        }
    }
}
