/*
 * Gives typed access to a to-do list header row's title, count text and divider, plus the item
 * state bound to it, and inflates that row's layout.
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
import org.kp.m.dashboard.caregaps.viewmodel.itemstates.CareGapsActionItemState;

public abstract class ItemTodoListHeaderBinding extends ViewDataBinding {
    public final TextView countText;
    public final View dividerView;
    public CareGapsActionItemState itemState;
    public final TextView titleText;

    /**
     * The arguments arrive as divider, title, then count. Both texts are TextView, so swapping
     * them would compile but exchange titleText and countText.
     */
    public ItemTodoListHeaderBinding(Object obj, View view, int i, View view2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.dividerView = view2;
        this.titleText = textView;
        this.countText = textView2;
    }

    @NonNull
    public static ItemTodoListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component, which supplies any binding adapters set
        // globally for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTodoListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the to-do header layout and casts its generated binding to this type.
        return (ItemTodoListHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_todo_list_header, root, attachToRoot, component);
    }
}
