/*
 * Abstract binding for one contact-info row on the back of the card. It holds the row's single
 * TextView, plus the view model and item state that a concrete subclass reads when it refreshes
 * that view. The static inflate methods build an instance from layout
 * item_dmc_back_card_contact_info, and the three-argument form passes the default binding
 * component to the four-argument form.
 */
package org.kp.m.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.R;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;

public abstract class ContactInfoBackCardBinding extends ViewDataBinding {

    /**
     * These public fields are assigned through the concrete binding's setters, and only itemState
     * is read when contactInfo is refreshed.
     */
    public BackCardViewModel viewModel;
    public BackCardItemState itemState;
    @NonNull
    public final TextView contactInfo;

    @NonNull
    public static ContactInfoBackCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContactInfoBackCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ContactInfoBackCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dmc_back_card_contact_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Subclasses pass in the TextView they have already located, and _localFieldCount tells the
     * base class how many observable slots to reserve.
     */
    public ContactInfoBackCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contactInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactInfo = contactInfo;
    }
}
