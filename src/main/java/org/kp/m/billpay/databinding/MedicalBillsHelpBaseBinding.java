/*
 * Declares the views of a medical-bills help screen and a nullable view-model slot set through a
 * subclass's setViewModel. The screen has an app bar with a toolbar above a scroll view; its
 * content layout holds a category heading, help text, a divider and a contact-member-services text
 * view.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsQuestionAndAnswerViewModel;

public abstract class MedicalBillsHelpBaseBinding extends ViewDataBinding {
  public final AppBarLayout appBar;
  public final TextView categoryText;
  public final ConstraintLayout contentLayout;
  public final View divider;
  public final TextView helpText;
  public final ScrollView scrollView;
  public final Toolbar toolbar;
  /**
   * Left non-final so setViewModel can replace it; it may hold null.
   */
  public MedicalBillsQuestionAndAnswerViewModel mViewModel;

  /**
   * Parameters come in a different order from the fields; for example, divider comes after
   * scrollView. A subclass must follow this signature. contactMemberServicesTextView is declared
   * further down, but as a final field it is still assigned exactly once here.
   */
  public MedicalBillsHelpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppBarLayout appBar, TextView categoryText, TextView contactMemberServicesTextView,
                                     ConstraintLayout contentLayout, TextView helpText, ScrollView scrollView, View divider,
                                     Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.categoryText = categoryText;
    this.contactMemberServicesTextView = contactMemberServicesTextView;
    this.contentLayout = contentLayout;
    this.helpText = helpText;
    this.scrollView = scrollView;
    this.divider = divider;
    this.toolbar = toolbar;
  }

  public final TextView contactMemberServicesTextView;

  /**
   * Takes a nullable view model; how it reaches the views is up to the subclass.
   */
  public abstract void setViewModel(
          @Nullable
          MedicalBillsQuestionAndAnswerViewModel viewModel);
}
