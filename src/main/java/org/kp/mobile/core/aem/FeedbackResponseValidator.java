package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

/**
 * A response is valid only when it is non-null and all six texts are non-blank: title, message,
 * both actions and both access labels.
 */
public abstract class FeedbackResponseValidator {
    /**
     * If title, message, negative action button, or positive action button are missing, the whole component will be considered invalid.
     */
    public static final boolean isValidResponse(DestinationArrivedFeedbackContent aemResponse) {
        boolean isValid = false;
        if (aemResponse != null) {
            if (TextUtils2.isNotKpBlank(aemResponse.getFeedbackTitle())
                    && TextUtils2.isNotKpBlank(aemResponse.getFeedbackMessage())
                    && TextUtils2.isNotKpBlank(aemResponse.getNegativeAction())
                    && TextUtils2.isNotKpBlank(aemResponse.getNegativeActionAccessLabel())) {
                // The positive action and its label are checked only after the first four fields
                // pass.
                if (TextUtils2.isNotKpBlank(aemResponse.getPositiveAction())
                        && TextUtils2.isNotKpBlank(aemResponse.getPositiveActionAccessLabel())) {
                    isValid = true;
                }
            }
        }
        return isValid;
    }
}
