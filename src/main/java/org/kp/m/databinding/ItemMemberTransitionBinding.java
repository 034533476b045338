/*
 * Declares the view fields and variable fields for a member-transition item: a container, an icon,
 * a title and a subtitle, plus a header model, a home view model and a transition model.
 * Subclasses are left to set and bind those variables. The static inflate methods build the view
 * from the item_member_transition layout and return its binding cast to this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class ItemMemberTransitionBinding extends ViewDataBinding {
    public final TextView transitionTitle;
    public final ImageView transitionIcon;
    public final ConstraintLayout transitionContainer;
    public final TextView transitionSubtitle;

    public DashboardUiModel.HeaderUiModel headerUiModel;

    public HomeViewModel homeViewModel;

    public DashboardUiModel.MemberTransitionUiModel memberTransitionUiModel;

    @NonNull
    public static ItemMemberTransitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMemberTransitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding; the cast assumes that
        // layout produces a binding of this type.
        return (ItemMemberTransitionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_member_transition, root, attachToRoot, component);
    }

    /**
     * Stores each view reference exactly as given; _localFieldCount is passed unchanged to the
     * base class.
     */
    public ItemMemberTransitionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView transitionTitle, ImageView transitionIcon, ConstraintLayout transitionContainer, TextView transitionSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transitionTitle = transitionTitle;
        this.transitionIcon = transitionIcon;
        this.transitionContainer = transitionContainer;
        this.transitionSubtitle = transitionSubtitle;
    }
}
