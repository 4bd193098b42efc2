package com.solvero.luoyang.base;

import android.app.Application;
import android.content.Context;

import com.solvero.luoyang.config.HostConfig;

import cn.finalteam.galleryfinal.GalleryFinal;

/**
 * The manifest's application. It gives the context-less helpers (SpUtil, AppUtils, HostConfig)
 * the application context.
 */
public class BaseApplication extends Application {

    /**
     * 隐私政策页面地址, shown by the first-run dialog, the register and the settings screens.
     */
    public static String privacyPolicy;
    /**
     * 直播间本地麦克风是否静音
     */
    public static boolean muteLocalAudio = false;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        privacyPolicy = HostConfig.getInstance().getHost("PRIVACY");
        GalleryFinal.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
