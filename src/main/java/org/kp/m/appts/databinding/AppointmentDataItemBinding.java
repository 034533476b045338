/*
 * Base class for an appointment list row. It inflates the item_appointment_data layout and keeps
 * final references to the row's views. It also holds two variables, an AppointmentItemState and
 * the AppointmentListViewModel, for a concrete subclass to bind. The static inflate methods create
 * that subclass through ViewDataBinding.inflateInternal, and the subclass hands its found views to
 * the constructor, which only stores them.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentItemState;
import org.kp.m.widget.FlowLayout;

public abstract class AppointmentDataItemBinding extends ViewDataBinding {

    /**
     * Neither variable is assigned anywhere in this class, so reading them here gives whatever a
     * subclass stored there, and null by default.
     */
    public AppointmentItemState mItemState;
    public AppointmentListViewModel mViewModel;
    public final AppCompatImageView fileTypeIcon;
    public final View dividerBottom;
    public final View dividerTop;
    public final AppCompatImageButton moreButton;
    public final AppCompatTextView noteText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView locationText;
    public final AppCompatTextView providerText;
    public final AppCompatTextView billingAmount;
    public final View bottomSpacer;
    public final FlowLayout tagLayout;
    public final View topSpacer;
    public final AppCompatTextView statusText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView titleText;

    @NonNull
    public static AppointmentDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Delegates with the default binding component, so a caller with no custom component can
        // inflate using just three arguments.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppointmentDataItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // inflateInternal returns a ViewDataBinding for item_appointment_data, and the cast relies
        // on that layout's binding being a subclass of this type.
        return (AppointmentDataItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_appointment_data, root, attachToRoot, component);
    }

    /**
     * The parameter order is not the field order. A subclass must pass the views in exactly this
     * sequence: icon, top divider, title, date, time, location, provider, bottom divider, tags,
     * status, more button, note, billing, top spacer, bottom spacer. Otherwise views of the same
     * type, such as the many text views, land in the wrong fields with no cast error.
     */
    public AppointmentDataItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView fileTypeIcon, View dividerTop,
            AppCompatTextView titleText, AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView locationText,
            AppCompatTextView providerText, View dividerBottom, FlowLayout tagLayout, AppCompatTextView statusText,
            AppCompatImageButton moreButton, AppCompatTextView noteText, AppCompatTextView billingAmount, View topSpacer, View bottomSpacer)
    {
        super(bindingComponent, root, localFieldCount);
        this.fileTypeIcon = fileTypeIcon;
        this.dividerTop = dividerTop;
        this.titleText = titleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.locationText = locationText;
        this.providerText = providerText;
        this.dividerBottom = dividerBottom;
        this.tagLayout = tagLayout;
        this.statusText = statusText;
        this.moreButton = moreButton;
        this.noteText = noteText;
        this.billingAmount = billingAmount;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
    }
}
