/*
 * Holds the views of the item_home_favorite_facilities layout: title and subtitle text, an icon, a
 * divider, a remove button and the root constraint layout. It also holds a
 * DashboardUiModel.FavoriteFacilitiesUiModel item state and a HomeViewModel. Static inflate
 * methods create an instance from the layout via ViewDataBinding.inflateInternal. The class is
 * abstract, so binding the variables to the views is left to a subclass.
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

public abstract class ItemHomeFavoriteFacilitiesBinding extends ViewDataBinding {
    /**
     * Final view references set once from the inflated layout by the constructor.
     */
    public final TextView titleText;
    public final ImageButton removeButton;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final TextView subtitleText;
    public final ImageView icon;
    /**
     * Variables for a subclass to bind: the facility row's state and the view model that receives
     * its actions. Nothing here assigns them.
     */
    public DashboardUiModel.FavoriteFacilitiesUiModel mItemState;
    public HomeViewModel mViewModel;

    public ItemHomeFavoriteFacilitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageButton removeButton, ConstraintLayout rootLayout, View divider,
            TextView subtitleText, ImageView icon) {
        // _localFieldCount tells ViewDataBinding how many observable fields to watch for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.removeButton = removeButton;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.icon = icon;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set.
     */
    @NonNull
    public static ItemHomeFavoriteFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_home_favorite_facilities. parent supplies layout parameters, and the view is
     * added to parent only when attachToParent is true.
     */
    @Deprecated
    @NonNull
    public static ItemHomeFavoriteFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding
                .<ItemHomeFavoriteFacilitiesBinding>inflateInternal(inflater, R.layout.item_home_favorite_facilities, parent,
                  attachToParent, component);
    }

}
