/*
 * Typed binding for the find_doctor_switch_doctor_activity layout, a screen for switching doctors.
 * It exposes the screen's views as final fields: a header, a filter row, title and message texts,
 * a current-doctor block with photo, name, speciality, address and distance, and a RecyclerView
 * list of doctors with a count. Each field is set once in the constructor. The one bound variable
 * is the SwitchDoctorViewModel, which has a getter and an abstract setter. Instances come from the
 * static inflate methods.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.presentation.view.CircleImageView;
import org.kp.m.finddoctor.switchdoctor.viewmodel.SwitchDoctorViewModel;

public abstract class FindDoctorSwitchDoctorActivityBinding extends ViewDataBinding {
    public final Button actionButton;
    public final View dividerView;
    public final TextView titleTextView;
    public final RelativeLayout headerLayout;
    public final LinearLayout filterLayout;
    public final TextView subtitleTextView;
    public final TextView messageTextView;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout bottomLayout;
    /**
     * Both the profile image and the photo image use this module's CircleImageView rather than a
     * plain ImageView.
     */
    public final CircleImageView profileImageView;
    public final LinearLayout doctorInfoLayout;
    public final TextView nameTextView;
    public final TextView specialityTextView;
    public final CircleImageView photoImageView;
    public final TextView addressTextView;
    public final LinearLayout footerLayout;
    public final TextView distanceTextView;
    public final LinearLayout listLayout;
    /**
     * This class only exposes the list view. Nothing here sets its adapter or layout manager.
     */
    public final RecyclerView doctorRecyclerView;
    public final View separatorView;
    public final TextView countTextView;

    /**
     * This field is null until a view model is bound through the setter.
     */
    public SwitchDoctorViewModel mSwitchDoctorViewModel;

    /**
     * The view arguments are assigned to the fields of the same names strictly by position, so
     * callers must pass them in exactly this order. The super call receives the count of
     * observable local fields.
     */
    public FindDoctorSwitchDoctorActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, View dividerView, TextView titleTextView, RelativeLayout headerLayout,
        LinearLayout filterLayout, TextView subtitleTextView, TextView messageTextView,
        CoordinatorLayout coordinatorLayout, LinearLayout bottomLayout, CircleImageView profileImageView,
        LinearLayout doctorInfoLayout, TextView nameTextView, TextView specialityTextView,
        CircleImageView photoImageView, TextView addressTextView, LinearLayout footerLayout,
        TextView distanceTextView, LinearLayout listLayout, RecyclerView doctorRecyclerView, View separatorView,
        TextView countTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.titleTextView = titleTextView;
        this.headerLayout = headerLayout;
        this.filterLayout = filterLayout;
        this.subtitleTextView = subtitleTextView;
        this.messageTextView = messageTextView;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomLayout = bottomLayout;
        this.profileImageView = profileImageView;
        this.doctorInfoLayout = doctorInfoLayout;
        this.nameTextView = nameTextView;
        this.specialityTextView = specialityTextView;
        this.photoImageView = photoImageView;
        this.addressTextView = addressTextView;
        this.footerLayout = footerLayout;
        this.distanceTextView = distanceTextView;
        this.listLayout = listLayout;
        this.doctorRecyclerView = doctorRecyclerView;
        this.separatorView = separatorView;
        this.countTextView = countTextView;
    }

    /**
     * This setter is abstract, so how a new model refreshes the views is decided by the concrete
     * subclass.
     */
    public abstract void setSwitchDoctorViewModel(@Nullable SwitchDoctorViewModel switchDoctorViewModel);

  @Nullable public SwitchDoctorViewModel getSwitchDoctorViewModel() { return mSwitchDoctorViewModel; }

    @NonNull
    public static FindDoctorSwitchDoctorActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The short form supplies DataBindingUtil's default component and otherwise behaves the
        // same as the long form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FindDoctorSwitchDoctorActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload is fixed to the find_doctor_switch_doctor_activity resource. The cast is
        // valid only because that layout is bound to this class.
        return (FindDoctorSwitchDoctorActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.find_doctor_switch_doctor_activity, root, attachToRoot, component);
    }
}
