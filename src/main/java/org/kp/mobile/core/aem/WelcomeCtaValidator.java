package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class WelcomeCtaValidator {

    /**
     * CTA text, access label and welcome text must all be non-blank. Null content fails.
     */
    public static final boolean isValidResponse(WayfindingDetailContent content) {
        return content != null &&
                TextUtils.isNotKpBlank(content.getCtaText()) &&
                TextUtils.isNotKpBlank(content.getAccessLabel()) &&
                TextUtils.isNotKpBlank(content.getWelcomeText()) ;
    }
}
