package org.kp.m.appts;

//emits an appointment data change event
public interface AppointmentChangeNotifier {
    /**
     * Takes no arguments, so the event carries no detail about what changed.
     */
    void notifyChange();
}
