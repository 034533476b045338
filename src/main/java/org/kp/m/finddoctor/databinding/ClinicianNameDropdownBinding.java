/*
 * Abstract binding for one clinician-name entry in the slotting-page filter dropdown. It exposes a
 * single AppCompatTextView and inflates item_clinician_name_dropdown; the view model has an
 * abstract setter, while itemState is only a public field.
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
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.SlottingPageFilterViewModel;
import org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel.itemstate.ClinicianNameItemState;

public abstract class ClinicianNameDropdownBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * No setter exists for this field here, so assigning it directly schedules no view update.
   */
  public ClinicianNameItemState itemState;

  public SlottingPageFilterViewModel viewModel;

  public ClinicianNameDropdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setViewModel(@Nullable SlottingPageFilterViewModel viewModel);

  @NonNull
  public static ClinicianNameDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated row is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClinicianNameDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ClinicianNameDropdownBinding>inflateInternal(inflater, R.layout.item_clinician_name_dropdown, root, attachToRoot, component);
  }
}
