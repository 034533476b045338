/*
 * Holds the views of a layout with a title text, a divider and a subtitle text; the constructor
 * fixes the three views once, and a concrete subclass implements setViewModel to attach a
 * ComposeCategorySubcategoryViewModel.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.messages.composecategorysubcategory.viewmodel.ComposeCategorySubcategoryViewModel;

public abstract class CategorySubcategoryBinding extends ViewDataBinding {
    @Nullable
    public final android.widget.TextView titleText;
    @Nullable
    public final android.view.View divider;
    @Nullable
    public final android.widget.TextView subtitleText;
    /**
     * Public and null until something assigns it, so subclasses and callers read it directly.
     */
    public ComposeCategorySubcategoryViewModel mViewModel;

    public CategorySubcategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.view.View divider
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(@Nullable ComposeCategorySubcategoryViewModel viewModel);
}
