/*
 * Uploads report images for code 804 as one multipart request with a part per file. The request
 * goes through getFXSService rather than the live service, and the reply reaches the
 * ResultCallBack under that code.
 */
package com.solvero.luoyang.live.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReportModel implements BaseMVPModel {
    private static final String TAG = "ReportModel";

    @Override
    public void getData(ResultCallBack resultCallBack, int requestCode, Object[] objects) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (requestCode) {
            // 上传举报图片
            case 804:
                // objects[0] must be an ArrayList of File; an empty list still sends the request,
                // with no parts.
                ArrayList<File> fileArrayList = (ArrayList<File>) objects[0];
                List<MultipartBody.Part> parts = new ArrayList<>(fileArrayList.size());
                for (File file : fileArrayList) {
                    // Every file is labelled image/png and sent under the same form field name
                    // "file" with its own file name, whatever its actual format.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file"
                            , file.getName(), requestBody);
                    parts.add(part);
                }
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getFXSService("上传举报图片").addCommodityUploadFiles(parts),
                        resultCallBack, requestCode, -1000);
                break;

            default:
                break;
        }
    }
}
