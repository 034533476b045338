/*
 * Abstract binding for one reminder-to-take item. It holds an icon, a title and detail text, plus
 * a ReminderMethodViewModel variable whose setter a concrete subclass implements. It declares no
 * inflate helpers.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel;

public abstract class RemindersToTakeItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView titleText;

    public final TextView detailText;

    public ReminderMethodViewModel mViewModel;

    /**
     * Views are stored in argument order: icon, title, then detail.
     */
    public RemindersToTakeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView icon, TextView titleText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    public abstract void setViewModel(@Nullable ReminderMethodViewModel viewModel);

}
