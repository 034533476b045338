package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class ErrorActionValidator {

    // Only the positive action and its access label decide the result.
    public static final boolean isValidResponse(WayfindingErrorContent error) {
        // Starts as false, so a null error returns false.
        boolean isValid = false;
        if (error != null) {
            if (TextUtils.isNotKpBlank(error.getErrorHeader()) &&
                    TextUtils.isNotKpBlank(error.getErrorMessage()) &&
                    TextUtils.isNotKpBlank(error.getNegativeAction())) {
                TextUtils.isNotKpBlank(error.getNegativeActionAccessLabel());
            }
            // Both the positive action and its access label must be non-blank to return true.
            if (TextUtils.isNotKpBlank(error.getPositiveAction()) &&
                    TextUtils.isNotKpBlank(error.getPositiveActionAccessLabel())) {
                isValid = true;
            }
        }
        return isValid;
    }
}
