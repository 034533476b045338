/*
 * Declares the views of the message center banner and a MessageCenterMailboxViewModel slot. The
 * views are a container, the heading and description texts, and the less and more toggles. The
 * constructor gives the binding component, root and observed-field count to ViewDataBinding and
 * stores each view in a final field. Subclasses implement setViewModel to store the view model and
 * trigger a rebind.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;

public abstract class MessageCenterBannerBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View bannerContainer;
    @NonNull
    public final android.widget.TextView descriptionTextView;
    @NonNull
    public final android.widget.TextView headingTextView;
    @NonNull
    public final android.widget.TextView lessButton;
    @NonNull
    public final android.widget.TextView moreButton;
    public MessageCenterMailboxViewModel viewModel;

    public MessageCenterBannerBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , View bannerContainer, android.widget.TextView descriptionTextView, android.widget.TextView headingTextView
            , android.widget.TextView lessButton, android.widget.TextView moreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.descriptionTextView = descriptionTextView;
        this.headingTextView = headingTextView;
        this.lessButton = lessButton;
        this.moreButton = moreButton;
    }

    /**
     * Accepts null, which leaves the banner without view state.
     */
    public abstract void setViewModel(@Nullable MessageCenterMailboxViewModel viewModel);

}
