/*
 * Exposes the backend error carried by a response object.
 */
package org.kp.m.commons.http.response;

public interface HasResponseError {
    BffResponseError getResponseError();
}
