/*
 * Exposes the appointments component through a single getter.
 */
package org.kp.m.appts.di;

public interface AppointmentsComponentProvider {
    AppointmentsComponent getAppointmentsComponent();
}
