/*
 * Declares the binding for the submit footer: a divider, a proceed button and the footer's root
 * layout. It carries two variables, a click listener for proceed and a LinkAccountViewModel.
 * Screens that include the footer set its listener through setOnProceedClick.
 */
package org.kp.m.linkaccount.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.linkaccount.viewmodel.LinkAccountViewModel;

public abstract class LinkMyAccountSubmitFooterBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatButton proceedButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Stored listener that the subclass applies to proceedButton on rebind.
   */
  public View.OnClickListener mProceedClickListener;

  public LinkAccountViewModel mViewModel;

  /**
   * footerLayout is the layout's root view, passed in along with the divider and the button.
   */
  public LinkMyAccountSubmitFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, AppCompatButton proceedButton,
      ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.proceedButton = proceedButton;
    this.footerLayout = footerLayout;
  }

  public abstract void setOnProceedClick(@Nullable View.OnClickListener proceedClickListener);
}
