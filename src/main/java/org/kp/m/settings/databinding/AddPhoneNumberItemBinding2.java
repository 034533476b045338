/*
 * Concrete binding for the add-phone-number list item. It maps the item's views, binds an
 * AddNumberItemState to the add button's text, content description and visibility, and routes
 * clicks on that button to the ContactInfoViewModel. Setters record changes as bits in mDirtyFlags
 * under a lock and then request a rebind. executeBindings later takes and clears those bits and
 * applies only the groups they select. Bit 0x4 comes from invalidateAll and triggers the
 * click-listener hookup, while the click handler reads the view model only when the button is
 * pressed.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel;
import org.kp.m.settings.contactinfo.viewmodel.itemstate.AddNumberItemState;
import org.kp.m.settings.generated.callback.ViewClickListener;

public class AddPhoneNumberItemBinding2 extends AddPhoneNumberItemBinding implements ViewClickListener.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps view IDs to slots in the array that mapBindings fills. Slots 0 and 1 (root layout and add
   * button) are absent here; they are read from bindings[0] and bindings[1] in the constructor and
   * their tags cleared.
   */
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.start_guideline, 2);
    viewsWithIds.put(R.id.end_guideline, 3);
    viewsWithIds.put(R.id.padding_guideline, 4);
    viewsWithIds.put(R.id.padding_end_guideline, 5);
    viewsWithIds.put(R.id.top_dummy_space, 6);
    viewsWithIds.put(R.id.bottom_dummy_space, 7);
    viewsWithIds.put(R.id.phone_background_view, 8);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // listeners
  @NonNull
  public final android.view.View.OnClickListener clickListener;

  public AddPhoneNumberItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots cover indexes 0 through 8, which matches the highest ID-mapped index, 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
  }

  public AddPhoneNumberItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means no observable values are tracked, which is why onFieldChange has no
    // case to handle.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Space) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.view.View) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.Space) bindings[6]
        );
    this.addPhoneButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ViewClickListener(this, 1);
    // Replaces the all-ones starting value of mDirtyFlags with 0x4 alone. The first
    // executeBindings therefore reads itemState (still null, giving 0, 0 and false) and attaches
    // the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so pending itemState or viewModel bits are dropped.
        // itemState is still reapplied because the 0x5 mask in executeBindings includes 0x4.
        mDirtyFlags = 0x4L;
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
    if (SettingsBR.itemState == variableId) {
      setItemState((AddNumberItemState) variable);
    }
    else if (SettingsBR.viewModel == variableId) {
      setViewModel((ContactInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemState(@Nullable AddNumberItemState ItemState) {
    this.itemState = ItemState;
    synchronized(this) {
      // The OR keeps any bits already pending, so several setter calls before one rebind are
      // merged into a single executeBindings pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(SettingsBR.itemState);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ContactInfoViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 1 is never tested in executeBindings. The click handler reads this.viewModel at click time
      // instead.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(SettingsBR.viewModel);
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
    AddNumberItemState addNumberItemState = this.itemState;
    int androidxDatabindingViewDataBindingSafeUnboxItemStateButtonText = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxItemStateShowAddButton = false;
    int androidxDatabindingViewDataBindingSafeUnboxItemStateButtonAdaText = 0;

    // Mask 0x5 covers itemState (0x1) and invalidateAll (0x4), so a viewModel-only change (0x2)
    // skips this block. With a null itemState, the text and description IDs stay 0 and
    // showAddButton stays false.
    if ((dirtyFlags & 0x5L) != 0) {


      if (addNumberItemState != null) {
        // read itemState.buttonText
        androidxDatabindingViewDataBindingSafeUnboxItemStateButtonText = addNumberItemState.getButtonText();
        // read itemState.buttonAdaText
        androidxDatabindingViewDataBindingSafeUnboxItemStateButtonAdaText = addNumberItemState.getButtonAdaText();
        // read itemState.showAddButton
        androidxDatabindingViewDataBindingSafeUnboxItemStateShowAddButton = addNumberItemState.getShowAddButton();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      // This runs only when bit 0x4 is set, so the listener is attached after invalidateAll rather
      // than on every item state change.
      this.addPhoneButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Example: after only setItemState, dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and these
      // three calls run, while the listener block above (0x1 & 0x4 is 0) is skipped.
      ViewBindingsKt.setTextOrEmpty(this.addPhoneButton, androidxDatabindingViewDataBindingSafeUnboxItemStateButtonText);
      ViewBindingsKt.setContentDescriptionOrEmpty(this.addPhoneButton, androidxDatabindingViewDataBindingSafeUnboxItemStateButtonAdaText);
      ViewBindingsKt.setVisibleOrGone(this.addPhoneButton, androidxDatabindingViewDataBindingSafeUnboxItemStateShowAddButton);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    ContactInfoViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A null view model at click time makes the click a no-op.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.onAddNewPhoneNumberClicked();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemState
      flag 1 (0x2L): viewModel
    flag mapping end*/
}
