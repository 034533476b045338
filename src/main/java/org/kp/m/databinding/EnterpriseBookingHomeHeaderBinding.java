package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

/**
  * Layout Binding class for target R.layout.item_enterprise_booking_home_header
  *
 */
public abstract class EnterpriseBookingHomeHeaderBinding extends ViewDataBinding {

    // properties
    public final AppCompatTextView titleView;
    /**
     * titleView and actionView are both AppCompatTextView and are filled from actionText0 and
     * leftActionText0, in that order.
     */
    public final AppCompatTextView actionView;
    public final TextView detailView;
    // variables
    
    @Nullable
    
    public HomeViewModel homeViewModel;

    /**
     * homeViewModel and itemState are both nullable and are set separately from construction.
     */
    @Nullable
    
    public DashboardUiModel.HeaderEnterpriseBookingUiModel itemState;

    /**
    * Binding class Constructor
    * @param boundedComponent : Component class associated with this Binding Class
    * @param view : Current root view
    * @param integerValue : Number of observed local fields.
    * @param actionText0 : Layout Views with IDs from their corresponding tags.
    * @param leftActionText0 : Layout Views with IDs from their corresponding tags.
    * @param detailText0 : Layout Views with IDs from their corresponding tags.
    */
    public EnterpriseBookingHomeHeaderBinding(Object boundedComponent, View view,
          int integerValue, AppCompatTextView actionText0, AppCompatTextView leftActionText0, TextView detailText0
          ) {
        // super class constructor
        super(boundedComponent, view, integerValue);
        // binding properties and views
        this.titleView = actionText0;
        // Note the mapping: actionText0 becomes titleView and leftActionText0 becomes actionView.
        // The two share a type, so a swapped argument order would still compile.
        this.actionView = leftActionText0;
        this.detailView = detailText0;
    }

    /**
    * Inflate the layout with the default binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToRoot whether the inflated view is attached to root
    * @return EnterpriseBookingHomeHeaderBinding view data binding object
    */
    @NonNull
    public static EnterpriseBookingHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflate the layout with the given binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToParent whether the inflated view is attached to root
    * @param component nullable binding component
    * @return EnterpriseBookingHomeHeaderBinding view data binding object
    */
    @NonNull
    @Deprecated
    public static EnterpriseBookingHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
    , boolean attachToParent
   , @Nullable Object component) {
        // Inflates item_enterprise_booking_home_header. The view is added to root only when
        // attachToParent is true.
        return ((EnterpriseBookingHomeHeaderBinding)ViewDataBinding.<EnterpriseBookingHomeHeaderBinding>inflateInternal(inflater, org.kp.app.R.layout.item_enterprise_booking_home_header, root, attachToParent, component));
    }

}
