/*
 * Describes one record category row of view type MEDICAL_RECORD_INFO. It holds both a string
 * resource title and a remote title string, an icon and a background drawable, an optional alert
 * count and notification category, and link, endpoint and immunization key data.
 */
package org.kp.m.mmr.recordlist.viewmodel.itemstates

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.commons.model.alerts.NotificationType
import org.kp.m.mmr.recordlist.view.viewholders.MedicalRecordItemViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * alertCount and categoryType are the only nullable fields, and a null alert count differs from an
 * empty string. Equality compares immunizationKeys element by element, since List equality is
 * based on content.
 */
internal data class MedicalRecordItemState(val id: String,
                                           @StringRes val title: Int,
                                           val remoteTitle: String,
                                           @StringRes val contentDescription: Int,
                                           @DrawableRes val icon: Int,
                                           val isSeparatorVisible: Boolean,
                                           @DrawableRes val background: Int,
                                           val alertCount: String?,
                                           val categoryType: NotificationType.CategoryType?,
                                           val linkInfo:String,
                                           val immunizationKeys: List<String>,
                                           val endPoint: String) : ViewTypeItem {
    /**
     * viewType is declared in the body, so every instance reports the same type and it does not
     * take part in equals, hashCode or copy.
     */
    override val viewType = MedicalRecordItemViewType.MEDICAL_RECORD_INFO
}
