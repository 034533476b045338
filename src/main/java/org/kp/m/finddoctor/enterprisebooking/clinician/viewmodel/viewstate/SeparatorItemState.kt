/*
 * A divider row that carries only its view type, SEPARATOR by default, so all default instances
 * compare equal.
 */
package org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.viewstate

import org.kp.m.finddoctor.enterprisebooking.clinician.view.ClinicianInfoViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class SeparatorItemState(
    override val viewType: ClinicianInfoViewType = ClinicianInfoViewType.SEPARATOR
) : ViewTypeItem
