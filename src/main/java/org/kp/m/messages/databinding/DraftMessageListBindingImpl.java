/*
 * Binds a pull-to-refresh list. The SwipeRefreshLayout's refreshing state comes from the view
 * state's pullToRefreshDraft flag, and a pull calls pullToRefreshDraft(true) on the view model. A
 * callback handed to NewDraftMessageBindingAdapters.setLoadMoreListener for the RecyclerView calls
 * onRecyclerViewScrolled. Dirty bits are 0x1 for a LiveData change, 0x2 for setViewModel and 0x4
 * for invalidateAll. Both listener objects are created once in the constructor and attached only
 * on the invalidate pass. They read the current view model each time they fire, so a later
 * setViewModel needs no reattachment.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.kp.app.messages.BR;
import org.kp.m.messages.generated.callback.Function0Callback;
import org.kp.m.messages.generated.callback.OnRefreshCallback;
import org.kp.m.messages.newDraftMessageFlow.view.NewDraftMessageBindingAdapters;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewState;

/**
 * Databinding implementation class for [DraftMessageListBinding]
 */
public class DraftMessageListBindingImpl extends DraftMessageListBinding implements OnRefreshCallback.RefreshHandler, Function0Callback.InvokeHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    public final SwipeRefreshLayout.OnRefreshListener mCallback2;
    /**
     * Wraps this binding as a Kotlin Function0. Invoking it routes to _internalCallbackInvoke.
     */
    @Nullable
    public final Function0<Unit> mCallback3;

    public DraftMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public DraftMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view and is used as refreshLayout. One local field slot is kept
        // for the view-state LiveData.
        super(bindingComponent, root, 1
                , (SwipeRefreshLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );
        this.refreshLayout.setTag(null);
        this.messagesRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnRefreshCallback(this, 1);
        // Source ids 1 and 2 tell the two callbacks apart, although neither handler below checks
        // sourceId.
        mCallback3 = new Function0Callback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the all-ones start value with the single invalidate bit, which is also
            // the only bit that attaches the listeners.
            mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((NewDraftMessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewDraftMessageViewModel viewModel) {
        // The value is stored in the inherited viewModel field, which both callbacks read when
        // they fire.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((androidx.lifecycle.LiveData<NewDraftMessageViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(androidx.lifecycle.LiveData<NewDraftMessageViewState> ViewModelViewState
            , int fieldId) {
        // Only a whole-object change marks bit 0x1. Other field ids are not handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so changes made during binding
            // set bits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<NewDraftMessageViewState> viewModelViewState = null;
        NewDraftMessageViewModel viewModel = this.viewModel;
        // This defaults to false, so with no view model, no LiveData or no value,
        // setRefreshing(false) is called.
        boolean viewStatePullToRefreshDraftGetValue = false;
        NewDraftMessageViewState viewModelViewStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // Registration in slot 0 routes later LiveData changes to onFieldChange case 0, and it
            // is updated with null when there is no view model.
            updateLiveDataRegistration(0, viewModelViewState);


            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewModelViewStateGetValue = viewModelViewState.getValue();
            }


            if (viewModelViewStateGetValue != null) {
                // read viewModel.viewState.getValue().pullToRefreshDraft
                viewStatePullToRefreshDraftGetValue = viewModelViewStateGetValue.getPullToRefreshDraft();
            }
        }
        // Listeners are attached only on the invalidate pass (bit 0x4), which the constructor
        // triggers. A new view model or state does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.refreshLayout.setOnRefreshListener(this.mCallback2);
            NewDraftMessageBindingAdapters.setLoadMoreListener(this.messagesRecyclerView, this.mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits resyncs the spinner, for example a new state value with
            // pullToRefreshDraft true turns it on.
            this.refreshLayout.setRefreshing(viewStatePullToRefreshDraftGetValue);
        }
    }

    /**
     * mCallback2 calls this on a pull. The view model is read once into a local so the null check
     * and the call see the same object, and with no view model the pull does nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        NewDraftMessageViewModel callbackArg0 = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (callbackArg0) != (null);
        if (viewModelJavaLangObjectNull) {


            callbackArg0.pullToRefreshDraft(true);
        }
    }

    /**
     * mCallback3 calls this each time the load-more callback fires. It forwards to
     * onRecyclerViewScrolled when a view model is set and otherwise does nothing. It returns null
     * as the Unit result.
     */
    @Override
    public final Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        NewDraftMessageViewModel callbackArg0 = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (callbackArg0) != (null);
        if (viewModelJavaLangObjectNull) {
            callbackArg0.onRecyclerViewScrolled();
        }
        return null;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
