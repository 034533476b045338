/*
 * Handles an end-call tap by logging it and showing an OK/Cancel confirmation built from the
 * leave-visit strings. The fragment's leaveConferenceListener is passed to the dialog.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import android.view.View

import org.kp.consumer.android.ivvsharedlibrary.R
import org.kp.consumer.android.ivvsharedlibrary.util.DialogHelper
import org.kp.consumer.android.ivvsharedlibrary.util.Logger2

class LeaveVisitClickListener(val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        Logger2.step(EndCallTapMessage(this))
        // A dialog left from an earlier tap is dismissed first, so only one confirmation shows and
        // the field holds the newest one.
        if (fragment.leaveVisitDialog != null) {
            fragment.leaveVisitDialog!!.dismiss()
        }
        fragment.leaveVisitDialog = DialogHelper.showOkCancelDialog(
            fragment.requireActivity(),
            fragment.resources.getString(R.string.kp_leave_visit_string),
            fragment.resources.getString(R.string.kp_leave_visit),
            true, fragment.leaveConferenceListener
        )
    }
}
