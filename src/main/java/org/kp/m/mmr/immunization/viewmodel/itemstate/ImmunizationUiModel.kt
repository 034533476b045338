/*
 * One immunization row whose date field may hold several dates joined by ", ", which the methods
 * split to pick the date shown and count the rest.
 */
package org.kp.m.mmr.immunization.viewmodel.itemstate

import android.content.Context
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.immunization.view.viewholder.ImmunizationViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

internal data class ImmunizationUiModel(
        val name: String,
        val date: String,
        val learnMore: String,
        val relID: String,
        val itemPosition: Int,
        val isDateVisible: Boolean = false,
        override val viewType: ImmunizationViewType =
                ImmunizationViewType.IMMUNIZATION_LIST_ITEM
) : ViewTypeItem {

    fun learnMoreVisibility() = learnMore.isNotEmpty()

    fun loadImmunizedDatesView(context: Context): String {
        val dateList = dateList()
        return if (dateList.size > 1) {
            // Counts only the dates beyond the first: three dates put 2 in the text, while one
            // date gives an empty string.
            String.format(context.getString(R.string.immunizations_more_dates), dateList.size - 1)
        } else {
            ""
        }
    }

    fun dateList(): List<String> {
        return date.splitToSequence(", ").filter { it.isNotEmpty() }.toList()
    }

    fun getSingleDate(): String = with(dateList()) {
        // With one split date or none, the raw date string is returned unchanged.
        if (size > 1) get(0) else date
    }
}
