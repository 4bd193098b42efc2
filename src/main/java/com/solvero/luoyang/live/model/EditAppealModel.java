/*
 * Handles presenter appeals. Code 770 submits or resubmits an appeal as a JSON body, and 804
 * uploads appeal images as multipart parts through the FXS service. Either call goes to
 * executeNetWork with the callback, the request code and -1000, and other codes send nothing.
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

public class EditAppealModel implements BaseMVPModel {

    private static final String TAG = "EditAppealModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] parameter) {
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            case 770:
                // Requires parameter[0..2] as Strings in the order anchor id, description, image
                // address; the image value is a plain string, so any upload result must be turned
                // into that string before this call. The JSON is built twice, once for the log and
                // once for the body.
                Map map2 = new HashMap();
                map2.put("anchorId", (String) parameter[0]);//用户id
                map2.put("mark", (String) parameter[1]);//申诉内容描述
                map2.put("image", (String) parameter[2]);//主播图片地址

                Log.d(TAG, "getData: "+gson.toJson(map2));

                RequestBody requestBody3 = RequestBody.create(json, gson.toJson(map2));
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLiveService("主播去申诉、再次申诉").getEditAnchorAppeal(requestBody3),
                        resultCallBack, requestCode, -1000);
                break;
            //上传申诉图片
            case 804:
                // Builds one image/png part per file under field name "file", using the file's own
                // name. An empty list still sends a request, and a non-File element throws
                // ClassCastException in the loop.
                ArrayList<File> list = (ArrayList<File>) parameter[0];
                List<MultipartBody.Part> parts = new ArrayList<>(list.size());
                for (File file : list) {

                    RequestBody photo = RequestBody.create(MediaType.parse("image/png"), file);
                    parts.add(MultipartBody.Part.createFormData("file", file.getName(), photo));
                }

                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getFXSService("上传申诉图片").addCommodityUploadFiles(parts),
                        resultCallBack, requestCode, -1000);
                break;

        }

    }
}
