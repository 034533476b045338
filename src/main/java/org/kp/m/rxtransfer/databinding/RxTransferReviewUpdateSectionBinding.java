package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Written from its callers (no copy exists in the tree under any name): the abstract binding of the review step's contact section (layout rx_transfer_review_update_section):
 * header, the four contact rows, the message shown without contact details and the update link.
 */
public abstract class RxTransferReviewUpdateSectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView contactInfoHeaderView;

    @NonNull
    public final TextView rxDayTimePhoneView;

    @NonNull
    public final TextView rxEveningPhoneView;

    @NonNull
    public final TextView rxMobilePhoneView;

    @NonNull
    public final TextView rxEmailView;

    @NonNull
    public final TextView defaultMessageView;

    @NonNull
    public final TextView updateView;

    public RxTransferReviewUpdateSectionBinding(Object bindingComponent, View root, int localFieldCount, TextView contactInfoHeaderView, TextView rxDayTimePhoneView, TextView rxEveningPhoneView, TextView rxMobilePhoneView, TextView rxEmailView, TextView defaultMessageView, TextView updateView) {
        super(bindingComponent, root, localFieldCount);
        this.contactInfoHeaderView = contactInfoHeaderView;
        this.rxDayTimePhoneView = rxDayTimePhoneView;
        this.rxEveningPhoneView = rxEveningPhoneView;
        this.rxMobilePhoneView = rxMobilePhoneView;
        this.rxEmailView = rxEmailView;
        this.defaultMessageView = defaultMessageView;
        this.updateView = updateView;
    }
}
