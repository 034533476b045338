/*
 * Binds a reminder-management footer (a text view and an action button) to a FooterItemState and
 * sends button clicks to ApptNotificationsViewModel.openNotificationScreen. Its dirty-bit scheme
 * matches the other item bindings. Bit 0 is the item state, bit 1 the view model, and bit 2 is set
 * by invalidateAll for the first pass. executeBindings clears the flags under the lock and
 * refreshes the views for bit 0 or bit 2. isProxy decides which of the two views is shown, so the
 * text and button visibility are always opposite whenever they are refreshed.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.m.appts.notifications.viewmodel.ApptNotificationsViewModel;
import org.kp.m.appts.notifications.viewmodel.itemstate.FooterItemState;
import org.kp.mobile.core.ViewBindingsKt;

public class NotificationItemBinding2
  extends ReminderManageNotificationFooterBinding
  implements ClickCallback.ClickHandler
{
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewsWithIds = null;
  
  // Bit 0: item state, bit 1: view model, bit 2: initial binding
  public long dirtyFlags = -1L;
  
  public final ConstraintLayout rootLayout;
  
  public final View.OnClickListener clickCallback;
  
  public NotificationItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Three slots, no id table: index 0 is the root, 1 the button, 2 the text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  
  public NotificationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (TextView)bindings[2], (Button)bindings[1]);
    textView.setTag(null);
    actionButton.setTag(null);
    rootLayout = ((ConstraintLayout)bindings[0]);
    rootLayout.setTag(null);
    setRootTag(root);
    clickCallback = new ClickCallback(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg)
  {
    // The view model is read when the click happens. With none set, the click is ignored.
    ApptNotificationsViewModel currentViewModel = viewModel;
    boolean hasViewModel = true;
    if (currentViewModel == null) {
      hasViewModel = false;
    }
    if (hasViewModel) {
      // No item state is passed, so the click result does not depend on which footer row was
      // tapped.
      currentViewModel.openNotificationScreen();
    }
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
    FooterItemState currentItemState = itemState;
    long itemStateDirty = dirty & 0x5;
    // isProxy and labelAda keep their defaults, false and null, when no item state is present.
    boolean isProxy = false;
    String labelAda = null;
    String label;
    boolean showActionButton;
    if (itemStateDirty != 0L)
    {
      if (currentItemState != null)
      {
        labelAda = currentItemState.getLabelAda();
        label = currentItemState.getLabel();
        isProxy = currentItemState.isProxy();
      }
      else
      {
        label = null;
      }
      // Example: with isProxy true, the text view is passed true and the button false. With a null
      // item state during a refresh, isProxy stays false, so the button is passed true while its
      // label is null.
      showActionButton = !isProxy;
    }
    else
    {
      showActionButton = false;
      label = null;
    }
    if (itemStateDirty != 0L)
    {
      if (ViewDataBinding.getBuildSdkInt() >= 4)
      {
        // The same labelAda string is used as the content description of both views.
        textView.setContentDescription(labelAda);
        actionButton.setContentDescription(labelAda);
      }
      // Only the text view's visibility is bound here. Its text is never set by this class.
      ViewBindingsKt.setVisibleOrGone(textView, isProxy);
      TextViewBindingAdapter.setText(actionButton, label);
      ViewBindingsKt.setVisibleOrGone(actionButton, showActionButton);
    }
    if ((dirty & 0x4) != 0L) {
      // Attached once on the initial pass, since clickCallback is final.
      actionButton.setOnClickListener(clickCallback);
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
      // Overwrites any pending bits with 4, which forces the full refresh because 4 is inside the
      // 0x5 mask.
      dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void setItemState(@Nullable FooterItemState footerItemState)
  {
    itemState = footerItemState;
    synchronized (this)
    {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(AppointmentsBR.itemState);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (AppointmentsBR.itemState == variableId)
    {
      setItemState((FooterItemState)variable);
    }
    else
    {
      if (AppointmentsBR.viewModel != variableId) {
        return false;
      }
      setViewModel((ApptNotificationsViewModel)variable);
    }
    // True is reached only for the item state and view model ids.
    return true;
  }
  
  @Override
  public void setViewModel(@Nullable ApptNotificationsViewModel apptNotificationsViewModel)
  {
    viewModel = apptNotificationsViewModel;
    synchronized (this)
    {
      // Setting the view model marks bit 1 but does not refresh any view. Its effect shows on the
      // next click.
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(AppointmentsBR.viewModel);
    super.requestRebind();
  }
}
