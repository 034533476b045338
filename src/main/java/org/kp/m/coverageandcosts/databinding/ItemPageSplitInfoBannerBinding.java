/*
 * Declares the banner row's title, message, action and icon views and the two variables it binds:
 * a coverage view model and an info banner item state. The static inflate methods hand the banner
 * layout resource to the data binding library, which returns the concrete binding for it. Callers
 * then supply both variables through the abstract setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;
import org.kp.m.coverageandcosts.viewmodel.InfoBannerItemState;

public abstract class ItemPageSplitInfoBannerBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView actionTextView;
    @NonNull
    public final ImageView iconImageView;

    /**
     * Hold the two bound variables. Either may be null, as both setter parameters are nullable.
     */
    public CoverageAndCostsViewModel mViewModel;
    public InfoBannerItemState mInfoItem;

    /**
     * Views are positional. Three of them are TextViews, so swapping title, message or action
     * would compile but bind the wrong view.
     */
    public ItemPageSplitInfoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTextView, TextView messageTextView, TextView actionTextView, ImageView iconImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.messageTextView = messageTextView;
        this.actionTextView = actionTextView;
        this.iconImageView = iconImageView;
    }

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

    public abstract void setInfoItem(@Nullable InfoBannerItemState infoItem);

    @NonNull
    public static ItemPageSplitInfoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPageSplitInfoBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The attachToRoot flag follows LayoutInflater: when true, the inflated view is added to
        // root.
        return ViewDataBinding.<ItemPageSplitInfoBannerBinding>inflateInternal(inflater, R.layout.item_page_split_info_banner, root, attachToRoot, component);
    }
}
