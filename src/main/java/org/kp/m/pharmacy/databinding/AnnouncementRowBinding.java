/*
 * Declares the view-holding binding for the announcement row layout, exposing its message text and
 * icon views to callers. The two inflate methods chain so that the three-argument form supplies
 * the default binding component and the four-argument form inflates the row layout and casts the
 * result to this type.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AnnouncementRowBinding extends ViewDataBinding {

    public final android.widget.TextView messageText;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * Holds the row's item state for the layout, but this class declares no setter for it, so any
     * assignment happens in a subclass or through direct field access.
     */
    public org.kp.m.pharmacy.landingscreen.viewmodel.itemState.AnnouncementItemState mItemState;

    public AnnouncementRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView messageText
        , androidx.appcompat.widget.AppCompatImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.iconView = iconView;
    }

    @NonNull
    public static AnnouncementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // both entry points inflate the same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AnnouncementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_announcement_row through inflateInternal and casts the result, so the
        // layout's root must be bound to this class or the cast fails at runtime.
        return (AnnouncementRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.kp.m.pharmacy.R.layout.item_announcement_row, root, attachToRoot, component);
    }

}
