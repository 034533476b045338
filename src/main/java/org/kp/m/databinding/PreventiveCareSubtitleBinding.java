package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSubTitleState;

/**
  * Layout Binding class for target R.layout.preventivecare_subtitle
  *
 */
public abstract class PreventiveCareSubtitleBinding extends ViewDataBinding {

    // properties
    public final TextView subtitleView;
    // variables
    
    @Nullable
    
    public PreventiveCareSubTitleState itemState;

    /**
    * Binding class Constructor
    * @param boundedComponent : Component class associated with this Binding Class
    * @param view : Current root view
    * @param integerValue : Number of observed local fields.
    * @param titleText0 : Layout View with ID from its corresponding tag.
    */
    public PreventiveCareSubtitleBinding(Object boundedComponent, View view,
          int integerValue, TextView titleText0
          ) {
        // super class constructor
        super(boundedComponent, view, integerValue);
        // binding properties and views
        this.subtitleView = titleText0;
    }

    /**
    * Inflate the layout with the default binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToRoot whether the inflated view is attached to root
    * @return PreventiveCareSubtitleBinding view data binding object
    */
    @NonNull
    public static PreventiveCareSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload, so callers do not need to
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflate the layout with the given binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToParent whether the inflated view is attached to root
    * @param component nullable binding component
    * @return PreventiveCareSubtitleBinding view data binding object
    */
    @NonNull
    @Deprecated
    public static PreventiveCareSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
    , boolean attachToParent
   , @Nullable Object component) {
        // Inflates preventivecare_subtitle, whose single view, titleText0, is stored as
        // subtitleView. When attachToParent is false, root only supplies layout params.
        return ((PreventiveCareSubtitleBinding)ViewDataBinding.<PreventiveCareSubtitleBinding>inflateInternal(inflater, org.kp.app.R.layout.preventivecare_subtitle, root, attachToParent, component));
    }

}
