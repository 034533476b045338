package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import org.kp.app.messages.R;

/**
 * Base class for layouts that use data binding. Don't instantiate this class directly.
 */
public abstract class CustomAlertDialogPdfBinding extends androidx.databinding.ViewDataBinding {

    /**
     * @param bindingComponent The binding component responsible for creating this binding.
     * @param root The view to which this binding is attached.
     * @param localFieldCount The number of local fields to register and hold on to.
     */
    public CustomAlertDialogPdfBinding(@Nullable Object bindingComponent,
                                          @NonNull View root, int localFieldCount) {
        // localFieldCount is the number of observable slots the base class tracks. The Impl
        // subclass passes 0 because nothing here is observed.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Inflate a view given the inflater, position, and root ViewGroup, with data binding support.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent ViewGroup into which the view is inflated.
     * @param attachToParent if <code>true</code>, attaches the inflated view to the passed in parent
     * and returns the parent. If <code>false, does not attach the inflated view and returns
     * the inflated view.
     * @return The binding.
     */
    @NonNull
    public static CustomAlertDialogPdfBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component, which is null unless one has been
        // set globally.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate a view given the inflater, position, and root ViewGroup, with data binding support.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent ViewGroup into which the view is inflated.
     * @param attachToParent if <code>true</code>, attaches the inflated view to the passed in parent
     * and returns the parent. If <code>false, does not attach the inflated view and returns
     * the inflated view.
     * @param bindingComponent The binding component responsible for creating this binding.
     * @return The binding.
     */
    @Deprecated
    @NonNull
    public static CustomAlertDialogPdfBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal builds the binding registered for this layout id. The cast holds only if
        // that layout maps to this class or a subclass of it.
        return ((CustomAlertDialogPdfBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.custom_alert_dialog_for_pdf, parent, attachToParent, bindingComponent));
    }
}
