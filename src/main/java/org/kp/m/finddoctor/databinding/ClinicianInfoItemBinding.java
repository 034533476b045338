/*
 * Holds the title, subtitle and detail text views of a clinician info row, together with a
 * nullable InfoItemState. Both inflate overloads load item_clinician_info through
 * ViewDataBinding.inflateInternal and return a concrete subclass. The constructor only stores the
 * three views.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.clinician.viewmodel.viewstate.InfoItemState;

public abstract class ClinicianInfoItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    /**
     * Nothing in this class assigns this field or redraws when it changes. A caller has to set it,
     * and the implementing binding has to act on it.
     */
    @Nullable
    public InfoItemState viewState;

    /**
     * Inflate layout and bind
     */
    @NonNull
    public static ClinicianInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup viewGroup, boolean attachToRoot) {

        // Uses the DataBindingComponent the app registered with DataBindingUtil and delegates to
        // the overload below.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static ClinicianInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {

        // With attachToRoot false, viewGroup only supplies layout parameters, which is the usual
        // case for list rows added later by their adapter.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_clinician_info, viewGroup, attachToRoot, component);

    }

    /**
     * The three text views must follow the ViewDataBinding arguments in title, subtitle, detail
     * order. All three share one type, so swapping two still compiles but binds the wrong view.
     */
    public ClinicianInfoItemBinding(Object fieldId, View targetView, int localFieldCount,
                                       TextView titleText, TextView subtitleText, TextView detailText) {

        super(fieldId, targetView, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
