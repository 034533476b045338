/*
 * Declares the header layout's title and icon views plus its HeaderItemState and
 * PemDashboardViewModel variables, and inflates item_pem_header; ItemPemHeaderBindingImpl fills
 * and binds them. The constructor parameters headerTitle and headerIcon are stored in
 * headerTextView and headerIconView.
 */
package org.kp.m.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;
import org.kp.m.login.pemdashboard.viewmodel.PemDashboardViewModel;
import org.kp.m.login.pemdashboard.viewmodel.itemstate.HeaderItemState;

public abstract class ItemPemHeaderBinding extends ViewDataBinding {

    public final TextView headerTextView;
    public final ImageView headerIconView;
    public HeaderItemState headerItem;
    /**
     * The variables are plain fields written by the implementation's setters; assigning headerItem
     * directly sets no dirty bit.
     */
    public PemDashboardViewModel viewModel;

    public ItemPemHeaderBinding(Object _bindingComponent, View _root,
                                int _localFieldCount,
                                @NonNull TextView headerTitle, @NonNull ImageView headerIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTextView = headerTitle;
        this.headerIconView = headerIcon;
    }

    @NonNull
    public static ItemPemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object component) {
        // inflateInternal inflates item_pem_header and returns its generated binding, adding it to
        // root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.item_pem_header, root, attachToRoot, component);
    }
}
