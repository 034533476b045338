/*
 * Declares the views and the view-model variable of a medical-bills-help layout for a concrete
 * binding to fill. The constructor stores the app bar, the toolbar, the title, a scroll view
 * holding a content layout with a FAQ list, and an included error-state binding. Each subclass
 * implements setViewModel.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryViewModel;

public abstract class MedicalBillsHelpBinding2 extends ViewDataBinding {
  /**
   * Subclasses decide how setting the view model marks the layout for rebinding.
   */
  public abstract void setViewModel(@Nullable MedicalBillsHelpCategoryViewModel viewModel);

  public final AppBarLayout appBar;

  public final BillTypeItemBaseBinding errorStateBinding;

  public final ConstraintLayout contentLayout;

  public final RecyclerView faqRecyclerView;

  public final ScrollView scrollView;

  public final TextView titleTextView;

  public final Toolbar toolbar;

  /**
   * Holds the view model for a subclass to bind from.
   */
  public MedicalBillsHelpCategoryViewModel mViewModel;

  public MedicalBillsHelpBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BillTypeItemBaseBinding errorStateBinding,
      ConstraintLayout contentLayout, RecyclerView faqRecyclerView, ScrollView scrollView,
      TextView titleTextView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.errorStateBinding = errorStateBinding;
    this.contentLayout = contentLayout;
    this.faqRecyclerView = faqRecyclerView;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }
}
