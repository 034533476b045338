/*
 * Declares the abstract binding for the screen laid out by
 * find_doctor_proxy_kana_summary_activity. It holds a header and subtitle, ten label/value text
 * pairs, container layouts and dividers, an action button in its own container, a nested error
 * binding and the coordinator root, all final and supplied by a subclass constructor. The static
 * inflate methods build an instance from that layout, letting the data-binding library choose and
 * construct the concrete class. The view model is supplied through the abstract setViewModel.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.kanasummary.viewmodel.KanaSummaryViewModel;

public abstract class KanaSummaryBinding extends ViewDataBinding {

  /**
   * Public and not final; nothing here assigns it, so its value is whatever the subclass setter
   * stores.
   */
  public KanaSummaryViewModel viewModel;
  public final TextView headerText;
  public final TextView subtitleText;
  public final View headerDivider;
  public final TextView firstLabel;
  public final TextView firstValue;
  public final LinearLayout firstContainer;
  public final TextView secondLabel;
  public final TextView secondValue;
  public final View secondDivider;
  public final TextView thirdLabel;
  public final TextView thirdValue;
  public final TextView fourthLabel;
  public final LinearLayout fourthContainer;
  public final TextView fourthValue;
  public final TextView fifthLabel;
  public final TextView fifthValue;
  public final TextView sixthLabel;
  public final TextView sixthValue;
  public final TextView seventhLabel;
  public final LinearLayout seventhContainer;
  public final RelativeLayout actionContainer;
  public final Button actionButton;
  public final TextView eighthLabel;
  public final TextView eighthValue;
  public final TextView ninthLabel;
  public final TextView ninthValue;
  public final TextView tenthLabel;
  public final TextView tenthValue;
  /**
   * A second binding object kept alongside the views; its own views are reached through it rather
   * than as fields here.
   */
  public final KanaSummaryBinding2 errorBinding;
  public final CoordinatorLayout rootLayout;

  /**
   * Only stores references. Many parameters share the TextView type, so a caller that swaps two of
   * them would still compile but would bind the wrong view.
   */
  public KanaSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, TextView subtitleText, View headerDivider, TextView firstLabel,
      TextView firstValue, LinearLayout firstContainer, TextView secondLabel,
      TextView secondValue, View secondDivider, TextView thirdLabel, TextView thirdValue,
      TextView fourthLabel, LinearLayout fourthContainer, TextView fourthValue,
      TextView fifthLabel, TextView fifthValue, TextView sixthLabel, TextView sixthValue,
      TextView seventhLabel, LinearLayout seventhContainer, RelativeLayout actionContainer,
      Button actionButton, TextView eighthLabel, TextView eighthValue, TextView ninthLabel,
      TextView ninthValue, TextView tenthLabel, TextView tenthValue,
      KanaSummaryBinding2 errorBinding, CoordinatorLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.headerDivider = headerDivider;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.firstContainer = firstContainer;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.secondDivider = secondDivider;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.fourthLabel = fourthLabel;
    this.fourthContainer = fourthContainer;
    this.fourthValue = fourthValue;
    this.fifthLabel = fifthLabel;
    this.fifthValue = fifthValue;
    this.sixthLabel = sixthLabel;
    this.sixthValue = sixthValue;
    this.seventhLabel = seventhLabel;
    this.seventhContainer = seventhContainer;
    this.actionContainer = actionContainer;
    this.actionButton = actionButton;
    this.eighthLabel = eighthLabel;
    this.eighthValue = eighthValue;
    this.ninthLabel = ninthLabel;
    this.ninthValue = ninthValue;
    this.tenthLabel = tenthLabel;
    this.tenthValue = tenthValue;
    this.errorBinding = errorBinding;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable KanaSummaryViewModel viewModel);

  /**
   * Delegates with the library's default binding component, which is whatever was set through
   * DataBindingUtil, if anything.
   */
  @NonNull
  public static KanaSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot has LayoutInflater's meaning: the inflated tree is added to root only when root
   * is non-null and the flag is true.
   */
  @Deprecated
  @NonNull
  public static KanaSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding mapper registered for this layout id decides the concrete class, and the generic
    // return is taken as KanaSummaryBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.find_doctor_proxy_kana_summary_activity, root, attachToRoot, component);
  }
}
