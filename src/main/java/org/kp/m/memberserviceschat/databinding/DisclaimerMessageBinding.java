/*
 * Holds the views of the disclaimer screen layout and the view model that its bindings read.
 * Callers get an instance through inflate and then pass a DisclaimerViewModel to setViewModel. The
 * subclass shown below stores that model in viewModel and requests a rebind. getViewModel returns
 * whatever was last stored, which is null until the setter runs.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.disclaimer.viewmodel.DisclaimerViewModel;

public abstract class DisclaimerMessageBinding
  extends ViewDataBinding {
  public final TextView descriptionText;
  
  public final TextView hyperLinkText;
  
  public final ConstraintLayout parentLayout;
  
  public final NestedScrollView scrollView;
  
  /**
   * Written only by the subclass's setViewModel. While it is null, the subclass binds null texts
   * and ignores taps on the hyperlink.
   */
  public DisclaimerViewModel viewModel;
  
  /**
   * The first TextView argument becomes hyperLinkText and the second descriptionText. Both have
   * the same type, so swapped arguments still compile, and callers must keep this order.
   */
  public DisclaimerMessageBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, NestedScrollView paramNestedScrollView, ConstraintLayout paramConstraintLayout) {
    super(paramObject, paramView, paramInt);
    this.hyperLinkText = paramTextView1;
    this.descriptionText = paramTextView2;
    this.scrollView = paramNestedScrollView;
    this.parentLayout = paramConstraintLayout;
  }
  
  @NonNull
  public static DisclaimerMessageBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // Passes DataBindingUtil.getDefaultComponent(), so this gives the same result as calling the
    // four-argument form with the default component.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static DisclaimerMessageBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    // Inflates activity_disclaimer_message and attaches the new root to the given parent only when
    // the boolean is true. The parent may be null when not attaching.
    return (DisclaimerMessageBinding)ViewDataBinding.<DisclaimerMessageBinding>inflateInternal(paramLayoutInflater, R.layout.activity_disclaimer_message, paramViewGroup, paramBoolean, paramObject);
  }
  
  public abstract void setViewModel(@Nullable DisclaimerViewModel paramDisclaimerViewModel);

    @Nullable
    public DisclaimerViewModel getViewModel() {
        return viewModel;
    }
}
