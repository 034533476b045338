/*
 * Binds the activity_refill_reminder layout and holds one bindable refill reminder view model. It
 * keeps typed references to the layout's icon, the title, subtitle, date, status and action texts,
 * the reminder list, an empty-state group, a chevron and a separator. A concrete subclass supplies
 * setViewModel. The static inflate methods create the binding from the layout, and the shorter one
 * uses the default binding component.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.refillreminder.viewmodel.RefillReminderViewModel;

public abstract class ActivityRefillReminderBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView dateText;

    public final RecyclerView remindersList;

    /**
     * A ConstraintLayout Group, so setting its visibility changes every view it references
     * together.
     */
    public final Group emptyGroup;

    public final ImageView chevronImage;

    public final TextView statusText;

    public final TextView actionText;

    public final View separatorView;

    /**
     * Null until assigned, because the constructor leaves it unset.
     */
    public RefillReminderViewModel mViewModel;

    /**
     * Views are matched to fields purely by argument position, so callers must pass them in
     * exactly this order. Swapping two of the TextViews would still compile and would bind the
     * wrong text.
     */
    public ActivityRefillReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView icon, TextView titleText, TextView subtitleText, TextView dateText,
                                         RecyclerView remindersList, Group emptyGroup,
                                         ImageView chevronImage, TextView statusText,
                                         TextView actionText, View separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.remindersList = remindersList;
        this.emptyGroup = emptyGroup;
        this.chevronImage = chevronImage;
        this.statusText = statusText;
        this.actionText = actionText;
        this.separatorView = separatorView;
    }

    public abstract void setViewModel(@Nullable RefillReminderViewModel viewModel);

    @NonNull
    public static ActivityRefillReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRefillReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ActivityRefillReminderBinding>inflateInternal(inflater, R.layout.activity_refill_reminder, container, attachToParent, component);
    }
}
