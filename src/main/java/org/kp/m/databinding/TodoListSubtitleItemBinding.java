/*
 * Declares the single subtitle TextView of a list subtitle item and the link item state it is
 * bound from; setting and binding that state is left to subclasses. The static inflate methods
 * build the view from the item_todo_list_subtitle layout and return its binding cast to this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.caregaps.viewmodel.itemstates.CareGapsLinkItemState;

public abstract class TodoListSubtitleItemBinding extends ViewDataBinding {
    public final TextView subtitleText;

    public CareGapsLinkItemState itemState;

    @NonNull
    public static TodoListSubtitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TodoListSubtitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on this layout producing a binding of this type.
        return (TodoListSubtitleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_todo_list_subtitle, root, attachToRoot, component);
    }

    /**
     * Stores the subtitle view as given and passes _localFieldCount to the base class.
     */
    public TodoListSubtitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
    }
}
