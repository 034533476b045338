/*
 * Holds the single heading TextView of the item_phone_number_mismatch_heading layout and declares
 * a HeadingItemState variable, set through an abstract setter that accepts null. inflate inflates
 * that layout with DataBindingUtil's default component and casts the binding it returns.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.HeadingItemState;

public abstract class PhoneNumberMismatchHeadingBinding extends ViewDataBinding {

    @NonNull
    public final TextView headingText;
    // variables
    public HeadingItemState mItemState;

    /**
     * Stores the heading view unchanged; _localFieldCount goes to ViewDataBinding.
     */
    public PhoneNumberMismatchHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingText = headingText;
    }

    @NonNull
    public static PhoneNumberMismatchHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, the usual path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneNumberMismatchHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding returned for this layout id is cast to this type.
        return (PhoneNumberMismatchHeadingBinding) inflateInternal(inflater, R.layout.item_phone_number_mismatch_heading, root, attachToRoot, component);
    }

    public abstract void setItemState(@Nullable HeadingItemState itemState);
}
