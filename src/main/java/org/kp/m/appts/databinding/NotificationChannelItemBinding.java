/*
 * Binds one notification channel row (title, subtitle and an update button) to a
 * ManageUserNotificationItemState and sends button clicks to a NotificationRemindersViewModel.
 * Setters store each variable, set its dirty bit and request a rebind. executeBindings then copies
 * the flags under the lock and resets them to zero. Item state bit 0 or the initial-binding bit 2
 * refreshes text, content descriptions and button visibility. Only bit 2 attaches the click
 * listener. The view model bit 1 triggers nothing in executeBindings, because the click handler
 * reads the view model field at the moment of the click.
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
import org.kp.m.appts.R;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.NotificationRemindersViewModel;
import org.kp.m.appts.notifications.subscriberandproxynotifications.viewmodel.itemstate.ManageUserNotificationItemState;
import org.kp.mobile.core.ViewBindingsKt;

public class NotificationChannelItemBinding
  extends ItemAppointmentManageNotificationBinding
  implements ClickCallback.ClickHandler
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static
  {
    // The divider has no binding tag, so it is located by id and stored at index 4, after the four
    // tagged views at indices 0 to 3.
    sViewsWithIds.put(R.id.divider_view, 4);
  }
  
  // Bit 0: item state, bit 1: view model, bit 2: initial binding
  public long dirtyFlags = -1L;
  
  public final ConstraintLayout rootLayout;
  
  public final View.OnClickListener clickCallback;
  
  public NotificationChannelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    // Five slots hold the root, subtitle, title, action button and the divider found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  public NotificationChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The super constructor receives divider, subtitle, title and button in that order, matching
    // indices 4, 2, 1, 3.
    super(bindingComponent, root, 0, (View)bindings[4], (TextView)bindings[2], (TextView)bindings[1], (Button)bindings[3]);
    rootLayout = ((ConstraintLayout)bindings[0]);
    rootLayout.setTag(null);
    titleTextview.setTag(null);
    subtitleTextview.setTag(null);
    actionButton.setTag(null);
    setRootTag(root);
    // Passes this binding as the handler with source id 1. _internalCallbackOnClick ignores the id
    // because this layout has a single clickable view.
    clickCallback = new ClickCallback(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg)
  {
    // Both fields are read at click time, not at bind time, so a view model set after the last
    // rebind is still used.
    ManageUserNotificationItemState currentItemState = itemState;
    NotificationRemindersViewModel currentViewModel = viewModel;
    boolean hasViewModel = true;
    if (currentViewModel == null) {
      hasViewModel = false;
    }
    if (hasViewModel) {
      // The item state is passed as stored, which may be null. If no view model is set, the click
      // does nothing.
      currentViewModel.navigateToAppointmentNotificationScreen(currentItemState);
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
    ManageUserNotificationItemState currentItemState = itemState;
    // 0x5 combines bit 0 (item state) and bit 2 (initial binding). Example: calling only
    // setViewModel gives dirty = 2, and 2 & 0x5 = 0, so no text is touched.
    long itemStateDirty = dirty & 0x5;
    String updateLabelAda;
    String notificationChannelDescription;
    String notificationChannelDescriptionAda;
    String updateLabel;
    String userNameLabel;
    boolean showUpdateButton;
    String userNameLabelAda;
    if (itemStateDirty != 0L && currentItemState != null)
    {
      updateLabelAda = currentItemState.getUpdateLabelAda();
      notificationChannelDescription = currentItemState.getNotificationChannelDescription();
      notificationChannelDescriptionAda = currentItemState.getNotificationChannelDescriptionAda();
      updateLabel = currentItemState.getUpdateLabel();
      userNameLabel = currentItemState.getUserNameLabel();
      showUpdateButton = currentItemState.getShouldShowUpdateButton();
      userNameLabelAda = currentItemState.getUserNameLabelAda();
    }
    else
    {
      // When the item state is null but dirty, the null labels and false visibility below are
      // still pushed, so the previous row's values are overwritten.
      updateLabelAda = null;
      showUpdateButton = false;
      userNameLabelAda = null;
      notificationChannelDescription = null;
      notificationChannelDescriptionAda = null;
      updateLabel = null;
      userNameLabel = null;
    }
    if (itemStateDirty != 0L)
    {
      // Content descriptions are only assigned when the build SDK level is at least 4. The visible
      // text is set either way.
      if (ViewDataBinding.getBuildSdkInt() >= 4)
      {
        titleTextview.setContentDescription(notificationChannelDescriptionAda);
        subtitleTextview.setContentDescription(userNameLabelAda);
        actionButton.setContentDescription(updateLabelAda);
      }
      TextViewBindingAdapter.setText(titleTextview, notificationChannelDescription);
      TextViewBindingAdapter.setText(subtitleTextview, userNameLabel);
      TextViewBindingAdapter.setText(actionButton, updateLabel);
      ViewBindingsKt.setVisibleOrGone(actionButton, showUpdateButton);
    }
    // clickCallback never changes, so the listener needs attaching only on the initial binding.
    if ((dirty & 0x4) != 0L) {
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
      // Replaces all bits with 4 rather than OR-ing. The next executeBindings runs the full
      // refresh through bit 2, which both masks include.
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
  public void setItemState(@Nullable ManageUserNotificationItemState manageUserNotificationItemState)
  {
    itemState = manageUserNotificationItemState;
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
      setItemState((ManageUserNotificationItemState)variable);
    }
    else
    {
      if (AppointmentsBR.viewModel != variableId) {
        // Any id other than item state or view model is rejected with false. Both accepted ids
        // fall through to true.
        return false;
      }
      setViewModel((NotificationRemindersViewModel)variable);
    }
    return true;
  }
  
  @Override
  public void setViewModel(@Nullable NotificationRemindersViewModel notificationRemindersViewModel)
  {
    viewModel = notificationRemindersViewModel;
    synchronized (this)
    {
      // Bit 1 only makes hasPendingBindings report true. No part of executeBindings depends on it.
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(AppointmentsBR.viewModel);
    super.requestRebind();
  }
}
