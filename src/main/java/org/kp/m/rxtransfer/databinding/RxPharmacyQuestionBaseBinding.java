package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of the previous-pharmacy question on the transfer form (layout
 * rx_transfer_alert_banner): the question, its two answers and the previous pharmacy's name and number.
 */
public abstract class RxPharmacyQuestionBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView pharmacyQuestion;

    @NonNull
    public final Button yesUsePreviousPharmacy;

    @NonNull
    public final Button doNotUsePreviousPhamracy;

    @NonNull
    public final TextView previousPharmacyName;

    @NonNull
    public final TextView previousPharmacyNo;

    @NonNull
    public final Group outsidePharmacyAlertGroup;

    public RxPharmacyQuestionBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView pharmacyQuestion, Button yesUsePreviousPharmacy, Button doNotUsePreviousPhamracy, TextView previousPharmacyName, TextView previousPharmacyNo, Group outsidePharmacyAlertGroup) {
        super(bindingComponent, root, localFieldCount);
        this.pharmacyQuestion = pharmacyQuestion;
        this.yesUsePreviousPharmacy = yesUsePreviousPharmacy;
        this.doNotUsePreviousPhamracy = doNotUsePreviousPhamracy;
        this.previousPharmacyName = previousPharmacyName;
        this.previousPharmacyNo = previousPharmacyNo;
        this.outsidePharmacyAlertGroup = outsidePharmacyAlertGroup;
    }
}
