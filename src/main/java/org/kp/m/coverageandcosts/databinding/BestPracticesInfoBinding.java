/*
 * Holds the views of the best practices info screen as public final fields, together with the
 * PendingClaimsViewModel it binds. A subclass passes the inflated views to the protected
 * constructor, which stores each one in the field of the same name. Screen code then reaches the
 * views directly through those fields. getViewModel returns the protected viewModel field, and
 * setViewModel is abstract, so applying a model is left to the subclass.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewModel;

/**
 * Written from its callers (missing from the tree): the base of the best practices screen's binding
 * (activity_best_practices_info), holding the views BestPracticesBinding hands its constructor, in that order,
 * and the view model it binds.
 */
public abstract class BestPracticesInfoBinding extends ViewDataBinding {
    /**
     * The fields are final and set only in the constructor, so a binding keeps the same view
     * objects for its whole life.
     */
    public final TextView bestPracticesDescriptionTextview;
    public final TextView bestPracticesPointFourTextView;
    public final TextView bestPracticesPointOneTextView;
    public final TextView bestPracticesPointThreeTextView;
    public final TextView bestPracticesPointTwoTextView;
    public final TextView bulletFourTextView;
    public final TextView bulletOneTextView;
    public final TextView bulletThreeTextView;
    public final TextView bulletTwoTextView;
    public final ImageView cameraImageview;
    public final TextView claimTitleTextView;
    public final ConstraintLayout mainContainer;
    public final AppCompatButton okButton;

    /**
     * Protected so the subclass's setViewModel can write it; it is null until a model is stored.
     */
    protected PendingClaimsViewModel viewModel;

    /**
     * The views are matched by position, so a subclass must pass them in exactly this order.
     * Swapping two TextView arguments still compiles but wires the wrong views.
     */
    protected BestPracticesInfoBinding(Object bindingComponent, View root, int localFieldCount,
            TextView bestPracticesDescriptionTextview, TextView bestPracticesPointFourTextView,
            TextView bestPracticesPointOneTextView, TextView bestPracticesPointThreeTextView,
            TextView bestPracticesPointTwoTextView, TextView bulletFourTextView, TextView bulletOneTextView,
            TextView bulletThreeTextView, TextView bulletTwoTextView, ImageView cameraImageview,
            TextView claimTitleTextView, ConstraintLayout mainContainer, AppCompatButton okButton) {
        // The component, root view and local field count go to ViewDataBinding before any view
        // field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.bestPracticesDescriptionTextview = bestPracticesDescriptionTextview;
        this.bestPracticesPointFourTextView = bestPracticesPointFourTextView;
        this.bestPracticesPointOneTextView = bestPracticesPointOneTextView;
        this.bestPracticesPointThreeTextView = bestPracticesPointThreeTextView;
        this.bestPracticesPointTwoTextView = bestPracticesPointTwoTextView;
        this.bulletFourTextView = bulletFourTextView;
        this.bulletOneTextView = bulletOneTextView;
        this.bulletThreeTextView = bulletThreeTextView;
        this.bulletTwoTextView = bulletTwoTextView;
        this.cameraImageview = cameraImageview;
        this.claimTitleTextView = claimTitleTextView;
        this.mainContainer = mainContainer;
        this.okButton = okButton;
    }

    /**
     * Nullable because no model may have been set yet.
     */
    @Nullable
    public PendingClaimsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so the concrete binding decides how a new model is stored and applied to the
     * views.
     */
    public abstract void setViewModel(@Nullable PendingClaimsViewModel viewModel);
}
