/*
 * Abstract base fixed to transform core appointment details into a details view state; subclasses
 * supply the conversion.
 */
package org.kp.m.appts.appointmentdetail.ncal.domain.mapper;

import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentCoreDetails;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState;
import org.kp.m.commons.Transformer2;

public abstract class NCalAppointmentDetailMapper implements Transformer2<AppointmentCoreDetails, DetailsViewState> {
}
