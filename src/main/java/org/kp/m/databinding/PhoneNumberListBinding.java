package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
  * Layout Binding class for target R.layout.item_phone_number_list
  *
 */
public abstract class PhoneNumberListBinding extends ViewDataBinding {

    // properties
    public final TextView phoneNumberView;

    /**
    * Binding class Constructor
    * @param boundedComponent : Component class associated with this Binding Class
    * @param view : Current root view
    * @param integerValue : Number of observed local fields.
    * @param phoneNumber0 : Layout Views with IDs from their corresponding tags.
    */
    public PhoneNumberListBinding(Object boundedComponent, View view,
          int integerValue, TextView phoneNumber0
          ) {
        // super class constructor
        super(boundedComponent, view, integerValue);
        // binding properties and views
        this.phoneNumberView = phoneNumber0;
    }

    /**
    * Inflate the layout with the default binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToRoot whether the inflated view is attached to root
    * @return PhoneNumberListBinding view data binding object
    */
    @NonNull
    public static PhoneNumberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    * @return PhoneNumberListBinding view data binding object
    */
    @NonNull
    @Deprecated
    public static PhoneNumberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
    , boolean attachToParent
   , @Nullable Object component) {
        // Inflates item_phone_number_list. When attachToParent is false, root only supplies layout
        // params and the view is returned unattached.
        return ((PhoneNumberListBinding)ViewDataBinding.<PhoneNumberListBinding>inflateInternal(inflater, org.kp.app.R.layout.item_phone_number_list, root, attachToParent, component));
    }

}
