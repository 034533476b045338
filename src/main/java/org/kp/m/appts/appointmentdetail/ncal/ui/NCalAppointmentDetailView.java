/*
 * Callbacks for a video visit instruction link click and its analytics.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui;

public interface NCalAppointmentDetailView {
    void onVideoVisitInstructionLinkClicked();

    void recordAnalyticsOnVVInstructionLinkClicked(Boolean isMdoApp);
}
