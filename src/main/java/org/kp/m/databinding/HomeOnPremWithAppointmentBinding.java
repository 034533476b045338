/*
 * Abstract binding for the item_home_on_prem_with_appointment layout. It combines an image, a
 * GreetingTextView and a title text view with four included layouts, each exposed through its own
 * binding. A HomeViewModel and an OnPremWithAppointmentUiModel are its variables. Instances come
 * from inflate, which passes the layout id to ViewDataBinding.inflateInternal. The constructor
 * just stores the views and nested bindings in the order given.
 */
package org.kp.m.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HomeOnPremWithAppointmentBinding extends androidx.databinding.ViewDataBinding {


    public final android.widget.ImageView imageView;
    public final org.kp.m.dashboard.greeting.view.GreetingTextView greetingText;
    /**
     * Nested bindings for included layouts. Their views are reached through these objects, so
     * changes to an included layout's ids show up on those types, not here.
     */
    public final org.kp.m.databinding.HomeAppointmentBinding headerSection;
    public final org.kp.m.databinding.ItineraryBedsideBinding bodySection;
    public final org.kp.m.databinding.AppointmentItineraryBinding actionSection;
    public final org.kp.m.databinding.CtaTextBinding footerSection;
    public final android.widget.TextView titleText;
    // variables
    public org.kp.m.dashboard.viewmodel.HomeViewModel mViewModel;
    public org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremWithAppointmentUiModel mUiModel;

    public HomeOnPremWithAppointmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , org.kp.m.dashboard.greeting.view.GreetingTextView greetingText
        , org.kp.m.databinding.HomeAppointmentBinding headerSection
        , org.kp.m.databinding.ItineraryBedsideBinding bodySection
        , org.kp.m.databinding.AppointmentItineraryBinding actionSection
        , org.kp.m.databinding.CtaTextBinding footerSection
        , android.widget.TextView titleText
    ) {
        // The base constructor records the component, root and observed-field count. After that,
        // each field is assigned exactly once, since all are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.greetingText = greetingText;
        this.headerSection = headerSection;
        this.bodySection = bodySection;
        this.actionSection = actionSection;
        this.footerSection = footerSection;
        this.titleText = titleText;
    }
    @NonNull
    public static org.kp.m.databinding.HomeOnPremWithAppointmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root may be null and attachToRoot follows
        // LayoutInflater rules.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static org.kp.m.databinding.HomeOnPremWithAppointmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A null component is accepted; the layout id is fixed for this type.
        return androidx.databinding.ViewDataBinding.<org.kp.m.databinding.HomeOnPremWithAppointmentBinding>inflateInternal(inflater, org.kp.app.R.layout.item_home_on_prem_with_appointment, root, attachToRoot, bindingComponent);
    }
}
