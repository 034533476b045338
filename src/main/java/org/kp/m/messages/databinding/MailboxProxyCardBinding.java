/*
 * Declares the views of a mailbox proxy card and a MessageCenterMailboxViewModel slot. The views
 * are the card container, the root ConstraintLayout, the proxy image and the proxy name text. The
 * constructor hands the binding component, root and observed-field count to ViewDataBinding, then
 * keeps each view in a final field so callers reach them without lookups.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;

public abstract class MailboxProxyCardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView proxyImageView;
    @NonNull
    public final android.widget.TextView proxyNameTextView;
    public MessageCenterMailboxViewModel viewModel;

    public MailboxProxyCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView cardContainer, androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.appcompat.widget.AppCompatImageView proxyImageView, android.widget.TextView proxyNameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.rootLayout = rootLayout;
        this.proxyImageView = proxyImageView;
        this.proxyNameTextView = proxyNameTextView;
    }

    /**
     * Implementations store the view model, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable MessageCenterMailboxViewModel viewModel);

}
