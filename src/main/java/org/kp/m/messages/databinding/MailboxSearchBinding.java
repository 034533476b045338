/*
 * Holds the views of a search row, a title text inside a root ConstraintLayout, with a public slot
 * for a MessageCenterMailboxViewModel; the constructor fixes both views.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;

public abstract class MailboxSearchBinding extends ViewDataBinding {
    @Nullable
    public final android.widget.TextView titleText;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This type declares no setter for it, so it is assigned directly and is null until then.
     */
    public MessageCenterMailboxViewModel mMailboxViewModel;

    public MailboxSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
