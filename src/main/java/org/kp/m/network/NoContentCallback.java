package org.kp.m.network;

public interface NoContentCallback extends RequestCallback {

    /**
     * Notify the caller when a request succeeded without any response data
     */
    void onNoContentFound();
}
