/*
 * Base data-binding class for the environment details layout: it keeps the app bar, recycler view
 * and toolbar passed in by the subclass constructor, plus the bound EnvironmentDetailsViewModel.
 * Subclasses implement setViewModel; getViewModel just returns mViewModel, so it reflects only
 * what that setter stored.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsViewModel;

public abstract class EnvironmentDetailsBinding extends ViewDataBinding {

    /**
     * Null until setViewModel stores a model; the subclass's click callback reads it at tap time.
     */
    public EnvironmentDetailsViewModel mViewModel;

    public final AppBarLayout appBar;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public EnvironmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable EnvironmentDetailsViewModel viewModel);

    @Nullable
    public EnvironmentDetailsViewModel getViewModel() {
        return mViewModel;
    }
}
