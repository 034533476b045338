/*
 * Runs an appointment arrival workflow in a web view, turning its state changes into arrival
 * results and intercepting page loads that end the workflow. The CheckInData passed to the
 * constructor is kept in the arguments bundle and read back in each callback. A recognized state
 * reaches the check-in listener and two local broadcasts. Any other state also stops monitoring
 * and records the appointment's csn in a stored set. Page loads flagged as a snooze, a snooze
 * cancellation or a cancellation are handled here and close the hosting activity.
 */
package epic.mychart.android.library.location

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import epic.mychart.android.library.api.enums.WPAPIAppointmentArrivalStatus
import epic.mychart.android.library.location.models.CheckInData
import epic.mychart.android.library.utilities.PrefsStore

class AppointmentArrivalFragment() :
    MyChartWebFragmentDefaultHandler() {

    /**
     * The data lives in the arguments bundle rather than a field. With the no-argument constructor
     * it is never stored, so checkInData reads as null and the csn-based steps are skipped.
     */
    constructor(checkInData: CheckInData) : this() {
        val bundle = Bundle()
        bundle.putParcelable(BUNDLE_CHECKIN_DATA, checkInData)
        setArgs(bundle)
    }

    override fun allowPopupInterruption(): Boolean {
        return false
    }

    override fun onCreateView(fragment: MyChartWebViewFragment) {
        AppointmentLocationManager.setUpdating(false)
        AppointmentLocationManager.setBusy(true)
        super.onCreateView(fragment)
    }

    override fun onWebViewStateChanged(
        fragment: MyChartWebViewFragment,
        state: String?,
    ) {
        val args: Bundle = getArgs()
        val checkInData = args.getParcelable<CheckInData>(BUNDLE_CHECKIN_DATA)
        // A not-arrived, null or empty state returns at once, with no listener call, no broadcasts
        // and no call to the base handler.
        if ("SelfArrivalNotArrived".equals(
                other = state,
                ignoreCase = false,
            ) || state.isNullOrEmpty()
        ) {
            // Don't do anything
            return
        }
        // Any state other than the two recognized ones becomes ERROR. For example, "Foo" with
        // check-in data stops monitoring and stores the csn; without check-in data it is still
        // ERROR but nothing is stored.
        var result = WPAPIAppointmentArrivalStatus.ERROR
        if (state == "SelfArrivalSignedIn") {
            result = WPAPIAppointmentArrivalStatus.SIGNED_IN
        } else if (state == "SelfArrivalCheckedIn") {
            result = WPAPIAppointmentArrivalStatus.CHECKED_IN
        } else if (checkInData != null) {
            // Error occurred, blacklist appointment
            AppointmentArrivalMonitoringManager.stopMonitoring(fragment.context, checkInData.csn)
            // The whole set is read, extended and written back; a csn already present leaves it
            // unchanged.
            val blacklistCSNs = PrefsStore.getStringSet(PREF_BLACKLIST_CSNS)
            blacklistCSNs.add(checkInData.csn)
            PrefsStore.putStringSet(PREF_BLACKLIST_CSNS, blacklistCSNs)
        }

        // The listener, both broadcasts and then the base handler run in this order for every
        // state past the early return.
        AppointmentLocationManager.getCheckInListener()?.didFinishCheckInWorkflow(result)

        // Send local broadcast for any refreshable appointment list fragments subscribed to updates
        val refreshIntent = Intent(ACTION_REFRESH_FUTURE_APPT_AFTER_WP_ARRIVAL)
        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(refreshIntent)

        // Send a broadcast to let anyone else know the arrival status has changed
        val arrivedIntent = Intent(ACTION_APPOINTMENT_ARRIVAL_STATUS_CHANGED)
        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(arrivedIntent)

        super.onWebViewStateChanged(fragment, state)
    }

    override fun onWorkflowCompleteAndClose(fragment: MyChartWebViewFragment) {
        AppointmentLocationManager.dispatchUpdate(fragment.context)
        super.onWorkflowCompleteAndClose(fragment)
    }

    override fun shouldOverrideAllowedPageLoad(
        fragment: MyChartWebViewFragment,
        url: Uri?,
        isMyChartWebsite: Boolean,
    ): Boolean {
        // A null url makes all three flags null, so no branch matches and the base handler
        // decides.
        val workflowCancelled = url?.getBooleanQueryParameter("workflowCancelled", false)
        val isSnooze = url?.getBooleanQueryParameter("snoozed", false)
        val isSnoozeCanceled = url?.getBooleanQueryParameter("snoozeCancelled", false)
        val args: Bundle = getArgs()
        val checkInData = args.getParcelable<CheckInData>(BUNDLE_CHECKIN_DATA)

        // Flags are checked as snooze, then snooze cancellation, then cancellation, so a url
        // carrying both snoozed and workflowCancelled takes only the snooze path. Each handled
        // case finishes the activity and returns true.
        if (isSnooze == true) {
            // Handle snooze
            checkInData?.let {
                AppointmentArrivalMonitoringManager.snooze(fragment.context, it.monitoredAppointment)
            }
            fragment.activity?.finish()
            return true
        }
        // Unlike a plain cancellation, cancelling a snooze also blacklists the csn.
        if (isSnoozeCanceled == true) {
            // Handle cancel snooze
            AppointmentLocationManager.getCheckInListener()?.didCancelCheckInWorkflow()

            // Blacklist the appointment
            checkInData?.let { AppointmentLocationManager.blacklistAppointment(fragment.context, it.csn) }

            fragment.activity?.finish()
            return true
        }
        if (workflowCancelled == true) {
            // Handle arrival fragment cancellation.

            // Don't stop monitoring here and don't add this arrival to the blacklist.

            AppointmentLocationManager.getCheckInListener()?.didCancelCheckInWorkflow()

            fragment.activity?.finish()
            return true
        }
        return super.shouldOverrideAllowedPageLoad(
            fragment,
            url,
            isMyChartWebsite,
        )
    }

    companion object {
        private const val BUNDLE_CHECKIN_DATA: String = "AppointmentArrivalBundleCheckinData"
        private const val PREF_BLACKLIST_CSNS: String = "wp_arrival_blacklist"
        private const val ACTION_REFRESH_FUTURE_APPT_AFTER_WP_ARRIVAL: String =
            "epic.mychart.android.library.AppointmentListFragment.Broadcast_Refresh_Future_Appointments"
        private const val ACTION_APPOINTMENT_ARRIVAL_STATUS_CHANGED: String = "APPOINTMENT_ARRIVAL_STATUS_CHANGED"
    }
}
