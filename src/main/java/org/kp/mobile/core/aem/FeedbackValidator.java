/*
 * Accepts a WayfindingBottomDrawerFeedbackContent only when it is non-null and its feedback title,
 * share-feedback title and positive action all pass isNotKpBlank.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class FeedbackValidator {

    public static final boolean isValidResponse(WayfindingBottomDrawerFeedbackContent feedback) {
        return feedback != null &&
                TextUtils2.isNotKpBlank(feedback.getFeedbackTitle()) &&
                TextUtils2.isNotKpBlank(feedback.getShareFeedbackTitle()) &&
                TextUtils2.isNotKpBlank(feedback.getPositiveAction());
    }
}
