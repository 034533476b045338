/*
 * Data-binding base for the to-do list footer, with no view fields and no variables. Its only job
 * is to inflate item_todo_list_footer through the static inflate methods.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;

public abstract class ItemTodoListFooterBinding extends ViewDataBinding {

    /**
     * No views are kept here, so only the component, root and local field count reach
     * ViewDataBinding.
     */
    public ItemTodoListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemTodoListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTodoListFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the footer layout and returns it typed as this binding; attachToRoot decides
        // whether it joins root at once.
        return ViewDataBinding.<ItemTodoListFooterBinding>inflateInternal(inflater, R.layout.item_todo_list_footer, root, attachToRoot, component);
    }
}
