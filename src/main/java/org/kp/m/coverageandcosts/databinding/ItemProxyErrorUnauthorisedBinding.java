/*
 * Binds the layout for the unauthorised proxy error item and exposes a title, message, icon, retry
 * button and constraint root as final fields. The static inflate methods create the view tree from
 * item_proxy_error_unauthorised and return this binding. The constructor stores the views it is
 * handed after the base class records the root. Item state and the view model come in through two
 * abstract setters, which have matching public non-final fields, mInfoItem and mViewModel.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

/**
 * Data Binding class for item_proxy_error_unauthorised.xml
 */
public abstract class ItemProxyErrorUnauthorisedBinding extends ViewDataBinding {
    /**
     * Typed as the general feature item state rather than a type specific to this error, so any
     * such state can be assigned here.
     */
    public CoverageAndCostsFeatureItemState mInfoItem;
    public CoverageAndCostsViewModel mViewModel;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final TextView messageText;
    public final ImageView iconImage;
    public final AppCompatButton retryButton;
    @NonNull
    public static ItemProxyErrorUnauthorisedBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which spares callers the deprecated
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProxyErrorUnauthorisedBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object _bindingComponent) {
        // The type argument fixes the returned binding type, and the resource id ties it to the
        // error item layout.
        return ViewDataBinding.<ItemProxyErrorUnauthorisedBinding>inflateInternal(inflater, R.layout.item_proxy_error_unauthorised, root, attachToRoot, _bindingComponent);
    }

    public ItemProxyErrorUnauthorisedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         TextView titleText, ConstraintLayout rootLayout, TextView messageText,
                         ImageView iconImage, AppCompatButton retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.retryButton = retryButton;
    }

    public abstract void setInfoItem(@Nullable CoverageAndCostsFeatureItemState infoItem);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);
}
