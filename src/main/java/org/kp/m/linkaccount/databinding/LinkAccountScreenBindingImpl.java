/*
 * Concrete link-account screen binding that keeps the screen's list, message, progress bar and
 * footer in step with the view model's view state. Setting the view model, or a LiveData update,
 * marks dirty bits and requests a rebind. executeBindings then reads
 * viewState.getValue().showBlockingProgress and shows either the list and footer or the message
 * and progress bar. The footer is a contained binding: invalidation, pending checks, the lifecycle
 * owner and the rebind pass are all forwarded to it. Its proceed button is wired to a click
 * callback that calls onLinkAccountClick on the current view model.
 */
package org.kp.m.linkaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.linkaccount.BR;

public class LinkAccountScreenBindingImpl extends LinkAccountScreenBinding implements org.kp.m.linkaccount.generated.callback.CallbackClickListener.InternalClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; slot 0 (the root) includes the submit footer layout, whose binding
        // is stored at index 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_link_my_account_submit_footer"},
            new int[] {4},
            new int[] {org.kp.m.linkaccount.R.layout.include_link_my_account_submit_footer});
        // Ids for the views referenced only as fields; slots 1 to 3 (list, progress bar, message)
        // are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.area_of_care_app_bar, 5);
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.toolbar_link_account, 6);
        sViewsWithIds.put(org.kp.m.linkaccount.R.id.cancel_textview, 7);
    }
    /**
     * One bit per entry in the flag mapping at the end of the class; every bit is set until
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView messageTextView;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public LinkAccountScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LinkAccountScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 holds the viewModel.viewState LiveData and 1 the footer binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (org.kp.m.linkaccount.databinding.LinkMyAccountSubmitFooterBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears the lookup tags on the tagged views now that they have been mapped.
        this.regionRecyclerView.setTag(null);
        this.messageTextView = (android.widget.TextView) bindings[3];
        this.messageTextView.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the footer as a child binding so its property changes reach onFieldChange
        // through slot 1.
        setContainedBinding(this.submitFooter);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.linkaccount.generated.callback.CallbackClickListener(this, 1);
        // Sets only bit 0x8, so the first pass both wires the proceed listener and computes
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The footer is invalidated as well so its own bindings rerun on the next pass.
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
        // A pending rebind in the footer also counts as pending for the whole screen.
        if (submitFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.linkaccount.viewmodel.LinkAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.linkaccount.viewmodel.LinkAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model as changed; it falls within the 0xd masks, so viewState is
            // re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Lets any observer of this binding see that the viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view-state LiveData and slot 1 the footer; any other slot is not observed
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((androidx.lifecycle.LiveData<org.kp.m.linkaccount.viewmodel.LinkedAccountViewState>) object, fieldId);
            case 1 :
                return onChangeSubmitFooter((org.kp.m.linkaccount.databinding.LinkMyAccountSubmitFooterBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelViewState(androidx.lifecycle.LiveData<org.kp.m.linkaccount.viewmodel.LinkedAccountViewState> ViewModelViewState, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id marks viewState dirty (0x1);
        // returning true tells the caller to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubmitFooter(org.kp.m.linkaccount.databinding.LinkMyAccountSubmitFooterBinding SubmitFooter, int fieldId) {
        // Only the footer's viewState property sets bit 0x2; other footer properties return false
        // and request nothing.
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
            // Snapshot and clear under the lock, so changes made while binding set fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelViewStateShowBlockingProgressBoolean1 = false;
        androidx.lifecycle.LiveData<org.kp.m.linkaccount.viewmodel.LinkedAccountViewState> viewModelViewState = null;
        boolean viewStateShowBlockingProgress = false;
        org.kp.m.linkaccount.viewmodel.LinkedAccountViewState viewModelViewStateGetValue = null;
        org.kp.m.linkaccount.viewmodel.LinkAccountViewModel viewModel = mViewModel;

        // 0xd is 0x1|0x4|0x8: a viewState update, a new view model, or a full invalidation. Each
        // null step leaves showBlockingProgress false; e.g. with no view model the flag is false
        // and its negation true.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
                // Points observer slot 0 at the current LiveData, dropping any earlier
                // registration, or clears the slot when it is null.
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

        // 0x8 is set only by invalidateAll, so the unchanging mCallback1 is handed to the footer
        // once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitFooter.setOnProceedClick(mCallback1);
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // The two pairs get opposite values: with showBlockingProgress true, the footer root
            // and list get false while the message and progress bar get true; with false it is the
            // reverse.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.submitFooter.getRoot(), viewModelViewStateShowBlockingProgressBoolean1);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.regionRecyclerView, viewModelViewStateShowBlockingProgressBoolean1);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.messageTextView, viewStateShowBlockingProgress);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.progressBar, viewStateShowBlockingProgress);
        }
        // Runs the footer's pending bindings after this pass, so the listener set above reaches
        // its button in the same pass.
        executeBindingsOn(submitFooter);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.linkaccount.viewmodel.LinkAccountViewModel viewModel = mViewModel;



        // A click before any view model is set does nothing; sourceId is not checked because this
        // binding creates a single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onLinkAccountClick();
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData bindings need a lifecycle owner, so the footer gets the same one and can
        // observe its own view state.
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
