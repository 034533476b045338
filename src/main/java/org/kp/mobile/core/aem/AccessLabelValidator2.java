package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class AccessLabelValidator2 {
    /**
     * If the accessLabel is missing, the model is considered malformed.
     *
     * @param careGapMemberIdCardModel - the CareGapMemberIdCardModel model to check
     * @return - true if the model has an accessLabel, false otherwise.
     */
    public static final boolean isValidResponse(CareGapMemberIdCardModel careGapMemberIdCardModel) {
        // Only the access label is checked, so other blank fields in the model still pass.
        return careGapMemberIdCardModel != null
                && TextUtils2.isNotKpBlank(careGapMemberIdCardModel.getAccessLabel());
    }
}
