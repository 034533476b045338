package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsErrorItemState;

/**
  * Layout Binding class for target R.layout.item_dynamic_care_gaps_error_state
  *
 */
public abstract class DynamicCareGapsErrorStateBinding extends ViewDataBinding {

    // properties
    public final ImageView icon;
    /**
     * The constructor parameters carry layout id names that differ from these fields: messageText0
     * becomes messageView and titleText0 becomes titleView.
     */
    public final TextView messageView;
    public final AppCompatButton retryButton;
    public final TextView titleView;
    // variables
    
    @Nullable
    
    public DynamicCareGapsListViewModel viewModel;

    /**
     * viewModel and itemState are both nullable, because the binding exists before either is set.
     */
    @Nullable
    
    public DynamicCareGapsErrorItemState itemState;

    /**
    * Binding class Constructor
    * @param boundedComponent : Component class associated with this Binding Class
    * @param view : Current root view
    * @param integerValue : Number of observed local fields.
    * @param AppCompatImageView0 : Layout Views with IDs from their corresponding tags.
    * @param messageText0 : Layout Views with IDs from their corresponding tags.
    * @param retryButton0 : Layout Views with IDs from their corresponding tags.
    * @param titleText0 : Layout Views with IDs from their corresponding tags.
    */
    public DynamicCareGapsErrorStateBinding(Object boundedComponent, View view,
          int integerValue, ImageView AppCompatImageView0, TextView messageText0, AppCompatButton retryButton0, TextView titleText0
          ) {
        // super class constructor
        super(boundedComponent, view, integerValue);
        // binding properties and views
        this.icon = AppCompatImageView0;
        // messageText0 and titleText0 are both TextView, so only their position in the argument
        // list decides which becomes message and which becomes title.
        this.messageView = messageText0;
        this.retryButton = retryButton0;
        this.titleView = titleText0;
    }

    /**
    * Inflate the layout with the default binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToRoot whether the inflated view is attached to root
    * @return DynamicCareGapsErrorStateBinding view data binding object
    */
    @NonNull
    public static DynamicCareGapsErrorStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflate the layout with the given binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToParent whether the inflated view is attached to root
    * @param component nullable binding component
    * @return DynamicCareGapsErrorStateBinding view data binding object
    */
    @NonNull
    @Deprecated
    public static DynamicCareGapsErrorStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
    , boolean attachToParent
   , @Nullable Object component) {
        // Inflates item_dynamic_care_gaps_error_state. The view is added to root only when
        // attachToParent is true.
        return ((DynamicCareGapsErrorStateBinding)ViewDataBinding.<DynamicCareGapsErrorStateBinding>inflateInternal(inflater, org.kp.app.R.layout.item_dynamic_care_gaps_error_state, root, attachToParent, component));
    }

}
