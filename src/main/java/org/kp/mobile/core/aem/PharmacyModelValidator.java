package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class PharmacyModelValidator {

    /**
     * Every one of the five text fields must be non-blank. Null content fails.
     */
    public static final boolean isValidResponse(CareGapPharmacyModel content) {
        return content != null &&
                TextUtils.isNotKpBlank(content.getHeader()) &&
                TextUtils.isNotKpBlank(content.getSubHeader()) &&
                TextUtils.isNotKpBlank(content.getAccessLabel()) &&
                TextUtils.isNotKpBlank(content.getTitle()) &&
                TextUtils.isNotKpBlank(content.getEmptyMessage());
    }
}
