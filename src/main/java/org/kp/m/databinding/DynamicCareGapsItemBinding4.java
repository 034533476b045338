/*
 * Binds a wait-time detail item. setItemState stores a WaitTimeDetailViewState, sets bit 0x1 and
 * requests a rebind. executeBindings then shows its subtitle in the title view and its disclaimer
 * message in the subtitle view, also using each string as that view's content description. A full
 * invalidate sets bit 0x2, either bit triggers the same work, and no listeners are attached.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;

public class DynamicCareGapsItemBinding4 extends DynamicCareGapsBinding2 {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public final ConstraintLayout constraintRoot;
  public long dirtyFlags = -1;

  static {
    // The separator is found by its id and stored in slot 3. Slots 0 to 2 are located by tag,
    // which is why only those three get setTag(null).
    viewIdMap.put(R.id.separator_view, 3);
  }

  public DynamicCareGapsItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root, 1 and 2 are text views, and 3 is the separator.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  public DynamicCareGapsItemBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[2], (TextView) bindings[1]
    );
    this.constraintRoot = (ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);

    setRootTag(root);
    // Sets bit 0x2, so the first pass binds both views even before an item state arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 136 is the binding id of itemState
    if (136 == variableId) {
      // A value of another type for this id throws ClassCastException; every other id returns
      // false.
      setItemState((org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItemState(@Nullable org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewState ItemState) {
    this.itemState = ItemState;
    synchronized(this) {
      // For example, a pending 0x2 plus this bit gives 0x3, and 0x3 & 0x3 is nonzero, so one pass
      // handles both.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(136);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemStateSubTitle = null;
    org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewState itemState = this.itemState;
    java.lang.String itemStateDisclaimerMessage = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item state leaves both strings null, and both views then receive null for text
        // and content description.
        if (itemState != null) {
          // read itemState.subTitle
          itemStateSubTitle = itemState.getSubTitle();
          // read itemState.disclaimerMessage
          itemStateDisclaimerMessage = itemState.getDisclaimerMessage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Content descriptions are set only when getBuildSdkInt() is 4 or more, while the text is
        // set on every build.
        if (getBuildSdkInt() >= 4) {
            this.subtitleView.setContentDescription(itemStateDisclaimerMessage);
            this.titleView.setContentDescription(itemStateSubTitle);
        }
        TextViewBindingAdapter.setText(this.subtitleView, itemStateDisclaimerMessage);
        TextViewBindingAdapter.setText(this.titleView, itemStateSubTitle);
    }
  }
}
