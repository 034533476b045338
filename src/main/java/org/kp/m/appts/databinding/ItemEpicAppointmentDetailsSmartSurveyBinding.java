/*
 * Holds the views of the smart-survey card in the Epic appointment details screen (icon, title,
 * description, close button and root layout), together with its item state and the details view
 * model. The static inflate methods build the item_epic_appointment_details_smart_survey layout
 * and return its binding as this type; the model fields start null.
 */
package org.kp.m.appts.databinding;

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

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentSmartSurveyItemState;

public abstract class ItemEpicAppointmentDetailsSmartSurveyBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView descriptionText;
    public final ImageButton closeButton;
    public final ConstraintLayout rootLayout;

    /**
     * Neither field is set in this class; both stay null until assigned elsewhere.
     */
    public EpicAppointmentSmartSurveyItemState mItemState;
    public EpicAppointmentDetailsViewModel mViewModel;

    public ItemEpicAppointmentDetailsSmartSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView iconImage
            , TextView titleText, TextView descriptionText
            , ImageButton closeButton, ConstraintLayout rootLayout
    ) {
        // The base class needs the root view and the count of observed-value slots before the
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ItemEpicAppointmentDetailsSmartSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component when the caller has none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated; the three-argument overload above calls it with the default component.
     */
    @Deprecated
    @NonNull
    public static ItemEpicAppointmentDetailsSmartSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null, in which case the views are inflated without a parent, whatever
        // attachToRoot says.
        return (ItemEpicAppointmentDetailsSmartSurveyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_epic_appointment_details_smart_survey, root, attachToRoot, bindingComponent);
    }
}
