/*
 * Connects the email-card screen to EmailCardViewModel. Text typed in either email input and
 * clicks on the send button are routed to view-model methods together with the current view state,
 * and the send button's enabled flag is read back from that state. Setting the view model, a
 * change reported by the observed view-state LiveData, or a full invalidation each sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings later consumes those bits. Listeners are
 * created once in the constructor and attached only on a full invalidation, while the enabled flag
 * is refreshed on any dirty bit.
 */
package org.kp.m.dmc.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.dmc.BindingVariables;
import org.kp.m.dmc.R;
import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewModel;
import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewState;
import org.kp.m.dmc.generated.callback.AfterTextChangedCallback;
import org.kp.m.dmc.generated.callback.OnClickCallback;

public class EmailCardBindingImpl extends EmailCardBinding implements AfterTextChangedCallback.AfterTextChangedHandler, OnClickCallback.OnClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 4 through 12 of the bindings array. Slots 0 to 3 (the scroll root, both
   * inputs and the button) have no entry here, and the constructor clears the tags of those four
   * views after mapping.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_toolbar, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.choose_card_title_textview, 6);
    sViewsWithIds.put(R.id.choose_card_separator_view, 7);
    sViewsWithIds.put(R.id.proxies_list_recyclerview, 8);
    sViewsWithIds.put(R.id.email_card_to_title_textview, 9);
    sViewsWithIds.put(R.id.email_card_separator_view, 10);
    sViewsWithIds.put(R.id.email_instructions_textview, 11);
    sViewsWithIds.put(R.id.fragment_container_view, 12);
  }

  // views
  @NonNull
  public final NestedScrollView mboundView0;
  // listeners
  @Nullable
  public final View.OnClickListener mCallback3;
  /**
   * Callback id 1 feeds the email input, 2 the confirmation input and 3 the send button. The
   * _internalCallback methods switch on these ids.
   */
  @Nullable
  public final TextViewBindingAdapter.AfterTextChanged mCallback1;
  @Nullable
  public final TextViewBindingAdapter.AfterTextChanged mCallback2;

  /**
   * Bit 0x1 marks a view-state LiveData change, 0x2 a new view model and 0x4 a full invalidation.
   * The constructor's invalidateAll replaces the starting -1 with 0x4.
   */
  public long mDirtyFlags = -1L;

  public EmailCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen views are collected, matching the highest slot index, 12, used by the other
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public EmailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the view-state LiveData that executeBindings
    // registers.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[4]
        , (View) bindings[7]
        , (TextView) bindings[6]
        , (EditText) bindings[2]
        , (EditText) bindings[1]
        , (View) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (FragmentContainerView) bindings[12]
        , (RecyclerView) bindings[8]
        , (Button) bindings[3]
        , (Toolbar) bindings[5]
        );
    // Drops the binding tags that were used to locate these views, now that the views are held in
    // fields.
    this.emailConfirmInput.setTag(null);
    this.emailInput.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.sendButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new AfterTextChangedCallback(this, 2);
    mCallback3 = new OnClickCallback(this, 3);
    mCallback1 = new AfterTextChangedCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 already selects every binding, including listener
        // attachment.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any pending bit, whichever event set it, counts as a pending binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted. Any other id returns false, telling the caller the
    // variable does not belong to this layout.
    if (BindingVariables.viewModel == variableId) {
      setViewModel((EmailCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EmailCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 triggers a re-read of the view state and a re-registration of its LiveData, but it
      // does not re-attach the listeners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the view-state LiveData registered through updateLiveDataRegistration(0, ...).
        return onViewStateChanged((LiveData<EmailCardViewState>) object, fieldId);
    }
    return false;
  }
  public final boolean onViewStateChanged(LiveData<EmailCardViewState> ViewState, int fieldId) {
    // Only a whole-object change (_all) marks the binding dirty and returns true. Any other field
    // id is ignored and returns false.
    if (fieldId == BindingVariables._all) {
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
    // The flags are copied and cleared under the lock, so a change that arrives while bindings run
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    boolean buttonEnabledViewModel = false;
    EmailCardViewModel viewModel = mViewModel;
    LiveData<EmailCardViewState> viewModelViewState = null;
    EmailCardViewState viewModelViewStateGetValue = null;

    // Any of the three bits re-reads the state. Example: after setViewModel alone the flags are
    // 0x2. Then 0x2 & 0x7 is nonzero, so the button state is refreshed, while 0x2 & 0x4 is zero,
    // so the listeners are left alone.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.ViewState
          viewModelViewState = viewModel.getViewState();
        }
        // Registers the current LiveData in slot 0, or clears an earlier registration when it is
        // null. Changes to an old view model's state therefore stop marking this binding dirty.
        updateLiveDataRegistration(0, viewModelViewState);

        if (viewModelViewState != null) {
          // read viewModel.ViewState.getValue()
          viewModelViewStateGetValue = viewModelViewState.getValue();
        }

        // The button stays disabled (false) when there is no view model, no LiveData, or no value
        // yet.
        if ((viewModelViewStateGetValue) != null) {
          // read viewModel.ViewState.getValue().getButtonEnabled()
          buttonEnabledViewModel = viewModelViewStateGetValue.getButtonEnabled();
        }
    }
    // Listeners are attached only on a full invalidation, because they read mViewModel at call
    // time and need no rebinding when it changes.
    if ((dirtyFlags & 0x4L) != 0) {

      // Only the after-text-changed slot is filled. The before-change and on-change callbacks and
      // the attribute-change listener are left null.
      TextViewBindingAdapter.setTextWatcher(this.emailConfirmInput, null, null, mCallback2, null);
      TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, mCallback1, null);
      this.sendButton.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.sendButton.setEnabled(buttonEnabledViewModel);
    }
  }

  @Override
  public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
    // viewModel
    EmailCardViewModel viewModel = mViewModel;
    // viewModel.ViewState
    LiveData<EmailCardViewState> viewModelViewState = null;
    // callbackArg_0.toString()
    java.lang.String callbackArg_0ToString = null;
    // viewModel.ViewState.getValue()
    EmailCardViewState viewModelViewStateGetValue = null;

    // Each text callback forwards the current view-state value, which may be null if the LiveData
    // holds none, together with the new text. Nothing is called when the view model, its LiveData
    // or the Editable is null.
    switch(sourceId) {
      case 1: {
        if (viewModel != null) {
          // read viewModel.ViewState
          viewModelViewState = viewModel.getViewState();
          if (viewModelViewState != null) {
            // read viewModel.ViewState.getValue()
            viewModelViewStateGetValue = viewModelViewState.getValue();

            if (callbackArg_0 != null) {
              callbackArg_0ToString = callbackArg_0.toString();

              viewModel.onEmailTextChanged(viewModelViewStateGetValue, callbackArg_0ToString);
            }
          }
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          // read viewModel.ViewState
          viewModelViewState = viewModel.getViewState();
          if (viewModelViewState != null) {
            // read viewModel.ViewState.getValue()
            viewModelViewStateGetValue = viewModelViewState.getValue();

            if (callbackArg_0 != null) {
              callbackArg_0ToString = callbackArg_0.toString();

              viewModel.onEmailConfirmationTextChanged(viewModelViewStateGetValue, callbackArg_0ToString);
            }
          }
        }
        break;
      }
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // viewModel.ViewState
    LiveData<EmailCardViewState> viewModelViewState = null;
    // viewModel.ViewState.getValue()
    EmailCardViewState viewModelViewStateGetValue = null;
    // viewModel
    EmailCardViewModel viewModel = mViewModel;

    // A click does nothing when there is no view model or LiveData. Otherwise the current value,
    // possibly null, is passed to onSendButtonClicked.
    if (viewModel != null) {
      // read viewModel.ViewState
      viewModelViewState = viewModel.getViewState();
      if (viewModelViewState != null) {
        // read viewModel.ViewState.getValue()
        viewModelViewStateGetValue = viewModelViewState.getValue();

        viewModel.onSendButtonClicked(viewModelViewStateGetValue);
      }
    }
  }
}
