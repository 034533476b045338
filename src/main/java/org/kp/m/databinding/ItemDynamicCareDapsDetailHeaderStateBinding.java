/*
 * Gives typed access to a detail header row's text view and to the item state bound to it, and
 * inflates that row's layout.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailHeaderItemState;

public abstract class ItemDynamicCareDapsDetailHeaderStateBinding extends ViewDataBinding {
    public final TextView headerText;
    public DynamicCareGapsDetailHeaderItemState itemState;

    public ItemDynamicCareDapsDetailHeaderStateBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.headerText = textView;
    }

    /**
     * Uses the default data binding component, which supplies any binding adapters set globally
     * for the app.
     */
    @NonNull
    public static ItemDynamicCareDapsDetailHeaderStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDynamicCareDapsDetailHeaderStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the header layout and returns its generated binding. The cast
        // requires that binding to be of this type.
        return (ItemDynamicCareDapsDetailHeaderStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_care_daps_detail_header_state, root, attachToRoot, component);
    }
}
