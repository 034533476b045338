/*
 * Merges a fetched FluShot page with a local one by falling back on the header when it fails
 * isNotKpBlank and handing each of the five nested sections, paired with its local counterpart, to
 * its own merger.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class FluShotPageMerger {

    public static final FluShot getValidResponse(FluShot response, FluShot localFluShot) {
        // A null response returns the local page; a null local page returns the response unmerged
        // at the ternary below.
        if (response == null) {
            response = localFluShot;
            return response;
        }

        return localFluShot != null ?
                new FluShot(
                        TextUtils2.isNotKpBlank(response.getHeader()) ? response.getHeader() : localFluShot.getHeader(),
                        FindFluShotMerger.getValidResponse(response.getFindFluShot(), localFluShot.getFindFluShot()),
                        AppointmentResponseMerger.getValidResponse(response.getScheduleFluShot(), localFluShot.getScheduleFluShot()),
                        ConfirmationMerger.getValidResponse(response.getAlreadyReceivedFluShot(), localFluShot.getAlreadyReceivedFluShot()),
                        RemoveConfirmationResponseMerger.getValidResponse(response.getDontWantFluShot(), localFluShot.getDontWantFluShot()),
                        AboutFluShotMerger.getValidResponse(response.getAboutFluShot(), localFluShot.getAboutFluShot())
                ) : response;
    }
}
