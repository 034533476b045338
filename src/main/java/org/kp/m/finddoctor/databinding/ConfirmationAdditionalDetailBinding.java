/*
 * Binds an additional-comments row on the appointment confirmation screen, with a title TextView
 * and a value TextView filled from an AdditionalCommentsItemState. Instances come from inflate,
 * which resolves item_confirmation_addtional_detail through the data binding inflater and casts
 * the result.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AdditionalCommentsItemState;

public abstract class ConfirmationAdditionalDetailBinding extends ViewDataBinding {

  /**
   * This is null until it is assigned, and the concrete binding reads it to fill titleText and
   * valueText.
   */
  public AdditionalCommentsItemState mItemState;

  public ConfirmationAdditionalDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public final TextView titleText;

  public final TextView valueText;

  @NonNull
  public static ConfirmationAdditionalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot) {
    return inflate(inflater, __root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConfirmationAdditionalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup __root, boolean attachToRoot, @Nullable Object __bindingComponent) {
    // The cast assumes the layout resource yields this binding type; if it yields any other
    // binding, Java throws ClassCastException here.
    return (ConfirmationAdditionalDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_confirmation_addtional_detail, __root, attachToRoot, __bindingComponent);
  }
}
