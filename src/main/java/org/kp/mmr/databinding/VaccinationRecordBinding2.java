/*
 * Abstract binding for a layout with primary and secondary buttons, two guidelines, and label and
 * value text views, bound to a PrivacyWarningViewModel. The constructor only stores the views the
 * subclass passes in. Setting the view model is left entirely to the subclass through
 * setViewmodel, and this class has no inflate helpers.
 */
package org.kp.mmr.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.kp.m.mmr.vaccinationrecord.viewmodel.PrivacyWarningViewModel;

public abstract class VaccinationRecordBinding2 extends ViewDataBinding {
  public final AppCompatButton primaryButton;

  public final AppCompatButton secondaryButton;

  public final Guideline firstGuideline;

  public final TextView labelText;

  public final Guideline secondGuideline;

  public final TextView valueText;

  /**
   * Holds the bound view model. This class never reads it and never writes it.
   */
  public PrivacyWarningViewModel mViewmodel;

  /**
   * The local field count and the views are passed straight through. Each view field is final and
   * is assigned exactly once here.
   */
  public VaccinationRecordBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatButton secondaryButton, Guideline firstGuideline,
      TextView labelText, Guideline secondGuideline, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstGuideline = firstGuideline;
    this.labelText = labelText;
    this.secondGuideline = secondGuideline;
    this.valueText = valueText;
  }

  /**
   * Abstract, so each subclass decides how the given view model is stored and when a rebind is
   * requested.
   */
  public abstract void setViewmodel(@Nullable PrivacyWarningViewModel viewmodel);
}
