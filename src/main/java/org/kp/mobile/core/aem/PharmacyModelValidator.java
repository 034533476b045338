/*
 * Accepts a CareGapPharmacyModel only if non-null and its header, subheader, access label, title
 * and empty message all pass isNotKpBlank; CareGapsMerger falls back to the local pharmacy model
 * when this fails.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class PharmacyModelValidator {

    public static final boolean isValidResponse(CareGapPharmacyModel content) {
        return content != null &&
                TextUtils2.isNotKpBlank(content.getHeader()) &&
                TextUtils2.isNotKpBlank(content.getSubHeader()) &&
                TextUtils2.isNotKpBlank(content.getAccessLabel()) &&
                TextUtils2.isNotKpBlank(content.getTitle()) &&
                TextUtils2.isNotKpBlank(content.getEmptyMessage());
    }
}
