/*
 * Abstract binding for the medical bills bottom sheet layout. It exposes the close button, the two
 * guidelines, the root, and the header and description views. The constructor stores each view
 * after ViewDataBinding is set up. The static inflate methods build an instance from
 * fragment_medical_bills_bottom_sheet, and the short form uses the default binding component.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MedicalBillsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView headerTextView;

  /**
   * Typed as a plain View, so callers that need group methods must cast it.
   */
  @NonNull
  public final View headerViewGroup;

  @NonNull
  public final Guideline startGuideline;

  public MedicalBillsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton closeButton, Guideline endGuideline, ConstraintLayout rootLayout,
      TextView descriptionTextView, TextView headerTextView, View headerViewGroup,
      Guideline startGuideline) {
    // ViewDataBinding is set up first, and then each final view field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.endGuideline = endGuideline;
    this.rootLayout = rootLayout;
    this.descriptionTextView = descriptionTextView;
    this.headerTextView = headerTextView;
    this.headerViewGroup = headerViewGroup;
    this.startGuideline = startGuideline;
  }

  @NonNull
  public static MedicalBillsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MedicalBillsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. When attachToRoot is true, the
    // view is also added to root.
    return ViewDataBinding.<MedicalBillsBottomSheetBinding>inflateInternal(inflater, org.kp.m.billpay.R.layout.fragment_medical_bills_bottom_sheet, root, attachToRoot, component);
  }
}
