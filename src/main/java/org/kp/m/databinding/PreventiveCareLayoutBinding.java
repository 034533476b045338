/*
 * Abstract binding for a screen layout, exposing ten views: an app bar and toolbar, a content
 * ConstraintLayout with an action button, divider, title and subtitle, a scroll view and a
 * RecyclerView. It also exposes an included layout reached through PreventiveCarePromoBinding. Its
 * only variable is a PreventiveCareViewModel, set through the abstract setViewModel that a
 * subclass implements. No inflate helpers are declared here, so instances are created elsewhere.
 */
package org.kp.m.databinding;

import androidx.annotation.Nullable;

public abstract class PreventiveCareLayoutBinding extends androidx.databinding.ViewDataBinding {


    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subTitleText;
    /**
     * The binding of an included layout; its inner views are reached through this object, not as
     * fields of this class.
     */
    public final org.kp.m.databinding.PreventiveCarePromoBinding careGapsView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    // variables
    public org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel mViewModel;

    public PreventiveCareLayoutBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subTitleText
        , org.kp.m.databinding.PreventiveCarePromoBinding careGapsView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The base constructor records the component, root and observed-field count; the ten views
        // are then stored once each as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.divider = divider;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.careGapsView = careGapsView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    /**
     * Accepts null; the implementation decides what the views show without a view model.
     */
    public abstract void setViewModel(@Nullable org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel ViewModel);
}
