/*
 * Holds one health care reminder row and turns raw fields into display text: a fallback for a
 * blank last-done value, a style picked by status color, and a Spanish status translated through a
 * fixed table of English labels by getLocalizedStatus.
 */
package org.kp.m.mmr.mmrItems.viewmodel.itemstate

import android.content.Context
import org.kp.m.configuration.isAppLanguageSpanish
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isKpBlank
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.mmrItems.view.viewholder.MMRItemsViewType

data class MMRItemsHealthCareRemindersItemState(
        val name: String, val lastDone: String, val dueDate: String, val status: String, val statusColor: String,
        val learnMore: String,
        override val viewType: MMRItemsViewType = MMRItemsViewType.HEALTH_CARE_REMINDERS) : ViewTypeItem {

    companion object

    /** Maps a status label to its localized string; unknown labels map to "overdue". */
    fun getLocalizedStatus(status: String, context: Context): String {
        // Matching is exact and case-sensitive, so "Due On" would fall through to the overdue
        // string.
        return when (status) {
            "Addressed" -> context.getString(R.string.mmr_health_reminders_status_addressed)
            "Satisfied On" -> context.getString(R.string.mmr_health_reminders_status_satisfied_on)
            "Not due" -> context.getString(R.string.mmr_health_reminders_status_not_due)
            "Due Since" -> context.getString(R.string.mmr_health_reminders_status_due_since)
            "Not Due Until" -> context.getString(R.string.mmr_health_reminders_status_not_due_until)
            "Due" -> context.getString(R.string.mmr_health_reminders_status_due)
            "Addressed On" -> context.getString(R.string.mmr_health_reminders_status_addressed_on)
            "Overdue Since" -> context.getString(R.string.mmr_health_reminders_status_overdue_since)
            "Postponed Until" -> context.getString(R.string.mmr_health_reminders_status_postponed_until)
            "Due on" -> context.getString(R.string.mmr_health_reminders_status_due_on)
            else -> context.getString(R.string.mmr_health_reminders_status_overdue)
        }
    }

    /**
     * A value that isKpBlank reports as blank shows the common not-applicable string.
     */
    fun getLastDone(context: Context) =
            if (lastDone.isKpBlank()) context.getString(org.kp.m.commons.R.string.not_applicable)
            else lastDone

    /** In Spanish, localizes the status label before the ':' and keeps the text after it. */
    fun getStatusForDue(context: Context) =
            if (isAppLanguageSpanish) {
                if (status.contains(":")) {
                    // Example: "Due Since:X" splits into "Due Since" and "X"; trailing empty
                    // pieces are dropped, so "Due:" leaves only "Due".
                    val statusInArray = status.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Text after a second ':' is discarded, and getOrElse covers a label with
                    // nothing after it.
                    getLocalizedStatus(statusInArray[0], context) + statusInArray.getOrElse(1) { "" }
                } else {
                    // Any ':' in the localized string itself is stripped.
                    getLocalizedStatus(status, context).replace(":".toRegex(), "")
                }

            } else {
                status
            }

    /**
     * Only the exact value "Red" selects the error style; any other color, including "red", gets
     * the moss style.
     */
    fun statusColorForStatus() =
            if (statusColor == "Red") org.kp.m.commons.R.style.error_text_error
            else org.kp.m.commons.R.style.sub_header_caps_moss
}
