/*
 * Builds the explicit intents that start and stop PointrService. The start intent carries the
 * params under POINTR_SERVICE_PARAMS, while the stop intent carries only its action.
 */
package com.brabevel

import android.content.Context
import android.content.Intent

import com.brabevel.core.service.PointrService
import com.brabevel.core.service.PointrServiceParams

object PointrServiceIntents {

    /**
     * JvmStatic lets Java callers use these as static methods.
     */
    @JvmStatic
    fun createStartIntent(context: Context, pointrServiceParams: PointrServiceParams): Intent {
        return Intent(context, PointrService::class.java)
            .setAction("ACTION_POINTR_SERVICE_START")
            .putExtra("POINTR_SERVICE_PARAMS", pointrServiceParams)
    }

    @JvmStatic
    fun createStopIntent(context: Context): Intent {
        val intent = Intent(context, PointrService::class.java)
        intent.setAction("ACTION_POINTR_SERVICE_STOP")
        return intent
    }
}
