/*
 * Abstract base holding a header ImageView, a header TextView and the view model reference.
 * Subclasses pass the concrete views to the constructor and implement setViewModel, which decides
 * how the stored mViewModel reaches the views.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.createmessage.viewmodel.CreateMessageViewModel;

public abstract class CreateMessageBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView headerTextView;

  public CreateMessageViewModel mViewModel;

  public CreateMessageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImageView, TextView headerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImageView = headerImageView;
    this.headerTextView = headerTextView;
  }

  public abstract void setViewModel(@Nullable CreateMessageViewModel viewModel);
}
