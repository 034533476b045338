/*
 * Wraps a MedicalRecordDeprecatedModel as a list item whose view type is always DEPRECATED, so the
 * adapter can pick the matching view holder.
 */
package org.kp.m.mmr.proxylist.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.proxylist.view.adapter.viewholder.MedicalRecordSubscriberProxyViewType
import org.kp.m.mmr.viewmodel.itemstate.MedicalRecordDeprecatedModel

data class MedicalRecordDeprecatedItemState(
    val medicalRecordDeprecatedModel: MedicalRecordDeprecatedModel
) :
    ViewTypeItem {
    /**
     * A getter, not a constructor parameter, so no instance can carry another view type.
     */
    override val viewType: MedicalRecordSubscriberProxyViewType
        get() = MedicalRecordSubscriberProxyViewType.DEPRECATED
}
