/*
 * Constant message function that FlipCameraClickListener logs as info before switching cameras.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object SwitchCameraMessage :  () -> String{
   override fun invoke()="Switch Camera"
}
