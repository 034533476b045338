/*
 * Shows or hides the chips input of a doctor search filter according to the filter item state.
 * setItemState stores the state, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock, then applies the state's showChips flag through
 * setVisibleOrGone.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchFilterItemState;
import org.kp.m.finddoctor.presentation.view.chips.ChipsInput;

/**
 * Binds the chips row of a doctor search filter. Dirty bits: 0x1 mItemState, 0x2 full refresh.
 * There are two slots: the root at 0 and chipsInput at 1.
 */
public class DoctorSearchChipsBinding
  extends DoctorFilterItemBinding2
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because no view is looked up by id alone; the chips input is found by its binding tag.
   */
  public static final SparseIntArray sViewsWithIds = null;
  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1L;

  public DoctorSearchChipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public DoctorSearchChipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ChipsInput)bindings[1]);
    // Clears the binding tag that mapBindings used to find the chips input.
    chipsInput.setTag(null);
    rootLayout = (ConstraintLayout)bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full refresh bit, and the 0x3 tests in executeBindings include it.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Any id other than itemState returns false and leaves the stored state unchanged.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bool = false;
    if (BindingVariables.itemState == variableId) {
      setItemState((DoctorSearchFilterItemState)variable);
      bool = true;
    }

    return bool;
  }

  public void setItemState(@Nullable DoctorSearchFilterItemState mItemState) {
    // Stored before the bit is set so the rebind reads this value.
    this.mItemState = mItemState;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.itemState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are tracked.
    return false;
  }

  @Override
  public void executeBindings() {
    long flags;
    boolean showChips;
    synchronized (this) {
      flags = dirtyFlags;
      // Taken and cleared under the same lock the setter uses, so a state set during this pass
      // marks a new bit and is not lost.
      dirtyFlags = 0L;
    }

    // Read once so the null check and the getter see the same object.
    DoctorSearchFilterItemState doctorSearchFilterItemState = mItemState;

    // Example: after invalidateAll the flags are 0x2, so a state with showChips true gives
    // showChips true and the chips become visible.
    if ((flags & 0x3L) != 0L && doctorSearchFilterItemState != null) {
      showChips = doctorSearchFilterItemState.getShowChips();
    } else {
      showChips = false;
    }
    // Visibility is applied even when mItemState is null, so clearing the state hides the chips
    // instead of leaving the last value.
    if ((flags & 0x3L) != 0L)
    {
      ViewBindingsKt.setVisibleOrGone(chipsInput, showChips);
    }
  }
}
