/*
 * Concrete binding for a postcard preference row that fills the header note title and
 * receive-about title, and their content descriptions, from a PostcardPreferenceItemState.
 * setItemState stores the state, sets dirty bit 0x1 under a lock and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits and, for either bit, reads
 * all four strings and writes them to the two text views.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState;

public class PostcardChannelItemBinding extends PostcardChannelBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  public static final SparseIntArray viewsWithIds;
  static {
    // No views are looked up by ID; all three slots come from the bindings array and have their
    // tags cleared in the constructor.
    viewsWithIds = null;
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public PostcardChannelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the receive-about title at 1 and the header note title at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }

  public PostcardChannelItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 goes to headerNoteTitle and slot 1 to receiveAboutTitle, following the parent
    // constructor's parameter order rather than slot order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.headerNoteTitle.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.receiveAboutTitle.setTag(null);
    setRootTag(root);
    // Sets the dirty bits to 0x2, so the first bind writes null text and descriptions to both
    // views if no item state has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only itemState is accepted; any other variable ID returns false.
    boolean variableSet = true;
    if (SettingsBR.itemState == variableId) {
      setItemState((PostcardPreferenceItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemState(@Nullable PostcardPreferenceItemState ItemState) {
    this.mItemState = ItemState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(SettingsBR.itemState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    PostcardPreferenceItemState itemState = mItemState;
    java.lang.String itemStateReceiveAboutTitle = null;
    java.lang.String itemStateHeaderNoteTitle = null;
    java.lang.String itemStateHeaderNoteTitleAda = null;
    java.lang.String itemStateReceiveAboutTitleAda = null;

    // Mask 0x3 holds every bit this class sets, so any setItemState call or invalidateAll rewrites
    // both views in full.
    if ((dirtyFlags & 0x3L) != 0) {


      // A null item state leaves all four strings null, which blanks both the text and the
      // descriptions.
      if (itemState != null) {
        // read itemState.receiveAboutTitle
        itemStateReceiveAboutTitle = itemState.getReceiveAboutTitle();
        // read itemState.headerNoteTitle
        itemStateHeaderNoteTitle = itemState.getHeaderNoteTitle();
        // read itemState.headerNoteTitleAda
        itemStateHeaderNoteTitleAda = itemState.getHeaderNoteTitleAda();
        // read itemState.receiveAboutTitleAda
        itemStateReceiveAboutTitleAda = itemState.getReceiveAboutTitleAda();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Content descriptions are set only on build SDK level 4 or above, while the text is set
      // regardless.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.headerNoteTitle.setContentDescription(itemStateHeaderNoteTitleAda);
        this.receiveAboutTitle.setContentDescription(itemStateReceiveAboutTitleAda);
      }
      // TextViewBindingAdapter.setText skips the write when the new text equals the text already
      // shown.
      TextViewBindingAdapter.setText(this.headerNoteTitle, itemStateHeaderNoteTitle);
      TextViewBindingAdapter.setText(this.receiveAboutTitle, itemStateReceiveAboutTitle);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemState
    flag mapping end*/
}
