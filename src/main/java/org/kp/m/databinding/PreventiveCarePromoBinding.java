/*
 * Holds a single title text view and a PreventiveCareViewModel. The abstract setViewModel lets a
 * subclass receive the model and bind it.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;

public abstract class PreventiveCarePromoBinding extends ViewDataBinding {
    public final TextView titleText;
    public PreventiveCareViewModel mViewModel;

    public PreventiveCarePromoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * Accepts null. A subclass stores the model in mViewModel and rebinds.
     */
    public abstract void setViewModel(@Nullable PreventiveCareViewModel viewModel);

}
