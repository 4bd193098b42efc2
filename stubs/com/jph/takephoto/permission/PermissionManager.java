/*
 * Replacement for TakePhoto 4.x's PermissionManager: only the members this app calls.
 * Taking a photo needs CAMERA; below Android 10 both picks also need WRITE_EXTERNAL_STORAGE
 * (the output file may be on external storage). Only permissions the manifest declares are asked
 * for: an undeclared one cannot be granted, and the pick works without it.
 */
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PermissionManager {

    private static final int REQUEST_CODE = 0x3A10;

    public enum TPermissionType {
        /** Permissions were requested; the call waits for the answer. */
        WAIT,
        GRANTED,
        DENIED,
        /** Not a permission answer of this library. */
        NOT_NEED
    }

    /** GRANTED when the pick's permissions are held; otherwise requests the missing ones and gives WAIT. */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        Activity activity = contextWrap.getActivity();
        List<String> needed = new ArrayList<>();
        if (method.getName().startsWith("onPickFromCapture")) {
            needed.add(Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        List<String> declared = declaredPermissions(activity);
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (declared.contains(permission)
                    && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    private static List<String> declaredPermissions(Activity activity) {
        try {
            String[] requested = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null ? Arrays.asList(requested) : Collections.<String>emptyList();
        } catch (PackageManager.NameNotFoundException e) {
            return Collections.emptyList();
        }
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        if (grantResults == null || grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /** GRANTED makes the waiting call again; DENIED toasts and reports takeFail. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.GRANTED) {
            if (invokeParam == null) {
                return;
            }
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (Exception e) {
                listener.takeFail(TResult.of(null), String.valueOf(e.getMessage()));
            }
        } else if (type == TPermissionType.DENIED) {
            String msg = "没有获得相机或存储权限";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            listener.takeFail(TResult.of(null), msg);
        }
    }
}
