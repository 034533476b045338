package org.kp.m.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.GMWItemState;

/**
 * Binding for the {@code item_pem_gmw} layout.
 */
@SuppressWarnings("unused")
public abstract class GmwBinding extends ViewDataBinding {
    /**
     * The five view fields are assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final AppCompatButton gmwButton;
    @NonNull
    public final ConstraintLayout gmwContainer;
    @NonNull
    public final View gmwDivider;
    @NonNull
    public final TextView gmwTitle;
    @NonNull
    public final ProgressBar gmwProgress;
    /**
     * Nothing in this class sets this field, so it stays null until a subclass assigns it.
     */
    public GMWItemState gmwItem;
    /**
     * Nothing in this class sets this field either. It may be null.
     */
    public PemDashboardViewModel viewModel;

    /**
     * @param bindingComponent The DataBindingComponent which provides instances of BindingAdapters
     * @param root The root View of the inflated layout.
     */
    public GmwBinding(Object bindingComponent, View root, int localFieldCount,
                      AppCompatButton gmwButton, ConstraintLayout gmwContainer,
                      View gmwDivider, TextView gmwTitle, ProgressBar gmwProgress) {
        // localFieldCount is the number of observed fields and is passed straight to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.gmwButton = gmwButton;
        this.gmwContainer = gmwContainer;
        this.gmwDivider = gmwDivider;
        this.gmwTitle = gmwTitle;
        this.gmwProgress = gmwProgress;
    }

    /**
     * Inflates the view hierarchy represented by the specified root element in the provided layout {@code R.layout.item_pem_gmw}
     * using the provided component.
     *
     * @param inflater     The LayoutInflater used to inflate the binding and its views hierarchy.
     * @param root         An optional view hierarchy to attach the inflated views to.
     * @param bindingComponent The DataBindingComponent to be used for binding.
     * @return The binding of the inflated layout
     */
    @NonNull
    @Deprecated
    public static GmwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                     boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if item_pem_gmw is bound to a different binding
        // class.
        return (GmwBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pem_gmw, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view hierarchy represented by the specified root element in the provided layout {@code R.layout.item_pem_gmw}
     * using the default component.
     *
     * @param inflater     The LayoutInflater used to inflate the binding and its views hierarchy.
     * @param root         An optional view hierarchy to attach the inflated views to.
     * @return The binding of the inflated layout
     */
    @NonNull
    public static GmwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the overload above, using the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
