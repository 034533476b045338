/*
 * Concrete success-screen binding that wires the shared submit footer to the success view model.
 * The footer's proceed button gets a click callback that calls onDoneButtonClick on the current
 * view model. The footer's root is shown or hidden from viewState.getValue().showBlockingProgress.
 * Setting the view model, or a LiveData update, sets dirty bits and requests a rebind.
 * executeBindings then recomputes the flag and runs the footer's own pending bindings, and
 * invalidation, pending checks and the lifecycle owner are forwarded to the footer.
 */
package org.kp.m.linkaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.linkaccount.BR;

public class LinkAccountSuccessScreenBindingImpl extends LinkAccountSuccessScreenBinding implements org.kp.m.linkaccount.generated.callback.CallbackClickListener.InternalClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the root in slot 0 includes the footer layout, whose binding is
        // stored at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_link_my_account_submit_footer"},
            new int[] {1},
            new int[] {org.kp.m.linkaccount.R.layout.include_link_my_account_submit_footer});
        // The app bar, toolbar and list are found by id in slots 2 to 4, so only the root needs
        // its tag cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.area_of_care_app_bar, 2);
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.toolbar_link_account, 3);
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.region_recyclerview, 4);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public LinkAccountSuccessScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LinkAccountSuccessScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for the view-state LiveData and 1 for the footer binding.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (org.kp.m.linkaccount.databinding.LinkMyAccountSubmitFooterBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the footer a child binding so its property changes arrive in onFieldChange as slot
        // 1.
        setContainedBinding(this.submitFooter);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.linkaccount.generated.callback.CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the footer too, so its proceed listener is applied on the next pass.
        submitFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the footer has unbound changes.
        if (submitFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside the 0xd mask, so the next pass re-reads viewState and re-registers its
            // observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers match those used by updateLiveDataRegistration and
                // setContainedBinding.
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<org.kp.m.linkaccount.viewmodel.LinkedAccountViewState>) object, fieldId);
            case 1 :
                return onChangeSubmitFooter((org.kp.m.linkaccount.databinding.LinkMyAccountSubmitFooterBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<org.kp.m.linkaccount.viewmodel.LinkedAccountViewState> ViewModelViewState, int fieldId) {
        // LiveData changes are reported as BR._all; that sets 0x1 and asks for a rebind by
        // returning true.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubmitFooter(org.kp.m.linkaccount.databinding.LinkMyAccountSubmitFooterBinding SubmitFooter, int fieldId) {
        // Only the footer's viewState property sets 0x2; any other footer property is ignored.
        if (fieldId == BR.viewState) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset in one locked step, so bits set while binding are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel viewModel = mViewModel;
        boolean viewStateShowBlockingProgress = false;
        org.kp.m.linkaccount.viewmodel.LinkedAccountViewState viewModelViewStateGetValue = null;
        boolean viewModelViewStateShowBlockingProgressBoolean1 = false;
        androidx.lifecycle.LiveData<org.kp.m.linkaccount.viewmodel.LinkedAccountViewState> viewModelViewState = null;

        // Runs for 0x1, 0x4 or 0x8. A null view model, null LiveData or null value leaves
        // showBlockingProgress false, so the footer root gets true; a value with
        // showBlockingProgress true gives false.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Points observer slot 0 at the current LiveData, dropping any earlier
                // registration, or clears it when null.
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

        // Set only on full invalidation, since mCallback1 is final and does not change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitFooter.setOnProceedClick(mCallback1);
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // On this screen only the footer root's visibility depends on the view state; the list
            // is not bound to it.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.submitFooter.getRoot(), viewModelViewStateShowBlockingProgressBoolean1);
        }
        // Applies the footer's pending bindings, including the listener just set, in this same
        // pass.
        executeBindingsOn(submitFooter);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.linkaccount.linkedaoc.viewmodel.LinkedAccountSuccessViewModel viewModel = mViewModel;



        // A null view model turns the click into a no-op; with a single callback, sourceId needs
        // no check.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onDoneButtonClick();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the footer's LiveData bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        submitFooter.setLifecycleOwner(lifecycleOwner);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): submitFooter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
