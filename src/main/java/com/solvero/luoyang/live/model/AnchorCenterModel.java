/*
 * Fetches presenter data by mapping the request code to one live-service call. Code 768 asks for
 * anchor info keyed by userId, and 771 asks for appeal progress keyed by anchorId, both taken from
 * parameter[0]. The map is handed to the service method directly rather than as a JSON body, and
 * executeNetWork gets the call, callback, request code and -1000.
 */
package com.solvero.luoyang.live.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;

import java.util.HashMap;
import java.util.Map;

public class AnchorCenterModel implements BaseMVPModel {

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
        // With no default branch, any other code sends nothing. Both handled codes need parameter
        // to hold at least one element.
        switch (requestCode) {
            case 768:
                Map<String, Object> map = new HashMap<>();
                map.put("userId", parameter[0]);
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("主播信息").getAnchorInfo(map),
                        resultCallBack, requestCode, -1000);
                break;

            case 771:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("anchorId", parameter[0]);
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("主播查看申诉进度").getAppealProcess(map1),
                        resultCallBack, requestCode, -1000);
                break;
        }
    }
}
