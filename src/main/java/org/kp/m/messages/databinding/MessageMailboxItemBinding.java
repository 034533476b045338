/*
 * Abstract binding for one mailbox list row, pairing a row item state with the mailbox view model
 * and exposing the row's card, layout, arrow and text views. The three-argument inflate supplies
 * the default binding component and defers to the four-argument form, which inflates the mailbox
 * list item layout through ViewDataBinding.inflateInternal.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;
import org.kp.m.messages.messagecentermailbox.viewmodel.itemstates.MessageMailboxTypeItemState;

public abstract class MessageMailboxItemBinding extends ViewDataBinding {

  /**
   * mViewModel and mItemState are plain public slots with no setter declared in this class, and
   * nothing here reads them.
   */
  public MessageCenterMailboxViewModel mViewModel;

  public MessageMailboxTypeItemState mItemState;

  public final View itemView;

  public final ImageView arrowImage;

  public final AppCompatTextView subjectText;

  public final ConstraintLayout itemLayout;

  public final AppCompatTextView receiverText;

  public final AppCompatTextView timeText;

  public final CardView cardView;

  public MessageMailboxItemBinding(final Object _bindingComponent,
        final View _root, final int _localFieldCount, final View itemView,
        final ImageView arrowImage, final AppCompatTextView subjectText,
        final ConstraintLayout itemLayout, final AppCompatTextView receiverText,
        final AppCompatTextView timeText, final CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.arrowImage = arrowImage;
    this.subjectText = subjectText;
    this.itemLayout = itemLayout;
    this.receiverText = receiverText;
    this.timeText = timeText;
    this.cardView = cardView;
  }

  /**
   * A null root returns the row unattached, and attachToRoot only takes effect when a parent is
   * passed.
   */
  @NonNull
  public static MessageMailboxItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component in place of the default; the layout resource is fixed.
   */
  @Deprecated
  @NonNull
  public static MessageMailboxItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<MessageMailboxItemBinding>inflateInternal(inflater, R.layout.item_message_mailbox_list, root, attachToRoot, component);
  }
}
