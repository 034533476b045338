/*
 * Binds a screen layout of app bar, toolbar and recycler view, but pushes no data into it. The
 * view model is only stored in mViewModel, and executeBindings only clears the dirty flags. The
 * three inner views are found by id through sViewsWithIds, and the root ConstraintLayout by its
 * tag in slot 0.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.messagetypeselector.viewmodel.MessageTypeViewModel;

public class MessageTypeSelectorBinding2 extends MessageTypeSelectorBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The app bar, toolbar and recycler view take slots 1, 2 and 3.
    sViewsWithIds.put(R.id.appbar_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.message_type_selector_recyclerview, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only bit 0x2 is ever set, by invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public MessageTypeSelectorBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: slot 0 is found by tag, and slots 1 to 3 by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public MessageTypeSelectorBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (Toolbar) bindings[2]
        );

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit used. hasPendingBindings is true from here until the next
      // executeBindings.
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
    // Only viewModel is accepted. Other ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((MessageTypeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MessageTypeViewModel ViewModel) {
    // Stores the reference without marking a bit or requesting a rebind, matching executeBindings,
    // which reads nothing from it.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // Always false, because the local field count is 0.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
