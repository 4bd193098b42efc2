/*
 * Checks the signed-in user's presenter status before the live list opens. Only request code 769
 * is handled: parameter[0] is sent as userId in a plain map to the status call, with the callback
 * and -1000. Other codes send nothing.
 */
package com.solvero.luoyang.live.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

public class LivingListModel implements BaseMVPModel {
    private static final String TAG = "LivingListModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            case 769:
                Map<String, Object> map = new HashMap<>();
                map.put("userId", parameter[0]);
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("获取主播状态").getAnchorStatus(map),
                        resultCallBack, requestCode, -1000);
                break;
        }

    }
}
