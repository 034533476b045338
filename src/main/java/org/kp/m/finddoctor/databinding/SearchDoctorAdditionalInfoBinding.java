/*
 * Binds an additional-info row in the doctor search results, with a title text view and a divider.
 * It carries a DoctorSearchAdditionalInfoItemState and a DoctorSearchResultViewModel. Only the
 * item state has a setter and getter here. inflate resolves item_search_doctor_additional_info and
 * casts the result to this type.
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
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchAdditionalInfoItemState;

public abstract class SearchDoctorAdditionalInfoBinding extends ViewDataBinding {

  /**
   * mViewModel has no accessor in this class, so it can be set only by assigning the field
   * directly.
   */
  public DoctorSearchAdditionalInfoItemState mItemState;
  public DoctorSearchResultViewModel mViewModel;

  public SearchDoctorAdditionalInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
  }

  public final AppCompatTextView titleText;

  public final View divider;

  /**
   * Abstract, so the concrete binding decides whether storing the state also requests a rebind.
   */
  public abstract void setItemState(@Nullable DoctorSearchAdditionalInfoItemState itemState);

  /**
   * Returns mItemState as it stands, so it reflects setItemState only if the implementation
   * assigns the field.
   */
  @Nullable public DoctorSearchAdditionalInfoItemState getItemState() { return mItemState; }

  @NonNull
  public static SearchDoctorAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot) {
    return inflate(inflater, __root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchDoctorAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot, @Nullable Object __bindingComponent) {
    // The cast assumes the layout yields this binding type; a different binding would make Java
    // throw ClassCastException.
    return (SearchDoctorAdditionalInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_doctor_additional_info, __root, attachToRoot, __bindingComponent);
  }
}
