/*
 * Pairs a list of filter strings with a flag for showing chips. Unlike the result rows, its FILTER
 * view type comes from the filters enum, not the result enum.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate

import org.kp.m.finddoctor.doctorsearch.view.viewholder.DoctorSearchFiltersViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class DoctorSearchFilterItemState(val filterDetailsList: List<String>,
                                       val showChips: Boolean): ViewTypeItem {
    override val viewType: DoctorSearchFiltersViewType
        get() = DoctorSearchFiltersViewType.FILTER
}
