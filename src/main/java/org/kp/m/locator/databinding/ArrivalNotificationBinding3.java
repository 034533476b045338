/*
 * Abstract data binding for an arrival-permissions screen layout. It exposes the screen's title,
 * body, footer, action and caption text views, an action button, a scroll view and an icon. It
 * also exposes six included sub-bindings that alternate between HeaderBinding and
 * ArrivalItemBinding, starting with the alert banner. Concrete subclasses get an
 * ArrivalPermissionsViewState and an ArrivalPermissionsViewModel through the two abstract setters
 * and map them onto these views.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewModel;
import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewState;

/**
 * The sub-binding fields are typed by their layout's binding class, so alertBanner, sectionTwo and
 * sectionFour share one layout type, and sectionOne, sectionThree and sectionFive share the other.
 */
public abstract class ArrivalNotificationBinding3 extends ViewDataBinding {
    public final AppCompatTextView titleTextView;
    public final HeaderBinding alertBanner;
    public final ArrivalItemBinding sectionOne;
    public final HeaderBinding sectionTwo;
    public final ArrivalItemBinding sectionThree;
    public final HeaderBinding sectionFour;
    public final ArrivalItemBinding sectionFive;
    public final AppCompatTextView bodyTextView;
    public final AppCompatTextView footerTextView;
    public final AppCompatTextView actionTextView;
    public final AppCompatButton actionButton;
    public final NestedScrollView scrollView;
    public final AppCompatTextView captionTextView;
    public final ImageView iconImageView;
    public ArrivalPermissionsViewState mViewState;
    public ArrivalPermissionsViewModel mViewModel;

    /**
     * Each view and included binding is stored exactly as passed. _localFieldCount goes to
     * ViewDataBinding and sets how many observable local fields a subclass can track. mViewState
     * and mViewModel are left null here.
     */
    public ArrivalNotificationBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleTextView, HeaderBinding alertBanner, ArrivalItemBinding sectionOne, HeaderBinding sectionTwo, ArrivalItemBinding sectionThree, HeaderBinding sectionFour, ArrivalItemBinding sectionFive, AppCompatTextView bodyTextView, AppCompatTextView footerTextView, AppCompatTextView actionTextView, AppCompatButton actionButton, NestedScrollView scrollView, AppCompatTextView captionTextView, ImageView iconImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.alertBanner = alertBanner;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.bodyTextView = bodyTextView;
        this.footerTextView = footerTextView;
        this.actionTextView = actionTextView;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.captionTextView = captionTextView;
        this.iconImageView = iconImageView;
    }

    public abstract void setViewState(@Nullable ArrivalPermissionsViewState viewState);

    public abstract void setViewModel(@Nullable ArrivalPermissionsViewModel viewModel);

}
