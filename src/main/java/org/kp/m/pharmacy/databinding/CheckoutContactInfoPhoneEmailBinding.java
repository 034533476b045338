/*
 * Holds the contact-info row of the checkout screen: a title plus the phone and email text views.
 * It inflates that row's layout through ViewDataBinding. Inflation goes through the same pair of
 * inflate overloads as the other bindings here: the short form adds the default binding component,
 * and the long form names the layout resource.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.ContactInfoItemState;

public abstract class CheckoutContactInfoPhoneEmailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView contactTitle;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView emailText;
    /**
     * Public field with no setter or dirty flag here, so writing it requests no rebind; any code
     * that binds these views has to read it.
     */
    public ContactInfoItemState itemState;

    public CheckoutContactInfoPhoneEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   AppCompatTextView contactTitle, TextView phoneText,
                                                   TextView emailText) {
        // The views arrive already found by the caller and are only stored, so each one is
        // non-null only as far as the caller keeps the NonNull promise.
        super(_bindingComponent, _root, _localFieldCount);
        this.contactTitle = contactTitle;
        this.phoneText = phoneText;
        this.emailText = emailText;
    }

    @NonNull
    public static CheckoutContactInfoPhoneEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckoutContactInfoPhoneEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows the usual LayoutInflater meaning: when true, the inflated row is
        // added to root right away.
        return ViewDataBinding.<CheckoutContactInfoPhoneEmailBinding>inflateInternal(inflater, R.layout.item_checkout_screen_contact_info_phone_email, root, attachToRoot, component);
    }
}
