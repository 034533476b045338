/*
 * Binds a prescription status row: title, subtitle, icon and divider take their visibility and
 * text from a StatusItemState, and taps on the subtitle or icon call the prescription detail view
 * model. Setters mark what changed in dirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and updates views only for what changed. The view model is read
 * only when a click arrives, so replacing it alone changes no view.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.StatusItemState;

public class OrderTrackingBinding extends ItemStatePrescriptionDetailsStatusBinding implements ClickCallback.ClickHandler {

  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewIdIndexes = null;

  public final ConstraintLayout rootLayout;
  /**
   * Built with this binding as handler and source id 1 (tracking) or 2 (status);
   * _internalCallbackOnClick switches on that id.
   */
  public final android.view.View.OnClickListener trackingClickListener;
  public final android.view.View.OnClickListener statusClickListener;
  // Bits: 0x1 item state, 0x2 view model, 0x4 full rebind
  public long dirtyFlags;

  public OrderTrackingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects five views, root first, into the array the second constructor unpacks
    // by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndexes));
  }

  public OrderTrackingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is the divider, 1 the title, 2 the subtitle and 3 the icon.
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
    );
    // All bits set until invalidateAll narrows the value to the full-rebind bit.
    this.dirtyFlags = -1L;

    this.statusDivider.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusTitle.setTag(null);
    this.statusSubtitle.setTag(null);
    this.statusIcon.setTag(null);

    setRootTag(root);
    // listeners
    trackingClickListener = new ClickCallback(this, 1);
    statusClickListener = new ClickCallback(this, 2);
    // Queues the first bind, which attaches both listeners and applies whatever item state is set
    // by then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Replaces rather than ORs: 0x4 alone marks a full rebind, which executeBindings treats as
    // both view and listener work.
    synchronized (this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining bit, including the -1 from construction, counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Dispatches on the BR id; an id this binding does not use returns false and stores nothing.
    boolean variableSet = true;
      if (BR.itemState == variableId) {
        setItemState((StatusItemState) variable);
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
  public void setItemState(@Nullable StatusItemState ItemState) {
    // Stores the state, then sets bit 0x1 under the same lock executeBindings uses to read and
    // clear the flags.
    this.mItemState = ItemState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PrescriptionDetailViewModel ViewModel) {
    // Sets only bit 0x2; executeBindings tests 0x5 and 0x4, so a new view model alone runs a pass
    // that updates no views.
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
    // Copy and clear under the lock, so a setter running during this pass leaves its bit for the
    // next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean itemStateAutoRefillSetUpEntitled = false;
    boolean itemStateIsTrackingVisible = false;
    java.lang.String itemStateStatusText = null;
    org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.StatusItemState itemState = mItemState;

    // 0x5 is item state (0x1) or full rebind (0x4). Example: after setItemState, flags are 0x1 and
    // 0x1 & 0x5 = 1, so views refresh; after only setViewModel, 0x2 & 0x5 = 0.
    if ((dirtyFlags & 0x5L) != 0) {



        // With a null state every value stays false or null, and the negation below turns the
        // divider flag true.
        if (itemState != null) {
          // read itemState.isAutoRefillSetUpEntitled()
          itemStateAutoRefillSetUpEntitled = itemState.isAutoRefillSetUpEntitled();
          // read itemState.isTrackingVisible()
          itemStateIsTrackingVisible = itemState.isTrackingVisible();
          // read itemState.getStatusText()
          itemStateStatusText = itemState.getStatusText();
        }


        // read !itemState.isAutoRefillSetUpEntitled()
        itemStateAutoRefillSetUpEntitled = !itemStateAutoRefillSetUpEntitled;
    }
    // The divider gets the negated entitlement flag, the title the status text, and subtitle and
    // icon share the tracking flag.
    if ((dirtyFlags & 0x5L) != 0) {

      ViewBindingsKt.setVisibleOrGone(this.statusDivider, itemStateAutoRefillSetUpEntitled);
      ViewBindingsKt.setVisibleOrGone(this.statusTitle, itemStateStatusText);
      ViewBindingsKt.setVisibleOrGone(this.statusSubtitle, itemStateIsTrackingVisible);
      ViewBindingsKt.setVisibleOrGone(this.statusIcon, itemStateIsTrackingVisible);
    }
    // Listeners are attached only on a full rebind; later item-state changes keep them.
    if ((dirtyFlags & 0x4L) != 0) {

      this.statusSubtitle.setOnClickListener(trackingClickListener);
      this.statusIcon.setOnClickListener(statusClickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both ids end in the same onTrackingClick call with the order tracking link.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // itemState.getOrderTrackingLink()
        java.lang.String itemStateOrderTrackingLink = null;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // itemState
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.StatusItemState itemState = mItemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel viewModel = mViewModel;



        // Nothing happens unless the view model and item state are both present at tap time; both
        // are read from the fields then, not from the last bind.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          itemStateJavaLangObjectNull = (itemState) != (null);
          if (itemStateJavaLangObjectNull) {


            // read itemState.getOrderTrackingLink()
            itemStateOrderTrackingLink = itemState.getOrderTrackingLink();

            viewModel.onTrackingClick(itemStateOrderTrackingLink);
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // itemState.getOrderTrackingLink()
        java.lang.String itemStateOrderTrackingLink = null;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // itemState
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.StatusItemState itemState = mItemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


          itemStateJavaLangObjectNull = (itemState) != (null);
          if (itemStateJavaLangObjectNull) {


            // read itemState.getOrderTrackingLink()
            itemStateOrderTrackingLink = itemState.getOrderTrackingLink();

            viewModel.onTrackingClick(itemStateOrderTrackingLink);
          }
        }
        break;
      }
    }
  }
}
