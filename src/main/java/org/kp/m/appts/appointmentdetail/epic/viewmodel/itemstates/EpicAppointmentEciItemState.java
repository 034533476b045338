/*
 * Value holder for one ECI row in the Epic appointment-detail list. It carries an icon, title and
 * status as Android drawable, string and style resource ids, plus complete and clickable flags.
 * getViewType returns ECI for every instance. equals, hashCode and toString all read the same nine
 * fields, so two states built from the same ids and flags compare equal and hash alike.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType;

public final class EpicAppointmentEciItemState implements EpicAppointmentItemState {
    @DrawableRes
    public final int iconRes;
    @StringRes
    public final int titleStringRes;
    /**
     * Unlike most fields, this one is not final and can be reassigned after construction; equals
     * and hashCode both read it, so changing it changes both results.
     */
    @StyleRes
    public int titleStyleRes;
    @StringRes public final int statusStringRes;
    /**
     * Has no getter, so it can only be read through this public field.
     */
    @StyleRes public final int statusDescrStyleRes;
    /**
     * Also not final; the same rule about equals and hashCode applies as for titleStyleRes.
     */
    @StyleRes
    public int statusStyleRes;
    @StringRes
    public final int statusContentDescStringRes;
    public final boolean complete;
    public final boolean clickable;

    public EpicAppointmentEciItemState(
            @DrawableRes int iconRes,
            @StringRes int titleStringRes,
            @StyleRes int titleStyleRes,
            @StringRes int statusStringRes,
            @StyleRes int statusDescrStyleRes,
            @StyleRes int statusStyleRes,
            @StringRes int statusContentDescStringRes,
            boolean complete,
            boolean clickable
    ) {
        this.iconRes = iconRes;
        this.titleStringRes = titleStringRes;
        this.titleStyleRes = titleStyleRes;
        this.statusStringRes = statusStringRes;
        this.statusDescrStyleRes = statusDescrStyleRes;
        this.statusStyleRes = statusStyleRes;
        this.statusContentDescStringRes = statusContentDescStringRes;
        this.complete = complete;
        this.clickable = clickable;
    }

    /**
     * Returns the drawable resource id held in iconRes.
     */
    public final int getIcon() {
        return iconRes;
    }

    public final int getTitleStringRes() {
        return titleStringRes;
    }

    public final int getTitleStyleRes() {
        return titleStyleRes;
    }

    public final int getStatusStringRes() {
        return statusStringRes;
    }


    public final int getStatusStyleRes() {
        return statusStyleRes;
    }

    public final int getStatusContentDescStringRes() {
        return statusContentDescStringRes;
    }

    public final boolean isComplete() {
        return complete;
    }

    public final boolean isClickable() {
        return clickable;
    }

    @Override
    public EpicAppointmentDetailViewType getViewType() {
        return EpicAppointmentDetailViewType.ECI;
    }

    /**
     * Compares all nine fields in declaration order and returns false at the first mismatch; the
     * class is final, so the instanceof check cannot admit a subclass.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EpicAppointmentEciItemState)) {
            return false;
        } else {
            EpicAppointmentEciItemState other = (EpicAppointmentEciItemState)obj;
            if (this.iconRes != other.iconRes) {
                return false;
            } else if (this.titleStringRes != other.titleStringRes) {
                return false;
            } else if (this.titleStyleRes != other.titleStyleRes) {
                return false;
            } else if (this.statusStringRes != other.statusStringRes) {
                return false;
            } else if (this.statusDescrStyleRes != other.statusDescrStyleRes) {
                return false;
            } else if (this.statusStyleRes != other.statusStyleRes) {
                return false;
            } else if (this.statusContentDescStringRes != other.statusContentDescStringRes) {
                return false;
            } else if (this.complete != other.complete) {
                return false;
            } else {
                return this.clickable == other.clickable;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the seven resource ids with the usual multiply-by-31 scheme, then multiplies by 31
        // once more to make room for the next term; int overflow wraps silently, which is harmless
        // for hashing.
        int result = ((((((Integer.hashCode(this.iconRes) * 31 + Integer.hashCode(this.titleStringRes)) * 31 + Integer.hashCode(this.titleStyleRes)) * 31 + Integer.hashCode(this.statusStringRes)) * 31 + Integer.hashCode(this.statusDescrStyleRes)) * 31 + Integer.hashCode(this.statusStyleRes)) * 31 + Integer.hashCode(this.statusContentDescStringRes)) * 31;
        boolean flag = this.complete;
        // A flag counts as 1 when true and 0 when false. Example: all ids 0, complete true and
        // clickable false give (0 + 1) * 31 = 31, then 31 + 0 = 31.
        int completeHash = flag?1:0;

        if(completeHash != 0) {
            completeHash = 1;
        }

        result = (result + completeHash) * 31;
        flag = this.clickable;
        int clickableHash = flag?1:0;

        // Adds the clickable term last, without another multiply, so it only moves the hash by 0
        // or 1.
        return result + (clickableHash == 0?clickableHash:1);
    }

    @Override
    public String toString() {
        // Labels iconRes as icon and the flags as isComplete and isClickable, but prints all nine
        // values.
        return "EpicAppointmentEciItemState(icon=" + this.iconRes + ", titleStringRes=" + this.titleStringRes + ", titleStyleRes=" + this.titleStyleRes + ", statusStringRes=" + this.statusStringRes + ", statusDescrStyleRes=" + this.statusDescrStyleRes + ", statusStyleRes=" + this.statusStyleRes + ", statusContentDescStringRes=" + this.statusContentDescStringRes + ", isComplete=" + this.complete + ", isClickable=" + this.clickable + ")";
    }
}
