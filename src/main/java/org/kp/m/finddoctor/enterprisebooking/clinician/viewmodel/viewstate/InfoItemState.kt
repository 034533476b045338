/*
 * A titled row of the clinician info list; viewType defaults to INFO_ITEM, so callers set only the
 * texts, any of which may be null.
 */
package org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.viewstate

import org.kp.m.finddoctor.enterprisebooking.clinician.view.ClinicianInfoViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class InfoItemState(
    override val viewType: ClinicianInfoViewType = ClinicianInfoViewType.INFO_ITEM,
    val title: String?,
    val subtitle: String?,
    val footerText: String?
) : ViewTypeItem
