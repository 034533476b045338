/*
 * Declares the views of a sub-feature row, including the clickable item layout, and its two
 * variables: a coverage view model and a feature item state. Subclasses pass the views in
 * constructor order and implement the two setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ItemSubFeatureBinding extends ViewDataBinding {

    @NonNull
    public final ImageView chevronImageView;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final ImageView itemIconImageView;
    @NonNull
    public final View itemSeparatorView;

    /**
     * Hold the bound variables. Both may be null, since the setters accept null.
     */
    public CoverageAndCostsViewModel mViewModel;
    public CoverageAndCostsFeatureItemState mInfoItem;

    /**
     * Argument order matters. The two TextViews and the two ImageViews each share a type, so a
     * swapped pair would compile but bind to the wrong view.
     */
    public ItemSubFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chevronImageView, ConstraintLayout itemLayout, TextView descriptionTextView, TextView nameTextView, ImageView itemIconImageView, View itemSeparatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chevronImageView = chevronImageView;
        this.itemLayout = itemLayout;
        this.descriptionTextView = descriptionTextView;
        this.nameTextView = nameTextView;
        this.itemIconImageView = itemIconImageView;
        this.itemSeparatorView = itemSeparatorView;
    }

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

    public abstract void setInfoItem(@Nullable CoverageAndCostsFeatureItemState InfoItem);
}
