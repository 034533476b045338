/*
 * Holds direct references to the views of the auto-refill shipping info item layout, plus the two
 * values that layout binds: an EstimatedShippingSubItemState and a SetUpAutoRefillViewModel.
 * Callers create it through either inflate overload. The shorter one fills in the default binding
 * component and delegates to the longer one, which inflates R.layout.item_autorefill_shipping_info
 * and returns its binding. The view fields are fixed at construction, while the two bound values
 * are plain public fields that start out null.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.EstimatedShippingSubItemState;

public abstract class AutorefillShippingInfoItemBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final View divider;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView detailText;
    /**
     * Null until assigned. This class declares no setter for this field or for viewModel, so
     * assigning either field only stores the reference.
     */
    @Nullable
    public EstimatedShippingSubItemState itemState;
    @Nullable
    public SetUpAutoRefillViewModel viewModel;

    public AutorefillShippingInfoItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , View divider
            , AppCompatImageView iconImage
            , AppCompatTextView detailText
    ) {
        // The base constructor must run first; localFieldCount tells it how many observable fields
        // a concrete binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.detailText = detailText;
    }

    @NonNull
    public static AutorefillShippingInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AutorefillShippingInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot,
                                                            @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<AutorefillShippingInfoItemBinding>inflateInternal(inflater, R.layout.item_autorefill_shipping_info, root,
                attachToRoot, bindingComponent);
    }

}
