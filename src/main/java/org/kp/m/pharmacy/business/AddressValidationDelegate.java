/*
 * Receives the result of an address validation from PharmacyObservableHub as an Observer and
 * routes it to an AddressValidationListener. update first detaches all hub observers, then sorts
 * the result into a validated address, an HTTP error, a KP error or a generic failure. A validated
 * address is then split into a full match, a close match or no match. The class can also format an
 * address as two display lines.
 */
package org.kp.m.pharmacy.business;

import java.util.Observable;
import java.util.Observer;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.pharmacy.data.model.AddressValidationListener;
import org.kp.m.pharmacy.data.model.UserAddressItem;
import org.kp.m.pharmacy.data.model.ValidatedAddress;
import org.kp.m.pharmacy.observables.PharmacyObservableHub;
import org.kp.mdk.log.KaiserDeviceLog;

public class AddressValidationDelegate extends AddressCancelCountDelegate implements Observer {
    public AddressValidationListener callback;
    public BuildConfiguration configuration;
    public KaiserDeviceLog log;

    public AddressValidationDelegate(AddressValidationListener addressValidationListener, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog) {
        this.callback = addressValidationListener;
        this.configuration = buildConfiguration;
        this.log = kaiserDeviceLog;
    }

    public String buildAddressString(UserAddressItem userAddressItem) {
        if (userAddressItem == null) {
            return "";
        }
        return userAddressItem.getStreetAddress() + System.getProperty("line.separator") + userAddressItem.getCity() + ", " + userAddressItem.getState() + " " + userAddressItem.getZipCode();
    }

    @Override // java.util.Observer
    public void update(Observable observable, Object result) {
        // Removing every hub observer means this delegate hears at most one result per
        // registration, so it must be added to the hub again before the next validation.
        PharmacyObservableHub.getInstance().deleteObservers();
        // With no callback set, the result is only logged and then dropped.
        if (this.callback == null) {
            this.log.d("Pharmacy:PharmacyAddressValidationDelegate", "mPharmacyAddressValidationCallback is null");
        } else if (result == null) {
            this.callback.onAddressValidationFailure();
        } else {
            if (result instanceof ValidatedAddress) {
                handleValidatedAddress((ValidatedAddress) result);
            } else if (result instanceof HttpError) {
                this.callback.onAddressValidationFailure((HttpError) result);
            } else if (result instanceof KpError) {
                this.callback.onAddressValidationFailure((KpError) result);
            } else {
                // A result of any other type is reported as a failure with no details.
                this.callback.onAddressValidationFailure();
            }
        }
    }

    public final void handleValidatedAddress(ValidatedAddress validatedAddress) {
        // A validated address that is a suggestion is a close match, and a validated address that
        // is not a suggestion is a full match. An address that is not validated is a no-match,
        // whatever its suggestion flag says.
        if (validatedAddress.isValidated()) {
            if (validatedAddress.isSuggestedAddress()) {
                this.callback.onAddressValidationCloseMatch(validatedAddress);
            } else {
                this.callback.onAddressValidationFullMatch(validatedAddress);
            }
        } else {
            this.callback.onAddressValidationNoMatch(validatedAddress);
        }
    }
}
