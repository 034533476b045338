/*
 * Abstract binding for a landing-screen action row with a title, icon, action button, subtitle and
 * detail text, plus slots for the landing view model and a count item state. Callers create it
 * through inflate, which reaches ViewDataBinding.inflateInternal with the row layout; a concrete
 * subclass then supplies the variables through the abstract setters.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel;
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.LandingScreenCountItemState;

public abstract class LandingScreenActionRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton actionButton;
    @NonNull
    public final AppCompatTextView detailText;
    /**
     * Plain variable fields: assigning them directly changes no view, unlike going through the
     * setters.
     */
    public LandingScreenViewModel viewModel;
    @NonNull
    public final AppCompatImageView iconImage;
    public LandingScreenCountItemState itemState;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The arguments are positional and do not follow the field declaration order. A subclass must
     * pass title, icon, action button, subtitle and detail in exactly this order, or the views end
     * up in the wrong fields without any error, because all three text fields share one type.
     */
    public LandingScreenActionRowBinding(final Object bindingComponent, final View view, final int localFieldCount, final AppCompatTextView titleText, final AppCompatImageView iconImage, final AppCompatImageButton actionButton, final AppCompatTextView subtitleText, final AppCompatTextView detailText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @NonNull
    public static LandingScreenActionRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Delegates with the default binding component, which is the usual entry point for
        // adapters.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LandingScreenActionRowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final Object component) {
        // Returns the binding generated for the action-row layout; attachToRoot decides whether
        // the row is also added to viewGroup.
        return (LandingScreenActionRowBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_landing_screen_action_row, viewGroup, attachToRoot, component);
    }

    /**
     * Implemented by the subclass, which maps the count state onto the row's text and icon views.
     */
    public abstract void setItemState(@Nullable final LandingScreenCountItemState itemState);

    public abstract void setViewModel(@Nullable final LandingScreenViewModel viewModel);
}
