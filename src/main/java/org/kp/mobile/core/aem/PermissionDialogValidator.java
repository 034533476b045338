/*
 * Accepts a PermissionDetailContent only if non-null and its title, message, and the message and
 * access label of both positive and negative buttons all pass isNotKpBlank, six checks that stop
 * at the first failure.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class PermissionDialogValidator {

    public static final boolean isValidResponse(PermissionDetailContent content) {
        return content != null && TextUtils2.isNotKpBlank(content.getTitle()) && TextUtils2.isNotKpBlank(content.getMessage())
                && TextUtils2.isNotKpBlank(content.getPositiveButtonMessage())
                && TextUtils2.isNotKpBlank(content.getPositiveButtonAccessLabel())
                && TextUtils2.isNotKpBlank(content.getNegativeButtonMessage())
                && TextUtils2.isNotKpBlank(content.getNegativeButtonAccessLabel());
    }
}
