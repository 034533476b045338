/*
 * Describes the binding for a layout made of a single title TextView, with no variables. Its
 * inflate helpers take no parent, so the layout is inflated detached and the caller places the
 * view.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;

public abstract class ItemDocumentsActionBarTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    public ItemDocumentsActionBarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    @NonNull
    public static ItemDocumentsActionBarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDocumentsActionBarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, no parent layout parameters are applied during
        // inflation.
        return (ItemDocumentsActionBarTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_documents_action_bar_title, null, false, component);
    }
}
