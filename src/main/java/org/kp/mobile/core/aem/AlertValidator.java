/*
 * Accepts a WayfindingEndNavigationContent only when it is non-null and its alert header, alert
 * message and positive, neutral and negative actions all pass isNotKpBlank; the checks stop at the
 * first failure.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class AlertValidator {

    public static final boolean isValidResponse(WayfindingEndNavigationContent alert) {
        return alert != null &&
                TextUtils2.isNotKpBlank(alert.getAlertHeader()) &&
                TextUtils2.isNotKpBlank(alert.getAlertMessage()) &&
                TextUtils2.isNotKpBlank(alert.getPositiveAction()) &&
                TextUtils2.isNotKpBlank(alert.getNeutralAction()) &&
                TextUtils2.isNotKpBlank(alert.getNegativeAction());
    }
}
