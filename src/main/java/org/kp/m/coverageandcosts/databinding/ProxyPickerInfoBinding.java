/*
 * Binds a proxy picker info block of two text views, keeping the header and body views as final
 * fields set once in the constructor. A ProxyPickerInfo and a CoverageAndCostsViewModel reach it
 * through two abstract setters, which have matching public non-final fields. No inflate method is
 * offered, so instances come through the constructor.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerInfo;

public abstract class ProxyPickerInfoBinding extends ViewDataBinding {
    public ProxyPickerInfo mProxyPickerInfo;
    public CoverageAndCostsViewModel mViewModel;
    public final TextView viewInfoHeaderTextView;
    public final TextView viewInfoTextview;

    public ProxyPickerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         TextView viewInfoHeaderTextView, TextView viewInfoTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewInfoHeaderTextView = viewInfoHeaderTextView;
        this.viewInfoTextview = viewInfoTextview;
    }

    public abstract void setProxyPickerInfo(@Nullable ProxyPickerInfo proxyPickerInfo);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);
}
