/*
 * Builds a JSON body from the caller's args and hands the login service's password-login call,
 * with the callback and request code, to the shared network manager. Results reach the caller only
 * through resultCallBack, so this class keeps no state between calls.
 */
package com.solvero.luoyang.login.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Only 257, the password login (phone, md5 password), is handled; other codes send nothing.
 */
public class LoginModel implements BaseMVPModel {

    @Override
    public void getData(ResultCallBack resultCallBack, int type, Object[] args) {
        // Every body here is sent as JSON in UTF-8.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        switch (type) {
            case 257:
                // Keys must match what the server expects; args arrive as phone then the already
                // hashed password.
                Map<String, Object> map = new HashMap<>();
                map.put("phone", args[0]);
                map.put("password", args[1]);
                RequestBody requestBody = RequestBody.create(mediaType, new Gson().toJson(map));
                // The same type is passed back so the callback can tell which request finished.
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLoginService("密码登录").getPswLogin(requestBody),
                        resultCallBack, type, -1000);
                break;
        }
    }
}
