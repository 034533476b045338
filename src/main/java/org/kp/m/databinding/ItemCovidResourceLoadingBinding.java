/*
 * Data-binding base for the COVID resource loading row, which shows a progress bar with a loading
 * text and carries a CovidResourceViewModel. Its static inflate methods create an instance from
 * the item_covid_resource_loading layout.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.covidresource.viewmodel.CovidResourceViewModel;

public abstract class ItemCovidResourceLoadingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView loadingText;

    /**
     * View model variable for the row; null until assigned.
     */
    public CovidResourceViewModel mViewModel;

    public ItemCovidResourceLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, TextView loadingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.loadingText = loadingText;
    }

    /**
     * Shortcut that supplies DataBindingUtil's default component, so callers need no component of
     * their own.
     */
    @NonNull
    public static ItemCovidResourceLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCovidResourceLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout into root and attaches it only when
        // attachToRoot is true. root may be null when the row is attached later, for example by a
        // list adapter.
        return ViewDataBinding.<ItemCovidResourceLoadingBinding>inflateInternal(inflater, R.layout.item_covid_resource_loading, root, attachToRoot, component);
    }
}
