/*
 * Carries a non-null load-more label and its ADA text as a list row fixed to the LOAD_MORE view
 * type.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate

import org.kp.m.finddoctor.doctorsearch.view.viewholder.DoctorSearchResultViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class DoctorSearchLoadMoreItemState(val label:String, val labelADA:String):ViewTypeItem{
    override val viewType: DoctorSearchResultViewType
        get() = DoctorSearchResultViewType.LOAD_MORE
}
