/*
 * Wraps a single TextResource message as a checkout list item whose view type is always
 * MEDI_CAL_EXCEPTION.
 */
package org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate

import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowSectionType

data class MedicalExceptionItemState(
    val message: TextResource
) : ViewTypeItem {
    /**
     * Because this is fixed outside the constructor, equality between items depends on message
     * alone.
     */
    override val viewType: PharmacyCheckoutFlowSectionType =
        PharmacyCheckoutFlowSectionType.MEDI_CAL_EXCEPTION
}
