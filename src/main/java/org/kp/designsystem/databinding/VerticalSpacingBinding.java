/*
 * Declares the view references and the bound VerticalSpacings variable for the
 * item_vertical_spacing layout, and offers inflate methods that build a binding from that layout.
 * A subclass supplies the dirty tracking and the binding logic. This class only stores what its
 * constructor receives, so each view field is fixed for the binding's lifetime.
 */
package org.kp.designsystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import org.kp.designsystem.R;
import org.kp.designsystem.spacings.verticalspacings.view.VerticalSpacings;

public abstract class VerticalSpacingBinding
        extends ViewDataBinding {

    @NonNull
    public final MaterialTextView dimensionDpText;

    @NonNull
    public final MaterialTextView dimensionPxText;

    @NonNull
    public final MaterialTextView stringText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View bottomPaddingView;

    @NonNull
    public final View topPaddingView;

    @NonNull
    public final View verticalLayoutView;

    /**
     * Holds the last value passed to the subclass setter; it is null until set and is read during
     * each binding pass.
     */
    public VerticalSpacings mVerticalSpacing;

    /**
     * The views arrive in this parameter order, which a subclass must match when it unpacks its
     * mapped array. The field count goes straight through to ViewDataBinding.
     */
    public VerticalSpacingBinding(Object _bindingComponent, View _root, int _localFieldCount
, ConstraintLayout rootLayout, View bottomPaddingView, MaterialTextView dimensionDpText, MaterialTextView stringText, MaterialTextView dimensionPxText, View topPaddingView, View verticalLayoutView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bottomPaddingView = bottomPaddingView;
        this.dimensionDpText = dimensionDpText;
        this.stringText = stringText;
        this.dimensionPxText = dimensionPxText;
        this.topPaddingView = topPaddingView;
        this.verticalLayoutView = verticalLayoutView;
    }

    @NonNull
    public static VerticalSpacingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VerticalSpacingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout resolving to a VerticalSpacingBinding subclass.
        // attachToRoot decides whether the inflated view is added to root.
        return (VerticalSpacingBinding)inflateInternal(inflater, R.layout.item_vertical_spacing, root, attachToRoot, bindingComponent);
    }


}
