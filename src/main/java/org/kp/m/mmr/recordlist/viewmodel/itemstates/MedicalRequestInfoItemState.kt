/*
 * Row state for a request-information entry of view type MEDICAL_INFO_REQUEST. Unlike
 * MedicalRecordItemState, it takes its title only as a remote string and adds a plain description,
 * with no icon, alert count or category.
 */
package org.kp.m.mmr.recordlist.viewmodel.itemstates

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.mmr.recordlist.view.viewholders.MedicalRecordItemViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * contentDescription is a string resource id, while the visible text comes from the remoteTitle
 * and description strings. linkInfo and endPoint are raw strings stored alongside id.
 */
internal data class MedicalRequestInfoItemState(val id: String,
                                                val remoteTitle: String,
                                                val description: String,
                                                @StringRes val contentDescription: Int,
                                                val isSeparatorVisible: Boolean,
                                                @DrawableRes val background: Int,
                                                val linkInfo:String,
                                                val endPoint:String) : ViewTypeItem {
    override val viewType = MedicalRecordItemViewType.MEDICAL_INFO_REQUEST
}
