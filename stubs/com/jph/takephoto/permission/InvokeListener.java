/*
 * Replacement for TakePhoto 4.x's InvokeListener: only the members this app calls.
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {

    /** Called before each pick; a WAIT answer skips the pick. */
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
