package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

/**
  * Layout Binding class for target R.layout.item_home_off_prem_with_pvi
  *
 */
public abstract class HomeOffPremWithPviBinding extends ViewDataBinding {

    // properties
    public final ImageView icon;
    /**
     * greetingView has the custom GreetingTextView type. Its argument has its own type, so a wrong
     * argument order would not compile.
     */
    public final GreetingTextView greetingView;
    /**
     * includedBar is the binding of an included layout. Its views are reached through that
     * binding, not through fields here.
     */
    public final PastVisitInformationBinding includedBar;
    public final TextView messageView;
    // variables
    
    @Nullable
    
    public HomeViewModel homeViewModel;

    /**
     * itemState and homeViewModel are both nullable until they are set.
     */
    @Nullable
    
    public DashboardUiModel.OffPremPastVisitInformationUiModel itemState;

    /**
    * Binding class Constructor
    * @param boundedComponent : Component class associated with this Binding Class
    * @param view : Current root view
    * @param integerValue : Number of observed local fields.
    * @param AppCompatImageView0 : Layout Views with IDs from their corresponding tags.
    * @param GreetingTextView0 : Layout Views with IDs from their corresponding tags.
    * @param PastVisitInformationBinding0 : Included layout binding.
    * @param TextView0 : Layout Views with IDs from their corresponding tags.
    */
    public HomeOffPremWithPviBinding(Object boundedComponent, View view,
          int integerValue, ImageView AppCompatImageView0, GreetingTextView GreetingTextView0, PastVisitInformationBinding PastVisitInformationBinding0, TextView TextView0
          ) {
        // super class constructor
        super(boundedComponent, view, integerValue);
        // binding properties and views
        this.icon = AppCompatImageView0;
        // The mapping follows argument order: the GreetingTextView becomes greetingView and
        // TextView0 becomes messageView.
        this.greetingView = GreetingTextView0;
        this.includedBar = PastVisitInformationBinding0 ;
        this.messageView = TextView0;
    }

    /**
    * Inflate the layout with the default binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToRoot whether the inflated view is attached to root
    * @return HomeOffPremWithPviBinding view data binding object
    */
    @NonNull
    public static HomeOffPremWithPviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflate the layout with the given binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToParent whether the inflated view is attached to root
    * @param component nullable binding component
    * @return HomeOffPremWithPviBinding view data binding object
    */
    @NonNull
    @Deprecated
    public static HomeOffPremWithPviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
    , boolean attachToParent
   , @Nullable Object component) {
        // Inflates item_home_off_prem_with_pvi. The view is added to root only when attachToParent
        // is true.
        return ((HomeOffPremWithPviBinding)ViewDataBinding.<HomeOffPremWithPviBinding>inflateInternal(inflater, org.kp.app.R.layout.item_home_off_prem_with_pvi, root, attachToParent, component));
    }

}
