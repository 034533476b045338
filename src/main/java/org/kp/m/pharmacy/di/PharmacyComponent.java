/*
 * Declares one void inject overload per target class (activities, fragments, bottom sheets and the
 * feature class). A caller hands over the object itself, and since nothing is returned, any effect
 * is on that object. Java picks the overload from the argument's static type, so the reference
 * passed must be of a listed type or a subtype. An object typed only as a general Activity or
 * Fragment matches none and fails to compile. HasPharmacyComponent is the shown way to reach an
 * instance. Parameter names play no part for callers; only the types tell the overloads apart.
 */
package org.kp.m.pharmacy.di;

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
import org.kp.m.pharmacy.prescriptiondetails.view.PharmacyPrescriptionDetailActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyAEMActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyAddUpdateContactInfoActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyDeliveryAddressActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyOrderConfirmationActivity;
import org.kp.m.pharmacy.presentation.activity.PharmacyPaymentMethodActivity;
import org.kp.m.pharmacy.presentation.activity.QrCodeWebActivity;
import org.kp.m.pharmacy.presentation.fragment.ConfirmAddressDialogFragment;
import org.kp.m.pharmacy.presentation.fragment.DrugListFragment;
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

/**
 * There are thirty-eight overloads, and a new target type needs its own entry here before it can
 * be passed.
 */
public interface PharmacyComponent {
    void inject(PharmacyAddUpdateAddressActivity pharmacyAddUpdateAddressActivity);

    void inject(PharmacyCheckoutFlowActivity pharmacyCheckoutFlowActivity);

    /**
     * Types from packages without an import, like this copay fragment, are spelled out in full.
     * They are overloads just like the imported ones.
     */
    void inject(org.kp.m.pharmacy.copay.view.CopayCalculationDetailsFragment copayScreen);

    void inject(DeliveryAddressListActivity deliveryAddressListActivity);

    void inject(FilterMedListActivity filterMedListActivity);

    void inject(OrderByRxNumberActivity orderByRxNumberActivity);

    /**
     * Takes org.kp.m.pharmacy.PharmacyModule, not the PharmacyModule of this di package whose
     * Companion the factories call. PharmacyUseCaseFactory also takes this same class as an input.
     */
    void inject(org.kp.m.pharmacy.PharmacyModule pharmacyFeature);

    void inject(org.kp.m.pharmacy.hormonalcontraception.view.HormonalContraceptionDetailsBottomSheetFragment hormonalContraceptionScreen);

    void inject(LandingScreenActivity landingScreenActivity);

    void inject(MedicationListActivity medicationListActivity);

    void inject(MedListPrescribedByActivity medListPrescribedByActivity);

    void inject(NewMobileNumberActivity newMobileNumberActivity);

    void inject(OrderDetailsActivity orderDetailsActivity);

    void inject(OrderStatusListActivity orderStatusListActivity);

    void inject(PharmacyPrescriptionDetailActivity pharmacyPrescriptionDetailActivity);

    void inject(PharmacyAEMActivity pharmacyAEMActivity);

    void inject(PharmacyAddUpdateContactInfoActivity pharmacyAddUpdateContactInfoActivity);

    void inject(PharmacyDeliveryAddressActivity pharmacyDeliveryAddressActivity);

    void inject(PharmacyOrderConfirmationActivity pharmacyOrderConfirmationActivity);

    void inject(PharmacyPaymentMethodActivity pharmacyPaymentMethodActivity);

    void inject(QrCodeWebActivity qrCodeWebActivity);

    /**
     * Fragments and bottom sheets sit beside activities in the same list, so one interface serves
     * both kinds.
     */
    void inject(ConfirmAddressDialogFragment confirmAddressDialogFragment);

    void inject(DrugListFragment drugListFragment);

    void inject(ProxyListActivity proxyListActivity);

    void inject(RefillReminderActivity refillReminderActivity);

    void inject(SetReminderFrequencyActivity setReminderFrequencyActivity);

    void inject(DayFrequencyActivity dayFrequencyActivity);

    void inject(RemindersToTakeHistoryActivity remindersToTakeHistoryActivity);

    void inject(org.kp.m.pharmacy.remindertotake.view.ReminderMethodBottomSheet reminderToTakeScreen);

    void inject(PharmacyRxAppearanceActivity pharmacyRxAppearanceActivity);

    void inject(SetReminderActivity setReminderActivity);

    void inject(SetUpAutoRefillActivity setUpAutoRefillActivity);

    void inject(SortListActivity sortListActivity);

    /**
     * These are two distinct types from the specialinstructions package, so each gets its own
     * overload even though they share a package.
     */
    void inject(org.kp.m.pharmacy.specialinstructions.view.SpecialInstructionSddBottomSheetFragment specialInstructionsScreen);

    void inject(org.kp.m.pharmacy.specialinstructions.view.SpecialInstructionNddFragment specialInstructionsInputScreen);

    void inject(UpdateReminderActivity updateReminderActivity);

    /**
     * PharmacySelectDaysOfSupplyActivity lives in the view.bottomsheet package beside
     * PharmacyInstructionsBottomSheet below, and each needs a separate overload.
     */
    void inject(PharmacySelectDaysOfSupplyActivity pharmacySelectDaysOfSupplyActivity);

    void inject(org.kp.m.pharmacy.view.bottomsheet.PharmacyInstructionsBottomSheet pharmacyBottomSheet);
}
