package org.kp.m.appts.evisits;

import org.kp.m.commons.content.ContentResult;

/**
 * This is the call back interface to be implemented by the call back implementer to handle success and error scenarios.
 */

public interface EVisitsResultListener extends EVisitsFailureListener {
    /**
     * Success, no content and the two inherited failure overloads are four separate outcomes.
     */
    void onRequestSuccess(ContentResult result);

    void onNoContentFound();
}
