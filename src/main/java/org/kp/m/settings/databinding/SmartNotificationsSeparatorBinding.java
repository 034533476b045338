/*
 * Typed access to the smart notifications category separator layout, made of three divider views.
 * A separator item state is the layout's only variable, and it is passed in through setItemState
 * once inflate has returned the binding.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.viewmodel.itemstate.PreferenceSeparatorItemState;

public abstract class SmartNotificationsSeparatorBinding extends ViewDataBinding {
    /**
     * Mutable and set through setItemState, unlike the final divider fields.
     */
    public PreferenceSeparatorItemState itemState;

    /**
     * The three divider views come in through the constructor and are never reassigned.
     */
    public final View dividerEnd;

    public final View dividerMiddle;

    public final View dividerStart;

    public SmartNotificationsSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerStart, View dividerMiddle, View dividerEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerEnd = dividerEnd;
        this.dividerMiddle = dividerMiddle;
        this.dividerStart = dividerStart;
    }

    @NonNull
    public static SmartNotificationsSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component so globally registered adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static SmartNotificationsSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_smart_notifications_category_seperator, with the resource name spelled as
        // it stands.
        return ViewDataBinding.<SmartNotificationsSeparatorBinding>inflateInternal(inflater, R.layout.item_smart_notifications_category_seperator, root, attachToRoot, component);
    }

    public abstract void setItemState(@Nullable PreferenceSeparatorItemState itemState);

}
