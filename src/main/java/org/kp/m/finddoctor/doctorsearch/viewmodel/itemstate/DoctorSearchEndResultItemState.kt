/*
 * Carries an end-of-results label and its ADA text as a list row fixed to the END_RESULT view
 * type. Either text may be null.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate

import org.kp.m.finddoctor.doctorsearch.view.viewholder.DoctorSearchResultViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class DoctorSearchEndResultItemState(val label: String?, val labelADA:String?):ViewTypeItem{
    override val viewType: DoctorSearchResultViewType
        get() = DoctorSearchResultViewType.END_RESULT
}
