/*
 * Callback for a permission request: either granted, or denied with the list of refused
 * permissions.
 */
package com.solvero.luoyang.local_utils;

import java.util.List;

public interface CheckPermissionsListener {

    void onGranted();

    void onDenied(List<String> deniedPermission);
}
