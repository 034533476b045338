/*
 * Exposes the web tools layout's root, button, text field and two switches as typed fields, and
 * inflates that layout into a binding. The short inflate overload supplies DataBindingUtil's
 * default component and delegates to the long one. The long one passes the layout resource to
 * ViewDataBinding.inflateInternal.
 */
package org.kp.m.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.m.devtools.R;

public abstract class ActivityWebToolsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button openUrlButton;

  @NonNull
  public final SwitchMaterial urlInterceptionSwitch;

  @NonNull
  public final EditText urlText;

  @NonNull
  public final SwitchMaterial webDebuggingSwitch;

  /**
   * Each view argument is stored in a final field and never reassigned, so the fields stay tied to
   * the inflated view tree for the binding's life.
   */
  public ActivityWebToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button openUrlButton, SwitchMaterial urlInterceptionSwitch,
      EditText urlText, SwitchMaterial webDebuggingSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.openUrlButton = openUrlButton;
    this.urlInterceptionSwitch = urlInterceptionSwitch;
    this.urlText = urlText;
    this.webDebuggingSwitch = webDebuggingSwitch;
  }

  @NonNull
  public static ActivityWebToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWebToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; with false, a non-null root
    // can still supply layout parameters without becoming the parent.
    return ViewDataBinding.<ActivityWebToolsBinding>inflateInternal(inflater, R.layout.activity_web_tools, root, attachToRoot, component);
  }
}
