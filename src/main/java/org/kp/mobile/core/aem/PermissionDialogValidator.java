package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils;

public abstract class PermissionDialogValidator {

    /**
     * Title, message, and both buttons' text and access labels must all be non-blank. Null content
     * fails.
     */
    public static final boolean isValidResponse(PermissionDetailContent content) {
        return content != null && TextUtils.isNotKpBlank(content.getTitle()) && TextUtils.isNotKpBlank(content.getMessage())
                && TextUtils.isNotKpBlank(content.getPositiveButtonMessage())
                && TextUtils.isNotKpBlank(content.getPositiveButtonAccessLabel())
                && TextUtils.isNotKpBlank(content.getNegativeButtonMessage())
                && TextUtils.isNotKpBlank(content.getNegativeButtonAccessLabel());
    }
}
