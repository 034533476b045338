/*
 * Handles the yes answer of the leave confirmation dialog. While a conference is active, it asks
 * the video view model to leave the call. Otherwise, if the work fragment layout is hidden, it
 * tears down the waiting room and tells the session event handler the visit ended.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

import android.view.View
import android.widget.FrameLayout
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.controller.VideoVisitSessionController
import org.kp.consumer.android.ivvsharedlibrary.features.VideoFragment
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper

class LeaveConfirmListener(private val waitingRoomFragment: WaitingRoomFragment) :
    DialogHelper.ConfirmListener {
    override fun onYesClicked() {
        if (waitingRoomFragment.isConferenceActive) {

            // Sets a flag on the parent fragment so that its hold message is not shown while
            // leaving from a video call.
            if (waitingRoomFragment.isInVideoCall) {
                (waitingRoomFragment.parentFragment as VideoFragment).shouldHoldMessageNotDisplay =
                    true
            }

            // Host status is computed from the participant list at the moment of the tap.
            waitingRoomFragment.videoViewModel.leaveConference(
                waitingRoomFragment.callUuid!!,
                waitingRoomFragment.videoViewModel.isHost(waitingRoomFragment.participantViewModel.getParticipantList()),
                WaitingRoomFragment.TAG
            )
        } else {
            waitingRoomFragment.view?.apply {
                // Acts only when the layout's visibility is GONE; a missing layout gives null and,
                // like any other visibility, does nothing.
                when (findViewById<FrameLayout?>(R.id.work_fragment_layout)?.visibility) {
                    View.GONE -> {

                        waitingRoomFragment.endWaitingRoom()
                        waitingRoomFragment.stopPRLHandler()
                        waitingRoomFragment.releaseResources()
                        // Runs after local teardown, so the handler hears of the end last; if
                        // vvEventHandler is null, no one is notified.
                        VideoVisitSessionController.vvEventHandler?.didEndVV()

                    }
                    else -> {}
                }
            }
        }
    }
}
