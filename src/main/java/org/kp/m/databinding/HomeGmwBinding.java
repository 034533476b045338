/*
 * Binds the item_home_gmw layout, whose root ConstraintLayout holds two nested bindings: a
 * GmwItemBinding3 for the content and a GmwItemBinding for the action area. The HomeViewModel and
 * the GmwUiModel item state are public fields that callers set directly. inflate creates the tree
 * through ViewDataBinding.inflateInternal, and its short form supplies the default binding
 * component.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeGmwBinding extends ViewDataBinding {
    public HomeViewModel viewModel;
    public DashboardUiModel.GmwUiModel itemState;
    public final ConstraintLayout rootLayout;
    public final GmwItemBinding3 gmwContent;
    public final GmwItemBinding actionContent;
    /**
     * The nested bindings arrive ready-made; this class only keeps references to them, and nothing
     * here passes the view model or item state down to them.
     */
    public HomeGmwBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, GmwItemBinding3 gmwContent, GmwItemBinding actionContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.gmwContent = gmwContent;
        this.actionContent = actionContent;
    }

    @NonNull
    public static HomeGmwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeGmwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeGmwBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_gmw, root, attachToRoot, bindingComponent);
    }
}
