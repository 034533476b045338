/*
 * Immutable set of three flags saying whether an appointment can be viewed, cancelled or
 * rescheduled. All three take part in equals and hashCode, so states compare by value.
 */
package org.kp.m.appts.appointmentdetail.ncal.model;

public final class NCalAppointmentActionState {

    public final boolean isViewable;
    public final boolean isCancellable;
    public final boolean isRescheduleable;


    public NCalAppointmentActionState(boolean isViewable, boolean isCancellable, boolean isRescheduleable) {
        this.isViewable = isViewable;
        this.isCancellable = isCancellable;
        this.isRescheduleable = isRescheduleable;
    }
    public final boolean isCancellable() {
        return this.isCancellable;
    }

    public final boolean isRescheduleable() {
        return this.isRescheduleable;
    }

    public String toString() {
        return "Caaps(isViewable=" + this.isViewable + ", isCancellable=" + this.isCancellable + ", isRescheduleable=" + this.isRescheduleable + ")";
    }

    public int hashCode() {
        // Folds viewable, cancellable and rescheduleable in that order with factor 31; for example
        // true,false,true gives (31+0)*31+1 = 962, and each of the eight combinations hashes
        // differently.
        int result = (this.isViewable ? 1 : 0) * 31;
        result = (result + (this.isCancellable ? 1 : 0)) * 31;
        return result + (this.isRescheduleable ? 1 : 0);
    }

    /**
     * The same reference returns true at once; null and other types fail the instanceof test and
     * return false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NCalAppointmentActionState) {
                NCalAppointmentActionState that = (NCalAppointmentActionState) other;
                if (this.isViewable == that.isViewable && this.isCancellable == that.isCancellable && this.isRescheduleable == that.isRescheduleable) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
