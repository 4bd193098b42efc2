/*
 * Replacement for GalleryFinal 1.4.x's GalleryFinal: only the members this app calls, plus
 * init(Context), which the application calls once. Picking is done by PhotoPickActivity
 * (declare it in the manifest), which uses the platform's ACTION_GET_CONTENT picker.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {

    private static Context appContext;
    /** The pick in progress; PhotoPickActivity clears it when it reports the result. */
    static Request pending;

    /** The pick in progress, read by PhotoPickActivity. */
    static final class Request {
        final int requestCode;
        final int maxSize;
        final OnHanlderResultCallback callback;

        Request(int requestCode, int maxSize, OnHanlderResultCallback callback) {
            this.requestCode = requestCode;
            this.maxSize = maxSize;
            this.callback = callback;
        }
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Opens the picker; the callback is called on the main thread. */
    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        if (appContext == null) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "相册未初始化");
            }
            return;
        }
        int maxSize = config != null ? config.getMutiSelectMaxSize() : 9;
        pending = new Request(requestCode, maxSize, callback);
        Intent intent = new Intent(appContext, PhotoPickActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
