/*
 * Binds a bottom sheet layout to a PharmacySelectDaysOfSupplyViewState and a
 * PharmacySelectDaysOfSupplyViewModel; the abstract BottomSheetBinding holds the view references.
 * The setters and invalidateAll set bits in dirtyFlags under a lock and then request a rebind.
 * executeBindings later takes and clears those bits, then writes the state's texts and the save
 * button's enabled flag onto the views. The close and submit buttons get ClickCallback listeners
 * with source ids 1 and 2. Those listeners call back into _internalCallbackOnClick, which forwards
 * each click to the view model that is current at that moment.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel;
import org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewState;

public class BottomSheetBinding2 extends BottomSheetBinding implements ClickCallback.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the views that get no data to slots 4 to 7 of the bindings array. Slots 0 to 3 hold the
   * root and the three views that get text or listeners, which the constructor reads and clears of
   * tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vertical_start_guideline, 4);
    sViewsWithIds.put(R.id.vertical_end_guideline, 5);
    sViewsWithIds.put(R.id.prescription_amount_recyclerview, 6);
    sViewsWithIds.put(R.id.bottom_view, 7);
    }

  /**
   * Bit 0x1 marks a new view state, 0x2 a new view model and 0x4 a full rebind. The starting value
   * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final ConstraintLayout rootLayout;

  // callbacks
  public final android.view.View.OnClickListener closeClickListener;
  public final android.view.View.OnClickListener saveClickListener;

  public BottomSheetBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 is the size of the bindings array, and the other constructor reads indexes 0
    // through 7, so the two must stay in step.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public BottomSheetBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the BottomSheetBinding constructor's parameter order. The 0 means no
    // observable fields are tracked, which matches onFieldChange returning false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        );
    this.closeButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.submitButton.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    closeClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
    // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick switches
    // on, so renumbering one side means changing the other.
    saveClickListener = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 2);
    // Sets dirtyFlags to 0x4 so the first executeBindings both attaches the listeners and reads
    // the view state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, because 0x4 alone reaches every branch: the state
        // branch tests mask 0x5, and 0x4 & 0x5 is not 0.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit reports pending work, including a 0x2 that executeBindings will not act on.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for a variable id this layout does not use, so the caller can tell the value
    // was ignored. A known id with a value of the wrong type fails in the cast.
    boolean variableSet = true;
      if (BR.viewState == variableId) {
          setViewState((PharmacySelectDaysOfSupplyViewState) variable);
      }
      else if (BR.viewModel == variableId) {
          setViewModel((PharmacySelectDaysOfSupplyViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable PharmacySelectDaysOfSupplyViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable PharmacySelectDaysOfSupplyViewModel ViewModel) {
    // The view model drives no view here; it is read only when a button is clicked. For that
    // reason bit 0x2 opens no branch in executeBindings.
    this.mViewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags in one locked step. A setter that runs during binding then sets
    // fresh bits for the next pass instead of losing them.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String viewStateSaveButton = null;
    java.lang.String viewStateCloseButton = null;
    java.lang.String viewStateScreenTitle = null;
    // With a null view state these defaults are what get applied: null texts and a disabled save
    // button.
    boolean viewStateIsSaveButtonEnable = false;
    org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewState viewState = this.mViewState;

    // Mask 0x5 reads the state on a new state or a full rebind, but a new view model alone (0x2)
    // skips it. Example: flags 0x3 give 0x3 & 0x5 = 0x1, so the state is read.
    if ((dirtyFlags & 0x5L) != 0) {





        if (viewState != null) {
            // read viewState.saveButton
            viewStateSaveButton = viewState.getSaveButton();
            // read viewState.screenTitle
            viewStateScreenTitle = viewState.getScreenTitle();
            // read viewState.closeButton
            viewStateCloseButton = viewState.getCloseButton();
            // read viewState.saveButtonEnable
            viewStateIsSaveButtonEnable = viewState.isSaveButtonEnable();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.closeButton.setOnClickListener(closeClickListener);
            this.submitButton.setOnClickListener(saveClickListener);
    }
    // Uses the same mask as the read step, so views get only values read in this pass. The close
    // button and title go through textOrContentUnavailable, while the submit button uses the plain
    // text adapter.
    if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.closeButton, viewStateCloseButton);
            this.submitButton.setEnabled(viewStateIsSaveButtonEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewStateSaveButton);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.titleText, viewStateScreenTitle);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the id given when each ClickCallback was made: 1 is the close button and 2 the
    // submit button. Any other id does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that comes before setViewModel, or after the view model was set to null, is
        // dropped without error.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCloseButtonClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        org.kp.m.pharmacy.viewmodel.bottomsheet.PharmacySelectDaysOfSupplyViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Follows the same null rule as the close case.
            viewModel.onSaveButtonClick();
        }
        break;
      }
    }
  }
}
