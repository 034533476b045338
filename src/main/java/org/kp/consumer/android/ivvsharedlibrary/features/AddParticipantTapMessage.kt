/*
 * Builds the log text for an add-participant tap, reading the button label from the fragment's
 * resources.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.R

class AddParticipantTapMessage( private val listener: AddParticipantClickListener) : () -> String{
    override fun invoke()="Tap the \"" + listener.fragment.resources.getString(R.string.kp_add_participant) + "\" button"
}
