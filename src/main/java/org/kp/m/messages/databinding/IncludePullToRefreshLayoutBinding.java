/*
 * Binds a SwipeRefreshLayout that wraps a RecyclerView to a NewInboxMessageViewModel. The view
 * model's viewState LiveData drives the refresh spinner through isPullToRefreshInbox. Two
 * callbacks built in the constructor send a pull-down gesture to pullToRefreshInbox and the list's
 * load-more signal to onRecyclerViewScrolled. Setters and LiveData changes set bits in mDirtyFlags
 * and request a rebind. executeBindings copies and clears those bits under the lock, attaches the
 * listeners only on a full invalidation and updates the spinner whenever any of the three bits is
 * set.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.messages.BR;

public class IncludePullToRefreshLayoutBinding extends org.kp.m.messages.databinding.SwipeRefreshRecyclerBinding implements org.kp.m.messages.generated.callback.Function0Callback.InvokeHandler, org.kp.m.messages.generated.callback.OnRefreshCallback.RefreshHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills both slots on its own: slot 0 holds the
        // SwipeRefreshLayout and slot 1 the RecyclerView.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    public final kotlin.jvm.functions.Function0 mCallback1;
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback2;

    public IncludePullToRefreshLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public IncludePullToRefreshLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the viewState LiveData that executeBindings registers as id 0.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.messages.generated.callback.Function0Callback(this, 2);
        // The numbers are source ids passed back to the handler methods; neither handler branches
        // on them, because each listener type has its own handler method.
        mCallback2 = new org.kp.m.messages.generated.callback.OnRefreshCallback(this, 1);
        // Leaves only 0x4 set, so the first pass attaches both listeners and, since 0x7 includes
        // 0x4, also sets the spinner state.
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
        // Only viewModel is recognised and other ids return false; a value of a different type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so the next pass re-reads the view state from the new
            // view model and re-registers the LiveData observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is ever registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewStateChanged((androidx.lifecycle.LiveData<org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewState> ViewState, int fieldId) {
        // BR._all marks a new LiveData value; setting 0x1 and returning true makes the base class
        // schedule a pass.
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
            // Copying and zeroing together inside the lock keeps a bit set concurrently for the
            // following pass.
            mDirtyFlags = 0;
        }
        // This defaults to false, so when the view model, the LiveData or its value is missing,
        // the spinner is switched off.
        boolean viewStatePullToRefreshInbox = false;
        androidx.lifecycle.LiveData<org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewState> viewStateGetValueLiveData = null;
        org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewState viewStateGetValue = null;
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getViewState()
                    viewStateGetValueLiveData = viewModel.getViewState();
                }

                // Passing null here drops any observer left on a previous view model's LiveData.
                updateLiveDataRegistration(0, viewStateGetValueLiveData);


                if (viewStateGetValueLiveData != null) {
                    // read viewModel.getViewState().getValue()
                    viewStateGetValue = viewStateGetValueLiveData.getValue();
                }


                if (viewStateGetValue != null) {
                    // read viewModel.getViewState().getValue().isPullToRefreshInbox()
                    viewStatePullToRefreshInbox = viewStateGetValue.isPullToRefreshInbox();
                }
        }
        // Both listeners read this.mViewModel only when they fire, so they are attached once and
        // survive setViewModel.
        if ((dirtyFlags & 0x4L) != 0) {

            this.swipeRefreshLayout.setOnRefreshListener(mCallback2);
            // The load-more adapter gets the Function0 callback; each time it is invoked, control
            // ends in _internalCallbackInvoke.
            org.kp.m.messages.newInboxMessageFlow.view.RecyclerViewBindingAdapters.setLoadMoreListener(this.recyclerView, mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a new LiveData value sets 0x1, and 0x1 & 0x7 is nonzero, so the spinner
            // follows isPullToRefreshInbox on that pass.
            this.swipeRefreshLayout.setRefreshing(viewStatePullToRefreshInbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId  ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel viewModel = this.mViewModel;



        // A refresh gesture made before any view model is set reaches no view model method.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.pullToRefreshInbox();
        }
    }
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel viewModel = this.mViewModel;



        // A load-more signal made before any view model is set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRecyclerViewScrolled();
        }
        return null;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
