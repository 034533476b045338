package com.brivitra.patientengagement.core.permissions

import android.webkit.PermissionRequest
import androidx.appcompat.app.AppCompatActivity

/**
 * Holds a webkit request until permission results arrive, then grants or denies it.
 */
class WebkitPermissionHandler(
    private val activity: AppCompatActivity,
    private val request: PermissionRequest
) {

    /**
     * Complete the webkit permission handler to grant or deny the request
     */
    fun handleResult() {
        // This grants the resources whose permissions are held now, or denies if none are.
        PermissionUtils.webkitPermissionRequestGrantAllowedPermissions(activity, request)
    }

}
