/*
 * Holds the views of the pharmacy search screen: a back button, a search field with its divider, a
 * use-location button, a sections container, a results list and an included no-result layout. It
 * also declares setters for a PharmacySearchViewState and a PharmacySearchViewModel, which a
 * subclass implements to rebind the views.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewModel;
import org.kp.m.locator.pharmacylocator.pharmacysearch.viewmodel.PharmacySearchViewState;
import org.kp.m.widget.KPEditText;

public abstract class PharmacySearchBinding extends ViewDataBinding {
    
    public final AppCompatImageView backButton;
    public final View sectionsContainer;
    public final TextView useLocationButton;
    public final View editTextDivider;
    public PharmacySearchViewState mViewState;
    /**
     * This is a nested binding, not a view; its root view is reached through getRoot().
     */
    public final org.kp.m.locator.databinding.NoResultBinding noResultLayout;
    public PharmacySearchViewModel mViewModel;
    public final ConstraintLayout rootLayout;
    public final KPEditText searchEditText;
    public final RecyclerView searchResultsList;
    
    public PharmacySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backButton
        , View sectionsContainer
        , TextView useLocationButton
        , View editTextDivider
        , org.kp.m.locator.databinding.NoResultBinding noResultLayout
        , ConstraintLayout rootLayout
        , KPEditText searchEditText
        , RecyclerView searchResultsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.sectionsContainer = sectionsContainer;
        this.useLocationButton = useLocationButton;
        this.editTextDivider = editTextDivider;
        this.noResultLayout = noResultLayout;
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.searchResultsList = searchResultsList;
    }
    /**
     * The state supplies what the screen displays; null is accepted.
     */
    public abstract void setViewState(@Nullable PharmacySearchViewState viewState);

    /**
     * The model receives the screen's actions; null is accepted.
     */
    public abstract void setViewModel(@Nullable PharmacySearchViewModel viewModel);
}
