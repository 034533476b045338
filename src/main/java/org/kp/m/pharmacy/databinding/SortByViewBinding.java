/*
 * Binds one row of the sort options list. It holds a single option text and a sort item state with
 * no view model, and the state is supplied through setItemState. The inflate overloads inflate
 * item_state_sort_by_view.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.sortlist.viewmodel.itemstate.SortByItemState;

public abstract class SortByViewBinding extends ViewDataBinding {
    public final TextView sortOptionText;
    /**
     * Holds the sort option state. setItemState is the declared way to supply it.
     */
    public SortByItemState itemState;

    public SortByViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sortOptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sortOptionText = sortOptionText;

    }

    /**
     * Supplies the default binding component for the caller.
     */
    @NonNull
    public static SortByViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SortByViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_state_sort_by_view and returns it typed as this binding.
        return ViewDataBinding.<SortByViewBinding>inflateInternal(inflater, R.layout.item_state_sort_by_view, root, attachToRoot, component);
    }

    /**
     * Abstract, so every concrete subclass must implement it. Null is accepted.
     */
    public abstract void setItemState(@Nullable SortByItemState itemState);


}
