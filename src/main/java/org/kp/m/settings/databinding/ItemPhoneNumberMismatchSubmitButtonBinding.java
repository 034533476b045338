/*
 * Describes the binding for the submit-button row of the phone-number mismatch list. It exposes
 * the Button and two variables, the row's SubmitItemState and the PhoneNumberMismatchViewModel,
 * whose setters a concrete subclass implements. The static helpers load
 * item_phone_number_mismatch_submit_button through ViewDataBinding.inflateInternal and cast the
 * result.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;

public abstract class ItemPhoneNumberMismatchSubmitButtonBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    /**
     * Written through setItemState; the setter accepts null.
     */
    public org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.SubmitItemState mItemState;
    /**
     * Written through setViewModel; the setter accepts null.
     */
    public org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel mViewModel;

    public ItemPhoneNumberMismatchSubmitButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
    }

    public abstract void setItemState(@Nullable org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.SubmitItemState itemState);

    public abstract void setViewModel(@Nullable org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel viewModel);

    @NonNull
    public static ItemPhoneNumberMismatchSubmitButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not register one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPhoneNumberMismatchSubmitButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding type registered for this
        // layout. When attachToRoot is false, root supplies layout parameters only.
        return (ItemPhoneNumberMismatchSubmitButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_phone_number_mismatch_submit_button, root,
                attachToRoot, component);
    }
}
