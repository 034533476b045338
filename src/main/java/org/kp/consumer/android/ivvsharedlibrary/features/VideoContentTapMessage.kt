/*
 * Constant message function describing a tap on the video content layout.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object VideoContentTapMessage :  () -> String{
   override fun invoke()="Tap the \"video_content_layout\" button"
}
