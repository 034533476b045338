/*
 * Restarts Pointr's foreground service from a PointrServiceParams parcelable carried in a
 * broadcast intent that getBroadcast builds.
 */
package com.brabevel.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.brabevel.core.management.Pointr
import com.brabevel.core.service.PointrServiceParams

class PointrServiceRestartReceiver : BroadcastReceiver() {

    companion object{
        private const val RESTART_ACTION = "com.brabevel.core.receiver.RESTART_ACTION"
        private const val BUNDLE_PARAMS = "BUNDLE_PARAMS"

        /**
         * The intent holds only the action and the params extra, and onReceive requires both to
         * match these constants.
         */
        fun getBroadcast(params: PointrServiceParams) : Intent{
            val intent = Intent(RESTART_ACTION)
            intent.putExtra(BUNDLE_PARAMS, params)
            return  intent
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null)
            return;

        if (intent.action == RESTART_ACTION){
            // Nothing happens if Pointr has not been created, since the service is started through
            // the existing instance.
            val pointr = Pointr.getPointr()

            if (pointr == null)
                return

            val params : PointrServiceParams?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                params = intent.getParcelableExtra(BUNDLE_PARAMS, PointrServiceParams::class.java)
            else
                @Suppress("DEPRECATION")
                params = intent.getParcelableExtra(BUNDLE_PARAMS)

            if (params == null) // if we don't have the service params no need to start service
                return

            pointr.startAsForegroundService(
                params,
                pointr.keyValueStore.getBoolean("POINTR_KEEP_CPU_ON")
            )
        }
    }
}
