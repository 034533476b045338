/*
 * Declares the views shared by bindings of an about-payment-history block (two text views and an
 * info icon) and a slot for the view model. Concrete subclasses supply setViewModel and decide how
 * the stored model drives the views.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel;

/**
 * Subclasses pass in views that the binding framework has already located. The component, root and
 * observed-field count go to ViewDataBinding unchanged.
 */
public abstract class AboutPaymentHistoryBaseBinding extends ViewDataBinding {
  public final TextView aboutPaymentHistoryDescriptionTextview;
  public final TextView aboutPaymentHistoryHeaderTextview;
  /**
   * Not final, so a subclass's setViewModel can replace it after construction; it may hold null.
   */
  public MedicalPaymentHistoryViewModel mViewModel;
  public final ImageView phInfoIcon;

  public AboutPaymentHistoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView aboutPaymentHistoryDescriptionTextview, TextView aboutPaymentHistoryHeaderTextview,
                                        ImageView phInfoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutPaymentHistoryDescriptionTextview = aboutPaymentHistoryDescriptionTextview;
    this.aboutPaymentHistoryHeaderTextview = aboutPaymentHistoryHeaderTextview;
    this.phInfoIcon = phInfoIcon;
  }

  /**
   * Takes a nullable view model; the shown subclass stores it, sets a dirty bit and requests a
   * rebind.
   */
  public abstract void setViewModel(
          @Nullable
          MedicalPaymentHistoryViewModel viewModel);
}
