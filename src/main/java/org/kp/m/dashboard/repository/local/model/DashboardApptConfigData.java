/*
 * Holds two immutable appointment timing values, a minute duration as a long and a day count as an
 * int, compared and hashed by value so equal settings are interchangeable. DashboardConfigHolder
 * fills it from parsed config strings or from defaults of 240 and 5.
 */
package org.kp.m.dashboard.repository.local.model;

/**
 * Value object containing the appointment timing settings of the dashboard.
 */
public final class DashboardApptConfigData {
    public final long optimizedVisitPastApptTimeDurationMin;
    public final int appointmentModeDurationDays;

    public DashboardApptConfigData(long optimizedVisitPastApptTimeDurationMin, int appointmentModeDurationDays) {
        this.optimizedVisitPastApptTimeDurationMin = optimizedVisitPastApptTimeDurationMin;
        this.appointmentModeDurationDays = appointmentModeDurationDays;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so the instanceof test cannot admit a subclass with extra state.
        if (!(o instanceof DashboardApptConfigData)) {
            return false;
        }
        DashboardApptConfigData other = (DashboardApptConfigData) o;
        if (optimizedVisitPastApptTimeDurationMin != other.optimizedVisitPastApptTimeDurationMin) {
            return false;
        }
        return appointmentModeDurationDays == other.appointmentModeDurationDays;
    }

    public final int getAppointmentModeDurationDays() {
        return appointmentModeDurationDays;
    }

    public final long getOptimizedVisitPastApptTimeDurationMin() {
        return optimizedVisitPastApptTimeDurationMin;
    }

    @Override
    public int hashCode() {
        // Combines both fields so equal objects hash equally; for (240, 5) this gives 240 * 31 + 5
        // = 7445.
        return Long.hashCode(optimizedVisitPastApptTimeDurationMin) * 31 + Integer.hashCode(appointmentModeDurationDays);
    }

    @Override
    public String toString() {
        return "DashboardApptConfigData(optimizedVisitPastApptTimeDurationMin=" + optimizedVisitPastApptTimeDurationMin
                + ", appointmentModeDurationDays=" + appointmentModeDurationDays + ")";
    }
}
