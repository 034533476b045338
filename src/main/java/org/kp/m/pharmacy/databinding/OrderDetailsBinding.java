package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.orderdetails.viewmodel.OrderDetailsViewModel;

/**
 * Holds the progress bar and recycler view of activity_order_details. The view model is supplied
 * through setViewModel.
 */
public abstract class OrderDetailsBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public OrderDetailsViewModel viewModel;

    public OrderDetailsBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * This method receives 3 parameters.
     *
     * @param inflater     The LayoutInflater used to inflate the view.
     * @param parent       the parent view.
     * @param attachToRoot a boolean indicating if the view should be attached to the parent when inflated.
     * @return OrderDetailsBinding  object
     */
    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
              , boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives 4 parameters.
     *
     * @param inflater         The LayoutInflater used to inflate the view.
     * @param parent           the parent view.
     * @param attachToRoot     a boolean indicating if the view should be attached to the parent when inflated.
     * @param bindingComponent The bindings to use, or null to use the default.
     * @return OrderDetailsBinding  object.
     */
    @Deprecated
    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
              , boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes activity_order_details binds to this class. A layout bound to another
        // class would fail here with ClassCastException.
        return (OrderDetailsBinding) inflateInternal(inflater, R.layout.activity_order_details, parent
              , attachToRoot, bindingComponent);
    }

    /**
     * null is accepted and clears the view model.
     */
    public abstract void setViewModel(@Nullable OrderDetailsViewModel viewModel);


}
