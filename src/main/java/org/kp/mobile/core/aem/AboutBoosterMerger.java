/*
 * Merges a fetched AboutBooster with a local one field by field, preferring each response string
 * that passes isNotKpBlank and falling back to the local value.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class AboutBoosterMerger {

    public static final AboutBooster getValidResponse(AboutBooster response, AboutBooster localBooster) {

        // A null response yields the local booster as is, which may itself be null.
        if (response == null) {
            response = localBooster;
            return response;
        }

        // With no local booster the response is returned unchanged, blank fields included;
        // otherwise a blank response header with a set url gives the local header and the response
        // url.
        return localBooster != null ?
                new AboutBooster(
                        TextUtils2.isNotKpBlank(response.getAboutBoosterButton()) ? response.getAboutBoosterButton() : localBooster.getAboutBoosterButton(),
                        TextUtils2.isNotKpBlank(response.getAboutBoosterButtonAccessLabel()) ? response.getAboutBoosterButtonAccessLabel() : localBooster.getAboutBoosterButtonAccessLabel(),
                        TextUtils2.isNotKpBlank(response.getHeader()) ? response.getHeader() : localBooster.getHeader(),
                        TextUtils2.isNotKpBlank(response.getUrl()) ? response.getUrl() : localBooster.getUrl()
                ) : response;


    }
}
