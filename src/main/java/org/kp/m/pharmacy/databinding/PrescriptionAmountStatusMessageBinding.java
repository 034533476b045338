/*
 * Abstract binding for the amount options status message row on prescription details. It holds a
 * divider, an image, a container and a message text, together with an
 * AmountOptionsStatusMessageItemState and the PrescriptionDetailViewModel. The constructor stores
 * the four views in the order given. The inflate methods build it from
 * item_state_prescription_details_amount_options_status_message, and subclasses implement the two
 * setters.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsStatusMessageItemState;

public abstract class PrescriptionAmountStatusMessageBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView messageText;

  public AmountOptionsStatusMessageItemState mItemState;

  public PrescriptionDetailViewModel mViewModel;

  /**
   * The views are stored by position, so callers must keep the declared order. divider accepts any
   * View, so passing the ImageView in its slot would still compile.
   */
  public PrescriptionAmountStatusMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView imageView, ConstraintLayout container,
      AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.imageView = imageView;
    this.container = container;
    this.messageText = messageText;
  }

  @NonNull
  public static PrescriptionAmountStatusMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrescriptionAmountStatusMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout id is bound to a subclass of this type.
    return (PrescriptionAmountStatusMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_state_prescription_details_amount_options_status_message, root, attachToRoot, component);
  }

  /**
   * Both setters take null; the subclass decides what a null item state or view model shows.
   */
  public abstract void setItemState(@Nullable AmountOptionsStatusMessageItemState itemState);

  public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);
}
