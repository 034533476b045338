/*
 * Builds a tap hint from the skip survey button's current label, read from the fragment's view on
 * each invoke.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import android.widget.Button
import android.widget.TextView

import org.kp.consumer.android.ivvsharedlibrary.R

class SkipSurveyButtonText(private val fragment: VideoFragment) : () -> String {
    override fun invoke(): String {
        // requireView throws if the fragment has no view at that moment.
        val btn: TextView = fragment.requireView().findViewById<Button>(R.id.skip_survey)
        return "Tap the \"" + btn.text + "\" button"
    }
}
