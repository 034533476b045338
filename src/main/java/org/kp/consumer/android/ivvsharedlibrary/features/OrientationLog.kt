/*
 * Builds text reporting the orientation value held by the given configuration, read at each
 * invoke.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import android.content.res.Configuration

class OrientationLog(private val newConfig: Configuration) : () -> String {
    override fun invoke(): String = "orientation = ${newConfig.orientation}"
}
