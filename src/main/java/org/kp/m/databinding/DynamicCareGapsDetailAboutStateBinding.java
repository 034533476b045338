/*
 * Declares the views of the care-gaps detail "about" item, which are an action button and a
 * description text. It also holds the detail view model and item state that a concrete subclass
 * binds. The static inflate methods create an instance from
 * item_dynamic_care_gaps_detail_about_state, either through the default binding component or
 * through one supplied by the caller.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailAboutItemState;

public abstract class DynamicCareGapsDetailAboutStateBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final TextView descriptionText;

    /**
     * Holds the variables that bound expressions read. They are plain fields here, and setting
     * them directly does not schedule a rebind.
     */
    public DynamicCareGapsDetailViewModel viewModel;

    public DynamicCareGapsDetailAboutItemState state;

    public DynamicCareGapsDetailAboutStateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static DynamicCareGapsDetailAboutStateBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers that have no custom component can
        // use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicCareGapsDetailAboutStateBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item layout under the optional parent and wraps it in the matching binding
        // class; attachToRoot decides whether the inflated view is added to root straight away.
        return ViewDataBinding.<DynamicCareGapsDetailAboutStateBinding>inflateInternal(inflater, R.layout.item_dynamic_care_gaps_detail_about_state, root, attachToRoot, component);
    }

}
