/*
 * Abstract data binding base for a mailbox item card. It holds the title and time text views, the
 * icon and image views, the root constraint layout and the card view, together with a
 * MessageCenterMailboxViewModel field. The constructor only stores the views it is given, and a
 * concrete subclass must implement setViewModel.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;

public abstract class MessageCenterMailboxItemBinding extends ViewDataBinding {

    @NonNull public final TextView titleView;
    @NonNull public final AppCompatImageView iconView;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final TextView timeView;
    @NonNull public final ImageView imageView;
    @NonNull public final CardView cardView;
    public MessageCenterMailboxViewModel mViewModel;

    public MessageCenterMailboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, AppCompatImageView iconView, ConstraintLayout rootLayout, TextView timeView, ImageView imageView, CardView cardView) {
      super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.timeView = timeView;
        this.imageView = imageView;
        this.cardView = cardView;
    }
    public abstract void setViewModel(@Nullable MessageCenterMailboxViewModel ViewModel);

}
