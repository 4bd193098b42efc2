/*
 * Queries a presenter's appeal progress. Only request code 771 is handled: it wraps parameter[0]
 * as anchorId in a one-key map and hands the resulting live-service call to executeNetWork with
 * the callback and -1000. Any other code sends nothing.
 */
package com.solvero.luoyang.live.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;

import java.util.HashMap;
import java.util.Map;

public class AppealProcessModel implements BaseMVPModel {

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
        switch (requestCode) {
            case 771:
                Map<String, Object> map = new HashMap<>();
                // The cast means a non-String id throws ClassCastException here, before the
                // request is built.
                map.put("anchorId", (String) parameter[0]);
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("主播查看申诉进度").getAppealProcess(map),
                        resultCallBack, requestCode, -1000);
                break;
        }
    }
}
