package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

/**
  * Layout Binding class for target R.layout.item_home_get_care
  *
 */
public abstract class HomeGetCareBinding extends ViewDataBinding {

    // properties
    public final ImageView icon;
    /**
     * The two TextViews and the two ImageViews each share a type, so their order in the
     * constructor decides which field gets which view.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView arrowIcon;
    public final ConstraintLayout container;
    public final TextView actionText;
    // variables
    
    @Nullable
    
    public HomeViewModel homeViewModel;

    /**
     * itemState and homeViewModel are both nullable until they are bound.
     */
    @Nullable
    public DashboardUiModel.GetCareUiModel itemState;

    /**
    * Binding class Constructor
    * @param boundedComponent : Component class associated with this Binding Class
    * @param view : Current root view
    * @param integerValue : Number of observed local fields.
    * @param AppCompatImageView0 : Layout Views with IDs from their corresponding tags.
    * @param TextView0 : Layout Views with IDs from their corresponding tags.
    * @param TextView1 : Layout Views with IDs from their corresponding tags.
    * @param AppCompatImageView1 : Layout Views with IDs from their corresponding tags.
    * @param clHomeShareMyLocation0 : Layout Views with IDs from their corresponding tags.
    * @param shareMyLocationAction0 : Layout Views with IDs from their corresponding tags.
    */
    public HomeGetCareBinding(Object boundedComponent, View view,
          int integerValue, ImageView AppCompatImageView0, TextView TextView0, TextView TextView1, ImageView AppCompatImageView1, ConstraintLayout clHomeShareMyLocation0, TextView shareMyLocationAction0
          ) {
        // super class constructor
        super(boundedComponent, view, integerValue);
        // binding properties and views
        this.icon = AppCompatImageView0;
        // TextView0 becomes the title and TextView1 becomes the subtitle. Keep this order in step
        // with the argument order.
        this.titleView = TextView0;
        this.subtitleView = TextView1;
        this.arrowIcon = AppCompatImageView1;
        // container comes from clHomeShareMyLocation0 and actionText from shareMyLocationAction0.
        this.container = clHomeShareMyLocation0;
        this.actionText = shareMyLocationAction0;
    }

    /**
    * Inflate the layout with the default binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToRoot whether the inflated view is attached to root
    * @return HomeGetCareBinding view data binding object
    */
    @NonNull
    public static HomeGetCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflate the layout with the given binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToParent whether the inflated view is attached to root
    * @param component nullable binding component
    * @return HomeGetCareBinding view data binding object
    */
    @NonNull
    @Deprecated
    public static HomeGetCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
    , boolean attachToParent
   , @Nullable Object component) {
        // Inflates item_home_get_care. The view is added to root only when attachToParent is true.
        return ((HomeGetCareBinding)ViewDataBinding.<HomeGetCareBinding>inflateInternal(inflater, org.kp.app.R.layout.item_home_get_care, root, attachToParent, component));
    }

}
