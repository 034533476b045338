/*
 * Binds one prescriber entry in the medication list filter. It shows the prescriber's name and
 * phone, a close button and a divider. The filter view model and the entry's item state are
 * supplied through two abstract setters. The inflate overloads inflate
 * item_state_prescribed_by_fil_view and return this binding.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel;
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.PrescribedByFilterItemState;

public abstract class PrescribedByFilterBinding extends ViewDataBinding {
    public final View dividerView;
    public final AppCompatImageButton closeButton;
    public final AppCompatTextView prescriberNameText;
    public final AppCompatTextView prescriberPhoneText;
    /**
     * Holds the filter view model. setViewModel is the declared way to supply it.
     */
    public FilterMedListViewModel viewModel;

    public PrescribedByFilterItemState itemState;

    /**
     * The name and phone views are both AppCompatTextView, so only argument order keeps them
     * apart.
     */
    public PrescribedByFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView, AppCompatImageButton closeButton, AppCompatTextView prescriberNameText, AppCompatTextView prescriberPhoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.closeButton = closeButton;
        this.prescriberNameText = prescriberNameText;
        this.prescriberPhoneText = prescriberPhoneText;

    }

    /**
     * Passes the default binding component to the full overload.
     */
    @NonNull
    public static PrescribedByFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrescribedByFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_state_prescribed_by_fil_view and returns the binding typed as this class.
        return ViewDataBinding.<PrescribedByFilterBinding>inflateInternal(inflater, R.layout.item_state_prescribed_by_fil_view, root, attachToRoot, component);
    }

    /**
     * Abstract, so every concrete subclass must implement it. Null is allowed.
     */
    public abstract void setViewModel(@Nullable FilterMedListViewModel viewModel);

    /**
     * Takes the prescriber entry state. Null is allowed, to clear the row.
     */
    public abstract void setItemState(@Nullable PrescribedByFilterItemState itemState);


}
