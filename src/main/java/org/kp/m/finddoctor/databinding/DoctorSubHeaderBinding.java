/*
 * Binds a sub-header row on the doctor detail screen to a SubHeaderItemState, exposing a divider
 * and a title text view. A ProviderDetailViewModel is held alongside the state. inflate resolves
 * item_doctor_sub_header and casts the result to this type.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.SubHeaderItemState;

public abstract class DoctorSubHeaderBinding extends ViewDataBinding {

  /**
   * Both variables start out null and are read only by the concrete binding.
   */
  public SubHeaderItemState mItemState;
  public ProviderDetailViewModel mViewModel;

  public DoctorSubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
  }

  /**
   * The divider is a plain View next to titleText, so it can be reached separately from the title.
   */
  public final View divider;

  public final AppCompatTextView titleText;

  @NonNull
  public static DoctorSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot) {
    return inflate(inflater, __root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoctorSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot, @Nullable Object __bindingComponent) {
    return (DoctorSubHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_doctor_sub_header, __root, attachToRoot, __bindingComponent);
  }
}
