/*
 * Merges a fetched ScheduleBooster with a local default into a new ScheduleBooster whose eight
 * string fields (access label, close button and its label, confirmation message, header, url,
 * view-appointments button and its label) each come from the response when they pass isNotKpBlank
 * and from the local copy otherwise.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class ScheduleBoosterMerger {

    public static final ScheduleBooster getValidResponse(ScheduleBooster response, ScheduleBooster localBooster) {
        // A null response returns the local booster, possibly null.
        if (response == null) {
            response = localBooster;
            return response;
        }

        // A null local booster returns the response unchanged; otherwise a blank response url with
        // a set header gives the local url and the response header.
        return localBooster != null ?
                new ScheduleBooster(
                        TextUtils2.isNotKpBlank(response.getAccessLabel()) ? response.getAccessLabel() : localBooster.getAccessLabel(),
                        TextUtils2.isNotKpBlank(response.getCloseButton()) ? response.getCloseButton() : localBooster.getCloseButton(),
                        TextUtils2.isNotKpBlank(response.getCloseButtonAccessLabel()) ? response.getCloseButtonAccessLabel() : localBooster.getCloseButtonAccessLabel(),
                        TextUtils2.isNotKpBlank(response.getConfirmationMessage()) ? response.getConfirmationMessage() : localBooster.getConfirmationMessage(),
                        TextUtils2.isNotKpBlank(response.getHeader()) ? response.getHeader() : localBooster.getHeader(),
                        TextUtils2.isNotKpBlank(response.getUrl()) ? response.getUrl() : localBooster.getUrl(),
                        TextUtils2.isNotKpBlank(response.getViewAppointmentsButton()) ? response.getViewAppointmentsButton() : localBooster.getViewAppointmentsButton(),
                        TextUtils2.isNotKpBlank(response.getViewAppointmentsButtonAccessLabel()) ? response.getViewAppointmentsButtonAccessLabel() : localBooster.getViewAppointmentsButtonAccessLabel()
                ) : response;
    }
}
