/*
 * Abstract data-binding base for the transfer confirmation screen. It holds the footer button and
 * recycler view that a concrete subclass passes in. Its static inflate methods inflate
 * R.layout.activity_transfer_confirmation through ViewDataBinding.inflateInternal and cast the
 * result to this type. Subclasses implement setViewModel to store the RxConfirmationViewModel and
 * schedule a rebind.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel;

public abstract class ActivityTransferConfirmationBinding extends ViewDataBinding {

    public final Button footerButton;
    public final RecyclerView rxConfirmationRecyclerview;
    /**
     * Written by the subclass's setViewModel, then read when bindings execute and when the footer
     * is clicked.
     */
    public RxConfirmationViewModel viewModel;

    /**
     * The first three arguments go to ViewDataBinding unchanged. The last two become the footer
     * button and recycler view, which are final and assigned only here.
     */
    public ActivityTransferConfirmationBinding(Object localFieldCount, View root, int localFieldId, Button bindingComponent, RecyclerView view) {
        super(localFieldCount, root, localFieldId);
        this.footerButton = bindingComponent;
        this.rxConfirmationRecyclerview = view;
    }

    @NonNull
    public static ActivityTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                                                              boolean attachToParent) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTransferConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                                                              boolean attachToParent, @Nullable Object component) {
        // The cast holds only when inflateInternal returns this type or a subclass of it. Any
        // other binding type throws ClassCastException.
        return ((ActivityTransferConfirmationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_transfer_confirmation,
                viewGroup, attachToParent, component));
    }

    public abstract void setViewModel(@Nullable RxConfirmationViewModel viewModel);
}
