/*
 * Supplies a PharmacyCartState, the type PharmacyUseCaseFactory accepts as userAddress, from
 * PharmacyModule.Companion with no inputs. As a result, one shared factory from InstanceHolder
 * serves every create() call.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.pharmacy.data.model.PharmacyCartState;

public final class UserAddressFactory implements dagger.internal.Factory {

    public abstract static class InstanceHolder {
        public static final UserAddressFactory INSTANCE = new UserAddressFactory();

        public static UserAddressFactory getInstance() {
            return INSTANCE;
        }
    }

    public static UserAddressFactory create() {
        return InstanceHolder.getInstance();
    }

    public static PharmacyCartState provideUserAddress() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideUserAddress());
    }

    @Override
    public PharmacyCartState get() {
        // Asks the module on every call; the factory itself keeps no value.
        return provideUserAddress();
    }
}
