/*
 * Concrete binding for a mailbox search layout with a root constraint layout and a message text
 * view. It accepts a mailbox view model through setVariable and stores it. Its rebind pass only
 * clears the dirty mask, so it pushes no data to the views.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;

public class MessageTextBinding extends MailboxSearchBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps the message text view's id to slot 1 of the mapBindings array. The root has no id entry
    // and lands in slot 0. The constructor reads both back by those indexes.
    sViewsWithIds.put(R.id.message_textview, 1);
  }

  public MessageTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
        2, sIncludes, sViewsWithIds));
  }

  public MessageTextBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 0
        , (TextView) objects[1]
        , (ConstraintLayout) objects[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit this binding ever sets after construction, and executeBindings
        // clears it without testing it.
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
    if (BR.viewModel == variableId) {
      setViewModel((org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel ViewModel) {
    // The view model is only stored. No dirty bit is set and no rebind is requested, so this call
    // refreshes no view.
    this.mMailboxViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
