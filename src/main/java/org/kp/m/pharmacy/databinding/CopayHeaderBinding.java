/*
 * Binds the copay calculation layout to a single CopayCalculationDetailsViewState;
 * HowCopayCalculatedBinding holds the view references. setCopayViewState stores the state, marks
 * it dirty under a lock and requests a rebind. executeBindings then reads four strings from the
 * state and writes them to the body, title and value texts. No listeners are attached, and the
 * close button gets no data here.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.copay.viewmodel.CopayCalculationDetailsViewState;

/**
 * Concrete HowCopayCalculatedBinding that fills the header texts from a CopayCalculationDetailsViewState. Dirty bit 0x1 means the
 * state changed, and 0x2 means a full rebind.
 */
public class CopayHeaderBinding extends HowCopayCalculatedBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 4 to 6 hold the close button and the two guidelines. Slots 0 to 3 hold the scroll view
    // root and the three texts that get data.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 4);
    sViewsWithIds.put(R.id.vertical_start_guideline, 5);
    sViewsWithIds.put(R.id.vertical_end_guideline, 6);
    }

  /**
   * Starts at -1, with every bit set, until invalidateAll in the constructor replaces it with 0x2.
   */
  public long dirtyFlags = -1;

  @NonNull
  public final NestedScrollView scrollView;

  public CopayHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array; the other constructor reads indexes 0 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public CopayHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the HowCopayCalculatedBinding constructor's parameter order. Index 6
    // is passed before index 5.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        );
    this.bodyText.setTag(null);
    this.titleText.setTag(null);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only copayViewState is accepted. Any other id returns false and leaves the binding
      // unchanged.
      if (BR.copayViewState == variableId) {
          setCopayViewState((CopayCalculationDetailsViewState) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCopayViewState(@Nullable CopayCalculationDetailsViewState CopayCalculationDetailsViewState) {
    this.mCopayViewState = CopayCalculationDetailsViewState;
    synchronized(this) {
        // OR keeps a pending full rebind (0x2) when the state changes before the next pass.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.copayViewState);
    super.requestRebind();
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched here. Changes inside a CopayCalculationDetailsViewState show only after
    // setCopayViewState or invalidateAll.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and zeroes the flags in one locked step, so bits set by a later setter go to the next
    // pass.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String stringValueOfCloseButtonDesc = null;
    java.lang.String stringValueOfCloseButtonText = null;
    java.lang.String stringValueOfScreenTitle = null;
    java.lang.String stringValueOfHeaderText = null;

    CopayCalculationDetailsViewState copayViewState = this.mCopayViewState;
    // Mask 0x3 covers both a new state and a full rebind. With a null state all four strings stay
    // null, and null is what gets written.
    if ((dirtyFlags & 0x3L) != 0) {
    if (copayViewState != null) {
            // read copayViewState.descAda
            stringValueOfCloseButtonDesc = copayViewState.getDescAda();
            // read copayViewState.screenTitle
            stringValueOfScreenTitle = copayViewState.getScreenTitle();
            // read copayViewState.desc
            stringValueOfCloseButtonText = copayViewState.getDesc();
            // read copayViewState.title
            stringValueOfHeaderText = copayViewState.getTitle();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
            // api target 4

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.bodyText.setContentDescription(stringValueOfCloseButtonDesc);
            }
            // desc passes through setClickEventOnText instead of a plain setText. The null and
            // false arguments are the same on every bind.
            org.kp.mobile.core.ViewBindingsKt.setClickEventOnText(this.bodyText, stringValueOfCloseButtonText,null,null,false,false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOfHeaderText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, stringValueOfScreenTitle);
    }
  }
}
