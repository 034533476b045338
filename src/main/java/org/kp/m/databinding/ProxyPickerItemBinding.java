/*
 * Binds one row of a proxy picker list, inflated from item_proxy_picker. The row has a background
 * view, a CheckableConstraintLayout, a checked text view and a divider. It carries a
 * ProxyPickerViewModel, which has an abstract setter and a getter, and a ProxyItemState, which has
 * neither. Inflation goes through two overloads, and the shorter one supplies DataBindingUtil's
 * default component before calling inflateInternal.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.vucproxypicker.viewmodel.ProxyItemState;
import org.kp.m.vucproxypicker.viewmodel.ProxyPickerViewModel;
import org.kp.m.widget.CheckableConstraintLayout;

public abstract class ProxyPickerItemBinding extends ViewDataBinding {
    public final View backgroundView;
    public final CheckableConstraintLayout checkableLayout;
    public final AppCompatCheckedTextView checkedText;
    public final View dividerView;
    public ProxyPickerViewModel mViewModel;
    /**
     * No setter or getter here reaches this field. Only direct field access reads or writes it.
     */
    public ProxyItemState mItemViewModel;

    public ProxyPickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View backgroundView, CheckableConstraintLayout checkableLayout, AppCompatCheckedTextView checkedText, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.checkableLayout = checkableLayout;
        this.checkedText = checkedText;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable ProxyPickerViewModel viewModel);
    @Nullable
    public ProxyPickerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ProxyPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a component other than the default lets that component supply the binding adapters
     * for this layout.
     */
    @NonNull
    @Deprecated
    public static ProxyPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProxyPickerItemBinding>inflateInternal(inflater, R.layout.item_proxy_picker, root, attachToRoot, component);
    }
}
