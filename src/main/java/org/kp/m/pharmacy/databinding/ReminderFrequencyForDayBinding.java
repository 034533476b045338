/*
 * Binds the day frequency layout, whose root view is itself the RecyclerView at slot 0. It accepts
 * a DayFrequencyViewModel through setVariable or setViewModel, but the setter only stores the
 * value. executeBindings only clears mDirtyFlags, so no view is updated from the view model here.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;

public class ReminderFrequencyForDayBinding extends ActivityDayFrequencyBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 so the binding reports pending work until the constructor's invalidateAll sets
   * the value to 0x2.
   */
  public long mDirtyFlags = -1L;

  public ReminderFrequencyForDayBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ReminderFrequencyForDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    // The root RecyclerView was passed to the parent constructor from slot 0, and its tag is
    // cleared once it has been mapped.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
    // fails at the cast.
    if (BR.viewModel == variableId) {
      setViewModel((org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.DayFrequencyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable org.kp.m.pharmacy.reminderfrequencyforday.viewmodel.DayFrequencyViewModel ViewModel) {
    // Writes the inherited field only; no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flags under the lock and evaluates no expressions.
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }
}
