/*
 * Static builders for the pharmacy delegates, each returned as its abstract base type. Two of the
 * builders choose a constructor by whether an optional argument is null.
 */
package org.kp.m.pharmacy.business;

import android.content.Context;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.pharmacy.business.bff.PharmacyBffRequestBase;
import org.kp.m.pharmacy.data.model.PharmacyMarkerInterface;
import org.kp.m.pharmacy.data.model.PharmacyMarkerInterfaceTwo;
import org.kp.m.pharmacy.data.model.UpdateUserAddressListener;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DelegateFactory {
    public static UpdateUserAddressDelegate buildUpdateUserAddressDelegate(UpdateUserAddressListener updateUserAddressListener, BuildConfiguration buildConfiguration, KaiserDeviceLog kaiserDeviceLog) {
        return new UserAddressManager(updateUserAddressListener, buildConfiguration, kaiserDeviceLog);
    }

    /**
     * A null context selects the constructor without one, so the request base is built from the
     * configuration alone.
     */
    public static PrescriptionsDelegate buildPrescriptionsDelegate(Context context, BuildConfiguration buildConfiguration) {
        if (context == null) {
            return new PharmacyBffRequestBase(buildConfiguration);
        }
        return new PharmacyBffRequestBase(context, buildConfiguration);
    }

    public static GetUserAddressDelegate buildGetUserAddressDelegate(PharmacyMarkerInterfaceTwo pharmacyMarkerInterfaceTwo, BuildConfiguration buildConfiguration) {
        return new GetUserAddressDelegateImpl(pharmacyMarkerInterfaceTwo, buildConfiguration);
    }

    /**
     * The marker only decides which constructor runs, and both FetchEstimatedCostDelegateImpl
     * constructors set just the configuration.
     */
    public static EstimatedCostDelegate buildFetchEstimatedCostDelegate(PharmacyMarkerInterface pharmacyMarkerInterface, BuildConfiguration buildConfiguration) {
        return pharmacyMarkerInterface == null ? new FetchEstimatedCostDelegateImpl(buildConfiguration) : new FetchEstimatedCostDelegateImpl(pharmacyMarkerInterface, buildConfiguration);
    }
}
