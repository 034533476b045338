/*
 * Concrete binding for the environment picker layout, which includes the generic page-state layout
 * as a child binding. The bound view model's view-state LiveData drives three views: the progress
 * bar follows isLoading, the recycler view shows only without an error, and the page-state child
 * shows only with an error and receives the state object; the view model itself becomes the
 * child's click handler. dirtyFlags holds flags 1 (view state), 2 (child), 4 (view model) and 8
 * (full invalidation); executeBindings clears them under a lock, recomputes only what the set
 * flags cover, then runs the child's pending bindings.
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
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerPageState;
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerViewModel;
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerViewState;

public class EnvironmentPickerBindingImpl extends EnvironmentPickerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_ID_MAP;

    public final ContentLoadingProgressBar progressBar;

    public final ConstraintLayout rootLayout;

    /**
     * -1 marks everything pending until the constructor's invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The page-state include sits under the root at index 0 and its binding fills slot 3 of
        // the 6.
        INCLUDES.setIncludes(0, new String[]{"include_generic_page_state"}, new int[]{3}, new int[]{R.layout.include_generic_page_state});
        VIEW_ID_MAP = new SparseIntArray();
        // Only the app bar (slot 4) and toolbar (slot 5) are looked up by id; slots 0 to 3 are the
        // root, progress bar, recycler view and include.
        VIEW_ID_MAP.put(R.id.appbar, 4);
        VIEW_ID_MAP.put(R.id.toolbar, 5);
    }

    public EnvironmentPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }

    public EnvironmentPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the view-state LiveData registered in executeBindings, 1 the
        // page-state child, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[4], (RecyclerView) bindings[2], (GenericPageStateBinding) bindings[3], (Toolbar) bindings[5]);
        this.recyclerView.setTag(null);
        // Makes this binding the container of the include, so a rebind the child requests is
        // routed through this parent.
        setContainedBinding(this.genericPageState);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Flag 8 lies in both masks used by executeBindings, so the first pass computes every view
        // and sets the click handler.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object boundValue) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EnvironmentPickerViewModel) boundValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EnvironmentPickerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Flag 4 lies in masks 13 and 12, so a new model re-reads its view state and is handed
            // to the child as click handler.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 discards other flags without losing work, since 8 alone satisfies both
            // masks; the child is invalidated too so its views refresh.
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
        // Pending child work counts as well, because executeBindings finishes by running the
        // child's bindings.
        if (this.genericPageState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                // Flag 2 is outside masks 13 and 12, so the rebind it causes only runs the child's
                // own bindings.
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The child gets the same owner so both bindings can observe LiveData; data binding does
        // not observe LiveData without one.
        super.setLifecycleOwner(lifecycleOwner);
        this.genericPageState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean visibility;
        EnvironmentPickerPageState loadingStateResourceProvider;
        boolean visibilityAggregated0 = false;
        int loadingStatePageStateError0 = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EnvironmentPickerViewModel viewModel = this.mViewModel;
        // Mask 13 is flags 1, 4 and 8. Example: after the LiveData emits the flags are 1, 1 & 13 =
        // 1 and the views are recomputed; with flags 2 the result is 0 and only the child runs.
        long dirtyFlagsAggregated0 = dirtyFlags & 13;
        if ((dirtyFlagsAggregated0 != 0L)) {
            LiveData<EnvironmentPickerViewState> viewStateLiveData = (viewModel != null) ? viewModel.getViewState() : null;
            // Moves LiveData slot 0 to the current model's LiveData, dropping the observer on any
            // previous one.
            updateLiveDataRegistration(0, viewStateLiveData);
            EnvironmentPickerViewState viewState = (viewStateLiveData != null) ? viewStateLiveData.getValue() : null;
            boolean isLoadingAggregated0 = false;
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
            // The progress bar follows isLoading on its own, so it can show together with the
            // list.
            visibility = isLoadingAggregated0;
        } else {
            // These defaults are never applied, since the view updates below check the same mask.
            loadingStateResourceProvider = null;
            visibility = false;
        }

        if ((dirtyFlags & 12L) != 0L) {
            // Mask 12 is flags 4 and 8; the view model serves as the page-state's
            // ActionClickListener, and is null here when no model is bound.
            this.genericPageState.setClickHandler(viewModel);
        }
        if ((dirtyFlagsAggregated0 != 0L)) {

            BindingAdapters.setVisibility(this.recyclerView, visibilityAggregated0);

            this.genericPageState.getRoot().setVisibility(loadingStatePageStateError0);

            this.genericPageState.setState(loadingStateResourceProvider);

            BindingAdapters.setVisibility(this.progressBar, visibility);
        }
        // Runs the child's pending work, including the state and click handler just set, on every
        // pass.
        ViewDataBinding.executeBindingsOn(genericPageState);
    }

}
