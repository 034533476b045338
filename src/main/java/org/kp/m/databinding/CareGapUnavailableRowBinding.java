/*
 * Binds one row of the care gap detail list shown when scheduling is unavailable: a title, a close
 * button and a divider view. The detail view model and the row's item state sit in public fields
 * beside the views. Rows are created through inflate, where the short overload supplies the
 * default binding component before both reach inflateInternal with the row layout.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailSchedulingUnavailableRowItemState;

public abstract class CareGapUnavailableRowBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final View dividerView;

    /**
     * Public and not final, so callers assign it directly; nothing in this class reads it.
     */
    public DynamicCareGapsDetailViewModel viewModel;

    /**
     * State of this row alone; like viewModel it starts null and is assigned from outside.
     */
    public DynamicCareGapsDetailSchedulingUnavailableRowItemState itemState;


    public CareGapUnavailableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView titleText,
                                   AppCompatImageButton closeButton,
                                   View dividerView) {

        // The base constructor runs first, and only then are the three views stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.dividerView = dividerView;
    }

    @NonNull
    public static CareGapUnavailableRowBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CareGapUnavailableRowBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root,
                                                     boolean attachToRoot,
                                                     @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_dynamic_care_gaps_detail_scheduling_unavailable_row_state, root, attachToRoot, component);
    }
}
