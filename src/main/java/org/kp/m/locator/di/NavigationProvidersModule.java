/*
 * Maps each locator destination to a NavigationLauncher by returning an existing object from the
 * target type's INSTANCE or Companion field, creating nothing. Callers go through the shared
 * Companion instance; the four navigation factories in this package call it from their static
 * provider methods.
 */
package org.kp.m.locator.di;

import org.kp.m.locator.pharmacylocator.pharmacydetail.view.PharmacyLocatorDetailActivity;
import org.kp.m.locator.pharmacylocator.pharmacylist.view.PharmacyLocatorListActivity;
import org.kp.m.locator.pharmacylocator.pharmacysearch.view.PharmacyLocatorSearchActivity;
import org.kp.m.locator.presentation.activity.DepartmentDetailNavigator;
import org.kp.m.locator.presentation.activity.DepartmentListNavigator;
import org.kp.m.locator.presentation.activity.FacilityDetailsNavigator;
import org.kp.m.locator.presentation.activity.LocatorNavigator;
import org.kp.m.navigation.di.NavigationLauncher;

public final class NavigationProvidersModule {
    /**
     * Shared instance the factories call. The class has no fields of its own, so any instance
     * would return the same launchers.
     */
    public static final NavigationProvidersModule Companion = new NavigationProvidersModule();

    public final NavigationLauncher provideNavigateToDepartmentList() {
        return DepartmentListNavigator.INSTANCE;
    }

    public final NavigationLauncher provideNavigateToDepartmentDetail() {
        return DepartmentDetailNavigator.INSTANCE;
    }

    /**
     * From here on, the pharmacy launchers are the companion objects of the activity classes
     * themselves. The department, locator and facility launchers come instead from separate
     * navigator types.
     */
    public final NavigationLauncher provideNavigateToPharmacyLocatorListActivity() {
        return PharmacyLocatorListActivity.Companion;
    }

    public final NavigationLauncher provideNavigateToPharmacyLocatorSearchActivity() {
        return PharmacyLocatorSearchActivity.Companion;
    }

    public final NavigationLauncher provideNavigateToPharmacyLocatorDetailActivity() {
        return PharmacyLocatorDetailActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToLocator() {
        return LocatorNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigateToFacilityDetails() {
        return FacilityDetailsNavigator.INSTANCE;
    }
}
