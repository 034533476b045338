/*
 * Logs an error naming the requested zoom level whenever the callback receives a non-null message.
 */
package com.brabevel.core.map.views

import com.brabevel.core.nativecore.wrappers.Plog

class ZoomLevelErrorLogger(private val zoomLevel: Double?) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        p1?.let {
            Plog.e("Unable set zoom level to $zoomLevel")
        }
    }
}
