/*
 * Binds the header card of the auto-refill setup screen, which holds a single header text view
 * plus the item state and view model it draws from. The two static inflate overloads create it
 * from a fixed layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillHeaderCardItemState;

public abstract class SetupAutoRefillHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView headerTextView;
    /**
     * Item state and view model fields; no method in this class assigns either of them.
     */
    public SetUpAutoRefillHeaderCardItemState itemState;
    public SetUpAutoRefillViewModel viewModel;

    public SetupAutoRefillHeaderBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.headerTextView = appCompatTextView;
    }

    @NonNull
    public static SetupAutoRefillHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SetupAutoRefillHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates item_setup_auto_refill_header and casts the result; z decides whether the view
        // is attached to viewGroup.
        return (SetupAutoRefillHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_setup_auto_refill_header, viewGroup, z, obj);
    }
}
