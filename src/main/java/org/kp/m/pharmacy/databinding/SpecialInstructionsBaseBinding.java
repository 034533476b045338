/*
 * Wraps the special instructions bottom sheet: an input inside a Material text input layout,
 * title, hint and error texts, two count texts, submit and cancel buttons, and two guidelines.
 * Three data sources reach it through abstract setters: the special instruction view model, an NDD
 * view state and the checkout flow view model. Each source has a matching m-prefixed public field.
 * inflate builds the sheet from its fragment layout.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionViewModel;
import org.kp.m.pharmacy.specialinstructions.viewmodel.SpecialInstructionNDDViewState;

public abstract class SpecialInstructionsBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  /**
   * Guideline is an invisible ConstraintLayout helper that other views constrain against. It holds
   * no content.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Two count views exist here: textCountText, an AppCompatTextView, and characterCountText, a
   * plain TextView. Check the layout before choosing which one to update.
   */
  @NonNull
  public final AppCompatTextView textCountText;

  @NonNull
  public final AppCompatTextView errorText;

  /**
   * The editable field sits inside specialInstructionsLayout. That TextInputLayout wrapper can
   * draw a hint, counter and error around it, separate from hintText and errorText.
   */
  @NonNull
  public final TextInputEditText specialInstructionsInput;

  @NonNull
  public final TextInputLayout specialInstructionsLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView characterCountText;

  /**
   * The setters that match these m-prefixed fields drop the prefix: setViewModel, setViewState and
   * setCheckoutViewModel.
   */
  public SpecialInstructionViewModel mViewModel;

  public SpecialInstructionNDDViewState mViewState;

  public CheckoutFlowViewModel mCheckoutViewModel;

  public SpecialInstructionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, Guideline startGuideline, AppCompatTextView titleText,
      AppCompatButton cancelButton, AppCompatTextView hintText, AppCompatTextView textCountText,
      AppCompatTextView errorText, TextInputEditText specialInstructionsInput,
      TextInputLayout specialInstructionsLayout, Guideline endGuideline, TextView characterCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.hintText = hintText;
    this.textCountText = textCountText;
    this.errorText = errorText;
    this.specialInstructionsInput = specialInstructionsInput;
    this.specialInstructionsLayout = specialInstructionsLayout;
    this.endGuideline = endGuideline;
    this.characterCountText = characterCountText;
  }

  /**
   * Accepts null.
   */
  public abstract void setViewModel(@Nullable SpecialInstructionViewModel viewModel);

  /**
   * Accepts null.
   */
  public abstract void setViewState(@Nullable SpecialInstructionNDDViewState viewState);

  /**
   * The parameter is named mViewModel, but it carries the checkout model. Its matching field is
   * mCheckoutViewModel, not mViewModel.
   */
  public abstract void setCheckoutViewModel(@Nullable CheckoutFlowViewModel mViewModel);

  @NonNull
  public static SpecialInstructionsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecialInstructionsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal casts the layout's binding to this class. If attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<SpecialInstructionsBaseBinding>inflateInternal(inflater, R.layout.fragment_special_instruction_ndd_bottom_sheet, root, attachToRoot, bindingComponent);
  }
}
