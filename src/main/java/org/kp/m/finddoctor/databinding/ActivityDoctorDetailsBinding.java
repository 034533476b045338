/*
 * Gives typed access to the activity_doctor_details layout, whose one exposed view is a ViewPager2
 * for doctor details. Callers get an instance from one of the two static inflate methods, and both
 * end in ViewDataBinding.inflateInternal with that layout resource.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import org.kp.m.finddoctor.R;

public abstract class ActivityDoctorDetailsBinding extends ViewDataBinding {
    public final ViewPager2 doctorDetailsPager;

    public ActivityDoctorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 doctorDetailsPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doctorDetailsPager = doctorDetailsPager;
    }

    @NonNull
    public static ActivityDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil, so most callers never choose a
        // component themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDoctorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast depends on inflateInternal building the binding class tied to this layout.
        // attachToRoot decides whether the inflated view is added to root.
        return (ActivityDoctorDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_doctor_details, root, attachToRoot, component);
    }
}
