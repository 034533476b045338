package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.HomeViewModel;

/**
  * Layout Binding class for target R.layout.item_home_refresh_layout
  *
 */
public abstract class HomeRefreshLayoutBinding extends ViewDataBinding {

    // properties
    public final LinearLayout container;
    /**
     * refreshButton comes from button0 and container from LinearLayout0. The types differ, so a
     * wrong argument order would not compile.
     */
    public final AppCompatButton refreshButton;
    // variables
    
    @Nullable
    
    public HomeViewModel homeViewModel;

    /**
    * Binding class Constructor
    * @param boundedComponent : Component class associated with this Binding Class
    * @param view : Current root view
    * @param integerValue : Number of observed local fields.
    * @param LinearLayout0 : Layout Views with IDs from their corresponding tags.
    * @param button0 : Layout Views with IDs from their corresponding tags.
    */
    public HomeRefreshLayoutBinding(Object boundedComponent, View view,
          int integerValue, LinearLayout LinearLayout0, AppCompatButton button0
          ) {
        // super class constructor
        super(boundedComponent, view, integerValue);
        // binding properties and views
        this.container = LinearLayout0;
        // The two views are fixed at construction, while homeViewModel stays nullable and is set
        // separately.
        this.refreshButton = button0;
    }

    /**
    * Inflate the layout with the default binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToRoot whether the inflated view is attached to root
    * @return HomeRefreshLayoutBinding view data binding object
    */
    @NonNull
    public static HomeRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflate the layout with the given binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToParent whether the inflated view is attached to root
    * @param component nullable binding component
    * @return HomeRefreshLayoutBinding view data binding object
    */
    @NonNull
    @Deprecated
    public static HomeRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
    , boolean attachToParent
   , @Nullable Object component) {
        // Inflates item_home_refresh_layout. The view is added to root only when attachToParent is
        // true.
        return ((HomeRefreshLayoutBinding)ViewDataBinding.<HomeRefreshLayoutBinding>inflateInternal(inflater, org.kp.app.R.layout.item_home_refresh_layout, root, attachToParent, component));
    }

}
