/*
 * Opens the leave-visit confirmation dialog when tapped and logs the tap as a step. The dialog's
 * yes answer goes to the fragment's leaveConfirmListener, and the fragment's leaveDialog holds the
 * dialog.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

import android.view.View
import android.widget.Button
import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class LeaveVisitClickListener(
    private val leaveButton: Button,
    private val waitingRoomFragment: WaitingRoomFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The label is read from the fragment's waiting_room_leave view, not from leaveButton.
        Logger2.step {
            "Tap the \"${waitingRoomFragment.requireView().findViewById<Button>(R.id.waiting_room_leave).text}\" button"
        }
        // Dismissing first means an earlier dialog is not left open after its reference is
        // overwritten.
        waitingRoomFragment.leaveDialog?.dismiss()
        waitingRoomFragment.leaveDialog = DialogHelper.showOkCancelDialog(
            waitingRoomFragment.activity,
            leaveButton.resources.getString(R.string.kp_leave_visit_string),
            leaveButton.resources.getString(R.string.kp_leave_visit),
            true,
            waitingRoomFragment.leaveConfirmListener
        )
    }
}
