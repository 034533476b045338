/*
 * Callback contract for an address update: success, an HTTP error, a generic error, or a failure
 * with or without a message.
 */
package org.kp.m.pharmacy.data.model;

import org.kp.m.network.HttpError;

public interface UpdateUserAddressListener {
    void onErrorOfUpdateUserAddress(HttpError httpError);

    void onFailureOfUpdateUserAddress(String errorMsg);

    void onFailureOfUpdateUserAddress();

    void onGenericErrorOfUpdateUserAddress();

    void onSuccessOfUpdateUserAddress();
}
