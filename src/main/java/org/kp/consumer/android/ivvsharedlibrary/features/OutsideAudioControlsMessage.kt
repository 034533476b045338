/*
 * Constant message function describing a tap outside the audio controls.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object OutsideAudioControlsMessage :  () -> String{
   override fun invoke()="Tap \"outside the audio controls contents\""
}
