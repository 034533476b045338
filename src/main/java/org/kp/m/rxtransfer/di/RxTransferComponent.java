/*
 * Declares the injection entry points for the prescription-transfer screens, with one overload for
 * each target type, eight in all. Each overload fills that target's injectable members from the
 * component's graph. Because the overloads differ only by parameter type, the target's static type
 * picks which members get set.
 */
package org.kp.m.rxtransfer.di;

import org.kp.m.rxtransfer.bottomsheet.view.TransferBottomSheet;
import org.kp.m.rxtransfer.landingscreen.view.RxTransferLandingScreenActivity;
import org.kp.m.rxtransfer.presentation.activity.RxPrescriptionTransferActivity;
import org.kp.m.rxtransfer.presentation.activity.RxTransferFormActivity;
import org.kp.m.rxtransfer.presentation.fragment.AllergiesFragment;
import org.kp.m.rxtransfer.presentation.fragment.RxTransferReviewFragment;
import org.kp.m.rxtransfer.presentation.fragment.SelectPharmacyFragment;
import org.kp.m.rxtransfer.rxconfirmation.view.RxConfirmationActivity;

public interface RxTransferComponent {

    /**
     * Fills build configuration, session manager, a view-model factory and the navigator.
     */
    void inject(RxConfirmationActivity rxConfirmationActivity);

    void inject(RxPrescriptionTransferActivity rxPrescriptionTransferActivity);

    void inject(RxTransferReviewFragment rxDelegateFragment);

    void inject(AllergiesFragment rxTransferFragment);

    /**
     * Sets build configuration, navigator and logger on the pharmacy selection fragment.
     */
    void inject(SelectPharmacyFragment phiFragment);

    void inject(RxTransferLandingScreenActivity rxTransferLandingScreenActivity);

    void inject(RxTransferFormActivity rxTransferFormActivity);

    /**
     * Sets only the view-model factory on the bottom sheet.
     */
    void inject(TransferBottomSheet transferBottomSheet);

}
