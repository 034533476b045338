/*
 * Returns a fixed text saying the token is null when invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object TokenNullMessage : () -> String {
    override fun invoke(): String = "token is null."
}
