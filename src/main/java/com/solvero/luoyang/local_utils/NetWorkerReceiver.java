/*
 * Turns a connectivity broadcast into a state code for one listener: wifi, mobile or none.
 */
package com.solvero.luoyang.local_utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态监听: 1为wifi, 0为移动网络, -1为无网络
 */
public class NetWorkerReceiver extends BroadcastReceiver {

    private OnNetWorkChangedListener listener;

    public interface OnNetWorkChangedListener {
        void onNetWorkChanged(int state);
    }

    public void setOnNetWorkChangedListener(OnNetWorkChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver is registered before the listener is set.
        if (listener == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both leave state at -1.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        int state = -1;
        // Only a connected network counts; other connected types, such as ethernet, also stay -1.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                state = 1;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                state = 0;
            }
        }
        listener.onNetWorkChanged(state);
    }
}
