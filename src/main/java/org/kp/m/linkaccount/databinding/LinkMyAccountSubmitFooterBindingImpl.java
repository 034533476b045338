/*
 * Concrete footer binding that sets the proceed button's click listener and shows or hides the
 * divider from the view model's viewState. Each setter stores its value, sets its dirty bit and
 * requests a rebind, and a LiveData update on the view state sets bit 0x1 the same way.
 * executeBindings reads the bits once and reapplies only the bindings whose inputs changed. The
 * divider updates on view-model or view-state changes, the button listener on listener changes,
 * and both on full invalidation.
 */
package org.kp.m.linkaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.linkaccount.BR;

public class LinkMyAccountSubmitFooterBindingImpl extends LinkMyAccountSubmitFooterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both maps are null because there are no includes and no id-only views; all three views
        // are located by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public LinkMyAccountSubmitFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root footer layout, 1 the proceed button, 2 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LinkMyAccountSubmitFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the view model's viewState LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The lookup tags are no longer needed once the views are mapped, so they are cleared.
        this.dividerView.setTag(null);
        this.footerLayout.setTag(null);
        this.proceedButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 makes both the divider block and the listener block run on the next pass.
                mDirtyFlags = 0x8L;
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
        // Lets an including layout set either variable by BR id; unknown ids return false.
        if (BR.proceedClickListener == variableId) {
            setOnProceedClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.linkaccount.viewmodel.LinkAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnProceedClick(@Nullable android.view.View.OnClickListener ProceedClickListener) {
        this.mProceedClickListener = ProceedClickListener;
        synchronized(this) {
            // 0x2 is tested only by the 0xa mask, so a new listener rebinds the button but not the
            // divider.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proceedClickListener);
        super.requestRebind();
    }
    /**
     * Not declared in the base class; callers holding the base type reach it through setVariable
     * with BR.viewModel.
     */
    public void setViewModel(@Nullable org.kp.m.linkaccount.viewmodel.LinkAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls within the 0xd mask, so viewState is re-read and the divider updated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<org.kp.m.linkaccount.viewmodel.LinkedAccountViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<org.kp.m.linkaccount.viewmodel.LinkedAccountViewState> ViewModelViewState, int fieldId) {
        // LiveData changes come through as BR._all; that marks 0x1 and returns true to request a
        // rebind.
        if (fieldId == BR._all) {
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
        android.view.View.OnClickListener proceedClickListener = mProceedClickListener;
        org.kp.m.linkaccount.viewmodel.LinkAccountViewModel viewModel = mViewModel;
        boolean viewStateShowBlockingProgress = false;
        org.kp.m.linkaccount.viewmodel.LinkedAccountViewState viewModelViewStateGetValue = null;
        boolean viewModelViewStateShowBlockingProgressBoolean1 = false;
        androidx.lifecycle.LiveData<org.kp.m.linkaccount.viewmodel.LinkedAccountViewState> viewModelViewState = null;

        // A null view model, LiveData or value leaves showBlockingProgress false, so the divider
        // gets true; showBlockingProgress true gives false.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Points observer slot 0 at the current LiveData, or clears it when the view model
                // or its LiveData is null.
                updateLiveDataRegistration(0, viewModelViewState);


                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = viewModelViewState.getValue();
                }


                if (viewModelViewStateGetValue != null) {
                    // read viewModel.viewState.getValue().showBlockingProgress
                    viewStateShowBlockingProgress = viewModelViewStateGetValue.getShowBlockingProgress();
                }
            viewModelViewStateShowBlockingProgressBoolean1 = !viewStateShowBlockingProgress;
        }

        if ((dirtyFlags & 0xdL) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.dividerView, viewModelViewStateShowBlockingProgressBoolean1);
        }
        // 0xa is 0x2|0x8, meaning a new listener or a full invalidation; a null listener is passed
        // to the button unchanged.
        if ((dirtyFlags & 0xaL) != 0) {

            this.proceedButton.setOnClickListener(proceedClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): proceedClickListener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
