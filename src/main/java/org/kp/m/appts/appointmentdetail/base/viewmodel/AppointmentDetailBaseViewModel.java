package org.kp.m.appts.appointmentdetail.base.viewmodel;

import org.kp.mobile.core.DisposableViewModel;

/**
 * Base view model class for appointment detail.
 */
public class AppointmentDetailBaseViewModel extends DisposableViewModel {

}
