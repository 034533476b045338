/*
 * Merges a fetched FindFluShot with a local default into a new object, taking each of header,
 * access label and url from the response when it passes isNotKpBlank and from the local copy
 * otherwise.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class FindFluShotMerger {

    public static final FindFluShot getValidResponse(FindFluShot response, FindFluShot localFindFluShot) {
        // A null response returns the local copy directly.
        if (response == null) {
            response = localFindFluShot;
            return response;
        }

        return localFindFluShot != null ?
                new FindFluShot(
                        TextUtils2.isNotKpBlank(response.getHeader()) ? response.getHeader() : localFindFluShot.getHeader(),
                        TextUtils2.isNotKpBlank(response.getAccessLabel()) ? response.getAccessLabel() : localFindFluShot.getAccessLabel(),
                        TextUtils2.isNotKpBlank(response.getUrl()) ? response.getUrl() : localFindFluShot.getUrl()
                ) : response;
    }
}
