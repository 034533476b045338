package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class FeedbackValidator {

    /**
     * Feedback title, share-feedback title and positive action must all be non-blank. A null
     * feedback fails.
     */
    public static final boolean isValidResponse(WayfindingBottomDrawerFeedbackContent feedback) {
        return feedback != null &&
                TextUtils.isNotKpBlank(feedback.getFeedbackTitle()) &&
                TextUtils.isNotKpBlank(feedback.getShareFeedbackTitle()) &&
                TextUtils.isNotKpBlank(feedback.getPositiveAction());
    }
}
