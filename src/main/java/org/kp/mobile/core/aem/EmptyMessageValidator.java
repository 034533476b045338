/*
 * Accepts a CareGapOnPremLabHeaderModel if it is non-null and its header, subheader, access label
 * and empty message all pass isNotKpBlank; CareGapsMerger uses this to pick lab headers.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class EmptyMessageValidator {

    public static final boolean isValidResponse(CareGapOnPremLabHeaderModel content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getHeader()) &&
                TextUtils2.isNotKpBlank(content.getSubHeader()) &&
                TextUtils2.isNotKpBlank(content.getAccessLabel()) &&
                TextUtils2.isNotKpBlank(content.getEmptyMessage());
    }
}
