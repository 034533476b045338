/*
 * Declares the binding type for the front-door pay-bills activity layout. It holds references to
 * two included layout bindings and a slot for the region selector view model. Its static inflate
 * methods build the binding from that layout through ViewDataBinding. Because the class is
 * abstract, any subclass must supply setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.R;
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel;

public abstract class ActivityFrontDoorPayBillsBinding extends ViewDataBinding {
    /**
     * Binding of an included layout, assigned once in the constructor and never changed
     * afterwards.
     */
    public final GuestPayItemBinding headerBinding;
    public final GuestPayBinding contentBinding;
    /**
     * Left null until setViewModel is called on a subclass.
     */
    public RegionSelectorViewModel mViewModel;

    public ActivityFrontDoorPayBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               GuestPayItemBinding headerBinding, GuestPayBinding contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
    }

    @NonNull
    public static ActivityFrontDoorPayBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload using the process-wide default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFrontDoorPayBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource and returns the binding attached to
        // its root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_front_door_pay_bills, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable RegionSelectorViewModel viewModel);

}
