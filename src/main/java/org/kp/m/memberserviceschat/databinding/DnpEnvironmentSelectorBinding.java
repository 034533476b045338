/*
 * Holds the radio group and the three radio buttons of the environment selector layout, and
 * declares no binding variables. inflate is the entry point. The subclass fills these fields from
 * the inflated view tree, and callers use the group and buttons directly.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.memberserviceschat.R;

public abstract class DnpEnvironmentSelectorBinding
  extends ViewDataBinding {
  public final AppCompatRadioButton devRadioButton;
  
  public final RadioGroup environmentGroup;
  
  public final AppCompatRadioButton qaRadioButton;
  
  public final AppCompatRadioButton uatRadioButton;
  
  /**
   * Argument order differs from field order: the group sits between the dev button and the QA
   * button. The three buttons share a type, so swapped arguments still compile.
   */
  public DnpEnvironmentSelectorBinding(Object paramObject, View paramView, int paramInt, AppCompatRadioButton paramAppCompatRadioButton1, RadioGroup paramRadioGroup, AppCompatRadioButton paramAppCompatRadioButton2, AppCompatRadioButton paramAppCompatRadioButton3) {
    super(paramObject, paramView, paramInt);
    this.devRadioButton = paramAppCompatRadioButton1;
    this.environmentGroup = paramRadioGroup;
    this.qaRadioButton = paramAppCompatRadioButton2;
    this.uatRadioButton = paramAppCompatRadioButton3;
  }
  
  @NonNull
  public static DnpEnvironmentSelectorBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static DnpEnvironmentSelectorBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    // Inflates activity_dnp_environment_selector and attaches it to the parent only when the
    // boolean is true.
    return (DnpEnvironmentSelectorBinding)ViewDataBinding.<DnpEnvironmentSelectorBinding>inflateInternal(paramLayoutInflater, R.layout.activity_dnp_environment_selector, paramViewGroup, paramBoolean, paramObject);
  }
}
