/*
 * Wraps an included prescription header that holds a single button. It takes the prescription
 * detail view model through the abstract setViewModel, whose matching field carries an m prefix.
 * No inflate method is declared here.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;

public abstract class IncludedPrescriptionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button headerButton;

  public PrescriptionDetailViewModel mViewModel;

  public IncludedPrescriptionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button headerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerButton = headerButton;
  }

  public abstract void setViewModel(@Nullable PrescriptionDetailViewModel viewModel);
}
