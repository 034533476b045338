/*
 * Holds one chosen filter by its id and name; either value may be null.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentslotting.viewmodel.itemstate

data class SelectedFilterState(val id: Int?, val name: String?) {
    override fun toString(): String {
        return "SelectedFilterState(id=$id, name=$name)"
    }
}
