/*
 * Holds the title, icon and container of a proxy info row, plus the feature row state and
 * CoverageAndCostsViewModel that a concrete subclass takes through its setters. inflate builds the
 * row from item_proxy_info, using the default binding component unless one is passed.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ProxyInfoItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView iconView;
    public CoverageAndCostsFeatureItemState infoItem;
    public final TextView titleText;
    public CoverageAndCostsViewModel viewModel;

    public abstract void setInfoItem(@Nullable CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel);

    /**
     * Only the three views are assigned; infoItem and viewModel stay null here.
     */
    public ProxyInfoItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView iconView, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.container = container;
    }

    /**
     * Delegates with DataBindingUtil's current default component.
     */
    @NonNull
    public static ProxyInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on inflateInternal building the binding made for item_proxy_info; any other
     * layout fails with a ClassCastException.
     */
    @Deprecated
    @NonNull
    public static ProxyInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ProxyInfoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_proxy_info, root, attachToRoot, component);
    }
}
