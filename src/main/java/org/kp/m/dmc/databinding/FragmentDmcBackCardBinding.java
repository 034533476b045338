/*
 * Abstract binding for the fragment_dmc_back_card layout that holds its root ConstraintLayout and
 * a RecyclerView, and builds instances by inflating that layout through the data binding library.
 */
package org.kp.m.dmc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDmcBackCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cardsRecyclerView;

    /**
     * A subclass supplies the views after layout mapping; both fields are final and stay fixed for
     * the binding's life.
     */
    public FragmentDmcBackCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView cardsRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardsRecyclerView = cardsRecyclerView;
    }

    @NonNull
    public static FragmentDmcBackCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil, which may be
        // null.
        return FragmentDmcBackCardBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDmcBackCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal builds the binding class registered for this layout, and the cast fails
        // with ClassCastException if that class does not extend this one; with attachToRoot true
        // the view is added to root.
        return (FragmentDmcBackCardBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, org.kp.m.dmc.R.layout.fragment_dmc_back_card, root, attachToRoot, bindingComponent);
    }
}
