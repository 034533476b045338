/*
 * Static checks on a P1Alert, treating a null alert as a null field: its text must be non-blank
 * and its URL must pass URLUtil.isValidUrl.
 */
package org.kp.m.commons.model.urgentalert;

import android.webkit.URLUtil;

import kotlin.text.StringsKt;

public abstract class UrgentAlertUtils {

    public static final boolean isValidAlert(P1Alert p1Alert) {
        String alertText = p1Alert == null ? null : p1Alert.getAlertText();
        return !(alertText == null || StringsKt.isBlank(alertText));
    }

    public static final boolean isValidAlertUrl(P1Alert p1Alert) {
        String alertFullTextUrl = p1Alert == null ? null : p1Alert.getAlertFullTextUrl();
        return alertFullTextUrl != null && URLUtil.isValidUrl(alertFullTextUrl);
    }

    /**
     * Returns an empty string instead of null for a missing alert or URL.
     */
    public static final String fetchP1AlertUrlOrDefault(P1Alert p1Alert){
        String alertFullTextUrl = p1Alert == null? null :  p1Alert.getAlertFullTextUrl();
        return alertFullTextUrl!= null? alertFullTextUrl : "";
    }
}
