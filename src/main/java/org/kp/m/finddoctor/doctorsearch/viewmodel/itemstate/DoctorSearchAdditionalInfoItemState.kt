/*
 * Holds optional styled additional-info text as a list row. Its view type is fixed to
 * ADDITIONAL_INFO, so an adapter can choose a matching layout.
 */
package org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate

import android.text.Spanned
import org.kp.m.finddoctor.doctorsearch.view.viewholder.DoctorSearchResultViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class DoctorSearchAdditionalInfoItemState(val additionalInfo :Spanned?):ViewTypeItem{
    override val viewType: DoctorSearchResultViewType
        get() = DoctorSearchResultViewType.ADDITIONAL_INFO
}
