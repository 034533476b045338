/*
 * Abstract binding for the item_dynamic_care_gaps_action_item layout. It exposes an image action
 * button, a title and a body text view, plus variables for a DynamicCareGapsActionBodyItemState
 * and the DynamicCareGapsListViewModel. Instances come from inflate, which hands the layout id to
 * ViewDataBinding.inflateInternal and returns the result typed as this class.
 */
package org.kp.m.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DynamicCareGapsActionItemBinding extends androidx.databinding.ViewDataBinding {


    public final androidx.appcompat.widget.AppCompatImageButton actionButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView bodyText;
    // variables
    public org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsActionBodyItemState mItemState;
    public org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel mViewModel;

    public DynamicCareGapsActionItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton actionButton
        , android.widget.TextView titleText
        , android.widget.TextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
    @NonNull
    public static org.kp.m.databinding.DynamicCareGapsActionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static org.kp.m.databinding.DynamicCareGapsActionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<org.kp.m.databinding.DynamicCareGapsActionItemBinding>inflateInternal(inflater, org.kp.app.R.layout.item_dynamic_care_gaps_action_item, root, attachToRoot, bindingComponent);
    }
}
