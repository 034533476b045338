/*
 * Abstract binding for the item_home_appointment layout, exposing ten views and two variables: a
 * HomeViewModel and an AppointmentUiModel held in mClickHandler. One of the views is an included
 * layout with its own AppointmentItemBinding2. The inflate overloads are the way in: they pass the
 * layout id to ViewDataBinding.inflateInternal and return the binding typed as this class. The
 * constructor only stores what it receives.
 */
package org.kp.m.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HomeAppointmentBinding2 extends androidx.databinding.ViewDataBinding {


    /**
     * The binding of an included layout, so its inner views are reached through this object rather
     * than as fields of this class.
     */
    public final org.kp.m.databinding.AppointmentItemBinding2 headerView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final org.kp.m.widget.FlowLayout flowLayout;
    public final android.widget.TextView textView;
    public final android.view.View separator;
    public final android.widget.ImageButton actionButton;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final android.view.View view;
    public final android.widget.TextView descriptionText;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    // variables
    public org.kp.m.dashboard.viewmodel.HomeViewModel mViewModel;
    /**
     * Typed as an AppointmentUiModel despite the field name, so code reading it gets the item's
     * data, not a listener.
     */
    public org.kp.m.dashboard.viewmodel.DashboardUiModel.AppointmentUiModel mClickHandler;

    public HomeAppointmentBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , org.kp.m.databinding.AppointmentItemBinding2 headerView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , org.kp.m.widget.FlowLayout flowLayout
        , android.widget.TextView textView
        , android.view.View separator
        , android.widget.ImageButton actionButton
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , android.view.View view
        , android.widget.TextView descriptionText
        , androidx.appcompat.widget.AppCompatImageView imageView
    ) {
        // The base class records the component, root and observed-field count before the ten views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.titleText = titleText;
        this.flowLayout = flowLayout;
        this.textView = textView;
        this.separator = separator;
        this.actionButton = actionButton;
        this.layout = layout;
        this.view = view;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
    }
    @NonNull
    public static org.kp.m.databinding.HomeAppointmentBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root may be null, and attachToRoot follows
        // LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static org.kp.m.databinding.HomeAppointmentBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A null binding component is allowed. The layout id is fixed, so this overload always
        // builds the same view tree.
        return androidx.databinding.ViewDataBinding.<org.kp.m.databinding.HomeAppointmentBinding2>inflateInternal(inflater, org.kp.app.R.layout.item_home_appointment, root, attachToRoot, bindingComponent);
    }
}
