/*
 * Contract for NCal booking fragments to act on the next button and return the resulting
 * NCalNewAppointmentState.
 */
package org.kp.m.appts.presentation.fragment.ncal;

import org.kp.m.appts.base.ncal.NCalNewAppointmentState;

public interface NCalNextButtonHandler {

    NCalNewAppointmentState takeNextButtonAction();
}
