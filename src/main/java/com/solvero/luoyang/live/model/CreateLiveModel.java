/*
 * Drives the presenter's create-live flow. Code 769 fetches the anchor's status, 776 fetches room
 * type labels, and 774 creates the room from nine positional parameters. Code 804 uploads cover
 * images as multipart parts through the FXS service rather than the live service. Every branch
 * passes its call, the callback, the same request code and -1000 to executeNetWork, and an
 * unmatched code sends nothing.
 */
package com.solvero.luoyang.live.model;

import android.util.Log;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

// 主播端-创建直播
public class CreateLiveModel implements BaseMVPModel {

    private static final String TAG = "CreateLiveModel";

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


            //直播间类型标签
            case 776:
                // An empty map serializes to {}, so the label request never reads parameter.
                RequestBody requestBody = RequestBody.create(json, gson.toJson(new HashMap()));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("直播间类型标签").getLiveLabelList(requestBody),
                        resultCallBack, requestCode, -1000);
                break;

            //创建直播间
            case 774:
                // Parameter positions are fixed: 0 title, 1 longitude, 2 latitude, 3 cover, 4
                // anchor code, 5 module, 6 label, 7 province, 8 city, so fewer than nine elements
                // throws. Values are not cast, so Gson writes each with its runtime type, such as
                // a Double longitude as a JSON number and a String as a JSON string. Under Gson's
                // default settings a null entry is left out of the body.
                Map map1 = new HashMap();
                map1.put("title", parameter[0]);//主播直播间名称
                map1.put("locationLongitude",parameter[1]);//直播间经度
                map1.put("locationLatitude",parameter[2]);//直播间纬度
                map1.put("liveCover", parameter[3]);//直播间封面
                map1.put("anchorCode", parameter[4]);//主播编号
                map1.put("liveModule", parameter[5]);//直播间分类
                map1.put("label", parameter[6]);//直播间标签
                map1.put("locationProvince", parameter[7]);//直播间所属省
                map1.put("locationCity", parameter[8]);//直播间所属市
                Log.d(TAG, "getData: "+gson.toJson(map1));
                RequestBody requestBody1 = RequestBody.create(json, gson.toJson(map1));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("创建直播间").getCreateLiveResult(requestBody1),
                        resultCallBack, requestCode, -1000);
                break;


            //上传封面图片
            case 804:
                // The unchecked cast only checks for ArrayList at runtime, so a non-File element
                // fails inside the loop. The parts list is pre-sized to the file count, and an
                // empty list still sends a request with no parts.
                ArrayList<File> list = (ArrayList<File>) parameter[0];
                List<MultipartBody.Part> parts = new ArrayList<>(list.size());
                for (File file : list) {

                    // Each file becomes a part in form field "file" that keeps its own name and is
                    // labelled image/png. OkHttp reads the file's bytes when the body is written,
                    // not here.
                    RequestBody photo = RequestBody.create(MediaType.parse("image/png"), file);
                    parts.add(MultipartBody.Part.createFormData("file", file.getName(), photo));
                }

                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getFXSService("上传封面图片").addCommodityUploadFiles(parts),
                        resultCallBack, requestCode, -1000);
                break;
        }

    }
}
