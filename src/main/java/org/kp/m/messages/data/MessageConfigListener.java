/*
 * Callback with three outcomes: config received, error text, or HTTP failure.
 */
package org.kp.m.messages.data;

import org.kp.m.network.HttpError;

public interface MessageConfigListener {
    void onConfigReceived();
    void onError(String errorMessage);
    void onFailure(HttpError exception);
}
