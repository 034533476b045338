/*
 * An abstract binding for the selectable arrival row. It holds the layout's four views and two
 * variables, the row's uimodel and the set-up view model vm, whose setters a concrete subclass
 * implements. inflate passes the layout id to ViewDataBinding.inflateInternal, which creates the
 * concrete binding for that layout and returns it typed as this class.
 */
package org.kp.m.locator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationListItem;
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsSetupViewModel;
import org.kp.m.locator.R;

/**
 * The selectable permission row of the arrival set-up card (view_arrivals_notification_selectable), written from
 * ArrivalChevronBinding, which binds it, and the row view that inflates it.
 */
public abstract class ArrivalChevronBaseBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView chevronIcon;
    public final ConstraintLayout container;
    /**
     * This field is set only through the subclass's setUimodel, and it is protected so that the
     * subclass's binding code can read it when it refreshes the views.
     */
    protected ArrivalNotificationListItem.SelectableItem uimodel;
    protected ArrivalNotificationsSetupViewModel vm;

    /**
     * localFieldCount goes to ViewDataBinding, which uses it to track the observable values the
     * layout reads.
     */
    protected ArrivalChevronBaseBinding(Object component, View root, int localFieldCount, TextView subtitleView,
                                        TextView titleView, ImageView chevronIcon, ConstraintLayout container) {
        super(component, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.chevronIcon = chevronIcon;
        this.container = container;
    }

    public abstract void setUimodel(@Nullable ArrivalNotificationListItem.SelectableItem uimodel);

    public abstract void setVm(@Nullable ArrivalNotificationsSetupViewModel vm);

    @NonNull
    public static ArrivalChevronBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the row is added to root as soon as it is inflated.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_arrivals_notification_selectable, root, attachToRoot, null);
    }
}
