/*
 * Fetches topic labels for the recommended-live tab. Only request code 789 is handled, and it
 * sends an empty JSON object body. Other codes send nothing.
 */
package com.solvero.luoyang.live.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeRecommendModel implements BaseMVPModel {
    private static final String TAG = "HomeRecommendModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            case 789:
                // The empty HashMap serializes to {}, so parameter is never read and may be empty.
                RequestBody requestBody2 = RequestBody.create(json, gson.toJson(new HashMap()));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("获取推荐直播-话题标签").getLiveTopicLabelList(requestBody2),
                        resultCallBack, requestCode, -1000);
                break;
        }

    }
}
