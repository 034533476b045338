/*
 * Typed holder for the hospital stay layout that exposes a FrameLayout and a loading TextView as
 * public fields. The three-argument inflate passes the default binding component to the
 * four-argument one. That one inflates R.layout.activity_hospital_stay via
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package org.kp.m.carecompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.carecompanion.R;

public abstract class ActivityHospitalStayBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mychartNow;
    @NonNull
    public final TextView mychartNowLoadingTextView;

    /**
     * Keeps both view references once the superclass has recorded the component, root view and
     * local field count.
     */
    public ActivityHospitalStayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FrameLayout mychartNow, TextView mychartNowLoadingTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mychartNow = mychartNow;
        this.mychartNowLoadingTextView = mychartNowLoadingTextView;
    }

    @NonNull
    public static ActivityHospitalStayBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHospitalStayBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object component) {
        // The cast holds only while this layout id resolves to a binding of this class; otherwise
        // a ClassCastException follows.
        return (ActivityHospitalStayBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.activity_hospital_stay, root, attachToRoot, component);
    }
}
