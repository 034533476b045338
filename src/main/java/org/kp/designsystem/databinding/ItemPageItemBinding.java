/*
 * Declares the single title view and the TitleProvider variable of the page-item layout, and
 * inflates R.layout.item_page_item into a binding. The three-argument inflate adds the default
 * binding component and delegates to the four-argument one, which inflates through
 * ViewDataBinding.inflateInternal.
 */
package org.kp.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.designsystem.R;
import org.kp.designsystem.landingpage.view.TitleProvider;

public abstract class ItemPageItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    /**
     * Typed as TitleProvider, so any object that supplies a title string id can be shown; null
     * until the subclass setter is called.
     */
    public TitleProvider mCurrentPageItem;

    public ItemPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The only view field, final and assigned once here.
        this.titleText = titleText;
    }

    @NonNull
    public static ItemPageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The untyped component is passed through; this deprecated overload still does the
        // inflation for the shorter one.
        return (ItemPageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_page_item, root, attachToRoot, component);
    }
}
