/*
 * Defines how callers receive a request's success object, HTTP error or KpError.
 */
package org.kp.m.network;

public interface RequestCallback {
  void onRequestSucceeded(Object response);

  void onRequestFailed(HttpError error);

  void onKpErrorResponse(KpError error);
}
