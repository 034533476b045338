/*
 * Binding for one care option card from the include_appointment_type_care_option layout, with a
 * title, a description, a separator and an icon. It also holds a
 * NextAvailableAppointmentShowLocationCardItemState and a HowCanWeHelpYouViewModel, which the
 * constructor leaves null. The three-argument inflate supplies DataBindingUtil's default component
 * to the four-argument form, which inflates the layout. Subclasses implement setViewModel to apply
 * the view model.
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
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.NextAvailableAppointmentShowLocationCardItemState;

public abstract class IncludeAppointmentTypeCareOptionBinding extends ViewDataBinding {
    public final TextView titleText;
    public final View separatorView;
    public 
    NextAvailableAppointmentShowLocationCardItemState optionState;
    public final TextView descriptionText;
    public HowCanWeHelpYouViewModel viewModel;
    public final ImageView iconView;
    @NonNull
    public static IncludeAppointmentTypeCareOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeAppointmentTypeCareOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout and the constructor's view arguments must match for inflation to yield this
        // binding.
        return ViewDataBinding.<IncludeAppointmentTypeCareOptionBinding>inflateInternal(inflater, R.layout.include_appointment_type_care_option, root, attachToRoot, bindingComponent);
    }

    /**
     * The two TextViews come as title then description; swapping them still compiles but binds the
     * wrong text.
     */
    public IncludeAppointmentTypeCareOptionBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                                                   TextView descriptionText, View separatorView, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.separatorView = separatorView;
        this.iconView = iconView;
    }

    /**
     * Nullable, so passing null clears the model.
     */
    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);
}
