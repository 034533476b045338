/*
 * Accepts a WayfindingDetailContent only if it is non-null and its CTA text, access label and
 * welcome text all pass isNotKpBlank.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class WelcomeCtaValidator {

    public static final boolean isValidResponse(WayfindingDetailContent content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getCtaText()) &&
                TextUtils2.isNotKpBlank(content.getAccessLabel()) &&
                TextUtils2.isNotKpBlank(content.getWelcomeText()) ;
    }
}
