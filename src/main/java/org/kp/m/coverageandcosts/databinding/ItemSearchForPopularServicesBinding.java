/*
 * Declares the fields for the popular-services search card and inflates that layout. It holds a
 * title, two buttons, a container and two variables, the item state and the coverage view model.
 * Both inflate overloads delegate to ViewDataBinding.inflateInternal, which returns the binding
 * the data-binding mapper registers for item_search_for_popular_services. Implementations set the
 * variables through the two abstract setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsPopularSearchesItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public abstract class ItemSearchForPopularServicesBinding extends ViewDataBinding {

    /**
     * Item state and view model stay null until the abstract setters store them.
     */
    public CoverageAndCostsPopularSearchesItemState infoItem;
    public CoverageAndCostsViewModel viewModel;
    public final ConstraintLayout containerLayout;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final TextView titleTextView;

    public abstract void setInfoItem(@Nullable CoverageAndCostsPopularSearchesItemState infoItem);

    public abstract void setViewModel(@Nullable CoverageAndCostsViewModel viewModel);

    /**
     * localFieldCount sizes ViewDataBinding's table of observed fields. The four views are stored
     * in the order given.
     */
    public ItemSearchForPopularServicesBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout containerLayout, AppCompatButton primaryButton, AppCompatButton secondaryButton, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleTextView = titleTextView;
    }
    @NonNull
    public static ItemSearchForPopularServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so this overload needs only the usual inflater
        // arguments.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSearchForPopularServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id chosen here decides which registered binding inflateInternal returns and
        // casts to this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_for_popular_services, root, attachToRoot, bindingComponent);
    }
}
