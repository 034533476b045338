/*
 * Binds the home screen's swipe-to-refresh layout to the view model. Its refreshing indicator
 * follows the view model's isLoading observable, and a pull gesture asks the view model to reload
 * the home screen data. The observable is registered as observed field 0, so its changes arrive
 * through onChangeLoading, which sets bit 0x1. setViewModel sets 0x2, and executeBindings consumes
 * both along with the full-rebind bit 0x4.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.R;

public class HomeSectionsBinding extends FragmentHomeBinding  implements org.kp.m.generated.callback.RefreshCallback.RefreshHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.sections, 3);
        // Slots 2 to 4 (the frame layout, list and toolbar) are captured by id; slot 1 is the
        // refresh layout and slot 0 the root.
        sViewsWithIds.put(R.id.tool_bar, 4);
    }
    // dirty flags, see the flag mapping below
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

    public HomeSectionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HomeSectionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed field count, for the isLoading registration at index 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.refreshLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshListener = new org.kp.m.generated.callback.RefreshCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.dashboard.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // Only field id 0 dirties the binding; returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.dashboard.viewmodel.HomeViewModel viewModel = this.mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;

        // Every bit falls in 0x7. Example: isLoading flips to true, onChangeLoading sets 0x1, this
        // block reads true and setRefreshing(true) shows the spinner; if the view model is null
        // the flag stays false and the spinner is stopped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Called even with null, so a new or cleared view model drops the previous
                // observable's registration.
                updateRegistration(0, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation, because the listener instance never changes.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.refreshLayout.setRefreshing(viewModelIsLoadingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.dashboard.viewmodel.HomeViewModel viewModel = this.mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read when the refresh fires; if none is set, the refresh does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.reloadHomeScreenData();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
