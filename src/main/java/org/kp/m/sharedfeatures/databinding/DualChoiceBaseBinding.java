/*
 * Abstract binding for the dual-choice fragment layout. It exposes the cancel button, two
 * guidelines, the root, the disclaimer header group and the header text as final fields, each set
 * once by the constructor. Both inflate overloads end in inflateInternal with
 * R.layout.fragment_dual_choice, and the three-argument form supplies the default binding
 * component.
 */
package org.kp.m.sharedfeatures.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.sharedfeatures.R;

public abstract class DualChoiceBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;
  @NonNull
  public final Guideline endGuideline;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final View legalDisclaimerHeaderGroup;
  @NonNull
  public final TextView legalDisclaimerInfoHeader;
  @NonNull
  public final Guideline startGuideline;

  /**
   * Subclasses pass the views they took from their mapped bindings array. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public DualChoiceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, Guideline endGuideline, ConstraintLayout rootLayout,
      View legalDisclaimerHeaderGroup, TextView legalDisclaimerInfoHeader,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.endGuideline = endGuideline;
    this.rootLayout = rootLayout;
    this.legalDisclaimerHeaderGroup = legalDisclaimerHeaderGroup;
    this.legalDisclaimerInfoHeader = legalDisclaimerInfoHeader;
    this.startGuideline = startGuideline;
  }

  @NonNull
  public static DualChoiceBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so callers that give no component
    // still get the default registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DualChoiceBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result is whatever binding the library maps fragment_dual_choice to, typed as this
    // abstract class. attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<DualChoiceBaseBinding>inflateInternal(inflater, R.layout.fragment_dual_choice, root, attachToRoot, bindingComponent);
  }
}
