/*
 * Static setters that place the injected navigator, build configuration and view-model factory
 * into fields of PharmacyAddUpdateAddressActivity. They must run before the activity reads those
 * fields.
 */
package org.kp.m.pharmacy.addupdateaddress.view;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;

public abstract class AddUpdateAddressActivityMembersInjector {
    /**
     * The target field names differ from the method names: this one writes navigationComponent and
     * the next writes configurationHelper.
     */
    public static void injectNavigator(PharmacyAddUpdateAddressActivity pharmacyAddUpdateAddressActivity, Navigator navigator) {
        pharmacyAddUpdateAddressActivity.navigationComponent = navigator;
    }

    public static void injectMBuildConfiguration(PharmacyAddUpdateAddressActivity pharmacyAddUpdateAddressActivity, BuildConfiguration buildConfiguration) {
        pharmacyAddUpdateAddressActivity.configurationHelper = buildConfiguration;
    }

    public static void injectViewModelFactory(PharmacyAddUpdateAddressActivity pharmacyAddUpdateAddressActivity, ViewModelFactory2 viewModelFactory2) {
        pharmacyAddUpdateAddressActivity.viewModelFactory = viewModelFactory2;
    }
}
