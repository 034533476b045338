/*
 * Immutable value holding two visibility flags, one for a button and one for text. Equality,
 * hashing and the string form all use both flags, so two instances with the same pair can stand in
 * for each other as keys or in change checks.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model;

public final class EpicAppointmentConfirmNowModel {
    public final boolean isButtonVisible;
    public final boolean isTextVisible;

    public EpicAppointmentConfirmNowModel(boolean isButtonVisible, boolean isTextVisible) {
        this.isButtonVisible = isButtonVisible;
        this.isTextVisible = isTextVisible;
    }

    /**
     * The same reference matches at once. Otherwise the other object must be this class with both
     * flags equal; null or any other type gives false.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EpicAppointmentConfirmNowModel) {
                EpicAppointmentConfirmNowModel that = (EpicAppointmentConfirmNowModel) other;
                if (this.isButtonVisible == that.isButtonVisible && this.isTextVisible == that.isTextVisible) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Button flag times 31 plus text flag, so the four flag pairs hash to 0, 1, 31 and 32, all
        // different; for example true,false gives 31.
        int result = (this.isButtonVisible ? 1 : 0) * 31;
        return result + (this.isTextVisible ? 1 : 0);
    }

    public String toString() {
        return "EpicAppointmentConfirmNowModel(isButtonVisible=" + this.isButtonVisible + ", isTextVisible=" + this.isTextVisible + ")";
    }


    public final boolean isButtonVisible() {
        return this.isButtonVisible;
    }

    public final boolean isTextVisible() {
        return this.isTextVisible;
    }
}
