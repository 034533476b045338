package org.kp.m.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.ErrorItemState;

/**
 * Binding for the {@code item_pem_error_view} layout.
 */
@SuppressWarnings("unused")
public abstract class ErrorViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView errorIcon;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final TextView errorTitle;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * This is set by the implementation's setErrorItem. A null item makes every bound resource id
     * 0.
     */
    public ErrorItemState errorItem;
    /**
     * This is read only when the retry button is clicked, never while views are bound.
     */
    public PemDashboardViewModel viewModel;

    /**
     * @param bindingComponent The DataBindingComponent which provides instances of BindingAdapters
     * @param root The root View of the inflated layout.
     */
    public ErrorViewBinding(Object bindingComponent, View root, int localFieldCount,
                            ImageView errorIcon, AppCompatButton retryButton, TextView errorTitle,
                            ConstraintLayout rootLayout) {
        // The implementation passes 0 for localFieldCount, so there are no observed fields.
        super(bindingComponent, root, localFieldCount);
        this.errorIcon = errorIcon;
        this.retryButton = retryButton;
        this.errorTitle = errorTitle;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates the view hierarchy represented by the specified root element in the provided layout {@code R.layout.item_pem_error_view}
     * using the provided component.
     *
     * @param inflater     The LayoutInflater used to inflate the binding and its views hierarchy.
     * @param root         An optional view hierarchy to attach the inflated views to.
     * @param bindingComponent The DataBindingComponent to be used for binding.
     * @return The binding of the inflated layout
     */
    @NonNull
    @Deprecated
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if item_pem_error_view is bound to a different
        // binding class.
        return (ErrorViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_pem_error_view, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view hierarchy represented by the specified root element in the provided layout {@code R.layout.item_pem_error_view}
     * using the default component.
     *
     * @param inflater     The LayoutInflater used to inflate the binding and its views hierarchy.
     * @param root         An optional view hierarchy to attach the inflated views to.
     * @return The binding of the inflated layout
     */
    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Behaves like the overload above, using the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
