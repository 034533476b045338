/*
 * Abstract binding that exposes a progress bar and its text view, which the constructor stores
 * once after ViewDataBinding is set up.
 */
package org.kp.m.billpay.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FaqProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTextView;

  public FaqProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView progressTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressTextView = progressTextView;
  }
}
