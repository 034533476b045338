/*
 * Binds the separator row of the Epic appointment details list. It holds no view references, only
 * an item state field, and both inflate overloads load
 * R.layout.item_epic_appointment_details_separator through ViewDataBinding.inflateInternal.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.SeparatorItemState;

public abstract class EpicDetailsSeparatorBinding extends ViewDataBinding {

  /**
   * This is a plain field with no setter, so writing to it does not request a rebind.
   */
  public SeparatorItemState itemState;

  public EpicDetailsSeparatorBinding(final Object bindingComponent, final View root, final int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
  }

  @NonNull
  public static EpicDetailsSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
      // Delegates to the four-argument overload with the default component from DataBindingUtil,
      // which may be null.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

  @NonNull
  @Deprecated
  public static EpicDetailsSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<EpicDetailsSeparatorBinding>inflateInternal(inflater, R.layout.item_epic_appointment_details_separator, root, attachToRoot, component);
    }
}
