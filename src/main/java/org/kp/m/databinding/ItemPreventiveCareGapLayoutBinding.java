/*
 * Data-binding base for the preventive care gap card on the home screen. It holds a title,
 * description, icon, close button, divider and container layout, bound to a
 * PreventiveCareGapsUiModel and the HomeViewModel. The static inflate methods create it from
 * item_preventive_care_gap_layout.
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
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class ItemPreventiveCareGapLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView descriptionText;

    /**
     * The view model and the card state are both public and null until set; the card needs both to
     * be populated.
     */
    public HomeViewModel mViewModel;
    public DashboardUiModel.PreventiveCareGapsUiModel mItemState;

    /**
     * The order is title, icon, close button, container, divider, description. The two TextViews
     * are separated by other types, so callers must pass them in exactly these positions.
     */
    public ItemPreventiveCareGapLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView iconView, ImageButton closeButton, ConstraintLayout containerLayout, View dividerView, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static ItemPreventiveCareGapLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPreventiveCareGapLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the preventive care gap layout into root, attaching it only
        // when attachToRoot is true.
        return ViewDataBinding.<ItemPreventiveCareGapLayoutBinding>inflateInternal(inflater, R.layout.item_preventive_care_gap_layout, root, attachToRoot, component);
    }
}
