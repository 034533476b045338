/*
 * Watches page loads in a scheduling web view and ends the web workflow natively when a URL
 * contains "workflowcomplete". shouldOverrideAllowedPageLoad reads the scheduling type that the
 * secondary constructor stored in args. It then reads the mode, appointment count and encounter id
 * from the query and builds JustScheduledDetails from them. refreshAfterSchedule sends refresh
 * broadcasts first. routeAfterScheduling then opens a deep link or shows a toast, and finally logs
 * out and closes the fragment. Any other URL is passed to the default handler.
 */
package epic.mychart.android.library.scheduling

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.utilities.ToastUtils

import epic.mychart.android.library.appointments.DisplayManagers.AppointmentDisplayManager
import epic.mychart.android.library.appointments.Models.JustScheduledDetails
import epic.mychart.android.library.general.DeepLinkHandler
import epic.mychart.android.library.location.AppointmentLocationManager
import epic.mychart.android.library.utilities.SessionUtil

internal class SchedulingWebViewFragmentManager : MyChartWebFragmentDefaultHandler {
    companion object{
    }
    constructor()
    /**
     * Stores the type's integer value under "schedulingType" in args, where
     * shouldOverrideAllowedPageLoad reads it back. The no-argument constructor sets no args in
     * this class.
     */
    constructor(schedulingType: SchedulingType) : this() {
        val schedulingArgs = Bundle()
        schedulingArgs.putInt("schedulingType", schedulingType.value)
        args = schedulingArgs
    }

    /**
     * Clears the location manager's busy flag, then sends two local broadcasts. The first is a
     * plain refresh; the second carries the details under "justScheduledDetails".
     */
    private fun refreshAfterSchedule(
        fragment: MyChartWebViewFragment,
        details: JustScheduledDetails
    ) {
        AppointmentLocationManager.setBusy(false)
        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent("MyChartWebViewFragmentManager.ACTION_REFRESH"))

        val intentToJustScheduledActivity =
            Intent("epic.mychart.android.library.WebSchedulingActivity.Broadcast_refresh_just_scheduled")
        intentToJustScheduledActivity.putExtra(
            "justScheduledDetails",
            details
        )
        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intentToJustScheduledActivity)
    }

    private fun routeAfterScheduling(
        fragment: MyChartWebViewFragment,
        eCsn: String?,
        details: JustScheduledDetails
    ) {
        fragment.stopLoading()
        val justScheduledHashMap = details.toHashMap()

        // A single appointment is opened only when there is a non-blank encounter id and the
        // APPTDETAILS tag. Otherwise, APPTREVIEW closes the open appointment list and opens the
        // visits deep link built from the details map. Without APPTREVIEW, only a toast may be
        // shown.
        if (StringUtils2.isNullOrWhiteSpace(eCsn) || !SessionUtil.hasAccessTag("APPTDETAILS")) {
            if (SessionUtil.hasAccessTag("APPTREVIEW")) {
                LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(Intent("epic.mychart.android.library.AppointmentListFragment.Appointment_List_Close"))
                val listUrl: String = DeepLinkHandler.buildUrl("epichttp://", DeepLinkFeatureIdentifier.VISITS, justScheduledHashMap)
                DeepLinkHandler.executeUrl(fragment.requireContext(), listUrl)
            } else {
                val shouldFinish: AppointmentDisplayManager.ShouldFinish = AppointmentDisplayManager.getShouldFinish(details, false)
                // The message is resolved against the context and is shown only when it is neither
                // null nor blank.
                if (shouldFinish.message != null && !StringUtils2.isNullOrWhiteSpace(shouldFinish.message!!.getString(fragment.requireContext()))) {
                    ToastUtils.makeText(fragment.requireContext(), shouldFinish.message!!.getString(fragment.requireContext()), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // eCsn is non-blank here because the first condition failed. It is added to the
            // details map as "ecsn" for the future-appointment link.
            justScheduledHashMap.put("ecsn", eCsn!!)
            val deeplink: String = DeepLinkHandler.buildUrl("epichttp://", DeepLinkFeatureIdentifier.FUTURE_APPOINTMENT, justScheduledHashMap)
            DeepLinkHandler.executeUrl(fragment.requireContext(), deeplink)
        }

        // Runs on every path, after any deep link has been started.
        fragment.logoutAndClose()
    }

    /**
     * Checks in order. A "apptsched" mode that is not a video visit gives ApptRequest; otherwise a
     * Reschedule type gives Reschedule; anything else gives Schedule. For example, mode
     * "OnDemandTelehealth" with type Reschedule gives Reschedule.
     */
    private fun resolveScheduleMode(
        modeString: String?,
        schedulingType: SchedulingType,
        isVideoVisit: Boolean
    ): JustScheduledDetails.ScheduleWebViewMode {
        // Video visits count as Schedule, not as ApptRequest
        if ("apptsched".equals(modeString, ignoreCase = true) && !isVideoVisit) {
            return JustScheduledDetails.ScheduleWebViewMode.ApptRequest
        } else if (schedulingType == SchedulingType.Reschedule) {
            return JustScheduledDetails.ScheduleWebViewMode.Reschedule
        }
        return JustScheduledDetails.ScheduleWebViewMode.Schedule
    }

    override fun shouldOverrideAllowedPageLoad(
        fragment: MyChartWebViewFragment,
        url: Uri?,
        isMyChartWebsite: Boolean
    ): Boolean {
        // The match is case-insensitive and can occur anywhere in the URL, including the path or a
        // query value.
        if (url != null && url.toString().contains("workflowcomplete", true)) {
            val schedulingType = SchedulingType.fromValue(this.args.getInt("schedulingType"))

            val modeString = url.getQueryParameter("mode")
            val apptCount = url.getQueryParameter("apptcount")
            // A missing or non-numeric apptcount falls back to 1: "abc" gives 1, while "3" gives
            // 3.
            val apptsCreated = apptCount?.toIntOrNull() ?: 1
            val eCsn = url.getQueryParameter("eCSN")
            // A video visit is flagged either by the mode or by "ondemandvideovisits" in the URL.
            // Unlike the mode check, the URL match is case-sensitive.
            val isVideoVisit = "OnDemandTelehealth".equals(modeString, ignoreCase = true) || (url.toString().contains("ondemandvideovisits"))
            val mode = resolveScheduleMode(modeString, schedulingType, isVideoVisit)
            val rdvArgs = JustScheduledDetails(true, mode, apptsCreated)
            // Broadcasts go out before routing, and routing ends by logging out and closing the
            // fragment.
            refreshAfterSchedule(fragment, rdvArgs)
            routeAfterScheduling(fragment, eCsn, rdvArgs)
            return true
        }
        return super.shouldOverrideAllowedPageLoad(fragment, url, isMyChartWebsite)
    }

    /**
     * Each value is the integer stored in args. fromValue returns the first enum entry with a
     * matching value.
     */
    enum class SchedulingType(val value: Int) {
        Scheduling(0),
        Reschedule(1),
        CareTeamDirectScheduling(2),
        CareTeamApptRequest(3),
        MessageScheduling(4),
        OnDemandTelehealth(5),
        CampaignsScheduling(6),
        TicketScheduling(7);

        companion object {
            // Unknown values fall back to Scheduling
            fun fromValue(value: Int): SchedulingType =
                values().firstOrNull { it.value == value } ?: Scheduling
        }
    }
}
