/*
 * Binds an appointment confirmation item to a notification checkbox, with dirty bit 0x1 for state
 * and 0x2 for a full refresh. setState marks its bit and requests a rebind but does not keep the
 * state. executeBindings sets the checkbox text to null whenever either bit is pending.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AppointmentConfirmationItemState;

public class ConfirmationItemBinding
  extends ConfirmationNotificationBinding
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1L;

  static {
    // The rounded view is found by id and lands in slot 2.
    sViewsWithIds.put(R.id.rounded_view, 2);
  }

  public ConfirmationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the checkbox at 1 and the rounded view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ConfirmationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatCheckBox)bindings[1], (View)bindings[2]);
    notificationCheckBox.setTag(null);
    rootLayout = (ConstraintLayout)bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full refresh bit, which the 0x3 test in executeBindings covers.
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
   * Only the state id is accepted; any other id returns false.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bool = false;
    if (BindingVariables.state == variableId) {
      setState((AppointmentConfirmationItemState) variable);
      bool = true;
    }

    return bool;
  }

  public void setState(@Nullable AppointmentConfirmationItemState state) {
    // Only the dirty bit changes. The argument is not stored, so any state, null included, leads
    // to the same rebind.
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.state);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long flags;
    // Flags are taken and cleared under the lock, so a concurrent setState causes another pass.
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    // Either bit triggers this, so both the first bind and each setState set the checkbox text to
    // null.
    if ((flags & 0x3L) != 0L)
    {
      TextViewBindingAdapter.setText(notificationCheckBox, null);
    }
  }
}
