/*
 * Abstract binding base for a layout with one action button. The constructor hands the binding
 * component, root view and observed-field count to ViewDataBinding and keeps the button, while
 * concrete subclasses decide how setViewModel stores and applies the model.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel;

public abstract class ComposeEpicMessageButtonBinding extends ViewDataBinding {

  public ComposeEpicViewModel mViewModel;

  public final Button actionButton;

  public ComposeEpicMessageButtonBinding(final Object _bindingComponent,
        final View _root, final int _localFieldCount, final Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable ComposeEpicViewModel viewModel);
}
