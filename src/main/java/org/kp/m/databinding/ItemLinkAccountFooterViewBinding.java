/*
 * Data-binding base for the home footer row that offers to link an account. It has a single action
 * button and is bound to an UnLinkedAccountUiModel and the HomeViewModel. The static inflate
 * methods build it from item_link_account_footer_view.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class ItemLinkAccountFooterViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Item state for the footer and the shared view model; both stay null until set.
     */
    public DashboardUiModel.UnLinkedAccountUiModel mItemState;
    public HomeViewModel mViewModel;

    /**
     * The action button is the only view this binding keeps as a field.
     */
    public ItemLinkAccountFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    @NonNull
    public static ItemLinkAccountFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLinkAccountFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_link_account_footer_view and returns it typed as this binding; a null root
        // with attachToRoot false leaves the view unattached.
        return ViewDataBinding.<ItemLinkAccountFooterViewBinding>inflateInternal(inflater, R.layout.item_link_account_footer_view, root, attachToRoot, component);
    }
}
