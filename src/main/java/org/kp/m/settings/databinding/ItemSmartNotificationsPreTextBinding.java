/*
 * Binds the item_smart_notifications_pre_text layout, exposing a separator view, the pre-text view
 * and a PreferencePretextItemState slot. It has no view-model slot, so a row of this type gets its
 * content only through setItemState, which a subclass implements. Instances come from inflate.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.viewmodel.itemstate.PreferencePretextItemState;

public abstract class ItemSmartNotificationsPreTextBinding extends ViewDataBinding {


    public final View separatorView;
    public final TextView preTextView;
    public PreferencePretextItemState itemState;

    /**
     * Stores both views unchanged and gives _localFieldCount to ViewDataBinding.
     */
    public ItemSmartNotificationsPreTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View separatorView

            , TextView preTextView

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separatorView = separatorView;
        this.preTextView = preTextView;
    }

    public abstract void setItemState(@Nullable PreferencePretextItemState itemState);

    @NonNull
    public static ItemSmartNotificationsPreTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSmartNotificationsPreTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_smart_notifications_pre_text through ViewDataBinding.inflateInternal with
        // the caller's root and attachToRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_smart_notifications_pre_text, root, attachToRoot, component);
    }
}
