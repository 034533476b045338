/*
 * Declares the views of the proxy picker item layout (two images, a container and a label) and the
 * picker view model and per-item state that a concrete binding works with. Both inflate methods
 * end in inflateInternal for that one layout, which builds and returns the binding for the
 * inflated views; the short form supplies the default binding component.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerBottomSheetItemState;
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerBottomSheetViewModel;

public abstract class CoverageCostProxyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView proxyIcon;

    @NonNull
    public final ConstraintLayout proxyContainer;

    @NonNull
    public final ImageView proxyStatusIcon;

    @NonNull
    public final TextView proxyLabel;

    public ProxyPickerBottomSheetViewModel viewModel;
    public ProxyPickerBottomSheetItemState itemViewModel;

    /**
     * Only stores the view references it is given; the subclass constructor finds the views and
     * passes them in.
     */
    public CoverageCostProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView icon, ConstraintLayout container, ImageView statusIcon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.proxyIcon = icon;
        this.proxyContainer = container;
        this.proxyStatusIcon = statusIcon;
        this.proxyLabel = label;
    }

    @NonNull
    public static CoverageCostProxyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent, which may be null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoverageCostProxyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot,
                                                   @Nullable final Object component) {
        // The attachToRoot flag decides whether the inflated item is added to root or only takes
        // root's layout parameters.
        return ViewDataBinding.<CoverageCostProxyBinding>inflateInternal(inflater, R.layout.item_coverage_cost_proxy, root, attachToRoot, component);
    }
}
