/*
 * Declares the abstract binding for a provider entry in appointment details: an icon, a name text
 * view and a nullable ProviderDetailModel item state. The inflate pair builds it from the
 * item_appointment_details_provider_info layout; the short form forwards with the default binding
 * component.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.ProviderDetailModel;

public abstract class ProviderInfoItemBinding extends ViewDataBinding {

    public final ImageView providerIcon;
    public final TextView providerName;
    /**
     * Mutable and null until set. The field is named itemState, but the bound variable id is
     * providerDetailsItemState.
     */
    public ProviderDetailModel itemState;

    public ProviderInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView providerIcon, TextView providerName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.providerIcon = providerIcon;
        this.providerName = providerName;
    }

    @NonNull
    public static ProviderInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProviderInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_appointment_details_provider_info, root, attachToRoot, component);
    }
}
