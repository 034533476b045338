package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import org.kp.app.messages.R;
import org.kp.m.messages.composekanamessage.viewmodel.KanaMessageReasonsViewModel;
import org.kp.m.messages.composekanamessage.viewmodel.itemstates.KanaReasonItemState;

/**
 * Base class for layouts that use data binding. Don't instantiate this class directly.
 */
public abstract class KanaReasonItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageButton deleteDraftButton;
    /**
     * Neither variable has a setter declared in this class, so storing it and flagging a rebind is
     * left to whatever assigns it.
     */
    public KanaReasonItemState mItemState;
    public KanaMessageReasonsViewModel mViewModel;


    /**
     * @param bindingComponent The binding component responsible for creating this binding.
     * @param root The view to which this binding is attached.
     * @param localFieldCount The number of local fields to register and hold on to.
     */
    public KanaReasonItemBinding(@Nullable Object bindingComponent, @NonNull View root,
                                         int localFieldCount, ImageButton deleteDraftButton) {
        // localFieldCount is the number of observable slots the base class will track for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.deleteDraftButton = deleteDraftButton;
    }

    /**
     * Inflate a view given the inflater, position, and root ViewGroup, with data binding support.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent ViewGroup into which the view is inflated.
     * @param attachToParent if <code>true</code>, attaches the inflated view to the passed in parent
     * and returns the parent. If <code>false, does not attach the inflated view and returns
     * the inflated view.
     * @return The binding.
     */
    @NonNull
    public static KanaReasonItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates using DataBindingUtil's default component, which is null unless one was set
        // globally.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate a view given the inflater, position, and root ViewGroup, with data binding support.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent ViewGroup into which the view is inflated.
     * @param attachToParent if <code>true</code>, attaches the inflated view to the passed in parent
     * and returns the parent. If <code>false, does not attach the inflated view and returns
     * the inflated view.
     * @param bindingComponent The binding component responsible for creating this binding.
     * @return The binding.
     */
    @Deprecated
    @NonNull
    public static KanaReasonItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal returns the binding registered for item_messages_kana_reason. The cast
        // holds only if that layout maps to this class or a subclass of it.
        return ((KanaReasonItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_messages_kana_reason, parent, attachToParent, bindingComponent));
    }
}
