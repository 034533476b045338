/*
 * Binds the screen that explains how a copay is calculated. It holds a button, title, body and
 * value texts, two guidelines, and a single copay calculation view state. Data enters only through
 * the abstract setCopayViewState, which the concrete subclass implements. Inflation goes through
 * the default binding component to ViewDataBinding.inflateInternal on
 * activity_how_copay_calcualted.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.copay.viewmodel.CopayCalculationDetailsViewState;

public abstract class HowCopayCalculatedBinding extends ViewDataBinding {
  public final AppCompatButton calculateButton;

  public final TextView titleText;

  public final TextView bodyText;

  public final TextView valueText;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public CopayCalculationDetailsViewState mCopayViewState;

  public HowCopayCalculatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton calculateButton, TextView titleText, TextView bodyText, TextView valueText,
      Guideline startGuideline, Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculateButton = calculateButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.valueText = valueText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  /**
   * This is the only entry point for data on this screen. The annotation allows null, so the
   * implementation has to handle a missing state.
   */
  public abstract void setCopayViewState(@Nullable CopayCalculationDetailsViewState copayViewState);

  @NonNull
  public static HowCopayCalculatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HowCopayCalculatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource name is used exactly as the layout declares it. Renaming either side breaks the
    // R.layout reference at compile time.
    return ViewDataBinding.<HowCopayCalculatedBinding>inflateInternal(inflater, R.layout.activity_how_copay_calcualted, root, attachToRoot, component);
  }
}
