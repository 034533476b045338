/*
 * Abstract binding for the area-of-care confirmation screen layout. It keeps final references to
 * that layout's app bar, nested content binding, progress bar, title, action button, spacer,
 * divider and toolbar, and one mutable view model slot. Callers get an instance from inflate,
 * which inflates R.layout.activity_area_of_care_confirm_screen through the default binding
 * component. They then supply the view model through setViewModel, which a concrete subclass
 * implements.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.settings.R;
import org.kp.m.settings.saveareaofcare.viewmodel.AddAreaOfCareConfirmViewModel;

public abstract class AreaOfCareConfirmScreenBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    /**
     * A binding object of its own for an included layout, not a plain view, so the views of that
     * part are reached through its fields.
     */
    public final SaveAreaOfCareConfirmBinding contentBinding;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final Button actionButton;
    public final Space spacer;
    public final View divider;
    public final Toolbar toolbar;
    /**
     * Not final, unlike the view fields; it is expected to change through setViewModel.
     */
    public AddAreaOfCareConfirmViewModel viewModel;

    @SuppressWarnings("unchecked")
    public AreaOfCareConfirmScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , SaveAreaOfCareConfirmBinding contentBinding
            , ProgressBar progressBar
            , TextView titleText
            , Button actionButton
            , Space spacer
            , View divider
            , Toolbar toolbar
    ) {
        // ViewDataBinding uses the local field count to size its tracking of observable fields, so
        // the count must match what the concrete subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentBinding = contentBinding;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.spacer = spacer;
        this.divider = divider;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable AddAreaOfCareConfirmViewModel viewModel);

    @NonNull
    public static AreaOfCareConfirmScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AreaOfCareConfirmScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        // inflateInternal inflates the fixed layout id into root, attaching it only when
        // attachToRoot is true, and returns the binding typed as this class.
        return ViewDataBinding.<AreaOfCareConfirmScreenBinding>inflateInternal(inflater, R.layout.activity_area_of_care_confirm_screen, root, attachToRoot, component);
    }
}
