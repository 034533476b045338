/*
 * Abstract data-binding base for the flu shot care gap screen. It keeps final references to the
 * collapsing app bar, toolbar, title, image and scroll views. It also keeps two nested bindings
 * for included layouts, AboutFluShotBinding and CareGapsInfluenzaBinding. Screen state comes in as
 * an InfluenzaDetailViewModel and an InfluenzaUiModel through the abstract setters that subclasses
 * implement.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.dashboard.caregaps.viewmodel.InfluenzaDetailViewModel;
import org.kp.m.dashboard.caregaps.viewmodel.model.InfluenzaUiModel;

/**
* This class holds DataBinding references for the flu shot care gap screen
*
*/

public abstract class CareGapFluShotBinding extends ViewDataBinding {

    /**
    * AppBar Layout
    */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
    * Collapse Toolbar Layout
    */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
    * Coordinator layout
    */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
    * includedAboutFluShot
    * @see AboutFluShotBinding
    */
    @Nullable
    public final AboutFluShotBinding includedAboutFluShot;

    /**
    * Included Care Gap
    * @see CareGapsInfluenzaBinding
    */
    @Nullable
    public final CareGapsInfluenzaBinding includedCareGap;

    /**
    * Nested ScrollView
    */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
    * Image View
    */
    @NonNull
    public final ImageView imageView;

    /**
    * Toolbar
    */
    @NonNull
    public final Toolbar toolbar;

    /**
    * Title View
    */
    @NonNull
    public final TextView titleView;

    /**
    * InfluenzaDetailViewModel of the screen
    */
    public InfluenzaDetailViewModel mCareGapsViewModel;

    /**
    * InfluenzaUiModel with the data shown on the screen
    */
    public InfluenzaUiModel mInfluenzaUiModel;

    /**
     * Parameters come in a fixed order that differs from the field declaration order: the two
     * included bindings first, then app bar, collapsing toolbar, coordinator, title, toolbar,
     * scroll view and image. Callers must follow this order, because swapping two views of the
     * same type, such as two TextViews, would compile but wire the wrong view.
     */
    public CareGapFluShotBinding(Object _bindingComponent, View _root, int _localFieldCount, AboutFluShotBinding includedAboutFluShot, CareGapsInfluenzaBinding includedCareGap, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout, TextView titleView, Toolbar toolbar, NestedScrollView nestedScrollView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The included bindings may be null, as their annotations allow, so code that reaches into
        // them must check for null first.
        this.includedAboutFluShot = includedAboutFluShot;
        this.includedCareGap = includedCareGap;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.nestedScrollView = nestedScrollView;
        this.imageView = imageView;
    }

    /**
     * Implementations decide how the view model reaches the layout and the two included bindings;
     * null is permitted.
     */
    public abstract void setViewmodel(@Nullable InfluenzaDetailViewModel CareGapsViewModel);
    /**
     * Takes the UI model that describes what the screen shows; the annotation allows null to clear
     * it.
     */
    public abstract void setInfluenzaUiModel(@Nullable InfluenzaUiModel InfluenzaUiModel);
}
