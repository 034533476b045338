/*
 * Connects a banner card's two buttons to a MemberServicesChatListener. The constructor captures
 * the card and its views, creates two click listeners and schedules a first bind. executeBindings
 * attaches those listeners, and each click comes back through _internalCallbackOnClick, which
 * calls whatever handler is set at that moment. The dirtyFlags word is the state that the setter,
 * invalidateAll and executeBindings share, and it is read or written only under the instance lock.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.generated.callback.OnClickListenerWrapper;
import org.kp.app.memberserviceschat.view.MemberServicesChatListener;

public class ChatBannerBindingImpl
  extends CardWithClickHandlerBinding
  implements OnClickListenerWrapper.OnClickCallbackTarget
{
  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Gives slots 3 to 6 of the bindings array filled by mapBindings. Slots 0 to 2 are the card, the
   * action button and the secondary button, which the constructor takes by index.
   */
  public static final SparseIntArray viewsWithIds;
  public final View.OnClickListener dismissClickListener;
  public final View.OnClickListener settingsClickListener;
  /**
   * Bit 1 marks a new click handler and bit 2 a full invalidation. The field starts at -1, but the
   * constructor's invalidateAll call resets it to 2.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewsWithIds = idMap;
    idMap.put(R.id.notification_banner_constraintlayout, 3);
    viewsWithIds.put(R.id.exclamation_imageview, 4);
    viewsWithIds.put(R.id.header_textview, 5);
    viewsWithIds.put(R.id.subheader_textview, 6);
  }

  public ChatBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root)
  {
    // Seven slots, one for each index from 0 to 6 used by the other constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  public ChatBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (ImageView)bindings[4], (TextView)bindings[5], (Button)bindings[1], (ConstraintLayout)bindings[3], (CardView)bindings[0], (TextView)bindings[6], (Button)bindings[2]);
    // The card and both buttons have their view tags cleared once captured. The root instead
    // receives the binding's own tag through setRootTag.
    this.secondaryButton.setTag(null);
    this.cardView.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // The numbers passed here are the callbackId values that _internalCallbackOnClick branches on,
    // so the two must stay in step.
    this.dismissClickListener = new OnClickListenerWrapper(this, 1);
    this.settingsClickListener = new OnClickListenerWrapper(this, 2);
    invalidateAll();
  }

  // Callback 1 comes from the dismiss button, callback 2 from the settings button.
  @Override
  public final void _internalCallbackOnClick(int callbackId, View view)
  {
    boolean hasHandler = false;
    // The handler is read at click time, so a handler set after binding is used without any
    // rebind. A null handler makes the click do nothing, and any id other than 1 or 2 is ignored.
    if (callbackId != 1)
    {
      if (callbackId == 2)
      {
        MemberServicesChatListener localMemberServicesChatListener = this.clickHandler;
        if (localMemberServicesChatListener != null) {
          hasHandler = true;
        }
        if (hasHandler) {
          localMemberServicesChatListener.onGoToSettingsClicked();
        }
      }
    }
    else
    {
      MemberServicesChatListener localMemberServicesChatListener = this.clickHandler;
      if (localMemberServicesChatListener != null) {
        hasHandler = true;
      }
      if (hasHandler) {
        localMemberServicesChatListener.onDismissClicked();
      }
    }
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // The flags are copied and cleared under the lock, so bits that a setter raises during this
      // pass are kept for the next pass rather than lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Only bit 2 wires the listeners. A setClickHandler call alone sets bit 1 and changes nothing
    // here, because the listeners look up the handler when clicked.
    if ((dirtyFlags & 2L) != 0L)
    {
      this.secondaryButton.setOnClickListener(this.dismissClickListener);
      this.actionButton.setOnClickListener(this.settingsClickListener);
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
      // This overwrites rather than ORs. Dropping a pending bit 1 is harmless because no binding
      // depends on it.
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
  public void setClickHandler(@Nullable MemberServicesChatListener clickHandler)
  {
    this.clickHandler = clickHandler;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean handled;
    if (BR.clickHandler == variableId)
    {
      setClickHandler((MemberServicesChatListener)variable);
      handled = true;
    }
    else
    {
      handled = false;
    }
    return handled;
  }
}
