package org.kp.m.appts.evisits;

import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;

/** This is the failure call back interface to be implemented by the call back implementer to handle failure scenarios.*/
public interface EVisitsFailureListener {
    /**
     * There is one overload per error type, and implementers must handle both.
     */
    void onRequestFailure(HttpError httpError);

    void onRequestFailure(KpError serviceError);

}
