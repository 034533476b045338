/*
 * Abstract binding with one text view and a view model field; the concrete binding fills the text
 * from the view model's view state.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewModel;

/**
 * Base class for KanaMessageBinding.
 */
public abstract class KanaMessageBindingBase extends ViewDataBinding {

    /**
     * The Text view.
     */
    public final TextView textView;

    /**
     * Read by the concrete binding on each pass to find the view state LiveData.
     */
    public ComposeKanaViewModel viewModel;

    public KanaMessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable ComposeKanaViewModel viewModel);
}
