package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AutoRefillStatusBannerItemState;

/**
 * Binding for the auto-refill status banner on the prescription details screen.
 */
public abstract class PrescriptionAutoRefillBannerBinding extends ViewDataBinding {

  /**
   * Set from the constructor's root argument, not from _root. Inside the inflate methods, the name
   * root means the parent ViewGroup instead.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatImageView icon;

  @NonNull public final AppCompatTextView messageText;

  public PrescriptionDetailViewModel viewModel;
  public AutoRefillStatusBannerItemState itemState;

  public PrescriptionAutoRefillBannerBinding(
      Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root,
      AppCompatTextView titleText, AppCompatImageView icon, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.icon = icon;
    this.messageText = messageText;
  }

  /**
   * Both setters accept null. The concrete binding schedules the rebind.
   */
  public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);

  public abstract void setItemState(@Nullable AutoRefillStatusBannerItemState itemState);


  @NonNull
  public static PrescriptionAutoRefillBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated. Use <code>DataBindingUtil#getDefaultComponent()</code>
   * from the binding library to get the default component. e.g. <code>
   * MyLayoutBinding.inflate(layoutInflater, parent, attachToParent,
   * DataBindingUtil.getDefaultComponent())
   * </code>
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param root An optional view whose LayoutParams should be used by the
   *                PrescriptionAutoRefillBannerBinding as its LayoutParams if attachToParent is
   *                true.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the
   *                root parameter? If false, root is only used to create the
   *                correct subclass of LayoutParams for the root view in the XML.
   * @param bindingComponent The DataBindingComponent to use with this binding.
   * @return The inflated PrescriptionAutoRefillBannerBinding.
   */
  @Deprecated
  @NonNull
  public static PrescriptionAutoRefillBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The root parameter here is the parent ViewGroup, not the ConstraintLayout field. With
    // attachToRoot false it only supplies LayoutParams.
    return ViewDataBinding.<PrescriptionAutoRefillBannerBinding>inflateInternal(inflater, R.layout.item_prescription_details_auto_refill_status_banner, root, attachToRoot, bindingComponent);
  }
}
