package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;

/**
 * Base class for layouts that use data binding. Don't instantiate this class directly.
 */
public abstract class MailboxItemBindingBase extends androidx.databinding.ViewDataBinding {

 // fields
    @NonNull
        public final TextView memberServicesTextView;
    /**
     * In MemberServicesBinding the title view is found by id, while this description view is
     * tagged and receives the link text.
     */
    @NonNull
        public final TextView memberServicesDescriptionView;
    /**
     * MemberServicesBinding stores this without a rebind, because none of its binding expressions
     * read it.
     */
    public MessageCenterMailboxViewModel mViewModel;

    /**
     * @param bindingComponent The binding component responsible for creating this binding.
     * @param root The view to which this binding is attached.
     * @param localFieldCount The number of local fields to register and hold on to.
     */
    public MailboxItemBindingBase(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, TextView memberServicesTextView, TextView memberServicesDescriptionView) {
        // Views come from bindings slots 2 and 1 in MemberServicesBinding, matching this parameter
        // order.
        super(bindingComponent, root, localFieldCount);
        this.memberServicesTextView = memberServicesTextView;
        this.memberServicesDescriptionView = memberServicesDescriptionView;
    }
    /** Sets the viewModel variable. */
    public abstract void setViewModel(@Nullable MessageCenterMailboxViewModel viewModel);
}
