/*
 * Base binding for a screen with an app bar, toolbar, scrolling content, a search field, title and
 * description texts, and a footer with action and help views. It holds references to these views
 * and an EditImageViewModel slot. The constructor stores each view passed to it, in the parameter
 * order shown, and hands the binding component, root view and observable-field count to
 * ViewDataBinding. A concrete subclass supplies setViewModel.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.coverageandcosts.pendingclaims.viewmodel.EditImageViewModel;

public abstract class PendingClaimsFragmentBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final TextView actionTextView;
    public final ConstraintLayout contentLayout;
    public final TextView descriptionTextView;
    public final ConstraintLayout footerLayout;
    public final Guideline startGuideline;
    public final ImageView closeImageView;
    public final ImageView helpImageView;
    public final TextView helpTextView;
    public final View lineDividerView;
    /**
     * Unlike the view fields, this one is not final and this constructor does not set it, so it
     * stays null until something assigns it.
     */
    public EditImageViewModel viewModel;
    public final ScrollView scrollView;
    public final View separatorView;
    public final EditText searchEditText;
    public final TextView subtitleTextView;
    public final Toolbar toolbar;
    public final TextView titleTextView;

    /**
     * Each implementation decides how a new view model is stored and which views it marks for
     * rebinding.
     */
    public abstract void setViewModel(@Nullable EditImageViewModel editImageViewModel);

    /**
     * The parameter order is not the field-declaration order, so a subclass must pass each view in
     * the position shown here. localFieldCount goes straight to ViewDataBinding as the number of
     * observable local fields.
     */
    public PendingClaimsFragmentBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, ImageView closeImageView, ScrollView scrollView, View separatorView, TextView titleTextView, EditText searchEditText, TextView subtitleTextView, TextView descriptionTextView, Guideline startGuideline, ConstraintLayout contentLayout, View lineDividerView, ConstraintLayout footerLayout, TextView actionTextView, TextView helpTextView, ImageView helpImageView, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.closeImageView = closeImageView;
        this.scrollView = scrollView;
        this.separatorView = separatorView;
        this.titleTextView = titleTextView;
        this.searchEditText = searchEditText;
        this.subtitleTextView = subtitleTextView;
        this.descriptionTextView = descriptionTextView;
        this.startGuideline = startGuideline;
        this.contentLayout = contentLayout;
        this.lineDividerView = lineDividerView;
        this.footerLayout = footerLayout;
        this.actionTextView = actionTextView;
        this.helpTextView = helpTextView;
        this.helpImageView = helpImageView;
        this.toolbar = toolbar;
    }
}
