/*
 * Declares the base binding for the MyChart info card layout, R.layout.include_my_chart_info_card.
 * The card has title, value and description texts and a button, plus two bound variables: a
 * heading string and a no-argument click callback. Both inflate overloads end in inflateInternal,
 * and the shorter one supplies the default binding component.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import org.kp.app.messages.R;

public abstract class MyChartInfoCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView valueTextView;

  @NonNull
  public final TextView descriptionTextView;

  public String mHeading;

  /**
   * A Kotlin no-argument function held as a raw Function0; it stays null until a binding sets it.
   */
  public Function0 mOnGotoMyChartMessageClick;

  public MyChartInfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, TextView titleTextView, ConstraintLayout cardLayout,
      TextView valueTextView, TextView descriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleTextView = titleTextView;
    this.cardLayout = cardLayout;
    this.valueTextView = valueTextView;
    this.descriptionTextView = descriptionTextView;
  }

  @NonNull
  public static MyChartInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyChartInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyChartInfoCardBinding>inflateInternal(inflater, R.layout.include_my_chart_info_card, root, attachToRoot, component);
  }
}
