package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicViewModel;

/**
 * Base class for layouts that use data binding. Don't instantiate this class directly.
 */
public abstract class EpicMessageBindingBase extends androidx.databinding.ViewDataBinding {

 // fields
    @NonNull
        public final View epicFromView;
    /**
     * epicFromView is found by id and never bound. fromText receives the sender string from the
     * view state in ComposeEpicMessageBinding2.
     */
    @NonNull
        public final TextView fromText;
    /**
     * Subclasses store this through setViewModel, which is also where they mark it dirty and
     * request a rebind.
     */
    public ComposeEpicViewModel mViewModel;

    /**
     * @param bindingComponent The binding component responsible for creating this binding.
     * @param root The view to which this binding is attached.
     * @param localFieldCount The number of local fields to register and hold on to.
     */
    public EpicMessageBindingBase(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, View epicFromView, TextView fromText) {
        // Views are stored as passed. The subclass takes them from fixed slots of its bindings
        // array.
        super(bindingComponent, root, localFieldCount);
        this.epicFromView = epicFromView;
        this.fromText = fromText;
    }
    /** Sets the viewModel variable. */
    public abstract void setViewModel(@Nullable ComposeEpicViewModel viewModel);
}
