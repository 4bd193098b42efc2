/*
 * Sends the two requests behind changing the avatar. Type 262 wraps the given image file in a
 * multipart form part named file and passes the parts to the file-upload service. Type 263 sends
 * the uploaded photo URL and the user id as a JSON body to the profile-revise service. Both hand
 * the call to the shared network manager, which answers through the ResultCallBack under the same
 * type. MySetHeadImgActivity sends 263 only after a 262 reply with code 200.
 */
package com.solvero.luoyang.my.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;
import com.smarttop.library.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MySetHeadImgModel implements BaseMVPModel {

    private static final String TAG = "MySetHeadImgModel";
    @Override
    public void getData(ResultCallBack resultCallBack, int type, Object[] args) {
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson=new Gson();
        switch (type) {
            // upload the image file
            case 262:
                // args[0] must be a File, and it is the only entry in the list, so the loop below
                // builds exactly one part.
                File file = (File) args[0];
                LogUtil.d(TAG,file.getName());
                ArrayList<File> files=new ArrayList<>();
                files.add(file);
                MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
                multipartBodyBuilder.setType(MultipartBody.FORM);
                for (File partFile : files) {
                    // The part gets the image/png content type and the file's own name; building
                    // the MultipartBody and then taking its parts gives the part list that
                    // uploadFiles accepts.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), partFile);
                    multipartBodyBuilder.addFormDataPart("file", file.getName(), requestBody);
                }
                List<MultipartBody.Part> filesparts = multipartBodyBuilder.build().parts();
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getFileService("上传图片").uploadFiles(filesparts),resultCallBack,type,-1000);
                break;
            // save the uploaded photo url to the user profile
            case 263:
                Map<String, Object> map = new HashMap<>();
                // The photo URL String must be at index 0 and the user id at index 1 as a boxed
                // Long, or the casts throw ClassCastException.
                map.put("photoUrl", (String) args[0]);
                map.put("userId", (Long) args[1]);
                LogUtil.d(TAG,"getData: "+gson.toJson(map));
                RequestBody requestBody = RequestBody.create(mediaType, gson.toJson(map));
                NetManagerUtil.getNetManager().executeNetWork(NetManagerUtil.getNetManager().getLoginService("修改头像").ReviseInfo(requestBody), resultCallBack, type, -1000);
                break;

        }
    }


}
