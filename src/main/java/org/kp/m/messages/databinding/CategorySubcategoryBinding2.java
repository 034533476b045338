/*
 * Declares the typed view references for a category and subcategory layout, plus the view model
 * slot that a subclass fills. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding, then stores the three views it is given. The rebinding
 * work is done by setViewModel in a subclass.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.messages.composecategorysubcategory.viewmodel.ComposeCategorySubcategoryViewModel;

public abstract class CategorySubcategoryBinding2 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View subjectView;
    @NonNull
    public final android.widget.TextView titleTextView;
    @NonNull
    public final android.widget.TextView subtitleTextView;
    public ComposeCategorySubcategoryViewModel viewModel;

    public CategorySubcategoryBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , View subjectView, android.widget.TextView titleTextView, android.widget.TextView subtitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subjectView = subjectView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }

    /**
     * Implementations store the view model, mark it dirty and request a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable ComposeCategorySubcategoryViewModel viewModel);

}
