/*
 * Turns a request code and its args into a JSON body and hands the matching login-service call,
 * with the callback and code, to the shared network manager. Args are read by position, so callers
 * must pass them in the order each case reads. Results return only through resultCallBack.
 */
package com.solvero.luoyang.register.model;

import com.solvero.luoyang.base.BaseMVPModel;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.local_utils.NetManagerUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 256 sends the verification code (phone, type), 258 registers (phone, code, md5 password).
 * Other codes send nothing.
 */
public class RegisterModel implements BaseMVPModel {

    @Override
    public void getData(ResultCallBack resultCallBack, int type, Object[] args) {
        // One media type and one Gson serve both cases.
        MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");
        Gson gson = new Gson();
        switch (type) {
            case 256:
                Map<String, Object> map = new HashMap<>();
                // Args order for 256 is phone then the code type.
                map.put("phone", args[0]);
                map.put("type", args[1]);//2注册
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLoginService("发送验证码").getVerifyCode(RequestBody.create(mediaType, gson.toJson(map))),
                        resultCallBack, type, -1000);
                break;
            case 258:
                Map<String, Object> map1 = new HashMap<>();
                map1.put("phone", args[0]);
                // Args order for 258 is phone, verification code, then the already hashed
                // password.
                map1.put("code", args[1]);
                map1.put("password", args[2]);
                // The request code goes back with the call so the callback can tell a code send
                // from a registration.
                NetManagerUtil.getNetManager().executeNetWork(
                        NetManagerUtil.getNetManager().getLoginService("注册").getRegister(RequestBody.create(mediaType, gson.toJson(map1))),
                        resultCallBack, type, -1000);
                break;
        }
    }
}
