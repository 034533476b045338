package org.kp.m.login.databinding;

import org.kp.m.login.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.GMWCompletedItemState;

/**
 * Base binding for R.layout.item_pem_completed_gmw. It holds button, container and titleText, with
 * variables completedItem and viewModel.
 */
public abstract class ItemPemCompletedGmwBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Assigning this field directly does not schedule a rebind. Go through the subclass setter.
   */
  public GMWCompletedItemState mCompletedItem;

  public PemDashboardViewModel mViewModel;

  /**
   * View arguments must follow the field order: button, container, titleText.
   */
  public ItemPemCompletedGmwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, ConstraintLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemPemCompletedGmwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid a compile time dependency on DataBindingComponent
   * when there are no variables.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemPemCompletedGmwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_pem_completed_gmw and returns the binding typed as
    // ItemPemCompletedGmwBinding.
    return ViewDataBinding.<ItemPemCompletedGmwBinding>inflateInternal(inflater, R.layout.item_pem_completed_gmw, root, attachToRoot, component);
  }
}
