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

import org.kp.m.dashboard.surgicalprocedure.viewmodel.SurgicalProcedureViewModel;

/**
  * Layout Binding class for target R.layout.item_surgical_procedure_deep_link
  *
 */
public abstract class SurgicalProcedureDeepLinkBinding extends ViewDataBinding {

    // properties
    public final TextView titleView;
    /**
     * The fields are filled from layout id names: AppCompatImageButton0 becomes closeButton and
     * clDeepLinkContainer0 becomes container.
     */
    public final ImageButton closeButton;
    public final ConstraintLayout container;
    public final TextView descriptionView;
    /**
     * iconView comes from AppCompatImageView0. The view model is nullable and is set apart from
     * these views.
     */
    public final ImageView iconView;
    // variables
    @Nullable
    
    public SurgicalProcedureViewModel viewModel;

    /**
    * Binding class Constructor
    * @param boundedComponent : Component class associated with this Binding Class
    * @param view : Current root view
    * @param integerValue : Number of observed local fields.
    * @param TextView0 : Layout Views with IDs from their corresponding tags.
    * @param AppCompatImageButton0 : Layout Views with IDs from their corresponding tags.
    * @param clDeepLinkContainer0 : Layout Views with IDs from their corresponding tags.
    * @param descriptionText0 : Layout Views with IDs from their corresponding tags.
    * @param AppCompatImageView0 : Layout Views with IDs from their corresponding tags.
    */
    public SurgicalProcedureDeepLinkBinding(Object boundedComponent, View view,
          int integerValue, TextView TextView0, ImageButton AppCompatImageButton0, ConstraintLayout clDeepLinkContainer0, TextView descriptionText0, ImageView AppCompatImageView0
          ) {
        // super class constructor
        super(boundedComponent, view, integerValue);
        // binding properties and views
        this.titleView = TextView0;
        // closeButton is declared as ImageButton, so the argument only needs to be an ImageButton.
        this.closeButton = AppCompatImageButton0;
        this.container = clDeepLinkContainer0;
        // titleView and descriptionView are both TextView, so the argument order alone decides
        // which is which.
        this.descriptionView = descriptionText0;
        this.iconView = AppCompatImageView0;
    }

    /**
    * Inflate the layout with the default binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToRoot whether the inflated view is attached to root
    * @return SurgicalProcedureDeepLinkBinding view data binding object
    */
    @NonNull
    public static SurgicalProcedureDeepLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflate the layout with the given binding component
    * @param inflater layout inflater for the layout file
    * @param root nullable parent view group
    * @param attachToParent whether the inflated view is attached to root
    * @param component nullable binding component
    * @return SurgicalProcedureDeepLinkBinding view data binding object
    */
    @NonNull
    @Deprecated
    public static SurgicalProcedureDeepLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
    , boolean attachToParent
   , @Nullable Object component) {
        // Inflates item_surgical_procedure_deep_link. The view is added to root only when
        // attachToParent is true.
        return ((SurgicalProcedureDeepLinkBinding)ViewDataBinding.<SurgicalProcedureDeepLinkBinding>inflateInternal(inflater, org.kp.app.R.layout.item_surgical_procedure_deep_link, root, attachToParent, component));
    }

}
