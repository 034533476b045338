/*
 * Process-wide java.util.Observable singleton that relays pharmacy events to registered observers.
 * Each publish method marks the hub changed and then notifies observers with its argument.
 * Observers therefore receive an address response, HTTP error, KP error or profile detail as the
 * same arg and must tell them apart by type.
 */
package org.kp.m.pharmacy.observables;

import java.util.Observable;

import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.pharmacy.data.model.ProfileDetailsItem;
import org.kp.m.pharmacy.data.model.UserAddressResponse;

public class PharmacyObservableHub extends Observable {
    public static PharmacyObservableHub instance = null;

    public static synchronized PharmacyObservableHub getInstance() {
        PharmacyObservableHub pharmacyObservableHub;
        synchronized (PharmacyObservableHub.class) {
            // Creating the hub lazily under the class lock means concurrent first calls still
            // produce only one hub.
            if (instance == null) {
                instance = new PharmacyObservableHub();
            }
            pharmacyObservableHub = instance;
        }
        return pharmacyObservableHub;
    }

    public void editAddress(UserAddressResponse userAddressResponse) {
        // setChanged must come first, because java.util.Observable ignores notifyObservers unless
        // the changed flag is set, and it clears the flag after notifying.
        setChanged();
        notifyObservers(userAddressResponse);
    }

    public void notifyError(HttpError httpError) {
        setChanged();
        notifyObservers(httpError);
    }

    public void notifyKpError(KpError kpError) {
        setChanged();
        notifyObservers(kpError);
    }

    public void notifyProfileDetails(ProfileDetailsItem profileDetailsItem) {
        setChanged();
        notifyObservers(profileDetailsItem);
    }
}
