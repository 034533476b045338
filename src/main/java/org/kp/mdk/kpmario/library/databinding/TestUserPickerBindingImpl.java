/*
 * Concrete binding for the test-user picker layout, which includes the generic page-state layout
 * as a child binding. The bound view model's view-state LiveData drives the screen: the progress
 * bar follows isLoading, the recycler view shows only without an error, and the page-state child
 * is VISIBLE with an error, GONE without, and receives the state object; the view model becomes
 * the child's click handler. dirtyFlags holds flags 1 (view state), 2 (child), 4 (view model) and
 * 8 (full invalidation); executeBindings takes and clears them under a lock, updates only what the
 * set flags cover and then runs the child's pending bindings.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mdk.kpmario.library.BR;
import org.kp.mdk.kpmario.library.R;
import org.kp.mdk.kpmario.library.core.views.BindingAdapters;
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerPageState;
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewModel;
import org.kp.mdk.kpmario.library.testusers.picker.TestUserPickerViewState;

public class TestUserPickerBindingImpl extends TestUserPickerBinding {

    /**
     * Sized for the 6 binding slots; the include itself is registered in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray VIEW_ID_MAP;

    public final ContentLoadingProgressBar progressBar;

    public final ConstraintLayout rootLayout;

    /**
     * -1 marks all flags pending until the constructor's invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1L;

    static {
        // The page-state include sits under the root at index 0 and its binding fills slot 3.
        INCLUDES.setIncludes(0, new String[]{"include_generic_page_state"}, new int[]{3}, new int[]{R.layout.include_generic_page_state});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.appbar, 4);
        VIEW_ID_MAP.put(R.id.toolbar, 5);
    }

    public TestUserPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots after mapping: 0 root layout, 1 progress bar, 2 recycler view, 3 page-state
        // binding, 4 app bar, 5 toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    public TestUserPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the view-state LiveData registered in executeBindings, 1 the
        // page-state child; onFieldChange switches on these ids.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[4], (GenericPageStateBinding) bindings[3], (RecyclerView) bindings[2], (Toolbar) bindings[5]);
        // Makes this binding the container of the include, so a rebind the child requests is
        // routed through this parent.
        setContainedBinding(this.genericPageState);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Flag 8 lies in masks 13 and 12, so the first executeBindings computes every view and
        // sets the click handler.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object boundValue) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TestUserPickerViewModel) boundValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TestUserPickerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Flag 4 is in both masks, so binding a new model re-reads its view state and hands
            // the model to the child as click handler.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 discards other flags, but 8 alone satisfies both masks, so no update is
            // skipped.
            this.dirtyFlags = 8L;
        }
        this.genericPageState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        // Pending child bindings count too, because executeBindings finishes by running them.
        if (this.genericPageState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData) object, fieldId);
            case 1:
                return onLoadingStateChanged((GenericPageStateBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData viewStateLiveData, int fieldId) {
        // Only BR._all, a new LiveData value, sets flag 1; returning true makes the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingStateChanged(GenericPageStateBinding loadingStateBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Flag 2 is outside masks 13 and 12, so the rebind this triggers only runs the
                // child's own bindings.
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The child needs the same owner so both bindings can observe LiveData; data binding does
        // not observe LiveData without one.
        super.setLifecycleOwner(lifecycleOwner);
        this.genericPageState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int visibility;
        TestUserPickerPageState loadingStateResourceProvider;
        boolean visibilityAggregated0 = false;
        boolean isLoadingAggregated0 = false;
        int loadingStatePageStateError0 = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags together under the lock means flags set during this
            // pass wait for the next one instead of being wiped.
            this.dirtyFlags = 0L;
        }
        TestUserPickerViewModel viewModel = this.mViewModel;
        // Mask 13 is flags 1, 4 and 8. Example: with flags 4 after setViewModel, 4 & 13 = 4 and
        // the views are recomputed; with flags 2 the result is 0 and only the child's bindings
        // run.
        long dirtyFlagsAggregated0 = dirtyFlags & 13;
        if ((dirtyFlagsAggregated0 != 0L)) {
            LiveData<TestUserPickerViewState> viewStateLiveData = (viewModel != null) ? viewModel.getViewState() : null;
            // Moves LiveData slot 0 to the current model's LiveData, dropping the observer on any
            // previous one.
            updateLiveDataRegistration(0, viewStateLiveData);
            TestUserPickerViewState viewState = (viewStateLiveData != null) ? viewStateLiveData.getValue() : null;
            boolean hasError = false;
            // A null model, LiveData or value leaves the defaults: not loading, no error and a
            // null state, which shows the list and hides the progress bar and page-state view.
            if ((viewState != null)) {

                isLoadingAggregated0 = viewState.isLoading();
                hasError = viewState.getHasError();


                loadingStateResourceProvider = viewState.getState();
            } else {
                loadingStateResourceProvider = null;
            }
            if ((dirtyFlagsAggregated0 != 0L)) {
                if (hasError) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }


            // The list and the page-state view exclude each other: an error hides the list and
            // makes the child's root VISIBLE.
            visibilityAggregated0 = !hasError;


            if (hasError) {
                loadingStatePageStateError0 = View.VISIBLE;
            } else {
                loadingStatePageStateError0 = View.GONE;
            }
            // Unlike the boolean flags, this is a View visibility constant passed straight to the
            // child's root view.
            visibility = loadingStatePageStateError0;
        } else {
            loadingStateResourceProvider = null;
            // This default is never applied, since the updates below check the same mask.
            visibility = 0;
        }

        if ((dirtyFlags & 12L) != 0L) {
            // Mask 12 is flags 4 and 8; the view model serves as the page-state's
            // ActionClickListener.
            this.genericPageState.setClickHandler(viewModel);
        }
        if ((dirtyFlagsAggregated0 != 0L)) {

            this.genericPageState.getRoot().setVisibility(visibility);

            // The page state from the view state acts as the child's StateResourceProvider and is
            // null when there is no view state.
            this.genericPageState.setState(loadingStateResourceProvider);

            // Example: isLoading true with no error shows the progress bar and keeps the list
            // visible at the same time.
            BindingAdapters.setVisibility(this.progressBar, isLoadingAggregated0);

            BindingAdapters.setVisibility(this.recyclerView, visibilityAggregated0);
        }
        // Runs the child's pending work, including the state and click handler just set, on every
        // pass.
        ViewDataBinding.executeBindingsOn(genericPageState);
    }

}
