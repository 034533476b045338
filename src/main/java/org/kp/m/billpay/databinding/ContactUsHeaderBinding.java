/*
 * Holds fixed references to the five views of a contact-us header (icon, title, subtitle, action
 * text and container) and the MyChartBillPayViewModel it is bound to. The constructor sets the
 * view references once. The model field starts null, and setViewModel is left to a subclass to
 * implement.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;

public abstract class ContactUsHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Left null by the constructor, so anything that reads it must handle the case where no model
     * has been set yet.
     */
    @Nullable
    public MyChartBillPayViewModel mViewModel;

    public ContactUsHeaderBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView titleText, TextView subtitleText, TextView actionText, ConstraintLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.containerLayout = containerLayout;
    }

    /**
     * A null argument is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable MyChartBillPayViewModel viewModel);
}
