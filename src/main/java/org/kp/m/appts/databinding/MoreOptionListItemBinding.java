/*
 * Declares the abstract binding for one row of a more-options list: a root ConstraintLayout with
 * title and subtitle text views. It also holds an AppointmentOptionsViewModel variable and an
 * AppointmentOption variable, both starting null. The inflate pair builds it from the
 * item_more_option_list layout; the short form forwards with the default binding component.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentOptionsViewModel;
import org.kp.m.appts.model.appointments.ncal.AppointmentOption;

public abstract class MoreOptionListItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView optionTitle;
    public final TextView optionSubtitle;
    /**
     * No setter is declared here for either variable, so assignment happens in a subclass or by
     * writing the public field.
     */
    public AppointmentOptionsViewModel viewModel;
    public AppointmentOption moreOptionItem;

    public MoreOptionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView optionTitle, TextView optionSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.optionTitle = optionTitle;
        this.optionSubtitle = optionSubtitle;
    }

    @NonNull
    public static MoreOptionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MoreOptionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root; when false, root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_more_option_list, root, attachToRoot, component);
    }
}
