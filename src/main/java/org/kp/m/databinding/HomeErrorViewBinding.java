/*
 * Binds an error row inflated from item_home_error_view. The row holds an icon, a message, a retry
 * button, a container layout and a divider. It carries a HomeViewModel and an ErrorUiModel, both
 * public fields with no setter in this class. The three-argument inflate adds the default binding
 * component and defers to the deprecated four-argument overload, which calls inflateInternal.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeErrorViewBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final AppCompatButton retryButton;
    public final TextView messageView;
    public final ConstraintLayout containerLayout;
    public final View dividerView;
    public HomeViewModel mViewModel;
    public DashboardUiModel.ErrorUiModel mItemState;

    public HomeErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, AppCompatButton retryButton, TextView messageView, ConstraintLayout containerLayout, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.retryButton = retryButton;
        this.messageView = messageView;
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
    }

    /**
     * Returns a non-null binding. With attachToRoot true and a non-null root, the view is also
     * added to root.
     */
    @NonNull
    public static HomeErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeErrorViewBinding>inflateInternal(inflater, R.layout.item_home_error_view, root, attachToRoot, component);
    }
}
