/*
 * Holds the views of the premium billing resources bottom sheet, grouped as a close button, title
 * and label texts, icon and text pairs for a stay option and a leave option, a divider, two
 * guidelines and the parent layout, together with the PremiumBillingResourceBottomSheetViewModel
 * they are bound to. The views arrive already resolved through the constructor. Callers build the
 * binding with inflate on fragment_premium_billing_resources_bottom_sheet and then supply the
 * model through setViewModel, which concrete classes implement.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.PremiumBillingResourceBottomSheetViewModel;

public abstract class PremiumBillingResourcesBottomSheetBinding extends ViewDataBinding {
  public final AppCompatButton buttonClose;

  public final ImageView imageIcon;

  public final TextView labelTextView;

  /**
   * Guidelines are positioning aids inside a ConstraintLayout and show no content themselves.
   */
  public final Guideline leaveGuideline;

  public final ImageView leaveImage;

  public final TextView leaveTextView;

  public final ImageView nextImage;

  public final ImageView nextStayImage;

  public final TextView nextTextView;

  public final ConstraintLayout parentLayout;

  public final TextView stayDescriptionTextView;

  public final View stayDividerView;

  public final Guideline stayGuideline;

  public final TextView titleTextView;

  /**
   * Null until a model is assigned.
   */
  public PremiumBillingResourceBottomSheetViewModel mViewModel;

  public PremiumBillingResourcesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonClose, ImageView imageIcon, TextView labelTextView,
      Guideline leaveGuideline, ImageView leaveImage, TextView leaveTextView, ImageView nextImage,
      ImageView nextStayImage, TextView nextTextView, ConstraintLayout parentLayout,
      TextView stayDescriptionTextView, View stayDividerView, Guideline stayGuideline,
      TextView titleTextView) {
    // Fourteen view references are stored after the base class records the observable slot count.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.imageIcon = imageIcon;
    this.labelTextView = labelTextView;
    this.leaveGuideline = leaveGuideline;
    this.leaveImage = leaveImage;
    this.leaveTextView = leaveTextView;
    this.nextImage = nextImage;
    this.nextStayImage = nextStayImage;
    this.nextTextView = nextTextView;
    this.parentLayout = parentLayout;
    this.stayDescriptionTextView = stayDescriptionTextView;
    this.stayDividerView = stayDividerView;
    this.stayGuideline = stayGuideline;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewModel(
      @Nullable PremiumBillingResourceBottomSheetViewModel viewModel);

  @NonNull
  public static PremiumBillingResourcesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PremiumBillingResourcesBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing a parent with attachToRoot false lets the parent supply layout parameters without
    // the sheet's view being added to it.
    return ViewDataBinding.<PremiumBillingResourcesBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_premium_billing_resources_bottom_sheet, root, attachToRoot, component);
  }
}
