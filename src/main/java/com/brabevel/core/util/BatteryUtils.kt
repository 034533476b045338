/*
 * Builds a BatteryInfo from the last battery-changed broadcast. Registering a null receiver
 * returns that sticky intent without listening for later ones. The level becomes a fraction from 0
 * to 1, and the charging state comes from the status and plug extras, with -1 standing for a
 * missing extra or intent.
 */
package com.brabevel.core.util

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.brabevel.core.management.models.BatteryInfo

/**
 * Reads the battery level and charging state from the sticky battery broadcast.
 */
object BatteryUtils {
    @JvmStatic
    fun obtainBatteryInfo(context: Context): BatteryInfo {
        val intent: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // The fraction is level over scale, e.g. 45 of 100 gives 0.45. A missing level or a zero
        // or missing scale gives 0.
        val batteryLevel = if (level >= 0 && scale > 0) level.toFloat() / scale else 0f
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val plugged = intent?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
        // Only charging or full counts as charging. After that the plug type picks AC, USB or
        // wireless, and any other plug value gives UNKNOWN.
        val chargingState = when {
            status == -1 -> BatteryInfo.ChargingState.UNKNOWN
            status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL -> BatteryInfo.ChargingState.NOT_CHARGING
            plugged == BatteryManager.BATTERY_PLUGGED_AC -> BatteryInfo.ChargingState.AC_CHARGING
            plugged == BatteryManager.BATTERY_PLUGGED_USB -> BatteryInfo.ChargingState.USB_CHARGING
            plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS -> BatteryInfo.ChargingState.WIRELESS_CHARGING
            else -> BatteryInfo.ChargingState.UNKNOWN
        }
        // Clamped so a level reported above its scale still gives at most 1.
        return BatteryInfo(chargingState, batteryLevel.coerceIn(0f, 1f))
    }
}
