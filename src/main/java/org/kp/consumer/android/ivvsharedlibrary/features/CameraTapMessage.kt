/*
 * Builds the log text for a camera checkbox change, using the fragment's camera label.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.R

class CameraTapMessage(private val listener: CameraCheckedListener) : () -> String{
    override fun invoke()="Tap the \"" + listener.fragment.resources.getString(R.string.kp_camera) + "\" checkbox"
}
