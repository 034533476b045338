/*
 * Holds the title, icon, message and action views of a setup auto-refill missing-data error row,
 * with item-state and view-model fields, and inflates that row's layout into this binding type.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ItemSetupAutorefillMissingDataErrorBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView errorAction;

    @NonNull
    public final AppCompatImageView errorIcon;

    @NonNull
    public final AppCompatTextView errorMessage;

    @NonNull
    public final AppCompatTextView errorTitle;

    /**
     * Declared without setters in this class.
     */
    public org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.MissingDataErrorItemState mItemState;

    public org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel mViewModel;

    /**
     * Order is title, icon, message, action, matching the assignments but not the alphabetical
     * field declarations; i goes to the superclass as the observed-field count.
     */
    public ItemSetupAutorefillMissingDataErrorBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.errorTitle = appCompatTextView;
        this.errorIcon = appCompatImageView;
        this.errorMessage = appCompatTextView2;
        this.errorAction = appCompatTextView3;
    }

    @NonNull
    public static ItemSetupAutorefillMissingDataErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSetupAutorefillMissingDataErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Cast to this type, so it holds only when the layout's binding extends this class.
        return (ItemSetupAutorefillMissingDataErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_setup_autorefill_missing_data_error, root, attachToRoot, component);
    }
}
