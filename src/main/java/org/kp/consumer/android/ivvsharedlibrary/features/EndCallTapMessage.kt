/*
 * Builds the log text for an end-call tap, using the fragment's end-call label.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.R

class EndCallTapMessage(private val listener: LeaveVisitClickListener) : () -> String{
    override fun invoke()="Tap the \"" + listener.fragment.resources.getString(R.string.kp_end_call) + "\" button"
}
