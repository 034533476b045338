/*
 * Static checks on a P2AlertMessage, each treating a null alert the same as a null field.
 */
package org.kp.m.commons.model.urgentalert;

import android.webkit.URLUtil;

import kotlin.text.StringsKt;

public abstract class UrgentAlertChecker {

    /**
     * Function to check Alert is valid/invalid
     */
    public static final boolean isValidAlert(P2AlertMessage alert) {
        String alertText = alert == null ? null : alert.getAlertText();
        return !(alertText == null || StringsKt.isBlank(alertText));
    }

    /**
     * True only for a non-null URL that URLUtil.isValidUrl accepts.
     */
    public static final boolean isValidAlertUrl(P2AlertMessage alert) {
        String alertFullTextUrl = alert == null ? null : alert.getAlertFullTextUrl();
        return alertFullTextUrl != null && URLUtil.isValidUrl(alertFullTextUrl);
    }

    /**
     * Never returns null: a missing alert or URL gives an empty string.
     */
    public static final String fetchP1AlertUrlOrDefault(P2AlertMessage alert) {
        String alertFullTextUrl = alert == null ? null : alert.getAlertFullTextUrl();
        return alertFullTextUrl != null ? alertFullTextUrl : "";
    }

    /**
     * Blank means empty or whitespace only, so such an ID counts as absent.
     */
    public static final boolean hasEntitlementId(P2AlertMessage alert) {
        String entitlementID = alert == null ? null : alert.getEntitlementID();
        return !(entitlementID == null || StringsKt.isBlank(entitlementID));
    }
}
