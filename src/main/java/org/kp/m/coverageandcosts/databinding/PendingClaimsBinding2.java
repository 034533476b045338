/*
 * Holds the views of a pending-claim additional-information screen as final fields. These include
 * an app bar with toolbar, a scroll container, a RecyclerView, an editable search field, four
 * buttons, and many text views and dividers. Unlike the item bindings in this package it offers no
 * inflate method, so instances are made through the constructor, which receives every view already
 * found. The screen's PendingClaimAddInfoViewModel is passed through one abstract setter and has a
 * public non-final field, mViewModel.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimAddInfoViewModel;

public abstract class PendingClaimsBinding2 extends ViewDataBinding {

    /**
     * Null until assigned. Unlike the list item bindings, no item-state field exists here, so this
     * view model is the sole model type the class declares.
     */
    public PendingClaimAddInfoViewModel mViewModel;
    public final AppCompatButton primaryButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ScrollView scrollContainer;
    public final View divider;
    public final TextView amountText;
    public final TextView totalText;
    public final View separatorView;
    public final TextView statusText;
    public final TextView dateText;
    /**
     * Only the reference is kept; its adapter and layout manager are not set in this class.
     */
    public final RecyclerView recyclerView;
    public final Guideline guideline;
    public final TextView headerText;
    public final TextView footerText;
    public final View bottomDivider;
    public final ConstraintLayout rootLayout;
    public final TextView claimText;
    public final TextView balanceText;
    public final TextView feeText;
    public final View topDivider;
    public final TextView copayText;
    /**
     * The one editable view here. This class adds no listener, so reading its text is up to
     * whoever holds the binding.
     */
    public final EditText searchEditText;
    public final TextView limitText;
    public final TextView noteText;
    /**
     * The app bar and the toolbar are kept as separate fields, so callers can reach either one.
     * This class does not attach the toolbar to any activity.
     */
    public final AppBarLayout appBarLayout;
    public final AppCompatButton secondaryButton;
    public final TextView emptyStateText;
    public final View headerDivider;
    public final View footerDivider;
    public final AppCompatButton tertiaryButton;
    public final ImageView iconImage;
    public final Toolbar toolbar;
    public final TextView summaryText;
    public final TextView detailText;
    public final AppCompatButton actionButton;

    /**
     * Takes thirty-five views besides the base arguments. Many share a type, so a caller that
     * swaps two TextView arguments still compiles but gets fields pointing at the wrong views.
     */
    public PendingClaimsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                         AppCompatButton primaryButton, TextView titleText, TextView subtitleText,
                         ScrollView scrollContainer, View divider, TextView amountText,
                         TextView totalText, View separatorView, TextView statusText,
                         TextView dateText, RecyclerView recyclerView, Guideline guideline,
                         TextView headerText, TextView footerText, View bottomDivider,
                         ConstraintLayout rootLayout, TextView claimText, TextView balanceText,
                         TextView feeText, View topDivider, TextView copayText,
                         EditText searchEditText, TextView limitText, TextView noteText,
                         AppBarLayout appBarLayout, AppCompatButton secondaryButton,
                         TextView emptyStateText, View headerDivider, View footerDivider,
                         AppCompatButton tertiaryButton, ImageView iconImage, Toolbar toolbar,
                         TextView summaryText, TextView detailText, AppCompatButton actionButton) {
        // Runs before the assignments, as Java requires. The field count tells the base class how
        // many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scrollContainer = scrollContainer;
        this.divider = divider;
        this.amountText = amountText;
        this.totalText = totalText;
        this.separatorView = separatorView;
        this.statusText = statusText;
        this.dateText = dateText;
        this.recyclerView = recyclerView;
        this.guideline = guideline;
        this.headerText = headerText;
        this.footerText = footerText;
        this.bottomDivider = bottomDivider;
        this.rootLayout = rootLayout;
        this.claimText = claimText;
        this.balanceText = balanceText;
        this.feeText = feeText;
        this.topDivider = topDivider;
        this.copayText = copayText;
        this.searchEditText = searchEditText;
        this.limitText = limitText;
        this.noteText = noteText;
        this.appBarLayout = appBarLayout;
        this.secondaryButton = secondaryButton;
        this.emptyStateText = emptyStateText;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.tertiaryButton = tertiaryButton;
        this.iconImage = iconImage;
        this.toolbar = toolbar;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable PendingClaimAddInfoViewModel viewModel);
}
