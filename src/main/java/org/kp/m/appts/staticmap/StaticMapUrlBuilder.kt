/*
 * Assembles a Google Static Maps request URL from StaticMapInfo and a pixel size, reading the API
 * key from the app's manifest meta-data.
 */
package org.kp.m.appts.staticmap

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri

/**
 * With the defaults, address "1 Main St" and size 300x200 give
 * center=1%20Main%20St&zoom=17&scale=2&size=300x200, because Uri.encode turns spaces into %20.
 */
fun getGoogleMapStaticApiUrl(staticMapInfo: StaticMapInfo,context: Context,width:Int,height:Int): String {
    val mapApiKey = getMapApiKey(context)
    // Without a key, the function returns an empty string rather than a URL.
    if (mapApiKey.isNotEmpty()) {
        // %7C is the encoded "|" between the marker style and its location
        return "https://maps.googleapis.com/maps/api/staticmap?center=${Uri.encode(staticMapInfo.address)}" +
                "&zoom=${staticMapInfo.zoomLevel}&scale=${staticMapInfo.scale}&size=${width}x${height}" +
                "&&markers=color:${staticMapInfo.markerColor}%7C${Uri.encode(staticMapInfo.address)}&key=$mapApiKey"
    }
    return ""
}

fun getMapApiKey(context: Context): String {
    // GET_META_DATA is needed for metaData to be filled in; if the key entry is missing, the
    // result is an empty string.
    val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    return ai.metaData.getString("com.google.android.maps.v2.API_KEY") ?: ""
}
