/*
 * Abstract holder for a section's divider and four text views. A subclass passes them in, and this
 * class stores them without any binding logic of its own.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RxTransferSectionBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView detailText;

    /**
     * localFieldCount goes to the base class, and the five views are stored exactly as passed,
     * matched by parameter position.
     */
    public RxTransferSectionBinding(Object bindingComponent, View root, int localFieldCount, View divider, TextView titleText, TextView subtitleText, TextView valueText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
    }
}
