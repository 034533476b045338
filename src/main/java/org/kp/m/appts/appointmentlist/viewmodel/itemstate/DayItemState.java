/*
 * Holds one day-title row for the appointment list: an int title plus a view type that the
 * constructor always sets to DAY_TITLE. Equality and hashing look only at the title, so two
 * instances with the same title are equal.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate;

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType;

public final class DayItemState implements ItemState {
    public final int title;
    public final AppointmentViewType viewType;

    public DayItemState(int title) {
        this.title = title;
        viewType = AppointmentViewType.DAY_TITLE;
    }

    public final int getTitle() {
        return title;
    }

    @Override
    public AppointmentViewType getViewType() {
        return viewType;
    }

    @Override
    public int hashCode() {
        // Hashes only the title to stay consistent with equals; the view type never varies, so it
        // adds nothing to the hash.
        return Integer.hashCode(title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof DayItemState)) {
            return false;
        } else {
            DayItemState that = (DayItemState) obj;
            return title == that.title;
        }
    }

    @Override
    public String toString() {
        return "DayItemState(title=" + title + ')';
    }
}
