/*
 * Forwards screen-on and screen-off broadcasts to listeners through a single shared instance
 * obtained from getInstance.
 */
package com.brabevel.core.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.brabevel.core.util.internal.advertise

class ScreenOnOffReceiver : PointrBroadcastReceiver<ScreenOnOffReceiver.Listener>() {

    companion object {

        private var instance: ScreenOnOffReceiver? = null

        /**
         * Synchronized lazy creation gives every caller the same receiver, so registration and
         * listeners act on one object.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): ScreenOnOffReceiver {
            if (instance == null) {
                instance = ScreenOnOffReceiver()
            }

            return instance!!
        }
    }

    override fun handleBroadcast(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            advertiser.advertise{
                it.onScreenStateChanged(true)
            }

        } else if (intent.action == Intent.ACTION_SCREEN_ON) {
            advertiser.advertise{
                it.onScreenStateChanged(false)
            }

        }
    }

    /**
     * Both actions share one filter, so the single unregisterReceiver call below removes them
     * together. The base class calls these methods when the first listener arrives and when the
     * last one leaves.
     */
    override fun registerReceiver(context: Context) {
        val ifilter = IntentFilter()
        ifilter.addAction(Intent.ACTION_SCREEN_OFF)
        ifilter.addAction(Intent.ACTION_SCREEN_ON)

        context.registerReceiver(this, ifilter)
    }

    override fun unregisterReceiver(context: Context) {
        context.unregisterReceiver(this)
    }

    interface Listener : PointrBroadcastReceiver.Listener {
        fun onScreenStateChanged(isOn: Boolean)
    }

}
