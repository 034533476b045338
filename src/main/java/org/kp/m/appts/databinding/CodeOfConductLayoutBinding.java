/*
 * Binds the code of conduct text of an appointment list item to two variables, a CodeOfConduct and
 * the AppointmentListViewModel. inflate creates the view from
 * R.layout.item_appointment_code_of_conduct_layout through ViewDataBinding.inflateInternal. The
 * subclass in CodeOfConductLayoutBindingImpl writes mCodeOfConduct and mViewModel in its setters
 * and reads both on each rebind.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.mobile.core.aem.CodeOfConduct;

public abstract class CodeOfConductLayoutBinding extends ViewDataBinding {
    public final TextView codeOfConductText;
    public CodeOfConduct mCodeOfConduct;
    public AppointmentListViewModel mViewModel;

    @NonNull
    public static CodeOfConductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CodeOfConductLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root at once. With false, root only supplies
        // layout parameters and the caller adds the view.
        return (CodeOfConductLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_appointment_code_of_conduct_layout, root, attachToRoot, component);
    }

    public CodeOfConductLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView codeOfConductText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeOfConductText = codeOfConductText;
    }
}
