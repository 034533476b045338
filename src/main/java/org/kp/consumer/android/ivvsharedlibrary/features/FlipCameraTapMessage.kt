/*
 * Builds the log text for a flip-camera tap, using the fragment's flip-camera label.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.R

class FlipCameraTapMessage( private val listener: FlipCameraClickListener) : () -> String{
    override fun invoke()="Tap the \"" + listener.fragment.resources.getString(R.string.kp_flip_camera) + "\" button"
}
