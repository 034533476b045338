/*
 * Immutable holder of a string resource id for a cancel title plus two flags saying whether an
 * appointment, and a non-office one, may be cancelled. All three fields feed equals, hashCode and
 * toString, so instances compare by value.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model;

import androidx.annotation.StringRes;

public final class EpicCancelAppointmentModel {
    public final int cancelAppointmentTitle;
    public final boolean canCancelAppointment;
    public final boolean canCancelNonOfficeAppointment;

    /**
     * The title is a string resource id, not text; it is stored as given and must be resolved
     * against resources before display.
     */
    public EpicCancelAppointmentModel(@StringRes int cancelAppointmentTitle, boolean canCancelAppointment, boolean canCancelNonOfficeAppointment) {
        this.cancelAppointmentTitle = cancelAppointmentTitle;
        this.canCancelAppointment = canCancelAppointment;
        this.canCancelNonOfficeAppointment = canCancelNonOfficeAppointment;
    }

    public final int getCancelAppointmentTitle() {
        return this.cancelAppointmentTitle;
    }

    public final boolean getCanCancelAppointment() {
        return this.canCancelAppointment;
    }

    public final boolean getCanCancelNonOfficeAppointment() {
        return this.canCancelNonOfficeAppointment;
    }

    public String toString() {
        return "EpicCancelAppointmentModel(cancelAppointmentTitle=" + this.cancelAppointmentTitle + ", canCancelAppointment=" + this.canCancelAppointment + ", canCancelNonOfficeAppointment=" + this.canCancelNonOfficeAppointment + ")";
    }

    public int hashCode() {
        // Folds title, then cancel flag, then non-office flag with factor 31; for example title 5,
        // true, false gives (5*31+1)*31 = 4836, and int overflow on large ids simply wraps.
        int result = ((Integer.hashCode(this.cancelAppointmentTitle)) * 31 + (this.canCancelAppointment ? 1 : 0)) * 31;
        return result + (this.canCancelNonOfficeAppointment ? 1 : 0);
    }

    /**
     * The same reference returns true first. Otherwise only another instance of this class with an
     * equal title id and both flags equal matches, and null fails the instanceof test.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EpicCancelAppointmentModel) {
                EpicCancelAppointmentModel that = (EpicCancelAppointmentModel) other;
                if (this.cancelAppointmentTitle == that.cancelAppointmentTitle && this.canCancelAppointment == that.canCancelAppointment && this.canCancelNonOfficeAppointment == that.canCancelNonOfficeAppointment) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
