/*
 * Binds a single add-or-remove cart button on the prescription detail screen to a
 * ManageCartItemState: its selected state, start icon, text and content description follow the
 * item state, and a tap hands the item state to the view model. dirtyFlags records which inputs
 * changed. executeBindings copies and clears them under the lock and refreshes the button only
 * when the item state changed or a full rebind is due. The click listener is created once and
 * attached on the first full rebind.
 */
package org.kp.m.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.ManageCartItemState;
import org.kp.m.widget.DrawableCenterButton;

public class PrescriptionCartButtonBinding extends ItemStatePrescriptionDetailManagerCartBinding implements ClickCallback.ClickHandler {

  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Puts the divider, found by its view id, in slot 2 of the bindings array.
   */
  public static final SparseIntArray viewIdIndexes;

  static {
    viewIdIndexes = new SparseIntArray();
    viewIdIndexes.put(R.id.button_divider_view, 2);
  }

  public final ConstraintLayout rootLayout;
  public final android.view.View.OnClickListener cartClickListener;
  // Bits: 0x1 item state, 0x2 view model, 0x4 full rebind
  public long dirtyFlags;

  public PrescriptionCartButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 root, 1 cart button, 2 divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdIndexes));
  }

  public PrescriptionCartButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (DrawableCenterButton) bindings[1]
    );
    // All bits set until invalidateAll narrows it to the full-rebind bit 0x4.
    this.dirtyFlags = -1L;

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cartButton.setTag(null);

    setRootTag(root);
    // listeners
    cartClickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites with 0x4, the bit that both refreshes the button and attaches the listener.
      dirtyFlags = 4;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts the itemState and viewModel ids; any other id returns false and stores nothing.
    boolean variableSet = true;
      if (BR.itemState == variableId) {
        setItemState((ManageCartItemState) variable);
      }
      else if (BR.viewModel == variableId) {
        setViewModel((PrescriptionDetailViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItemState(@Nullable ManageCartItemState ItemState) {
    this.mItemState = ItemState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PrescriptionDetailViewModel ViewModel) {
    // Only bit 0x2 changes, which executeBindings never tests, so the button keeps its look; the
    // new model is used on the next tap.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copy-then-clear under the lock; a setter running during the pass leaves its bit for the
    // following pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String itemStateAddOrRemoveCartButtonTextAdaResId = null;
    java.lang.String itemStateAddOrRemoveCartButtonTextResId = null;
    Drawable itemStateIsSelectedCartButtonjavaLangObjectJavaLangObjectAppCompatResourcesGetDrawableCartButtonGetContextItemStateIsSelectedCartButtonjavaLangObjectJavaLangObjectAppCompatResourcesGetDrawableCartButtonGetContextDrawableRIdRemove_to_order_iconDrawableRIdAdd_to_order_icon = null;
    boolean itemStateIsSelected = false;
    org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.ManageCartItemState itemState = mItemState;

    // 0x5 is item state or full rebind. Example: the first bind after invalidateAll has flags 0x4,
    // and 0x4 & 0x5 = 4, so the button refreshes and, by the 0x4 test below, gets its listener.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null item state leaves both texts null and isSelected false, so the button shows the
        // add icon, unselected.
        if (itemState != null) {
          // read itemState.addOrRemoveCartButtonTextAdaResId
          itemStateAddOrRemoveCartButtonTextAdaResId = itemState.getAddOrRemoveCartButtonTextAdaResId();
          // read itemState.addOrRemoveCartButtonTextResId
          itemStateAddOrRemoveCartButtonTextResId = itemState.getAddOrRemoveCartButtonTextResId();
          // read itemState.isSelected()
          itemStateIsSelected = itemState.isSelected();
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(itemStateIsSelected) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
        }


        // read itemState.isSelected() ? R.drawable.remove_to_order_icon : R.drawable.add_to_order_icon
        itemStateIsSelectedCartButtonjavaLangObjectJavaLangObjectAppCompatResourcesGetDrawableCartButtonGetContextItemStateIsSelectedCartButtonjavaLangObjectJavaLangObjectAppCompatResourcesGetDrawableCartButtonGetContextDrawableRIdRemove_to_order_iconDrawableRIdAdd_to_order_icon = AppCompatResources.getDrawable(cartButton.getContext(), ((itemStateIsSelected) ? (R.drawable.remove_to_order_icon) : (R.drawable.add_to_order_icon)));
    }
    // One isSelected value drives both setSelected and the start icon choice, so the two agree
    // after each pass that runs this block.
    if ((dirtyFlags & 0x5L) != 0) {

      this.cartButton.setSelected(itemStateIsSelected);
      TextViewBindingAdapter.setDrawableStart(this.cartButton, itemStateIsSelectedCartButtonjavaLangObjectJavaLangObjectAppCompatResourcesGetDrawableCartButtonGetContextItemStateIsSelectedCartButtonjavaLangObjectJavaLangObjectAppCompatResourcesGetDrawableCartButtonGetContextDrawableRIdRemove_to_order_iconDrawableRIdAdd_to_order_icon);
      // Text and content description are separate item-state values, so the spoken description can
      // differ from the visible label.
      TextViewBindingAdapter.setText(this.cartButton, itemStateAddOrRemoveCartButtonTextResId);
      // The content description is applied only when the build SDK level check passes.
      if (getBuildSdkInt() >= 4) {
          this.cartButton.setContentDescription(itemStateAddOrRemoveCartButtonTextAdaResId);
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Set on a full rebind; the listener reads the fields afresh on every tap.
      this.cartButton.setOnClickListener(cartClickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // itemState
    org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.ManageCartItemState itemState = mItemState;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel viewModel = mViewModel;



    // Only the view model is checked; the item state is passed to onManageCartClicked as read at
    // tap time, null included. sourceId is not consulted, as this binding creates a single
    // listener.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.onManageCartClicked(itemState);
    }
  }
}
