/*
 * Handles "yes" on a leave dialog for a VideoFragment. When connected, it shows progress and asks
 * the view model to leave the session, passing whether the participant list makes this user host.
 * Otherwise it leaves through the fragment itself.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class LeaveConferenceListener(private val fragment: VideoFragment) : DialogHelper.ConfirmListener {
    override fun onYesClicked() {
        // Set before either branch, so it holds even when no leave happens.
        fragment.callEndedHandled = true
        if (fragment.connected) {
            fragment.showProgressBar()
            val sessionId = fragment.sessionId
            if (sessionId != null) {
                fragment.viewModel
                    .leaveConference(sessionId, fragment.viewModel.isHost(fragment.participantViewModel.participantList), fragment.logTag)
            } else {
                Logger2.debug(TokenNullMessage)
            }
        } else {
            // A null view model or an active survey both skip leaving here.
            if (fragment.viewModel?.insideTheSurvey == false) fragment.leaveConference()
        }
    }
}
