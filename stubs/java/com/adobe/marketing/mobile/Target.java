package com.adobe.marketing.mobile;

import com.adobe.marketing.mobile.target.TargetParameters;
import com.adobe.marketing.mobile.target.TargetRequest;
import java.util.List;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): the Target extension. No content is fetched, so every request gets its default content, as
 * the SDK gives when a fetch fails; clicks are not sent.
 */
public final class Target {
    public static final Class<?> EXTENSION = Target.class;

    private Target() {
    }

    public static void retrieveLocationContent(List<TargetRequest> requests, TargetParameters parameters) {
        if (requests == null) {
            return;
        }
        for (TargetRequest request : requests) {
            if (request != null && request.getContentCallback() != null) {
                request.getContentCallback().call(request.getDefaultContent());
            }
        }
    }

    public static void clickedLocation(String mboxName, TargetParameters parameters) {
    }
}
