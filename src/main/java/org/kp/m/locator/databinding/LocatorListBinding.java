/*
 * Base for a pharmacy locator list layout. It holds the icon, titles, dividers, group and recycler
 * view, plus four nested layout bindings named for header, empty, loading and error states, and
 * the list view state and view model. The constructor only stores what it is passed. Callers
 * supply the view model and state through the two abstract setters, whose handling belongs to the
 * concrete subclass.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyListViewModel;
import org.kp.m.locator.pharmacylocator.pharmacylist.viewmodel.PharmacyLocatorListViewState;

public abstract class LocatorListBinding extends ViewDataBinding {

    /**
     * Public and non-final, so these can change after construction, unlike the final view fields.
     */
    public PharmacyLocatorListViewState pharmacyListState;
    public PharmacyListViewModel pharmacyListViewModel;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final PharmacyListBinding emptyLayout;
    @NonNull
    public final Group group;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final PharmacySearchBinding2 loadingLayout;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NoResultBinding headerLayout;
    @NonNull
    public final PharmacyListItemBinding errorLayout;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in this
     * parameter order, e.g. titleText second and errorLayout last.
     */
    public LocatorListBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon, TextView titleText, View divider,
                              View footerDivider, Group group, NoResultBinding headerLayout, PharmacyListBinding emptyLayout,
                              RecyclerView recyclerView, TextView subtitleText, PharmacySearchBinding2 loadingLayout, PharmacyListItemBinding errorLayout) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.divider = divider;
        this.footerDivider = footerDivider;
        this.group = group;
        this.headerLayout = headerLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
    }

    /**
     * Lets code holding only this base type set the view model, while the concrete class decides
     * what that does.
     */
    public abstract void setViewModel(@Nullable PharmacyListViewModel viewModel);

    public abstract void setViewState(@Nullable PharmacyLocatorListViewState viewState);

}
