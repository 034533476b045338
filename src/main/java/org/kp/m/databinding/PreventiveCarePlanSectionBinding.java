/*
 * Declares the views of a preventive-care section item, an action button, an icon, a title and a
 * subtitle, together with the view model and item state they are bound from. setViewModel is
 * abstract, so a subclass must supply how a view model is stored and bound. The static inflate
 * methods build the view from the item_preventive_care_section layout and return its binding cast
 * to this type.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareActionItemState;

public abstract class PreventiveCarePlanSectionBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final AppCompatImageView planIcon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public PreventiveCareViewModel viewModel;

    public PreventiveCareActionItemState itemState;

    /**
     * Each concrete subclass must implement this; the viewModel field above is where the value is
     * kept.
     */
    public abstract void setViewModel(@Nullable PreventiveCareViewModel preventiveCareViewModel);

    @NonNull
    public static PreventiveCarePlanSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PreventiveCarePlanSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this layout's binding is a subclass of this type.
        return (PreventiveCarePlanSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_preventive_care_section, root, attachToRoot, component);
    }

    /**
     * View references are stored as passed, and _localFieldCount goes to the base class, which
     * sizes its local field tracking from it.
     */
    public PreventiveCarePlanSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, AppCompatImageView planIcon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.planIcon = planIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
