package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class ShareFeedbackResponseValidator {
    /**
     * If either title or either action button is missing, the whole component will be considered invalid.
     */
    public static final boolean isValidResponse(WayfindingFeedbackPopUpContent aemResponse) {
        // The null check runs first and short-circuits before any getter is called. A blank value
        // in any of the four texts makes the whole popup invalid.
        return aemResponse != null
                && TextUtils2.isNotKpBlank(aemResponse.getFeedbackTitle())
                && TextUtils2.isNotKpBlank(aemResponse.getShareFeedbackTitle())
                && TextUtils2.isNotKpBlank(aemResponse.getPositiveAction())
                && TextUtils2.isNotKpBlank(aemResponse.getNegativeAction());
    }
}
