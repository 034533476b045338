/*
 * Abstract binding for the delivery details card in auto-refill setup. It holds a nested
 * SetupAutoRefillItemBinding2 as its header, a root ConstraintLayout, three labels and a divider,
 * along with a SetUpAutoRefillViewModel and a SetUpAutoRefillDeliveryDetailsItemState. It declares
 * no setters. The inflate helpers build it from item_setup_auto_refill_delivery_details and cast
 * the result.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.SetUpAutoRefillDeliveryDetailsItemState;

public abstract class SetupAutoRefillDeliveryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final SetupAutoRefillItemBinding2 detailsHeader;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView thirdLabel;

  /**
   * Both variables are plain public fields with no setter here, so assigning them does not
   * schedule a rebind in this class.
   */
  public SetUpAutoRefillViewModel mViewModel;

  public SetUpAutoRefillDeliveryDetailsItemState mItemState;

  /**
   * The three AppCompatTextView labels share one type, so the compiler does not check their order.
   */
  public SetupAutoRefillDeliveryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SetupAutoRefillItemBinding2 detailsHeader,
      ConstraintLayout rootLayout, AppCompatTextView firstLabel, AppCompatTextView secondLabel,
      View divider, AppCompatTextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsHeader = detailsHeader;
    this.rootLayout = rootLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.divider = divider;
    this.thirdLabel = thirdLabel;
  }

  @NonNull
  public static SetupAutoRefillDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetupAutoRefillDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires this layout id to be bound to a subclass of this type; otherwise it throws
    // ClassCastException.
    return (SetupAutoRefillDeliveryDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_setup_auto_refill_delivery_details, root, attachToRoot, component);
  }
}
