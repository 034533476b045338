/*
 * Holds no data; it only places a row in the list whose view type defaults to RESTRICTED_HEADER.
 */
package org.kp.m.mmr.proxylist.viewmodel.itemstates

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.proxylist.view.adapter.viewholder.MedicalRecordSubscriberProxyViewType

data class RestrictedHeaderModel(
    override val viewType: MedicalRecordSubscriberProxyViewType = MedicalRecordSubscriberProxyViewType.RESTRICTED_HEADER
) :
    ViewTypeItem
