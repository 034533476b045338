/*
 * Holds the non-null header texts for an empty result list: the search header plus new-search and
 * travel-search texts, under the NO_RESULT_HEADER view type.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate

import org.kp.m.finddoctor.doctorsearch.view.viewholder.DoctorSearchResultViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class DoctorSearchNoResultHeaderItemState  (val newSearchText:String,
                                                 val travelSearchText:String,
                                                 val searchHeaderText: String):ViewTypeItem{
    override val viewType: DoctorSearchResultViewType
        get() = DoctorSearchResultViewType.NO_RESULT_HEADER
}
