/*
 * Wraps a MedicalRecordErrorModel as a list item for the subscriber and proxy list, tagged ERROR
 * by default.
 */
package org.kp.m.mmr.proxylist.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.proxylist.view.adapter.viewholder.MedicalRecordSubscriberProxyViewType
import org.kp.m.mmr.viewmodel.itemstate.MedicalRecordErrorModel

data class MedicalRecordErrorItemState(
    val errorDataModel: MedicalRecordErrorModel,
    override val viewType: MedicalRecordSubscriberProxyViewType = MedicalRecordSubscriberProxyViewType.ERROR
) :
    ViewTypeItem
