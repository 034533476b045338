/*
 * Binds the header of the refill reminder screen: a title, a subtitle and a count text. It
 * declares fields for the refill reminder view model and a header item state. The inflate
 * overloads inflate item_refill_reminder_header_view. Only the item state has a setter; the view
 * model field is assigned directly.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel;
import org.kp.m.pharmacy.refillreminder.viewmodel.itemstate.HeaderItemState;

public abstract class RefillReminderHeaderBinding extends ViewDataBinding {
    public final TextView headerTitleText;
    public final TextView headerSubtitleText;
    public final TextView headerCountText;
    /**
     * No setViewModel is declared here, so this field is set by direct assignment and stays null
     * otherwise.
     */
    public RefillReminderViewModel viewModel;

    /**
     * The HeaderItemState type comes from the refillreminder package. It shares its simple name
     * with the prescription details header state but is a different type.
     */
    public HeaderItemState itemState;

    /**
     * Three TextView arguments of the same type, stored in order as title, subtitle and count.
     */
    public RefillReminderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerTitleText, TextView headerSubtitleText, TextView headerCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitleText = headerTitleText;
        this.headerSubtitleText = headerSubtitleText;
        this.headerCountText = headerCountText;

    }

    /**
     * Adds the default binding component and calls the full overload.
     */
    @NonNull
    public static RefillReminderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RefillReminderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_refill_reminder_header_view and returns it typed as this binding.
        return ViewDataBinding.<RefillReminderHeaderBinding>inflateInternal(inflater, R.layout.item_refill_reminder_header_view, root, attachToRoot, component);
    }

    /**
     * Abstract, so every concrete subclass must implement it. Null is accepted.
     */
    public abstract void setItemState(@Nullable HeaderItemState itemState);


}
