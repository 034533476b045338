/*
 * Maps each pharmacy screen to the object that launches it, exposed as a NavigationLauncher. The
 * navigation factories in this package call the shared INSTANCE, for example
 * AddUpdateAddressNavigationFactory and SetUpAutoRefillNavigationFactory. Each method returns a
 * static member of a screen's class, most often its Kotlin Companion, so repeated calls return the
 * same object and no instance state is involved.
 */
package org.kp.m.pharmacy.di;

import org.kp.m.navigation.di.NavigationLauncher;
import org.kp.m.pharmacy.addupdateaddress.view.PharmacyAddUpdateAddressActivity;
import org.kp.m.pharmacy.checkoutflow.view.PharmacyCheckoutFlowActivity;
import org.kp.m.pharmacy.deliveryaddresslist.view.DeliveryAddressListActivity;
import org.kp.m.pharmacy.filterMedlist.view.FilterMedListActivity;
import org.kp.m.pharmacy.findByRx.view.OrderByRxNumberActivity;
import org.kp.m.pharmacy.landingscreen.view.LandingScreenActivity;
import org.kp.m.pharmacy.medicationlist.view.MedicationListActivity;
import org.kp.m.pharmacy.medlistprescribedby.view.MedListPrescribedByActivity;
import org.kp.m.pharmacy.newmobilenumber.view.NewMobileNumberActivity;
import org.kp.m.pharmacy.orderdetails.view.OrderDetailsActivity;
import org.kp.m.pharmacy.orderstatuslist.view.OrderStatusListActivity;
import org.kp.m.pharmacy.payment.view.PaymentTypeWebNavigator;
import org.kp.m.pharmacy.prescriptiondetails.view.PharmacyPrescriptionDetailActivity;
import org.kp.m.pharmacy.prescriptions.view.PharmacyLaunchNavigator;
import org.kp.m.pharmacy.presentation.activity.PharmacyAddUpdateContactInfoActivity;
import org.kp.m.pharmacy.proxylist.view.ProxyListActivity;
import org.kp.m.pharmacy.refillreminder.view.RefillReminderActivity;
import org.kp.m.pharmacy.reminderfrequency.view.SetReminderFrequencyActivity;
import org.kp.m.pharmacy.reminderfrequencyforday.view.DayFrequencyActivity;
import org.kp.m.pharmacy.reminderhistory.view.RemindersToTakeHistoryActivity;
import org.kp.m.pharmacy.rxappearance.view.PharmacyRxAppearanceActivity;
import org.kp.m.pharmacy.setreminder.view.SetReminderActivity;
import org.kp.m.pharmacy.setupautorefill.view.SetUpAutoRefillActivity;
import org.kp.m.pharmacy.sortlist.view.SortListActivity;
import org.kp.m.pharmacy.updatereminder.view.UpdateReminderActivity;
import org.kp.m.pharmacy.view.bottomsheet.PharmacySelectDaysOfSupplyActivity;

public final class PharmacyNavigationModule {
    /**
     * The factories reach the module only through this field. The class declares no other fields,
     * so any instance would return the same launchers.
     */
    public static final PharmacyNavigationModule INSTANCE = new PharmacyNavigationModule();

    public final NavigationLauncher provideNavigateToPharmacyAddUpdateAddressActivity() {
        // This screen's launcher is a named nested object, AddressNavigator, not the Companion,
        // and the DI method name does not match that member name.
        return PharmacyAddUpdateAddressActivity.AddressNavigator;
    }

    public final NavigationLauncher providesNavigateToDayFrequencyTypeScreen() {
        return DayFrequencyActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToDeliveryAddressListScreen() {
        return DeliveryAddressListActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToFilterMedListScreen() {
        return FilterMedListActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToLandingScreenActivity() {
        // Reads the activity's LandingScreenIntentNavigator object rather than its Companion.
        return LandingScreenActivity.LandingScreenIntentNavigator;
    }

    public final NavigationLauncher providesNavigateToManagePaymentActivity() {
        // Payment management is launched through PaymentTypeWebNavigator, a standalone object
        // rather than an activity member, so its INSTANCE is returned.
        return PaymentTypeWebNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigateToMedListPrescribedByScreen() {
        return MedListPrescribedByActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToMedicationListScreen() {
        return MedicationListActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToNewMobileNumberActivity() {
        return NewMobileNumberActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToOrderDetailsScreen() {
        // The member read here is named OrderDetailsNavigationFactory, but it still has to be a
        // NavigationLauncher for this return type to compile.
        return OrderDetailsActivity.OrderDetailsNavigationFactory;
    }

    public final NavigationLauncher providesNavigateToOrderStatusListScreen() {
        return OrderStatusListActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToPharmacyPrescriptionActivity() {
        // The prescriptions entry point is the standalone PharmacyLaunchNavigator object, whose
        // INSTANCE serves as the launcher.
        return PharmacyLaunchNavigator.INSTANCE;
    }

    public final NavigationLauncher providesNavigateToPharmacyRxAppearanceActivity() {
        return PharmacyRxAppearanceActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToPrescriptionDetailScreen() {
        // Prescription detail uses the activity's IntentNavigator member.
        return PharmacyPrescriptionDetailActivity.IntentNavigator;
    }

    public final NavigationLauncher providesNavigateToProxyListScreen() {
        return ProxyListActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToRemindersToTakeHistoryActivity() {
        return RemindersToTakeHistoryActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToSetReminderActivity() {
        return SetReminderActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToSetReminderFrequencyScreen() {
        return SetReminderFrequencyActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToSortListActivity() {
        return SortListActivity.Companion;
    }

    public final NavigationLauncher providesNavigateToUpdateReminderScreen() {
        return UpdateReminderActivity.Companion;
    }

    /**
     * This name reads providesNavigationTo rather than providesNavigateTo like its neighbours, and
     * callers must use it exactly as written.
     */
    public final NavigationLauncher providesNavigationToRefillReminderScreen() {
        return RefillReminderActivity.Companion;
    }

    /**
     * From here on the method names leave out NavigateTo, yet they return launchers of the same
     * kind.
     */
    public final NavigationLauncher providesOrderByRxNumberActivity() {
        return OrderByRxNumberActivity.Companion;
    }

    public final NavigationLauncher providesPharmacyAddUpdateContactInfoActivity() {
        return PharmacyAddUpdateContactInfoActivity.Companion;
    }

    public final NavigationLauncher providesPharmacyCheckoutFlowActivity() {
        return PharmacyCheckoutFlowActivity.Companion;
    }

    public final NavigationLauncher providesPharmacySelectDaysOfSupplyActivity() {
        // Days-of-supply selection exposes its launcher as a nested Navigator object.
        return PharmacySelectDaysOfSupplyActivity.Navigator;
    }

    public final NavigationLauncher providesSetUpAutoRefillActivity() {
        // SetUpAutoRefillNavigationFactory reads this method.
        return SetUpAutoRefillActivity.Companion;
    }

}
