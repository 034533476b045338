/*
 * Callback contract reporting a user-profile fetch as an HTTP error, a failure without detail, or
 * success.
 */
package org.kp.m.pharmacy.data.model;

import org.kp.m.network.HttpError;

public interface GetUserProfileListener {
    void onErrorOfGetUserProfile(HttpError httpError);

    void onFailureOfGetUserProfile();

    void onSuccessOfGetUserProfile();
}
