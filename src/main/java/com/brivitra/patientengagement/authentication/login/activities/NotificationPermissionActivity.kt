/*
 * Asks for the notification permission group, then sends a local broadcast of
 * ACTION_NOTIFICATION_PERMISSION and closes itself. Both the permission result and the empty-group
 * case go through sendCompleteTask, so listeners get the same signal whether or not a prompt was
 * shown.
 */
package com.brivitra.patientengagement.authentication.login.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.core.permissions.PermissionGroup
import com.brivitra.patientengagement.core.permissions.PermissionUtils

class NotificationPermissionActivity: AppCompatActivity() {
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; the grant results are ignored, so a denial also completes.
     */
    private val activityResultLauncher : ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            sendCompleteTask()
        }

    private fun sendCompleteTask() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent().apply {
                action = ACTION_NOTIFICATION_PERMISSION
            }
        )
        // Finishing after the broadcast makes each launch deliver exactly one completion signal.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_permission)
        val permissionGroup = PermissionGroup.NOTIFICATION
        // An empty group has nothing to request, so completion is sent at once.
        if (permissionGroup.permissions.size > 0) {
            PermissionUtils.requestPermission(this, permissionGroup, activityResultLauncher)
        } else {
            sendCompleteTask()
        }
    }

    companion object {
        /**
         * The Intent Action to listen for Notification Permission process completion
         */
        const val ACTION_NOTIFICATION_PERMISSION = "action_notification_permission"
    }
}
