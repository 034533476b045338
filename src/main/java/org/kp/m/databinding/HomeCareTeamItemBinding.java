/*
 * Declares the views of a home care-team item, which are a flow layout, a name, a call button, a
 * divider, detail text and a photo inside a root ConstraintLayout. It also holds the HomeViewModel
 * and care-team item state that a concrete subclass binds to those views. The static inflate
 * methods build an instance from item_home_care_team using either the default binding component or
 * one given by the caller.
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
import org.kp.m.widget.FlowLayout;

public abstract class HomeCareTeamItemBinding extends ViewDataBinding {

    public final FlowLayout flowLayout;

    public final TextView nameText;

    public final ImageButton callButton;

    public final ConstraintLayout rootLayout;

    public final View divider;

    public final TextView detailText;

    public final ImageView photo;

    /**
     * Bound expressions read these variables. Writing the fields directly does not mark anything
     * dirty or request a rebind.
     */
    public HomeViewModel homeViewModel;

    public DashboardUiModel.CareTeamUiModel state;

    public HomeCareTeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FlowLayout flowLayout, TextView nameText, ImageButton callButton, ConstraintLayout rootLayout, View divider, TextView detailText, ImageView photo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.nameText = nameText;
        this.callButton = callButton;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.detailText = detailText;
        this.photo = photo;
    }

    @NonNull
    public static HomeCareTeamItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeCareTeamItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_home_care_team, adding it to root only when attachToRoot is true, and
        // returns a binding that maps the layout's views.
        return ViewDataBinding.<HomeCareTeamItemBinding>inflateInternal(inflater, R.layout.item_home_care_team, root, attachToRoot, component);
    }

}
