/*
 * Formats an orientation integer into a log line, so 2 gives orientation 2.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

class OrientationValueMessage( private val orientation: Int) : () -> String{
    override fun invoke()="orientation $orientation"
}
