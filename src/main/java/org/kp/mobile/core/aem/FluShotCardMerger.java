/*
 * Merges a fetched Influenza card with a local one: title, access label and header fall back per
 * field, and the nested FluShot is merged by FluShotPageMerger, which in turn calls the find,
 * schedule, confirmation, removal and about mergers.
 */
package org.kp.mobile.core.aem;

import org.kp.m.domain.TextUtils2;

public abstract class FluShotCardMerger {

    public static final Influenza getValidResponse(Influenza response, Influenza localFluShot) {
        if (response == null) {
            response = localFluShot;
            return response;
        }

        // No local card means the response is returned unchanged.
        return localFluShot != null ?
                new Influenza(
                        TextUtils2.isNotKpBlank(response.getTitle()) ? response.getTitle() : localFluShot.getTitle(),
                        TextUtils2.isNotKpBlank(response.getAccessLabel()) ? response.getAccessLabel() : localFluShot.getAccessLabel(),
                        TextUtils2.isNotKpBlank(response.getHeader()) ? response.getHeader() : localFluShot.getHeader(),
                        FluShotPageMerger.getValidResponse(response.getFluShot(), localFluShot.getFluShot())
                ) : response;
    }
}
