/*
 * Wraps one non-null filter text as a list row whose view type is always NO_RESULT_ITEMS.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate

import org.kp.m.finddoctor.doctorsearch.view.viewholder.DoctorSearchResultViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class DoctorSearchNoResultItemsItemState(val filterItemText:String):ViewTypeItem{
    override val viewType: DoctorSearchResultViewType
        get() = DoctorSearchResultViewType.NO_RESULT_ITEMS
}
