package com.brabevel.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brabevel.core.management.Pointr
import com.brabevel.core.nativecore.wrappers.Plog

/**
 * Woken by the background beacon scan ("o-scan" results) and by the keep-alive alarm of
 * PointrService: starts the SDK again if it was stopped while beacons are around.
 */
class StartupBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private const val WAKEUP_ACTION = "com.brabevel.core.receiver.StartupBroadcastReceiver.WAKEUP"

        @JvmStatic
        fun getWakeupIntent(context: Context): Intent =
            Intent(context, StartupBroadcastReceiver::class.java).setAction(WAKEUP_ACTION)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        if (intent.getBooleanExtra("o-scan", false)) {
            val pointr = Pointr.getPointr() ?: return
            if (pointr.state == Pointr.State.OFF) {
                Plog.v("Beacons detected in the background. Starting Pointr")
                pointr.start()
            }
        } else if (intent.action == WAKEUP_ACTION) {
            Plog.v("Wakeup alarm received")
        }
    }
}
