/*
 * Single-method contract: each row state reports the view type it is shown with.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates;

import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType;

public interface EpicAppointmentItemState {
    EpicAppointmentDetailViewType getViewType();
}
