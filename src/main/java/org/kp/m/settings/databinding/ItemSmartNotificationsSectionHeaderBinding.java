/*
 * Abstract binding for the item_smart_notifications_section_header row. It holds one title text
 * view and one item-state variable, whose setter a subclass implements.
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

import org.kp.m.settings.viewmodel.itemstate.PreferenceSectionHeaderItemState;
import org.kp.m.settings.R;

public abstract class ItemSmartNotificationsSectionHeaderBinding extends ViewDataBinding {

    /**
     * Current item state for this header; the abstract setItemState is where a subclass assigns it
     * and reflects it in titleTextView.
     */
    public PreferenceSectionHeaderItemState itemState;
    public final TextView titleTextView;

    public ItemSmartNotificationsSectionHeaderBinding(Object obj, View view, int localFieldCount, TextView textView) {
        super(obj, view, localFieldCount);
        this.titleTextView = textView;
    }

    /**
     * Inflates item_smart_notifications_section_header with an explicit component object; the
     * shorter overload passes the default component.
     */
    @Deprecated
    @NonNull
    public static ItemSmartNotificationsSectionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ItemSmartNotificationsSectionHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_smart_notifications_section_header, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ItemSmartNotificationsSectionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The setter is abstract, so the concrete class decides how a new header state reaches the
     * view.
     */
    public abstract void setItemState(@Nullable PreferenceSectionHeaderItemState preferenceSectionHeaderItemState);
}
