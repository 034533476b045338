/*
 * Merges a fetched Covid19Booster with a local one: the header falls back when it fails
 * isNotKpBlank, the about and schedule parts go through their own mergers, and the
 * view-vaccination-record value is always the response's.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class Covid19BoosterMerger {

    public static final Covid19Booster getValidResponse(Covid19Booster response, Covid19Booster localBooster) {
        // Null response returns the local booster directly.
        if (response == null) {
            response = localBooster;
            return response;
        }

        return localBooster != null ?
                new Covid19Booster(
                        AboutBoosterMerger.getValidResponse(response.getAboutBooster(), localBooster.getAboutBooster()),
                        TextUtils2.isNotKpBlank(response.getHeader()) ? response.getHeader() : localBooster.getHeader(),
                        ScheduleBoosterMerger.getValidResponse(response.getScheduleBooster(), localBooster.getScheduleBooster()),
                        response.getViewVaccinationRecord()
                ) : response;
    }
}
