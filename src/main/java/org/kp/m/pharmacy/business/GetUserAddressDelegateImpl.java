/*
 * A concrete GetUserAddressDelegate that inherits all of its address behaviour. Both of its
 * constructors set only the build configuration.
 */
package org.kp.m.pharmacy.business;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.pharmacy.data.model.PharmacyMarkerInterfaceTwo;

public class GetUserAddressDelegateImpl extends GetUserAddressDelegate {
    public BuildConfiguration configuration;
    public rx.Subscription subscription = null;

    public GetUserAddressDelegateImpl(BuildConfiguration buildConfiguration) {
        this.configuration = buildConfiguration;
    }

    public GetUserAddressDelegateImpl(PharmacyMarkerInterfaceTwo pharmacyMarkerInterfaceTwo, BuildConfiguration buildConfiguration) {
        this.configuration = buildConfiguration;
    }
}
