/*
 * Returns a fixed text recording that the user left from VV.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object LeftFromVvLog : () -> String {
    override fun invoke(): String = "Left from VV"
}
