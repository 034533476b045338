/*
 * Abstract base that holds the views and include bindings of the category and subcategory compose
 * layout. It also holds the view model field that the concrete binding reads when it executes and
 * when clicks arrive. The concrete class supplies the constructor arguments from its binding slots
 * and implements setViewModel.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.messages.composecategorysubcategory.viewmodel.ComposeCategorySubcategoryViewModel;

/**
 * Base class for ComposeCategorySubcategoryBinding.
 */
public abstract class ComposeCategorySubcategoryBindingBase extends ViewDataBinding {

    /**
     * The Compose Category binding.
     */
    public final CategorySubcategoryBinding2 composeCategoryBinding;
    /**
     * The Compose Subcategory binding.
     */
    public final CategorySubcategoryBinding composeSubcategoryBinding;
    /**
     * App bar of the layout, taken from binding slot 5 by the concrete class.
     */
    public final AppBarLayout appBarLayout;
    /**
     * The Compose Category Subcategory continue include container.
     */
    public final View continueInclude;
    /**
     * The Toolbar.
     */
    public final Toolbar toolbar;

    /**
     * Written by setViewModel in the concrete binding and read there on each binding pass and
     * click.
     */
    public ComposeCategorySubcategoryViewModel viewModel;

    /**
     * The local field count goes to ViewDataBinding, which sizes its field observers from it; the
     * concrete binding passes 2.
     */
    public ComposeCategorySubcategoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                                 AppBarLayout appBarLayout,
                                                 CategorySubcategoryBinding2 composeCategoryBinding,
                                                 View continueInclude,
                                                 CategorySubcategoryBinding composeSubcategoryBinding,
                                                 Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.composeCategoryBinding = composeCategoryBinding;
        this.continueInclude = continueInclude;
        this.composeSubcategoryBinding = composeSubcategoryBinding;
        this.toolbar = toolbar;
    }

    /**
     * Sets the view model.
     *
     * @param viewModel the view model
     */
    public abstract void setViewModel(@Nullable ComposeCategorySubcategoryViewModel viewModel);
}
