/*
 * Renders one proxy row. setItemState stores a ChatProxyViewState and raises a dirty bit.
 * executeBindings later reads the proxy and the checked flag from it, then sets the row's name
 * text and an accessibility description worded as selected or not selected. The dirtyFlags word
 * links the setters, invalidateAll and executeBindings, and it is only read or changed under the
 * instance lock.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyPickerViewModel;
import org.kp.m.memberserviceschat.chatproxypicker.viewmodel.ChatProxyViewState;
import org.kp.m.widget.CheckableConstraintLayout;

public class ChatProxyPickerItemBindingImpl
  extends ChatProxyPickerItemBinding
{
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewsWithIds;
  /**
   * Bit 1 marks a new item state and bit 4 a full invalidation. Bits 8 and 0x10 appear only in the
   * local copy inside executeBindings.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewsWithIds = idMap;
    // Only the separator is found by id, in slot 3. Slot 0 is the row layout, slot 1 the name text
    // and slot 2 the accessibility view.
    idMap.put(R.id.separator_view, 3);
  }
  
  public ChatProxyPickerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  public ChatProxyPickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (View)bindings[2], (CheckableConstraintLayout)bindings[0], (AppCompatCheckedTextView)bindings[1], (View)bindings[3]);
    this.accessibilityView.setTag(null);
    this.proxyItemLayout.setTag(null);
    this.proxyNameTextView.setTag(null);
    setRootTag(root);
    // invalidateAll sets bit 4, so the first pass writes the name and description even before any
    // state arrives.
    invalidateAll();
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
    ChatProxyViewState itemState = this.itemState;
    // Mask 5 catches both bit 1 from setItemState and bit 4 from invalidateAll. For example, after
    // invalidateAll the flags are 4, and 4 & 5 = 4, so the row is bound.
    long itemStateDirty = dirtyFlags & 5L;
    String contentDescription = null;
    boolean checked = false;
    String name;
    if (itemStateDirty != 0L)
    {
      Proxy proxy;
      // A null state binds as an unchecked row with a null proxy, and therefore a null name.
      if (itemState != null)
      {
        proxy = itemState.getProxy();
        checked = itemState.isChecked();
      }
      else
      {
        proxy = null;
      }
      // Flag 0x10 selects the "selected" description, flag 8 the "not selected" one.
      if (itemStateDirty != 0L)
      {
        if (checked)
        {
          dirtyFlags |= 0x10L;
        }
        else
        {
          dirtyFlags |= 8L;
        }
      }
      if (proxy != null)
      {
        name = proxy.getName();
      }
      else
      {
        name = null;
      }
    }
    else
    {
      name = null;
    }
    String selectedDescription = (0x10L & dirtyFlags) != 0L ? this.accessibilityView.getResources().getString(R.string.proxy_item_accessibility_selected, name) : null;
    String notSelectedDescription = (8L & dirtyFlags) != 0L ? this.accessibilityView.getResources().getString(R.string.proxy_item_accessibility_not_selected, name) : null;
    // The same mask is used again. Only the string matching checked was built, so the other one is
    // null and is never chosen.
    long bindDirty = dirtyFlags & 5L;
    if (bindDirty != 0L)
    {
      contentDescription = checked ? selectedDescription : notSelectedDescription;
    }
    if (bindDirty != 0L)
    {
      // The content description is applied only when the SDK level reported by
      // ViewDataBinding.getBuildSdkInt is at least 4. The name text is set in either case.
      if (ViewDataBinding.getBuildSdkInt() >= 4)
      {
        this.accessibilityView.setContentDescription(contentDescription);
      }
      TextViewBindingAdapter.setText(this.proxyNameTextView, name);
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
      // Overwriting is enough here, because bit 4 alone makes executeBindings rebind everything.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public void setItemState(@Nullable ChatProxyViewState itemState)
  {
    this.itemState = itemState;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (BR.itemState == variableId) {
      setItemState((ChatProxyViewState)variable);
    } else {
      // Any id other than the item state or the view model is reported as unhandled by returning
      // false.
      if (BR.viewModel != variableId) {
        return false;
      }
      setViewModel((ChatProxyPickerViewModel)variable);
    }
    return true;
  }

  public void setViewModel(@Nullable ChatProxyPickerViewModel viewModel)
  {
    // Unlike setItemState, this sets no dirty bit and requests no rebind. No binding in
    // executeBindings reads the view model.
    this.viewModel = viewModel;
  }
}
