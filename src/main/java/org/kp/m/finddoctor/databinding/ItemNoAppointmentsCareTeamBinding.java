/*
 * Holds the views of a care-team card shown when there are no appointments: container, icon,
 * title, subtitle, avatar, name and an included footer binding. It also carries a nullable item
 * state and CareTeamViewModel. The static inflate methods build it from
 * item_no_appointments_care_team through ViewDataBinding.inflateInternal. Only the view model has
 * an abstract setter; itemState is a plain public field.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingNoAppointmentsFeatureItemState;

public abstract class ItemNoAppointmentsCareTeamBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final View containerView;
    /**
     * The footer is a nested HowCanWeHelpYouBinding, so its views are reached through this field
     * rather than directly.
     */
    @NonNull
    public final HowCanWeHelpYouBinding includedFooter;
    @NonNull
    public final ImageView iconImage;
    @Nullable
    public EnterpriseBookingNoAppointmentsFeatureItemState itemState;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;
    @Nullable
    public CareTeamViewModel viewModel;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments arrive as container, icon, title, subtitle, avatar, name, footer. The three
     * TextView and two ImageView arguments can be swapped without a compile error.
     */
    public ItemNoAppointmentsCareTeamBinding(Object obj, View view, int i, View view2, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2, TextView textView3, HowCanWeHelpYouBinding howCanWeHelpYouBinding) {
        super(obj, view, i);
        this.containerView = view2;
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.avatarImage = imageView2;
        this.nameText = textView3;
        this.includedFooter = howCanWeHelpYouBinding;
    }


    @NonNull
    public static ItemNoAppointmentsCareTeamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Delegates with the default DataBindingComponent; the boolean decides whether the view is
        // attached to viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNoAppointmentsCareTeamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast fails with ClassCastException unless the layout's binding class is this type or
        // a subtype.
        return (ItemNoAppointmentsCareTeamBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_no_appointments_care_team, viewGroup, z, obj);
    }

    public abstract void setViewModel(@Nullable CareTeamViewModel careTeamViewModel);
}
