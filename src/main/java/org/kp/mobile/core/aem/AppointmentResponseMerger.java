package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class AppointmentResponseMerger {
    /**
     * Merge aem response with the fallback response in the client.
     * @param aemResponse - response from aem
     * @param clientResponse - response from client
     * @return - merged response
     */
    public static final ScheduleFluShot getValidResponse(ScheduleFluShot aemResponse, ScheduleFluShot clientResponse) {

        if (aemResponse != null) {
            // Blank aem fields are filled from the client response.
            if (clientResponse != null) {
                // Builds a new object field by field. A non-blank aem value wins; otherwise the
                // client value is used even if it is also blank. Example: a blank aem header with
                // client header "Book" gives "Book". Arguments are positional, so their order must
                // follow the ScheduleFluShot constructor.
                aemResponse = new ScheduleFluShot(
                        TextUtils2.isNotKpBlank(aemResponse.getHeader()) ? aemResponse.getHeader() : clientResponse.getHeader(),
                        TextUtils2.isNotKpBlank(aemResponse.getAccessLabel()) ? aemResponse.getAccessLabel() : clientResponse.getAccessLabel(),
                        TextUtils2.isNotKpBlank(aemResponse.getUrl()) ? aemResponse.getUrl() : clientResponse.getUrl(),
                        TextUtils2.isNotKpBlank(aemResponse.getConfirmationMessage()) ? aemResponse.getConfirmationMessage() : clientResponse.getConfirmationMessage(),
                        TextUtils2.isNotKpBlank(aemResponse.getViewAppointmentsButton()) ? aemResponse.getViewAppointmentsButton() : clientResponse.getViewAppointmentsButton(),
                        TextUtils2.isNotKpBlank(aemResponse.getViewAppointmentsButtonAccessLabel()) ? aemResponse.getViewAppointmentsButtonAccessLabel() : clientResponse.getViewAppointmentsButtonAccessLabel(),
                        TextUtils2.isNotKpBlank(aemResponse.getCloseButton()) ? aemResponse.getCloseButton() : clientResponse.getCloseButton(),
                        TextUtils2.isNotKpBlank(aemResponse.getCloseButtonAccessLabel()) ? aemResponse.getCloseButtonAccessLabel() : clientResponse.getCloseButtonAccessLabel()
                );
            } else {
                // If clientResponse is null, then just send back the aemResponse.
            }
            // With a null clientResponse this is the original aem object, so its blank fields stay
            // blank.
            return aemResponse;
        } else if (clientResponse != null) {
            // If the whole section is missing, then fall back to the client response.
            return clientResponse;
        }else {
            // Both inputs null yields null, so callers must handle a null result.
            return null;
        }
    }
}
