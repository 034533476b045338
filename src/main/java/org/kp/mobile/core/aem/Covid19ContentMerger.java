/*
 * Merges a fetched Covid19 model with a local one, falling back per field for access label, header
 * and title and delegating the booster to Covid19BoosterMerger, so merging cascades into
 * AboutBoosterMerger and ScheduleBoosterMerger.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class Covid19ContentMerger {

    public static final Covid19 getValidResponse(Covid19 response, Covid19 localCovid19) {
        if (response == null) {
            response = localCovid19;
            return response;
        }

        // Without a local model the response is returned unmerged.
        return localCovid19 != null ?
                new Covid19(
                        TextUtils2.isNotKpBlank(response.getAccessLabel()) ? response.getAccessLabel() : localCovid19.getAccessLabel(),
                        Covid19BoosterMerger.getValidResponse(response.getCovid19Booster(), localCovid19.getCovid19Booster()),
                        TextUtils2.isNotKpBlank(response.getHeader()) ? response.getHeader() : localCovid19.getHeader(),
                        TextUtils2.isNotKpBlank(response.getTitle()) ? response.getTitle() : localCovid19.getTitle()
                ) : response;
    }
}
