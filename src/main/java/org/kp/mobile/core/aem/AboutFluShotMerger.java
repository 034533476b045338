/*
 * Merges a fetched AboutFluShot with a local one into a new object, taking header, button, button
 * access label and url from the response when each passes isNotKpBlank.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class AboutFluShotMerger {

    public static final AboutFluShot getValidResponse(AboutFluShot response, AboutFluShot localFluShot) {
        // A null response returns the local value directly, even when that is null too.
        if (response == null) {
            response = localFluShot;
            return response;
        }

        // A null local value leaves the response as is; otherwise a blank response url is replaced
        // by the local url while other set fields stay.
        return localFluShot != null ?
                new AboutFluShot(
                        TextUtils2.isNotKpBlank(response.getHeader()) ? response.getHeader() : localFluShot.getHeader(),
                        TextUtils2.isNotKpBlank(response.getAboutFluShotButton()) ? response.getAboutFluShotButton() : localFluShot.getAboutFluShotButton(),
                        TextUtils2.isNotKpBlank(response.getAboutFluShotButtonAccessLabel()) ? response.getAboutFluShotButtonAccessLabel() : localFluShot.getAboutFluShotButtonAccessLabel(),
                        TextUtils2.isNotKpBlank(response.getUrl()) ? response.getUrl() : localFluShot.getUrl()
                ) : response;
    }
}
