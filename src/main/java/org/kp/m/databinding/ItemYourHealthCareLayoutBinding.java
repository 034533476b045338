/*
 * Declares the views of a your-health info card: a close button, container, divider, icon, title
 * and description. It also holds the PreventiveCareViewModel and YourHealthInfoItemState that a
 * subclass binds to them. The view model is set through the abstract setViewModel, while the field
 * is named mPreventiveCareViewModel. The inflate overloads inflate
 * R.layout.item_your_health_care_layout and cast the result to this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.YourHealthInfoItemState;

public abstract class ItemYourHealthCareLayoutBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final ConstraintLayout container;

    public final TextView descriptionText;

    public final View divider;

    public final ImageView icon;

    public final TextView titleText;

    public PreventiveCareViewModel mPreventiveCareViewModel;

    public YourHealthInfoItemState mItemState;

    /**
     * The six views are passed in the constructor order close button, container, divider, title,
     * icon, description, and a subclass must match it.
     */
    public ItemYourHealthCareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton, ConstraintLayout container, View divider, TextView titleText
        , ImageView icon, TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
        this.icon = icon;
        this.descriptionText = descriptionText;
    }

    /**
     * This is the only abstract setter here; no setter for mItemState is declared in this class.
     */
    public abstract void setViewModel(@Nullable PreventiveCareViewModel preventiveCareViewModel);

    @NonNull
    @Deprecated
    public static ItemYourHealthCareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemYourHealthCareLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_your_health_care_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemYourHealthCareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
