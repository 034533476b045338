/*
 * Merges a fetched PAPContentModel with a local one, taking header, subheader and button text from
 * the response when each passes isNotKpBlank, else from the local model.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class PAPContentMerger {

    public static final PAPContentModel getValidResponse(PAPContentModel response, PAPContentModel localPap) {
        // Null response returns the local model; a null local model returns the response
        // untouched.
        if (response == null) {
            response = localPap;
            return response;
        }

        return localPap != null ?
                new PAPContentModel(TextUtils2.isNotKpBlank(response.getHeader()) ? response.getHeader() : localPap.getHeader(),
                        TextUtils2.isNotKpBlank(response.getSubHeader()) ? response.getSubHeader() : localPap.getSubHeader(),
                        TextUtils2.isNotKpBlank(response.getButtonText()) ? response.getButtonText() : localPap.getButtonText()
                ) : response;
    }
}
