/*
 * Constant message function describing a tap on the screen orientation button.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object OrientationTapMessage :  () -> String{
   override fun invoke()="Tap the \"presentation_screen_orientation\" button"
}
