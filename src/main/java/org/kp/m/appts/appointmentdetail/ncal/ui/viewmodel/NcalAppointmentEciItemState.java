/*
 * Immutable state for one ECI row in the appointment detail list. It holds drawable, string and
 * style resource ids for the icon, title, status and the status content description, plus
 * completion and clickability flags. getViewType always answers ECI, so the list renders the row
 * with that view type. All eight fields drive equals and hashCode, so two states with the same ids
 * and flags count as the same row state.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailItem;
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailViewType;

public final class NcalAppointmentEciItemState implements AppointmentDetailItem {

    /**
     * Every int field is an Android resource id, not a display value; the constructor annotations
     * mark which kind each must be.
     */
    public final int icon;
    public final int titleStringRes;
    public final int titleStyleRes;

    public final int statusStringRes;
    public final int statusStyleRes;
    /**
     * String resource used as the accessibility content description of the status, apart from its
     * visible text.
     */
    public final int statusContentDescStringRes;
    public final boolean isComplete;
    public final boolean isClickable;

    /**
     * Stores all eight values as given, with no checks on the ids.
     */
    public NcalAppointmentEciItemState(@DrawableRes int icon, @StringRes int titleStringRes, @StyleRes int titleStyleRes,
                                       @StringRes int statusStringRes, @StyleRes int statusStyleRes,
                                       @StringRes int statusContentDescStringRes, boolean isComplete, boolean isClickable) {
        this.icon = icon;
        this.titleStringRes = titleStringRes;
        this.titleStyleRes = titleStyleRes;
        this.statusStringRes = statusStringRes;
        this.statusStyleRes = statusStyleRes;
        this.statusContentDescStringRes = statusContentDescStringRes;
        this.isComplete = isComplete;
        this.isClickable = isClickable;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitleStringRes() {
        return this.titleStringRes;
    }

    public final int getStatusStringRes() {
        return this.statusStringRes;
    }

    public final int getStatusStyleRes() {
        return this.statusStyleRes;
    }

    public final int getStatusContentDescStringRes() {
        return this.statusContentDescStringRes;
    }

    public final boolean isClickable() {
        return this.isClickable;
    }

    /**
     * Fixed for the class: every instance returns ECI whatever its fields hold.
     */
    public AppointmentDetailViewType getViewType() {
        return AppointmentDetailViewType.ECI;
    }

    public String toString() {
        return "NcalAppointmentEciItemState(icon=" + this.icon + ", titleStringRes=" + this.titleStringRes + ", titleStyleRes="
                + this.titleStyleRes + ", statusStringRes=" + this.statusStringRes + ", statusStyleRes=" + this.statusStyleRes
                + ", statusContentDescStringRes=" + this.statusContentDescStringRes + ", isComplete=" + this.isComplete
                + ", isClickable=" + this.isClickable + ")";
    }

    public int hashCode() {
        // Folds all eight fields in declaration order with factor 31, booleans as 1 or 0.
        // Integer.hashCode of an int is the int itself, so large resource ids overflow and wrap,
        // which still gives a valid hash.
        int result = ((((((Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.titleStringRes)) * 31
                + Integer.hashCode(this.titleStyleRes)) * 31 + Integer.hashCode(this.statusStringRes))
                * 31 + Integer.hashCode(this.statusStyleRes)) * 31 + Integer.hashCode(this.statusContentDescStringRes)) * 31
                + (this.isComplete ? 1 : 0)) * 31;
        return result + (this.isClickable ? 1 : 0);
    }

    /**
     * Matches only when all six resource ids and both flags are equal. The same reference returns
     * true first, and null fails the instanceof test.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NcalAppointmentEciItemState) {
                NcalAppointmentEciItemState that = (NcalAppointmentEciItemState) other;
                if (this.icon == that.icon && this.titleStringRes == that.titleStringRes && this.titleStyleRes == that.titleStyleRes &&
                        this.statusStringRes == that.statusStringRes && this.statusStyleRes == that.statusStyleRes &&
                        this.statusContentDescStringRes == that.statusContentDescStringRes && this.isComplete == that.isComplete &&
                        this.isClickable == that.isClickable) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final boolean isComplete() {
        return this.isComplete;
    }
}
