/*
 * Binds a doctor's contact-information row: phone, email and address text views separated by three
 * divider views. It carries both a ProviderDetailViewModel and a ContactInformationItemState.
 * Instances are created only through inflate, which maps item_doctor_contact_information onto this
 * type.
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
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ContactInformationItemState;

public abstract class DoctorContactInformationBinding extends ViewDataBinding {

  public ProviderDetailViewModel mViewModel;
  /**
   * The item state supplies the row's data, while mViewModel sits beside it as a second variable,
   * and both start out null.
   */
  public ContactInformationItemState mItemState;

  public DoctorContactInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View topDivider, View middleDivider, View bottomDivider,
      AppCompatTextView phoneText, AppCompatTextView emailText, AppCompatTextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
  }

  /**
   * The three dividers are plain Views held separately from the text fields, so each divider can
   * be reached on its own.
   */
  public final View topDivider;

  public final View middleDivider;

  public final View bottomDivider;

  public final AppCompatTextView phoneText;

  public final AppCompatTextView emailText;

  public final AppCompatTextView addressText;

  @NonNull
  public static DoctorContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; use the four-argument overload only when
    // a specific component must be passed.
    return inflate(inflater, __root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DoctorContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot, @Nullable Object __bindingComponent) {
    return (DoctorContactInformationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_doctor_contact_information, __root, attachToRoot, __bindingComponent);
  }
}
