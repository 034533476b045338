package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class ReminderCardValidator {

    /**
     * All seven fields, including the learn-more url and both button access labels, must be
     * non-blank. Null content fails.
     */
    public static final boolean isValidResponse(CareGapFluShotCardModel content) {
        return content != null &&
                TextUtils.isNotKpBlank(content.getHeader()) &&
                TextUtils.isNotKpBlank(content.getMessage()) &&
                TextUtils.isNotKpBlank(content.getDismissButton()) &&
                TextUtils.isNotKpBlank(content.getLearnMoreButton()) &&
                TextUtils.isNotKpBlank(content.getLearnMoreUrl()) &&
                TextUtils.isNotKpBlank(content.getDismissButtonAccessLabel()) &&
                TextUtils.isNotKpBlank(content.getLearnMoreButtonAccessLabel());
    }
}
