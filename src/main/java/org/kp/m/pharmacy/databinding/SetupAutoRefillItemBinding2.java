/*
 * Binds an auto-refill delivery-details row with four text views: a title, a subtitle, a value and
 * a status. The row is driven by a SetUpAutoRefillDeliveryDetailsItemState and a
 * SetUpAutoRefillViewModel. Both are supplied through abstract setters, and no inflate method is
 * declared in this class.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillDeliveryDetailsItemState;

public abstract class SetupAutoRefillItemBinding2 extends ViewDataBinding {

    /**
     * All four views are AppCompatTextView, so only constructor parameter position decides which
     * view goes into which field.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Public and mutable; setItemState and setViewModel are the declared ways to supply these
     * variables.
     */
    public SetUpAutoRefillDeliveryDetailsItemState itemState;

    public SetUpAutoRefillViewModel viewModel;

    public SetupAutoRefillItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    /**
     * Implemented by a concrete subclass; null is accepted.
     */
    public abstract void setItemState(@Nullable SetUpAutoRefillDeliveryDetailsItemState setUpAutoRefillDeliveryDetailsItemState);

    public abstract void setViewModel(@Nullable SetUpAutoRefillViewModel setUpAutoRefillViewModel);
}
