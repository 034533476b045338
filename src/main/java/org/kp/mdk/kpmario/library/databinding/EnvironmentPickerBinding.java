/*
 * Base data-binding class for the environment picker layout, holding the app bar, recycler view,
 * toolbar, the binding of the included page-state layout and the bound EnvironmentPickerViewModel.
 * The subclass implements setViewModel and stores the model in mViewModel, which getViewModel
 * returns.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerViewModel;

public abstract class EnvironmentPickerBinding extends ViewDataBinding {

    public EnvironmentPickerViewModel mViewModel;

    public final AppBarLayout appBar;

    public final RecyclerView recyclerView;

    /**
     * Child binding for the included page-state layout; the subclass passes invalidation, the
     * lifecycle owner, the click handler and the page state on to it.
     */
    public final GenericPageStateBinding genericPageState;

    public final Toolbar toolbar;

    public EnvironmentPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, RecyclerView recyclerView, GenericPageStateBinding genericPageState, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.genericPageState = genericPageState;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable EnvironmentPickerViewModel viewModel);

    @Nullable
    public EnvironmentPickerViewModel getViewModel() {
        return mViewModel;
    }
}
