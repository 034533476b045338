/*
 * Declares the views and variables for the home surgical kill-switch error card: an error icon and
 * text inside a card and a constraint container. It also holds a HomeViewModel and a
 * KillSwitchSurgicalErrorUiModel for a subclass to bind. The inflate overloads inflate
 * R.layout.item_home_surgical_killswitch_error_view and cast the result to this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.KillSwitchSurgicalErrorUiModel;

public abstract class ItemHomeSurgicalKillswitchErrorViewBinding extends ViewDataBinding {

    public final AppCompatImageView errorIcon;

    public final CardView errorCard;

    public final ConstraintLayout errorContainer;

    public final TextView errorText;

    /**
     * These hold whatever variables were last set; this class never reads them itself.
     */
    public HomeViewModel mHomeViewModel;

    public KillSwitchSurgicalErrorUiModel mKillswitchState;

    /**
     * Subclasses pass the views positionally as text, icon, card, container, which differs from
     * the field order; reordering these parameters shifts every view.
     */
    public ItemHomeSurgicalKillswitchErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView errorText, AppCompatImageView errorIcon, CardView errorCard, ConstraintLayout errorContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.errorIcon = errorIcon;
        this.errorCard = errorCard;
        this.errorContainer = errorContainer;
    }

    @NonNull
    @Deprecated
    public static ItemHomeSurgicalKillswitchErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemHomeSurgicalKillswitchErrorViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_surgical_killswitch_error_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeSurgicalKillswitchErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
