/*
 * Describes one coverage info row: a divider, an icon and title and subtitle texts, bound to a
 * CoverageInfoViewModel and a per-row CoverageInfoItemState. The static inflate methods build a
 * row from R.layout.item_coverage_info. The three-argument form supplies DataBindingUtil's default
 * component to the four-argument form, which casts the result of ViewDataBinding.inflateInternal
 * to this type.
 */
package org.kp.m.billpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.R;
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoItemState;
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoViewModel;

public abstract class ItemCoverageInfoBinding extends ViewDataBinding {
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    @Nullable
    public CoverageInfoViewModel mViewModel;

    /**
     * No setter for this is declared here, unlike mViewModel. ItemCoverageInfoBindingImpl assigns
     * it through its own setItemState.
     */
    @Nullable
    public CoverageInfoItemState mItemState;

    public ItemCoverageInfoBinding(Object bindingComponent, View root, int localFieldCount, View dividerLine, ImageView iconImage, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.dividerLine = dividerLine;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemCoverageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the layout resolves to a binding of this type. Any other binding would
     * throw a ClassCastException here.
     */
    @Deprecated
    @NonNull
    public static ItemCoverageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCoverageInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_coverage_info, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable CoverageInfoViewModel viewModel);
}
