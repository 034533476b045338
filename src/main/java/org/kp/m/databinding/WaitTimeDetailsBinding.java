/*
 * Binds one wait time detail row: a title, a time text and a divider inside a constraint layout.
 * Public fields hold the wait time view model and the row's item state beside the views. Instances
 * come from inflate, whose three-argument form supplies DataBindingUtil's default component before
 * both overloads reach inflateInternal with the row layout.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.WaitTimeDetailRowItemState;

public abstract class WaitTimeDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View dividerView;

    /**
     * Neither model field is read in this class; both start null and are set directly by callers.
     */
    public WaitTimeDetailViewModel viewModel;

    public WaitTimeDetailRowItemState itemState;

    /**
     * The two TextView parameters are interchangeable and dividerView accepts any View, including
     * the ConstraintLayout, so each view's role depends on argument order, which also differs from
     * the field order.
     */
    public WaitTimeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView titleText,
                                     View dividerView,
                                     ConstraintLayout rootLayout,
                                     TextView timeText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
        this.timeText = timeText;
    }

    @NonNull
    public static WaitTimeDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless one was registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WaitTimeDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_care_wait_time_details, root, attachToRoot, component);
    }
}
