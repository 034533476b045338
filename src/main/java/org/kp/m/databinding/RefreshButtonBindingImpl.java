/*
 * Binds a layout with a single refresh button whose click goes to
 * HomeViewModel.onTapRefreshClicked. setViewModel only stores the view model and raises bit 0x1.
 * The listener is attached once, when a full refresh (bit 0x2) is executed, and the click handler
 * reads the view model at the moment of the click.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.kp.m.generated.callback.ClickCallback;

public class RefreshButtonBindingImpl extends HomeRefreshLayoutBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with all bits set, but invalidateAll in the constructor replaces it with 0x2, so the
     * first pass attaches the listener.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public RefreshButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two views: the container at index 0 and the button at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RefreshButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        );
        this.container.setTag(null);
        this.refreshButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id changes nothing and returns false.
        if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.viewmodel.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.dashboard.viewmodel.HomeViewModel viewModel) {
        this.homeViewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests 0x1, so a new view model changes no view and takes
            // effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full refresh, using the single listener built in the constructor.
            this.refreshButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // homeViewModel
        org.kp.m.dashboard.viewmodel.HomeViewModel homeViewModel = this.homeViewModel;
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;



        homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
        // If no view model is set, the tap does nothing.
        if (homeViewModelJavaLangObjectNull) {




            homeViewModel.onTapRefreshClicked();
        }
    }
}
