/*
 * Abstract data-binding class for the dynamic care gaps action header item layout, holding its
 * single header text view and the item state the layout reads. Instances come from the static
 * inflate methods, which inflate that layout through ViewDataBinding and cast the result to this
 * type.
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
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsActionHeaderItemState;

public abstract class ActionHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerText;

    /**
     * Bound item state, held as a plain public field; assigning it directly does not mark the
     * binding dirty or request a rebind.
     */
    public DynamicCareGapsActionHeaderItemState itemState;

    public ActionHeaderBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView headerText) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
    }

    @NonNull
    public static ActionHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // Convenience overload that passes DataBindingUtil's default component to the
        // four-argument inflate.
        return ActionHeaderBinding.inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActionHeaderBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final Object component) {
        // Inflates item_dynamic_care_gaps_action_header and casts the binding; when attachToParent
        // is true the inflated root is added to viewGroup.
        return (ActionHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_dynamic_care_gaps_action_header, viewGroup, attachToParent, component);
    }
}
