/*
 * Shows the front door screen. onCreate fetches the session controller and device log from the
 * Dagger component, registers the activity with the controller, then adds a fragment built from
 * the controller's front door configuration, or records an analytics error and finishes when none
 * is set. A new intent registers the activity again. Pause stores the granted permission count and
 * resume finishes a recreated instance that now has fewer permissions.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.kp.analytics.util.ErrorInfo
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.log.KaiserDeviceLog

const val NO_CONFIG = "No configuration for fragment available"

class FrontDoorActivity : AppCompatActivity() {
    private var deviceLog: KaiserDeviceLog? = null

    val TAG: String = FrontDoorActivity::class.java.simpleName
    lateinit var sessionController: SessionController
    /**
     * True only when onCreate received saved state.
     */
    var isActivityRecreated: Boolean = false

    /**
     * Lookup failures are caught; sessionController is fetched first, so if that lookup throws,
     * deviceLog is still null and the log call is skipped.
     */
    fun frontDoorActivityReady() {
        try {
            sessionController = DaggerWrapper.getComponent(this).sessionController
            deviceLog = DaggerWrapper.getComponent(this).kaiserDeviceLog
            sessionController.frontDoorActivityReady(this)
        } catch (e: Exception) {
            deviceLog?.v(TAG, "DaggerWrapper uninitialized")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isActivityRecreated = true
        }
        setContentView(R.layout.kpca_activity_front_door)
        frontDoorActivityReady()
        showFrontDoorFragment()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        frontDoorActivityReady()
    }

    override fun onPause() {
        super.onPause()
        val perSharedPref: SharedPreferences =
            getSharedPreferences("permissionCountFrontDoorActivity", MODE_PRIVATE)
        perSharedPref.edit()
            .putInt(
                "permissionCountFrontDoorActivityInt",
                LibUtil.getGrantedPermissionsCount(this)
            )
            .commit()
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        val perSharedPref: SharedPreferences =
            getSharedPreferences("permissionCountFrontDoorActivity", MODE_PRIVATE)
        val prefCount = perSharedPref.getInt("permissionCountFrontDoorActivityInt", 0)
        val currCount = LibUtil.getGrantedPermissionsCount(this)
        // Here a drop in permissions closes the activity rather than throwing; for example, stored
        // 2, current 1 and recreated calls finish().
        if (currCount < prefCount && isActivityRecreated) finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super receives a fresh Bundle rather than outState, so the state the superclass saves is
        // not written into outState.
        super.onSaveInstanceState(Bundle())
    }

    // Adds the front door fragment if its configuration is available; otherwise records an error and finishes
    internal fun showFrontDoorFragment() {
        // This lookup is not inside a try, unlike the one in frontDoorActivityReady.
        sessionController = DaggerWrapper.getComponent(this).sessionController
        if (sessionController.isFrontDoorConfigInitialized()) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.front_door_container,
                    FrontDoorFragment.newInstance(sessionController.frontDoorConfig)
                )
                .commit()
        } else {
            try {
                val analytics = DaggerWrapper.getComponent(this).kpAnalytics
                // Only UninitializedPropertyAccessException from the analytics lookup is
                // swallowed, so finish still runs in that case.
                analytics.recordError(ErrorInfo("-1", TAG, NO_CONFIG))
            } catch (e: UninitializedPropertyAccessException) {
            }
            finish()
        }
    }
}
