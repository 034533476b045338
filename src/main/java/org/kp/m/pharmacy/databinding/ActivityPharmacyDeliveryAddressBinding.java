/*
 * Abstract data-binding class for the activity_pharmacy_delivery_address layout. It keeps one
 * final field per bound view of the form, including a nested binding for an included layout, plus
 * an AddUpdateAddressViewModel variable. Callers get an instance through inflate, which resolves
 * the layout id to a concrete subclass via ViewDataBinding.inflateInternal. They then hand it a
 * view model through setViewModel, which that subclass implements.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel;
import org.kp.m.pharmacy.presentation.widget.KPPharmacyEditText;

public abstract class ActivityPharmacyDeliveryAddressBinding extends ViewDataBinding {
  public final KPPharmacyEditText nameInput;

  public final TextView nameLabel;

  public final KPPharmacyEditText addressInput;

  public final TextView addressLabel;

  public final AppCompatCheckBox defaultCheckBox;

  public final RelativeLayout cityRow;

  /**
   * Typed as another binding rather than a View, so the included layout's views are reached
   * through this object, not directly from this class.
   */
  public final AddUpdateAddressBinding2 includedFooter;

  public final TextView stateLabel;

  public final Button saveButton;

  public final TextView zipLabel;

  public final TextView phoneLabel;

  public final TextView emailLabel;

  public final TextView titleLabel;

  public final TextView errorLabel;

  public final TextView countryLabel;

  public final TextView hintLabel;

  public final LinearLayout formContainer;

  public final TextView helperText;

  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  public final LinearLayout sectionThree;

  public final ScrollView scrollContainer;

  public final LinearLayout contentContainer;

  public final TextView headerText;

  public final Spinner stateSpinner;

  public final KPPharmacyEditText phoneInput;

  /**
   * Public and non-final, and the constructor leaves it unset, so it reads null until a view model
   * is supplied.
   */
  public AddUpdateAddressViewModel mViewModel;

  /**
   * Arguments are matched to fields purely by position. Many share a type, so swapping two
   * TextView or two KPPharmacyEditText arguments still compiles but wires each field to the wrong
   * view. Any change to this list must keep the concrete subclass's call in the same order.
   */
  public ActivityPharmacyDeliveryAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KPPharmacyEditText nameInput, TextView nameLabel,
      KPPharmacyEditText addressInput, TextView addressLabel, AppCompatCheckBox defaultCheckBox,
      RelativeLayout cityRow, AddUpdateAddressBinding2 includedFooter, TextView stateLabel,
      Button saveButton, TextView zipLabel, TextView phoneLabel, TextView emailLabel,
      TextView titleLabel, TextView errorLabel, TextView countryLabel, TextView hintLabel,
      LinearLayout formContainer, TextView helperText, LinearLayout sectionOne,
      LinearLayout sectionTwo, LinearLayout sectionThree, ScrollView scrollContainer,
      LinearLayout contentContainer, TextView headerText, Spinner stateSpinner,
      KPPharmacyEditText phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.addressInput = addressInput;
    this.addressLabel = addressLabel;
    this.defaultCheckBox = defaultCheckBox;
    this.cityRow = cityRow;
    this.includedFooter = includedFooter;
    this.stateLabel = stateLabel;
    this.saveButton = saveButton;
    this.zipLabel = zipLabel;
    this.phoneLabel = phoneLabel;
    this.emailLabel = emailLabel;
    this.titleLabel = titleLabel;
    this.errorLabel = errorLabel;
    this.countryLabel = countryLabel;
    this.hintLabel = hintLabel;
    this.formContainer = formContainer;
    this.helperText = helperText;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.scrollContainer = scrollContainer;
    this.contentContainer = contentContainer;
    this.headerText = headerText;
    this.stateSpinner = stateSpinner;
    this.phoneInput = phoneInput;
  }

  /**
   * Abstract here, so the concrete subclass for this layout provides the body; the parameter may
   * be null.
   */
  public abstract void setViewModel(@Nullable AddUpdateAddressViewModel viewModel);

  @NonNull
  public static ActivityPharmacyDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so both
    // paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPharmacyDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a generic ViewDataBinding subtype, which is what lets the result
    // come back as this abstract class without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pharmacy_delivery_address, root, attachToRoot, component);
  }
}
