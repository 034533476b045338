/*
 * Declares the views of a past-visits list row (visit date text, menu button, card, container and
 * icon) and the AppointmentListViewModel it binds to. The inflate methods turn
 * R.layout.item_past_visits into the concrete binding for that layout. Construction stores each
 * view after passing the root and field count to ViewDataBinding.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;

public abstract class ItemPastVisitsBinding extends ViewDataBinding {

    public final TextView visitDateText;

    public final ImageButton menuButton;

    public final CardView visitCard;

    public final ConstraintLayout visitContainer;

    public final AppCompatImageView visitIcon;

    /**
     * Public and non-final so the concrete binding can keep the bound view model; it starts as
     * null.
     */
    public AppointmentListViewModel mViewModel;

    public ItemPastVisitsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView visitDateText
        , ImageButton menuButton
        , CardView visitCard
        , ConstraintLayout visitContainer
        , AppCompatImageView visitIcon
    ) {
        // The parent is built first; each view is then stored exactly as passed, without null
        // checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.visitDateText = visitDateText;
        this.menuButton = menuButton;
        this.visitCard = visitCard;
        this.visitContainer = visitContainer;
        this.visitIcon = visitIcon;
    }

    @NonNull
    public static ItemPastVisitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which is null unless one was set globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPastVisitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the row layout and returns its binding typed as this class;
        // attachToRoot false leaves attaching the row to the caller.
        return ViewDataBinding.<ItemPastVisitsBinding>inflateInternal(inflater, R.layout.item_past_visits, root, attachToRoot, bindingComponent);
    }
}
