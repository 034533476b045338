/*
 * Binds one accessibility option row on the order confirmation screen: a title, a subtitle and a
 * description text. Unlike the other rows here, it holds only an item state and no view model. The
 * inflate overloads inflate item_order_confirmation_accessibility_option. The item state is
 * assigned directly, because this class declares no setter.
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
import org.kp.m.pharmacy.orderconfirmation.viewmodel.itemstate.AccessibilityOptionItemState;

public abstract class OrderConfirmationAccessibilityOptionBinding extends ViewDataBinding {
    public final AppCompatTextView optionTitleText;
    public final AppCompatTextView optionSubtitleText;
    public final AppCompatTextView optionDescriptionText;
    /**
     * The only bound value in this class. The constructor leaves it null until a caller assigns
     * it.
     */
    public AccessibilityOptionItemState itemState;

    /**
     * The three text views share one type, so their order is the only thing that tells title,
     * subtitle and description apart.
     */
    public OrderConfirmationAccessibilityOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView optionTitleText, AppCompatTextView optionSubtitleText, AppCompatTextView optionDescriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionTitleText = optionTitleText;
        this.optionSubtitleText = optionSubtitleText;
        this.optionDescriptionText = optionDescriptionText;

    }

    /**
     * Short form that fills in the default binding component.
     */
    @NonNull
    public static OrderConfirmationAccessibilityOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OrderConfirmationAccessibilityOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the accessibility option layout and returns it typed as this binding.
        return ViewDataBinding.<OrderConfirmationAccessibilityOptionBinding>inflateInternal(inflater, R.layout.item_order_confirmation_accessibility_option, root, attachToRoot, component);
    }

}
