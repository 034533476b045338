/*
 * Binds a single proxy text view to a ProxyPickerData value and a Kotlin no-argument click
 * callback. Both are supplied through abstract setters, and no inflate method is declared here.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

import org.kp.m.pharmacy.viewmodel.ProxyPickerData;

public abstract class ProxyPickerBinding extends ViewDataBinding {

    @NonNull
    public final TextView proxyText;

    /**
     * A raw Function0, which the Kotlin runtime uses for no-argument functions, so its return type
     * is unchecked here.
     */
    public Function0 clickListener;

    public ProxyPickerData proxyPickerData;

    public ProxyPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView proxyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.proxyText = proxyText;
    }

    /**
     * Implemented by a concrete subclass; null is accepted.
     */
    public abstract void setClickListener(@Nullable Function0 function0);

    public abstract void setProxyPickerData(@Nullable ProxyPickerData proxyPickerData);
}
