/*
 * Gives typed access to the views of the item_empty_phone layout: two dividers, title and message
 * texts, guidelines and spacing. It also declares one EmptyItemState variable. inflate obtains an
 * instance through ViewDataBinding.inflateInternal, and the constructor only stores the views it
 * is given. setItemState is abstract, so how the state fills titleTextView and messageTextView is
 * decided by the concrete subclass.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.contactinfo.viewmodel.itemstate.EmptyItemState;

public abstract class ItemEmptyPhoneBinding extends ViewDataBinding {
    @NonNull
    public final Space topSpace;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final Guideline paddingGuideline;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final TextView messageTextView;

    /**
     * Stays null until a subclass setter stores a state. This layout declares no view model, so
     * any tap handling would have to come from elsewhere.
     */
    public EmptyItemState mItemState;

    public ItemEmptyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Space topSpace, View dividerTop, View dividerBottom, Guideline startGuideline, Guideline endGuideline, TextView titleTextView, Guideline paddingGuideline, Space bottomSpace, TextView messageTextView) {
        // Superclass setup happens first. Each view is then kept exactly as passed, in the
        // parameter order the subclass supplies.
        super(_bindingComponent, _root, _localFieldCount);
        this.topSpace = topSpace;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleTextView = titleTextView;
        this.paddingGuideline = paddingGuideline;
        this.bottomSpace = bottomSpace;
        this.messageTextView = messageTextView;
    }

    public abstract void setItemState(@Nullable EmptyItemState itemState);

    @NonNull
    public static ItemEmptyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and otherwise behaves like the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEmptyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The resource fixes the layout, and attachToRoot adds the result to a non-null root only
        // when it is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_phone, root, attachToRoot, component);
    }
}
