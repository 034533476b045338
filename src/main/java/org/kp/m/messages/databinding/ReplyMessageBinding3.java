/*
 * Abstract binding for the reply message layout, holding the attach text view and the reply view
 * model field. Its view model setter is abstract and is implemented by a subclass.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.replymessage.viewmodel.ReplyMessageViewModel;

public abstract class ReplyMessageBinding3 extends ViewDataBinding {

    public final TextView attachTextView;

    public ReplyMessageViewModel mViewModelReply;

    public ReplyMessageBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView attachTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachTextView = attachTextView;
    }

    public abstract void setViewModelReply(@Nullable ReplyMessageViewModel viewModelReply);
}
