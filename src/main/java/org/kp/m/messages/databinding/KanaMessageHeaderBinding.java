/*
 * Abstract binding for a header with a divider, a title text view and a subtitle text view, bound
 * to the compose view model held in mViewModel. Subclasses decide how setViewModel fills the
 * views.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewModel;

public abstract class KanaMessageHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View dividerView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  public ComposeKanaViewModel mViewModel;

  /**
   * The base class records the binding component, root and observed-field count, then the three
   * views are stored exactly as the caller passes them.
   */
  public KanaMessageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable ComposeKanaViewModel viewModel);
}
