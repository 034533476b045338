/*
 * Pairs the code of conduct content with its view type, which defaults to CODE_OF_CONDUCT.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.mobile.core.aem.CodeOfConduct

 /**
  * As a data class it still gets copy and component functions, but the toString, equals and
  * hashCode written below replace the generated ones. Equality covers both properties.
  */
 data class CodeOfConductItemState(
    override val viewType: AppointmentViewType = AppointmentViewType.CODE_OF_CONDUCT,
    val codeOfConduct: CodeOfConduct
) : ItemState {

    override fun toString(): String = "CodeOfConductState(viewType=$viewType, codeOfConduct=$codeOfConduct)"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CodeOfConductItemState) return false
        if (viewType != other.viewType) return false
        if (codeOfConduct != other.codeOfConduct) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewType.hashCode()
        result = 31 * result + codeOfConduct.hashCode()
        return result
    }

}
