/*
 * Connects the notification banner's two buttons to a ConnectViewModel. The constructor captures
 * the views, creates two listeners with ids 1 and 2, and schedules a first bind. executeBindings
 * attaches the listeners on a full invalidation, and each click reaches _internalCallbackOnClick.
 * That method reads the current view model and either hides the settings banner or navigates to
 * the notification screen. The shared state is the dirtyFlags word, read and cleared under the
 * instance lock.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.connect.viewmodel.ConnectViewModel;
import org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper;

public class NotificationBannerBindingImpl
  extends NotificationBannerBinding
  implements OnClickListenerWrapper.OnClickCallbackTarget
{
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewsWithIds;
  /**
   * Captured from slot 0 only so that its tag can be cleared.
   */
  public final ConstraintLayout rootLayout;
  public final View.OnClickListener dismissClickListener;
  public final View.OnClickListener settingsClickListener;
  /**
   * Bit 1 marks a new view model and bit 2 a full invalidation. Only bit 2 affects
   * executeBindings.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewsWithIds = idMap;
    // Slots 3 and 4 come from id lookup. Slot 1 is the dismiss button and slot 2 the settings
    // button.
    idMap.put(R.id.notification_icon_imageview, 3);
    viewsWithIds.put(R.id.notification_detail_textview, 4);
  }

  public NotificationBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  public NotificationBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (Button)bindings[2], (TextView)bindings[4], (ImageView)bindings[3], (Button)bindings[1]);
    this.settingsButton.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.dismissButton.setTag(null);
    setRootTag(root);
    // The numbers given here are the callbackId values that _internalCallbackOnClick checks, so
    // both places must agree.
    this.dismissClickListener = new OnClickListenerWrapper(this, 1);
    this.settingsClickListener = new OnClickListenerWrapper(this, 2);
    invalidateAll();
  }

  // Callback 1 comes from the dismiss button, callback 2 from the settings button.
  @Override
  public final void _internalCallbackOnClick(int callbackId, View view)
  {
    boolean hasViewModel = false;
    // The view model is read at click time, so setting it after binding needs no rebind. A click
    // while it is null, or with any other id, does nothing.
    if (callbackId != 1)
    {
      if (callbackId == 2)
      {
        ConnectViewModel localConnectViewModel = this.viewModel;
        if (localConnectViewModel != null) {
          hasViewModel = true;
        }
        if (hasViewModel) {
          localConnectViewModel.navigateToNotificationScreen();
        }
      }
    }
    else
    {
      ConnectViewModel localConnectViewModel = this.viewModel;
      if (localConnectViewModel != null) {
        hasViewModel = true;
      }
      if (hasViewModel) {
        localConnectViewModel.hideSettingBanner();
      }
    }
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Listeners are attached only when bit 2 is set, which the constructor's invalidateAll
    // ensures. A later setViewModel sets only bit 1 and leaves them in place.
    if ((dirtyFlags & 2L) != 0L)
    {
      this.settingsButton.setOnClickListener(this.settingsClickListener);
      this.dismissButton.setOnClickListener(this.dismissClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean pending;
      if (this.dirtyFlags != 0L)
      {
        pending = true;
      }
      else
      {
        pending = false;
      }
      return pending;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Overwriting pending bits is fine here, because bit 2 alone covers every binding.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean handled;
    if (BR.viewModel == variableId)
    {
      setViewModel((ConnectViewModel)variable);
      handled = true;
    }
    else
    {
      handled = false;
    }
    return handled;
  }

  public void setViewModel(@Nullable ConnectViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      // This sets bit 1 and asks for a rebind, but executeBindings ignores bit 1. The new view
      // model therefore takes effect through the click callbacks, not through any view update.
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
}
