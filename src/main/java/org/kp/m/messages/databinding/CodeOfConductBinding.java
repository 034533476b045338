/*
 * Keeps one TextView in step with the code-of-conduct entry of a view model's view state.
 * setViewModel and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits under the lock and reads viewModel, then its viewState
 * LiveData, then the current value, then getCodeOfConduct. It registers the LiveData in local
 * field slot 0, so each later emission comes back through onFieldChange and
 * onChangeViewModelViewState, sets bit 0x1 and causes another pass. A null anywhere in that chain
 * leaves the code-of-conduct value null, and that null is still passed to the binding adapter
 * together with the view model.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.aem.CodeOfConduct;
import org.kp.app.messages.BR;
import org.kp.m.messages.composekanamessage.view.CodeOfConductBindings;
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewModel;
import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewState;

public class CodeOfConductBinding extends ComposeKanaMessageBinding3 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id-to-index table is given to mapBindings, because the only view slot, bindings[0], is
   * filled without one.
   */
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Only a BR._all notification marks bit 0x1 and reports a change. Any other field id returns
   * false, so no rebind is scheduled.
   */
  public final boolean onChangeViewModelViewState(LiveData<ComposeKanaViewState> ViewModelViewState, int fieldId) {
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

  public CodeOfConductBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a one-slot array, which the next constructor reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public CodeOfConductBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[0]
        );

    // The view's tag is cleared once the view has been located.
    this.textView.setTag(null);

    setRootTag(root);
    // Schedules the first full pass, so the adapter runs even if no view model is ever set. In
    // that case it receives nulls.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending bits are replaced. 0x4 alone still passes the 0x7
      // test in executeBindings, so a full refresh follows.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any change until the next executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only viewModel is accepted. Any other id returns false, so the caller learns the variable is
    // not part of this layout. A value of the wrong type fails at the cast with
    // ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((ComposeKanaViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ComposeKanaViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read the whole view-state chain from the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // Slot 0 is the only local field: the viewState LiveData registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewState((LiveData<ComposeKanaViewState>) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during the pass sets fresh
      // bits and triggers another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ComposeKanaViewState> viewModelViewState = null;
    ComposeKanaViewState viewModelViewStateGetValue = null;
    ComposeKanaViewModel viewModel = mViewModel;
    CodeOfConduct composeKanaViewStateCodeOfConduct = null;

    // 0x7 covers all three bits, so any change re-reads the full chain. For example, setViewModel
    // alone leaves 0x2, and 0x2 & 0x7 = 2, which is not zero.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.viewState
          viewModelViewState = viewModel.getViewState();
        }
        // Called even with a null LiveData, so an earlier registration is dropped when the view
        // model is removed or replaced.
        updateLiveDataRegistration(0, viewModelViewState);


        if (viewModelViewState != null) {
          // read viewModel.viewState.getValue()
          viewModelViewStateGetValue = viewModelViewState.getValue();
        }


        if (viewModelViewStateGetValue != null) {
          // read viewModel.viewState.getValue().codeOfConduct
          composeKanaViewStateCodeOfConduct = viewModelViewStateGetValue.getCodeOfConduct();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
      // Runs on every dirty pass, even when codeOfConduct or viewModel is null.
      CodeOfConductBindings.codeOfConductLinkBindingAdapter(this.textView, composeKanaViewStateCodeOfConduct, viewModel);
    }
  }
}
