/*
 * Abstract binding for one active-license row on the provider detail screen, with text views for
 * the license's name, number, state and expiry. It declares no setters, so the LicenseItemState
 * and ProviderDetailViewModel are plain public fields; the inflate pair loads
 * item_doctor_active_license_info.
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
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.LicenseItemState;

public abstract class DoctorActiveLicenseInfoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView licenseExpiryText;

  @NonNull
  public final AppCompatTextView licenseNameText;

  @NonNull
  public final AppCompatTextView licenseNumberText;

  @NonNull
  public final AppCompatTextView licenseStateText;

  public LicenseItemState itemState;

  public ProviderDetailViewModel viewModel;

  /**
   * The four parameters arrive as expiry, name, number, state and share one type, so swapping two
   * compiles but shows a value in the wrong view.
   */
  public DoctorActiveLicenseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView licenseExpiryText, AppCompatTextView licenseNameText,
      AppCompatTextView licenseNumberText, AppCompatTextView licenseStateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseExpiryText = licenseExpiryText;
    this.licenseNameText = licenseNameText;
    this.licenseNumberText = licenseNumberText;
    this.licenseStateText = licenseStateText;
  }

  @NonNull
  public static DoctorActiveLicenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component and passes it unchanged to inflateInternal; the
   * three-argument overload supplies the default component instead.
   */
  @Deprecated
  @NonNull
  public static DoctorActiveLicenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DoctorActiveLicenseInfoBinding>inflateInternal(inflater, R.layout.item_doctor_active_license_info, root, attachToRoot, component);
  }
}
