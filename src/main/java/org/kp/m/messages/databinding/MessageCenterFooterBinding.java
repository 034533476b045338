/*
 * Abstract binding base for the message-center footer that exposes its action button and its
 * primary and secondary text views. Concrete subclasses implement setViewModel for the mailbox
 * view model, and the constructor only forwards the binding component, root and observed-field
 * count to ViewDataBinding.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;

public abstract class MessageCenterFooterBinding extends ViewDataBinding {

  public MessageCenterMailboxViewModel mViewModel;

  public final AppCompatButton actionButton;

  public final TextView primaryText;

  public final TextView secondaryText;

  public MessageCenterFooterBinding(final Object _bindingComponent,
        final View _root, final int _localFieldCount,
        final AppCompatButton actionButton, final TextView primaryText,
        final TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setViewModel(@Nullable MessageCenterMailboxViewModel viewModel);
}
