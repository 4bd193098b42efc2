package com.solvero.luoyang.local_utils;

import android.util.Log;

import com.solvero.luoyang.base.NetService;
import com.solvero.luoyang.base.ResultCallBack;
import com.solvero.luoyang.config.HostConfig;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理: one retrofit NetService per backend host (HostConfig), and executeNetWork, which
 * delivers each reply or failure once, on the main thread.
 * The services are built lazily: NetService holds a method that retrofit only rejects when used.
 */
public class NetManagerUtil {

    private static final String TAG = "NetManagerUtil";
    private static NetManagerUtil netManager;
    private final Map<String, NetService> services = new HashMap<>();

    public static synchronized NetManagerUtil getNetManager() {
        if (netManager == null) {
            netManager = new NetManagerUtil();
        }
        return netManager;
    }

    /**
     * The label only names the request in the log.
     */
    public NetService getLiveService(String label) {
        return getService("LIVE", label);
    }

    public NetService getFXSService(String label) {
        return getService("LIVE_IMG", label);
    }

    public NetService getLoginService(String label) {
        return getService("LOGIN", label);
    }

    public NetService getFileService(String label) {
        return getService("FILE", label);
    }

    public NetService getHomeService(String label) {
        return getService("HOME", label);
    }

    private synchronized NetService getService(String hostKey, String label) {
        String baseUrl = HostConfig.getInstance().getHost(hostKey);
        Log.d(TAG, label + ": " + baseUrl);
        NetService service = services.get(baseUrl);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(NetService.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    /**
     * Subscribes, so the request is sent. A reply of any business code goes to onResponse with the
     * bean as data[0]; a network, HTTP or parse failure goes to onError. The flag is not used.
     */
    public <T> void executeNetWork(Observable<T> observable, final ResultCallBack callBack, final int requestCode, int flag) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onResponse(requestCode, t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "request " + requestCode + " failed", e);
                        callBack.onError(e.getMessage() == null ? e.toString() : e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
