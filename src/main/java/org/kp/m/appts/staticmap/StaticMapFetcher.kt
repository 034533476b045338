/*
 * Builds the static map URL from StaticMapInfo and the requested pixel size, then has Glide load
 * it in the background and report the outcome to the given callback through
 * StaticMapGlideListener.
 */
package org.kp.m.appts.staticmap

import android.content.Context
import com.bumptech.glide.Glide

class StaticMapFetcher {

    fun fetchStaticMapImage(
        context: Context,
        staticMapInfo: StaticMapInfo,
        shouldFetch: Boolean,
        width: Int,
        height: Int,
        staticMapImageListener: StaticMapImageCallback
    ) {
        // A false shouldFetch skips the request entirely, so the callback never fires.
        if (!shouldFetch) {
            return
        }
        val url = getGoogleMapStaticApiUrl(staticMapInfo, context, width, height)
        Glide.with(context)
            .load(url)
            .listener(StaticMapGlideListener(staticMapImageListener))
            .submit()
    }

}
