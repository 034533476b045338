/*
 * Connects a SwipeRefreshLayout and a RecyclerView to a send-message view model. The refresh
 * spinner follows the view state's pullToRefreshInbox flag. A pull gesture calls
 * pullToRefreshSent, and the RecyclerView's load-more hook calls onRecyclerViewScrolled. Changes
 * flow from setViewModel, invalidateAll or viewState emissions (observed in slot 0 via
 * onFieldChange) into dirty bits, then into executeBindings. Both listeners are attached only on
 * passes carrying the invalidateAll bit 0x4. Each callback reads mViewModel when it fires and does
 * nothing if none is set.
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

import kotlin.jvm.functions.Function0;

import org.kp.app.messages.BR;
import org.kp.m.messages.generated.callback.Function0Callback;
import org.kp.m.messages.generated.callback.OnRefreshCallback;
import org.kp.m.messages.newInboxMessageFlow.view.RecyclerViewBindingAdapters;
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewModel;
import org.kp.m.messages.newSendMessageFlow.viewmodel.NewSendMessageViewState;

public class InboxMessagesBinding extends NewSendMessageFlowBinding implements Function0Callback.InvokeHandler,   OnRefreshCallback.RefreshHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // listeners
  public final Function0 onLoadMoreListener;
  /**
   * The two listeners get ids 2 (load more) and 1 (refresh). Each id is handed back as sourceId,
   * but each handler here serves a single source and ignores it.
   */
  public final SwipeRefreshLayout.OnRefreshListener onRefreshListener;

  /**
   * Only a BR._all notification marks bit 0x1. Other field ids report no change.
   */
  public final boolean onChangeViewModelViewState(LiveData<NewSendMessageViewState> ViewModelViewState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // 0x1L: viewModel.viewState, 0x2L: viewModel, 0x4L: set by invalidateAll
  public long mDirtyFlags = -1L;

  public InboxMessagesBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots, both located by tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public InboxMessagesBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the SwipeRefreshLayout and slot 1 the RecyclerView.
    super(bindingComponent, root, 1
        , (SwipeRefreshLayout) bindings[0]
        , (RecyclerView) bindings[1]
        );

    this.recyclerView.setTag(null);
    this.swipeRefreshLayout.setTag(null);

    setRootTag(root);
    // listeners
    onLoadMoreListener = new Function0Callback(this, 2);
    // Each callback routes back into this binding's matching _internalCallback method.
    onRefreshListener = new OnRefreshCallback(this, 1);
    // Both listeners already exist here, so the first pass, which carries 0x4, can attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits. 0x4 satisfies both masks in executeBindings, so listeners and
      // spinner state are both applied.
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
    // Only viewModel is accepted. Other ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((NewSendMessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NewSendMessageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read pullToRefreshInbox from the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the viewState LiveData, the only observed field.
        return onChangeViewModelViewState((LiveData<NewSendMessageViewState>) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps changes that arrive mid-pass for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<NewSendMessageViewState> viewModelViewState = null;
    NewSendMessageViewModel viewModel = mViewModel;
    NewSendMessageViewState viewModelViewStateGetValue = null;
    // Stays false when any link in the chain is null, so the spinner is then turned off.
    boolean composeKanaViewStatePullToRefreshInbox = false;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.viewState
          viewModelViewState = viewModel.getViewState();
        }
        // Called even with null, so the previous view model's LiveData stops driving this binding.
        updateLiveDataRegistration(0, viewModelViewState);


        if (viewModelViewState != null) {
          // read viewModel.viewState.getValue()
          viewModelViewStateGetValue = viewModelViewState.getValue();
        }


        if (viewModelViewStateGetValue != null) {
          // read viewModel.viewState.getValue().pullToRefreshInbox
          composeKanaViewStatePullToRefreshInbox = viewModelViewStateGetValue.getPullToRefreshInbox();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      // Attached only on 0x4 passes. Data-only changes (0x1, 0x2) leave the listeners untouched.
      this.swipeRefreshLayout.setOnRefreshListener(this.onRefreshListener);
      RecyclerViewBindingAdapters.setLoadMoreListener(this.recyclerView, this.onLoadMoreListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Runs on every dirty pass. For example, an emission with pullToRefreshInbox true sets 0x1,
      // and 0x1 & 0x7 is not zero, so setRefreshing(true) is called.
      this.swipeRefreshLayout.setRefreshing(composeKanaViewStatePullToRefreshInbox);
    }
  }

  /**
   * Returns null for the kotlin.Unit result, whether or not the view model was called.
   */
  @Override
  public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    NewSendMessageViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      // Load more is forwarded only when a view model is present.
      viewModel.onRecyclerViewScrolled();
    }

    return null;
  }

  @Override
  public final void _internalCallbackOnRefresh(int sourceId)  {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    NewSendMessageViewModel viewModel = mViewModel;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      // A pull-to-refresh gesture is forwarded as pullToRefreshSent.
      viewModel.pullToRefreshSent();
    }
  }
}
