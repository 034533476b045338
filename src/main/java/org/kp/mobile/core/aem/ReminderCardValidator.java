/*
 * Accepts a CareGapFluShotCardModel only when it is non-null and all seven strings pass
 * isNotKpBlank: header, message, dismiss and learn-more button texts, learn-more url, and both
 * button access labels. CareGapsMerger uses it to choose between response and local card.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class ReminderCardValidator {

    public static final boolean isValidResponse(CareGapFluShotCardModel content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getHeader()) &&
                TextUtils2.isNotKpBlank(content.getMessage()) &&
                TextUtils2.isNotKpBlank(content.getDismissButton()) &&
                TextUtils2.isNotKpBlank(content.getLearnMoreButton()) &&
                TextUtils2.isNotKpBlank(content.getLearnMoreUrl()) &&
                TextUtils2.isNotKpBlank(content.getDismissButtonAccessLabel()) &&
                TextUtils2.isNotKpBlank(content.getLearnMoreButtonAccessLabel());
    }
}
