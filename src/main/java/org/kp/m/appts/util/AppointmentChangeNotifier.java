package org.kp.m.appts.util;

import io.reactivex.s;

public interface AppointmentChangeNotifier {

    void publishDataChange(boolean isUpdated);

    s getAppointmentChangeObservable();
}
