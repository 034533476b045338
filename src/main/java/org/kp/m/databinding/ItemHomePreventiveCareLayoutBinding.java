/*
 * Holds the two named views of the item_home_preventive_care_layout layout, an action button and
 * the root constraint layout. It also holds a DashboardUiModel.PreventiveCareUiModel item state
 * and a HomeViewModel. The static inflate methods create an instance through
 * ViewDataBinding.inflateInternal, and the abstract class leaves the binding of these variables to
 * a subclass.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class ItemHomePreventiveCareLayoutBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ConstraintLayout rootLayout;
    /**
     * Item state and view model for a subclass to bind. This class does not assign them.
     */
    public DashboardUiModel.PreventiveCareUiModel mItemState;
    public HomeViewModel mViewModel;

    public ItemHomePreventiveCareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, ConstraintLayout rootLayout) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
    }

    /**
     * Passes the default DataBindingComponent, which may be null.
     */
    @NonNull
    public static ItemHomePreventiveCareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_home_preventive_care_layout. The view joins parent only when attachToParent is
     * true.
     */
    @Deprecated
    @NonNull
    public static ItemHomePreventiveCareLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding
                .<ItemHomePreventiveCareLayoutBinding>inflateInternal(inflater, R.layout.item_home_preventive_care_layout, parent,
                  attachToParent, component);
    }

}
