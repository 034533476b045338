/*
 * Binds a single title TextView to an invite-guest title item state, using a long of dirty bits to
 * decide what executeBindings must refresh. The setter and setVariable store the state, set bit 0
 * and request a rebind. invalidateAll sets bit 1 and also requests a rebind, and the constructor
 * calls it once. executeBindings takes and clears the flags under the object lock, then sets the
 * title text only if bit 0 or bit 1 was set.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.EpicAppointmentInviteGuestTitleItemState;
import org.kp.mobile.core.ViewBindingsKt;

public class InviteGuestTitleBinding
  extends InvitedGuestsTitleBinding
{
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewsWithIds = null;
  
  // Bit 0: item state, bit 1: initial binding
  public long dirtyFlags = -1L;
  
  public InviteGuestTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Asks mapBindings for one slot. With no included layouts and no id table, only the tagged
    // title view is collected into bindings[0].
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }
  
  public InviteGuestTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // A localFieldCount of 0 means no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0, (TextView)bindings[0]);
    titleTextview.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    EpicAppointmentInviteGuestTitleItemState currentItemState = itemState;
    long itemStateDirty = dirty & 0x3;
    // Example: right after construction dirtyFlags is 2, and 2 & 0x3 is nonzero. With no item
    // state set, titleResId stays 0 and 0 is still passed to setTextOrEmpty.
    int titleResId = itemStateDirty != 0L && currentItemState != null ? currentItemState.getInviteGuestTitleResID() : 0;
    if (itemStateDirty != 0L) {
      ViewBindingsKt.setTextOrEmpty(titleTextview, Integer.valueOf(titleResId));
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  public void setInviteGuestTitleItemState(@Nullable EpicAppointmentInviteGuestTitleItemState inviteGuestTitleItemState)
  {
    // The field is written before the dirty bit is set, so a rebind that sees bit 0 also reads the
    // new state.
    itemState = inviteGuestTitleItemState;
    synchronized (this)
    {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(AppointmentsBR.inviteGuestTitleItemState);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (AppointmentsBR.inviteGuestTitleItemState == variableId)
    {
      setInviteGuestTitleItemState((EpicAppointmentInviteGuestTitleItemState)variable);
      return true;
    }
    // Returning false tells the data binding caller that this variable id is not held by this
    // layout.
    return false;
  }
}
