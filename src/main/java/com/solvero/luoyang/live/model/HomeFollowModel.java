/*
 * Loads the followed-live list for the home screen. Only request code 786 is handled: six
 * positional parameters become a JSON body for the attention-list call, which goes to
 * executeNetWork with the callback and -1000. This builds the same body as LivingItemModel's 786
 * branch.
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

public class HomeFollowModel implements BaseMVPModel {

    private static final String TAG = "HomeFollowModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            case 786:
                // Positions are fixed: 0 user id, 1 module, 2 page number, 3 page size, 4 label, 5
                // recommend flag. Values keep their runtime types in the JSON, so an Integer page
                // number is sent as a number and a String as a string.
                Map map7 = new HashMap();
                map7.put("currentUserId", parameter[0]);//用户id
                map7.put("liveModule", parameter[1]);//直播间分组（1直播间，2榜单）
                map7.put("pageNum", parameter[2]);//页数
                map7.put("pageSize", parameter[3]);//每页数量
                map7.put("label",parameter[4]);//标签，通过标签接口获得
                map7.put("recommend", parameter[5]);//推荐（1推荐，2关注）

                RequestBody requestBody6 = RequestBody.create(json, gson.toJson(map7));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("直播列表-关注查询").getLiveListAttention(requestBody6),
                        resultCallBack, requestCode, -1000);
                break;
        }

    }
}
