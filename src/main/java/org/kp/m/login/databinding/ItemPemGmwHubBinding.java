/*
 * Declares the views and variables of the GMW hub item layout and inflates that layout;
 * ItemPemGmwHubBindingImpl fills them in and does the binding. Fields are named for what they hold
 * rather than after the constructor parameters. For example, gmwHubTitle lands in headerView and
 * clGmwHubContainer in containerLayout.
 */
package org.kp.m.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.GMWHubItemState;

public abstract class ItemPemGmwHubBinding extends ViewDataBinding {

    public final TextView subHeaderView;
    public final TextView headerView;
    public final TextView progressDetailView;
    public final ProgressBar progressBar;
    /**
     * The variables are plain fields written by the implementation's setters; assigning them
     * directly sets no dirty bit and triggers no rebind.
     */
    public GMWHubItemState gmwHubItem;
    public PemDashboardViewModel viewModel;
    public final ConstraintLayout containerLayout;
    public final Group groupView;

    public ItemPemGmwHubBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView gmwHubSubHeader, @NonNull TextView gmwHubTitle, @NonNull TextView gmwHubProgressDetail, @NonNull ProgressBar gmwHubProgressBar, @NonNull ConstraintLayout clGmwHubContainer, @NonNull Group gmwHubStateGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subHeaderView = gmwHubSubHeader;
        this.headerView = gmwHubTitle;
        this.progressDetailView = gmwHubProgressDetail;
        this.progressBar = gmwHubProgressBar;
        this.containerLayout = clGmwHubContainer;
        this.groupView = gmwHubStateGroup;
    }

    @NonNull
    public static ItemPemGmwHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPemGmwHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_pem_gmw_hub and returns its generated binding; when
        // attachToRoot is false, the inflated view is not added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_pem_gmw_hub, root, attachToRoot, component);
    }
}
