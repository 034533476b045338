/*
 * Base data-binding class for the test-user picker layout, holding the app bar, the included
 * page-state binding, the recycler view, the toolbar and the bound TestUserPickerViewModel. The
 * subclass implements setViewModel and stores the model in mViewModel, which getViewModel returns.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewModel;

public abstract class TestUserPickerBinding extends ViewDataBinding {

    public TestUserPickerViewModel mViewModel;

    public final AppBarLayout appBar;

    public final GenericPageStateBinding genericPageState;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * Here the page-state binding comes before the recycler view, so the subclass must pass its
     * slots in this order.
     */
    public TestUserPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, GenericPageStateBinding genericPageState, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.genericPageState = genericPageState;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable TestUserPickerViewModel viewModel);

    @Nullable
    public TestUserPickerViewModel getViewModel() {
        return mViewModel;
    }
}
