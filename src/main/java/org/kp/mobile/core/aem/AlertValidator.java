package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class AlertValidator {

    /**
     * Header, message and all three actions must be non-blank. A null alert fails.
     */
    public static final boolean isValidResponse(WayfindingEndNavigationContent alert) {
        return alert != null &&
                TextUtils.isNotKpBlank(alert.getAlertHeader()) &&
                TextUtils.isNotKpBlank(alert.getAlertMessage()) &&
                TextUtils.isNotKpBlank(alert.getPositiveAction()) &&
                TextUtils.isNotKpBlank(alert.getNeutralAction()) &&
                TextUtils.isNotKpBlank(alert.getNegativeAction());
    }
}
