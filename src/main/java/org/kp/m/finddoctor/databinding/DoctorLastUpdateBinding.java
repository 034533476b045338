/*
 * Holds the single text view of the doctor last-update item, along with its view model and item
 * state, and inflates the item_doctor_last_update layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, and the shorter one supplies the default binding component.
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
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.PageUpdateItemState;

public abstract class DoctorLastUpdateBinding extends ViewDataBinding {

  // variables
  public ProviderDetailViewModel mViewModel;
  /**
   * Neither variable has a setter or getter in this class; both are public fields.
   */
  public PageUpdateItemState mItemState;

  // views
  @NonNull
  public final AppCompatTextView lastUpdateText;

  public DoctorLastUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView lastUpdateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastUpdateText = lastUpdateText;
  }

  @NonNull
  @Deprecated
  public static DoctorLastUpdateBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The cast holds only if the inflated layout is bound to this type or a subclass; otherwise it
    // throws ClassCastException.
    return (DoctorLastUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_doctor_last_update, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static DoctorLastUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
