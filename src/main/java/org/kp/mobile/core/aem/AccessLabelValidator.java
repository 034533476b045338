/*
 * Checks a PVIProxyContentModel for use, rejecting null content; the verdict comes from
 * isNotKpBlank on its access label.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class AccessLabelValidator {

    // Only the access label decides the result.
    public static final boolean isValidResponse(PVIProxyContentModel content) {
        // Null content returns false without reading any getter.
        boolean isValid = content != null;
        if (isValid) {
            if (TextUtils2.isNotKpBlank(content.getHeader())) {
                TextUtils2.isNotKpBlank(content.getSubHeader());
            }
            isValid = TextUtils2.isNotKpBlank(content.getAccessLabel());
        }

        return isValid;
    }
}
