/*
 * Abstract data binding base for a layout with one TextView. It keeps a ComposeKanaViewModel
 * field, and a concrete subclass must supply setViewModel.
 */
package org.kp.m.messages.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.composekanamessage.viewmodel.ComposeKanaViewModel;

public abstract class ComposeKanaMessageBinding3 extends ViewDataBinding {

    @NonNull public final TextView textView;
    public ComposeKanaViewModel mViewModel;

    /**
     * Passes the root view and local field count to ViewDataBinding and keeps the already inflated
     * TextView, so callers never look it up by id.
     */
    public ComposeKanaMessageBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
      super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setViewModel(@Nullable ComposeKanaViewModel ViewModel);

}
