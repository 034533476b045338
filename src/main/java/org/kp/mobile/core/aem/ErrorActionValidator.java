/*
 * Decides whether a WayfindingErrorContent is usable, returning false for null content and
 * starting from false so that only a passing positive-action check sets it true.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class ErrorActionValidator {

    // Only the positive action and its access label decide the result.
    public static final boolean isValidResponse(WayfindingErrorContent error) {
        boolean isValid = false;
        if (error != null) {
            if (TextUtils2.isNotKpBlank(error.getErrorHeader()) &&
                    TextUtils2.isNotKpBlank(error.getErrorMessage()) &&
                    TextUtils2.isNotKpBlank(error.getNegativeAction())) {
                TextUtils2.isNotKpBlank(error.getNegativeActionAccessLabel());
            }
            // Example: header, message and negative action all blank but positive action and its
            // label set still gives true.
            if (TextUtils2.isNotKpBlank(error.getPositiveAction()) &&
                    TextUtils2.isNotKpBlank(error.getPositiveActionAccessLabel())) {
                isValid = true;
            }
        }
        return isValid;
    }
}
