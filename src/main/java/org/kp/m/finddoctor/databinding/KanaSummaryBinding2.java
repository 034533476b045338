/*
 * Declares the view references for the Kana summary screen: title, subtitle, description and
 * action texts, a container layout, and a footer with a link. It also holds a nullable
 * KanaSummaryViewModel, which is set through the abstract setViewModel a concrete binding
 * implements. The constructor only stores the views after passing the first three arguments to
 * ViewDataBinding.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.kanasummary.viewmodel.KanaSummaryViewModel;

public abstract class KanaSummaryBinding2 extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView actionText;
    /**
     * The only non-text view. It sits between the action and footer parameters, which keeps the
     * constructor's argument order from being purely by type.
     */
    public final ConstraintLayout containerLayout;
    public final AppCompatTextView footerText;

    /**
     * The footer text and its link are separate views, so the link can carry its own click or
     * styling apart from the footer body.
     */
    public final AppCompatTextView footerLinkText;

    /**
     * The view model.
     */
    @Nullable
    public KanaSummaryViewModel viewModel;

    /**
     * Define all the locally accessible views
     *
     * @param fieldId           the binding component
     * @param targetView      The target view.
     * @param localFieldCount int
     */
    public KanaSummaryBinding2(Object fieldId, View targetView, int localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView descriptionText, AppCompatTextView actionText, ConstraintLayout containerLayout, AppCompatTextView footerText, AppCompatTextView footerLinkText) {
        // fieldId, targetView and localFieldCount go unchanged to ViewDataBinding. The seven views
        // follow in a fixed order, with five text views before containerLayout and two after it.
        super(fieldId, targetView, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.containerLayout = containerLayout;
        this.footerText = footerText;
        this.footerLinkText = footerLinkText;
    }

    /**
     * Setter method for the Kana summary view model
     *
     * @param viewModel KanaSummaryViewModel
     */
    public abstract void setViewModel(@Nullable KanaSummaryViewModel viewModel);
}
