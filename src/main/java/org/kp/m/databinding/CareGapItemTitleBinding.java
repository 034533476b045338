/*
 * Binds a care gaps detail header: the item state's title is written into headerText, and the same
 * title decides whether the whole root layout is shown. setItemState stores the state, marks bit
 * 0x1 and requests a rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears
 * the flags under the lock, then reads the title once and applies it to both views.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailHeaderItemState;

public class CareGapItemTitleBinding extends ItemDynamicCareDapsDetailHeaderStateBinding {
  public static final IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewsWithIds = null;

  public final ConstraintLayout rootLayout;
  public long dirtyFlags = -1;

  public CareGapItemTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: index 0 is the root layout and index 1 is the header TextView handed
    // to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }

  public CareGapItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    headerText.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and zeroed inside the lock, so a setter that runs during the rest of
      // this pass sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DynamicCareGapsDetailHeaderItemState caregapItemTitle = itemState;
    java.lang.String caregapItemTitleTitle = null;

    // Mask 0x3 covers both the state bit and the full invalidation bit. For example, the
    // constructor leaves 0x2, and 0x2 & 0x3 = 0x2, so the first pass binds the title.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null state leaves the title null, and both binding helpers below receive that null as
      // is.
      if (caregapItemTitle != null) {
        // read caregapItemTitle.title
        caregapItemTitleTitle = caregapItemTitle.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindingsKt.setTextOrEmpty(this.headerText, caregapItemTitleTitle);
      ViewBindingsKt.setVisibleOrGone(this.rootLayout, caregapItemTitleTitle);
    }
  }

  public void setItemState(@Nullable DynamicCareGapsDetailHeaderItemState itemState) {
    this.itemState = itemState;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Observers are notified of property 136, the same id that setVariable accepts for this state.
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    if (136 == variableId) {
      setItemState((DynamicCareGapsDetailHeaderItemState) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
