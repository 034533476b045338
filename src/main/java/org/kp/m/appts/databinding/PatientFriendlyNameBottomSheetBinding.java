/*
 * Holds the views of the fragment_patient_friendly_name_bottom_sheet layout: title, body and
 * footer text, two dividers, a save button and two guidelines. It pairs them with a
 * SurgeryCancelViewModel slot that subclasses fill through the abstract setViewModel. Callers
 * obtain an instance from the static inflate methods, which route through
 * ViewDataBinding.inflateInternal and cast to this abstract type.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.surgicalprocedure.viewmodel.SurgeryCancelViewModel;

public abstract class PatientFriendlyNameBottomSheetBinding
  extends ViewDataBinding
{
  public final TextView bodyText;
  /**
   * The Guideline fields are layout anchors with no content of their own. They are kept so code
   * can reach the constraints they define.
   */
  public final Guideline bottomGuideline;
  public final View dividerView;
  public final View footerDivider;
  public final TextView footerText;
  public final AppCompatButton saveButton;
  public final TextView titleText;
  public final Guideline topGuideline;
  public SurgeryCancelViewModel viewModel;
  
  /**
   * The order here is save button, top guideline, title, divider, bottom guideline, body, footer
   * text, footer divider, which is not the field order. Positional callers must match it.
   */
  public PatientFriendlyNameBottomSheetBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton saveButton, Guideline topGuideline, TextView titleText, View dividerView, Guideline bottomGuideline, TextView bodyText, TextView footerText, View footerDivider)
  {
    super(bindingComponent, root, localFieldCount);
    this.saveButton = saveButton;
    this.topGuideline = topGuideline;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.bottomGuideline = bottomGuideline;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
  }
  
  @NonNull
  public static PatientFriendlyNameBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Uses the default binding component so most callers can skip the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  @Deprecated
  public static PatientFriendlyNameBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component)
  {
    // The returned object's class is determined by the layout id, and the cast requires it to
    // extend this class.
    return (PatientFriendlyNameBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_patient_friendly_name_bottom_sheet, parent, attachToParent, component);
  }
  
  /**
   * Null is allowed. The concrete subclass decides how storing the view model is reflected in the
   * views.
   */
  public abstract void setViewModel(@Nullable SurgeryCancelViewModel surgeryCancelViewModel);
}
