/*
 * Abstract binding for the item_doctor_my_hospital_address layout, holding a day label, four text
 * lines and a divider. It also holds a ProviderDetailViewModel and a MyHospitalAddressItemState as
 * public variables. No setters are declared here, so a subclass or the binding framework assigns
 * these. The inflate methods create an instance from the layout.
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

public abstract class DoctorMyHospitalAddressBinding extends ViewDataBinding {
  /**
   * Both variables are public and start null; this class neither reads nor writes them.
   */
  public org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel viewModel;

  public org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.MyHospitalAddressItemState itemState;

  @NonNull
  public final AppCompatTextView dayLabel;

  @NonNull
  public final AppCompatTextView line1Text;

  @NonNull
  public final AppCompatTextView line2Text;

  @NonNull
  public final AppCompatTextView line3Text;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView line4Text;

  /**
   * The parameter order fixes which view lands in which field. divider falls between line3Text and
   * line4Text, so callers must pass it fifth.
   */
  public DoctorMyHospitalAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView dayLabel, AppCompatTextView line1Text,
      AppCompatTextView line2Text, AppCompatTextView line3Text, View divider,
      AppCompatTextView line4Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLabel = dayLabel;
    this.line1Text = line1Text;
    this.line2Text = line2Text;
    this.line3Text = line3Text;
    this.divider = divider;
    this.line4Text = line4Text;
  }

  @NonNull
  public static DoctorMyHospitalAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the inflate call below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object; use the other inflate method instead.
   */
  @Deprecated
  @NonNull
  public static DoctorMyHospitalAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated item_doctor_my_hospital_address layout; with
    // attachToRoot false, the view is not added to root.
    return ViewDataBinding.<DoctorMyHospitalAddressBinding>inflateInternal(inflater, R.layout.item_doctor_my_hospital_address, root, attachToRoot, component);
  }
}
