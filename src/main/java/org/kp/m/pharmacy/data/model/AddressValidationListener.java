/*
 * Callback contract for an address validation result: three failure overloads (HTTP error, KP
 * error, or none) and three outcomes that each carry the ValidatedAddress for a close, full or no
 * match.
 */
package org.kp.m.pharmacy.data.model;

import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;

public interface AddressValidationListener {

    void onAddressValidationFailure(HttpError failureObj);

    void onAddressValidationFailure(KpError failureObj);

    void onAddressValidationFailure();

    void onAddressValidationCloseMatch(ValidatedAddress validatedAddress);

    void onAddressValidationFullMatch(ValidatedAddress validatedAddress);

    void onAddressValidationNoMatch(ValidatedAddress validatedAddress);
}
