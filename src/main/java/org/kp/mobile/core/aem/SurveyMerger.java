/*
 * Merges a fetched Survey2 with a local one, taking message and button text from the response when
 * each passes isNotKpBlank and from the local copy otherwise.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class SurveyMerger {

    public static final Survey2 getValidResponse(Survey2 response, Survey2 localSurvey) {
        // Null response returns the local survey.
        if (response == null) {
            response = localSurvey;
            return response;
        }

        return localSurvey != null ?
                new Survey2(
                        TextUtils2.isNotKpBlank(response.getSurveyMessage()) ? response.getSurveyMessage() : localSurvey.getSurveyMessage(),
                        TextUtils2.isNotKpBlank(response.getSurveyButton()) ? response.getSurveyButton() : localSurvey.getSurveyButton()
                ) : response;
    }
}
