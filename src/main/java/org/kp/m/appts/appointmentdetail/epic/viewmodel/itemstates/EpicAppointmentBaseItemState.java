/*
 * Abstract base that adds nothing to the item-state interface it implements.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates;

public abstract class EpicAppointmentBaseItemState implements EpicAppointmentItemState {

}
